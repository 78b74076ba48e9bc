/*
 * Binds commission log entries into a vertical timeline of rows, each showing the entry's type and
 * a text block built from its memo and creation date. A LinearLayoutHelper lays the rows out. The
 * bind method uses each row's position to hide the connector line on the final row, mark the last
 * data row's dot as selected, and optionally swap dot backgrounds. Only the last data row can show
 * extra content: a status button that opens SelectComMethodActivity with mRecordId,
 * commissionAmountString and jyType, or a red note when exNum is set. Callers set these fields
 * before the rows are bound.
 */
package com.evlenor.adapter

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.util.StringUtil
import com.evlenor.frame.MyApplication
import com.evlenor.model.CommissionLog
import com.evlenor.tmh.R
import com.evlenor.tmh.SelectComMethodActivity

class CommissionLogAdapter() : BaseRecyclerAdapter2<CommissionLog>() {


    /**
     * Drawable resource for the first row's dot; while it is 0, no dot background is changed.
     */
    var selectId: Int = 0

    /**
     * Drawable for the dots of rows after the first, applied only when selectId is also nonzero.
     */
    var defaultId: Int = 0

    init {
        mPageSize = 0
        mEmptyImgId = R.drawable.empty_yj
        mEmptyContent = MyApplication.ctx.getString(R.string.pub_nodata)
    }

    var showTimeAxis = false


    override fun onCreateLayoutHelper(): LayoutHelper {
        val result = LinearLayoutHelper()
        return result
    }

    override fun mCreateViewHolder(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_commission_log, parent, false)
    }

    override fun logic(holder: BaseRecyclerAdapter2.ViewHolder, obj: CommissionLog, position: Int) {
        holder.setText(R.id.tv_type, *arrayOf(obj.logType))

        val line = holder.getView<View>(R.id.v_line)
        // The connector is compared against itemCount, while the selected dot below is compared
        // against dataSize.
        line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        val lastPosition = position == dataSize - 1
        holder.getView<View>(R.id.v_dot).isSelected = lastPosition

        // Example: with selectId and defaultId both nonzero, position 0 gets selectId and
        // positions 1, 2, … get defaultId.
        if (selectId != 0) {
            val viewById = holder.getView<View>(R.id.v_dot)
            if (position == 0) {
                viewById.setBackgroundResource(selectId)
            } else {
                if (defaultId != 0) {
                    viewById.setBackgroundResource(defaultId)
                }
            }
        }


        // Each present field is followed by a newline, so a memo "a" and a date "b" give "a\nb\n";
        // null or empty fields add nothing.
        val content = SpannableStringBuilder()

        if (StringUtil.isNotNullOrEmpty(obj.memo)) {
            content.append(obj.memo).appendLine()
        }

        if (StringUtil.isNotNullOrEmpty(obj.createdDate)) {
            content.append(obj.createdDate).appendLine()
        }


        val status = holder.getView<View>(R.id.status)
        // Hidden first, so a recycled row never keeps a button shown by an earlier binding.
        status.visibility = View.GONE
        if (lastPosition) {
            if ("待确佣" == obj.logType) {
                status.visibility = View.VISIBLE
                // The three fields are read when the button is clicked, not when the row is bound.
                status.setOnClickListener {
                    val intent = Intent(it.context, SelectComMethodActivity::class.java)
                    intent.putExtra("RecordId", mRecordId)
                    intent.putExtra("CommissionAmountString", commissionAmountString)
                    intent.putExtra("JyType", jyType)
                    it.context.startActivity(intent)
                }
            } else if ("待审核" == obj.logType) {
                // For a last entry of "待审核" with exNum set, a note is appended in opaque red.
                if (exNum) {
                    if (exNum) {
                        val spannableString = SpannableString("注：发票寄送中，请耐心等待，平台将在收到发票后进行结佣审核。")
                        spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        content.append(spannableString).appendLine()
                    }
                }
            }
        } else {
            status.visibility = View.GONE
        }

        // The builder is passed whole, so the red span on the note is kept in the displayed text.
        holder.setText(R.id.tv_content, *arrayOf(content))

    }


    /**
     * When true, the last row with type "待审核" gets the red note after its memo and date.
     */
    var exNum: Boolean = false


    /**
     * Sent as the "CommissionAmountString" extra when the status button is clicked.
     */
    var commissionAmountString: String? = null

    var mRecordId: String? = null

    var jyType: String? = null

    fun setComInfo(commissionAmountString: String?, jyType: String?) {
    }


}
