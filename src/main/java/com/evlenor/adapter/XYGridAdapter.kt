/*
 * Builds course cards for a grid from a list of XYModel entries. setData stores the list and
 * notifies the grid, which then calls getCount and getView. Each getView call inflates a card,
 * fills in the image, title, learner count, optional tag and duration, and sends clicks to the
 * registered listener. The list and the listener are plain fields, read when a card is bound and
 * when it is clicked.
 */
package com.evlenor.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.android.util.StringUtil
import com.evlenor.model.XYModel
import com.evlenor.tmh.R
import com.evlenor.view.RoundImageView
import com.bumptech.glide.Glide

class XYGridAdapter(val context: Context) : BaseAdapter() {
    private var dataList: List<XYModel>? = null

    interface OnItemClickListener {
        fun onItemClick(entity: XYModel?)
    }

    private var mItemClickListener: OnItemClickListener? = null

    fun setItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    /**
     * Keeps the list reference as given; notifying makes the grid ask again for the count and the
     * rows.
     */
    fun setData(list: List<XYModel>) {
        this.dataList = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Reports zero rows until setData has been called.
        var count = 0
        if (dataList != null) {
            count = dataList!!.size
        }
        return count
    }

    override fun getItem(position: Int): Any {
        // Requires setData to have run and position to be below getCount.
        return dataList!![position]
    }

    // GridView 布局时就会取 id
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new card is inflated on every call, so each Holder lasts only for this call.
        var view: View = LayoutInflater.from(context).inflate(R.layout.xy_grid_adapter_item, parent, false)
        val model = dataList?.get(position)
        var holder: Holder = Holder()
        if (model != null) {
            holder.img = view.findViewById(R.id.img)
            holder.vedioName = view.findViewById(R.id.vedioName)
            holder.num = view.findViewById(R.id.num)
            holder.time = view.findViewById(R.id.time)
            holder.topMark = view.findViewById(R.id.topMark)
            holder.rootView = view.findViewById(R.id.rootView)

            Glide.with(context).load(model.coursePic).into(holder.img)
            holder.vedioName.text = model.title
            // For example, a learnCount of 12 shows as "12人已学习".
            holder.num.text = "${model.learnCount}人已学习"
            // The tag badge shows only for a non-empty tagName; GONE hides it without reserving
            // space.
            if (StringUtil.isNotNullOrEmpty(model.tagName)) {
                holder.topMark.visibility = View.VISIBLE
                holder.topMark.text = model.tagName
            } else {
                holder.topMark.visibility = View.GONE
            }
            holder.time.text = model.courseDuration

            holder.rootView.setOnClickListener {
                // The listener is read at click time, so one set after binding still applies; with
                // none set, the click does nothing.
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(model)
                }
            }
        }
        return view
    }

    inner class Holder {
        lateinit var img: RoundImageView
        lateinit var vedioName: TextView
        lateinit var num: TextView
        lateinit var time: TextView
        lateinit var topMark: TextView
        lateinit var rootView: ConstraintLayout
    }
}
