/*
 * Shows a single home-page notice that appears only while clientUploadCount is above zero.
 * Changing the count refreshes the adapter. Tapping the notice opens the client pool screen and
 * resets the count, which hides the notice on the next bind.
 */
package com.evlenor.tmh.main.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.evlenor.tmh.ClientPoolListActivity
import com.evlenor.tmh.R

class NotifyAdapter(val mContext: Context, itemType: Int, pool: RecyclerView.RecycledViewPool) :
    BaseHomeAdapter(itemType, R.layout.item_homepage_notify, null) {

    init {
        helper = SingleLayoutHelper()
        // The section holds one item, so the shared pool keeps at most one spare view of this
        // type.
        pool.setMaxRecycledViews(itemType, 1)
    }

    override fun onMyCreateViewHolder(itemView: View?) {
        super.onMyCreateViewHolder(itemView)
    }


    var clientUploadCount = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder?.itemView?.let {
            val view: TextView? = it.findViewById(R.id.v_msg)
            // For example, a count of 3 shows the text with 3 in it, while a count of 0 hides the
            // view.
            view?.visibility = if (clientUploadCount > 0) View.VISIBLE else View.GONE
            view?.text = "${clientUploadCount}条客户资料上传通知"
            view?.setOnClickListener { v ->
                ClientPoolListActivity.startPool(mContext)
                // This goes through the setter, so notifyDataSetChanged runs and the rebind hides
                // the notice.
                clientUploadCount = 0
            }
        }
        super.onBindViewHolder(holder, position)
    }
}
