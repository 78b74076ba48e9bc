/*
 * Displays the name and value pairs passed at construction, one row per pair. getItemCount follows
 * the list size, and onBindViewHolder copies each pair into the row's two text views.
 */
package com.evlenor.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlenor.tmh.R

/**
 * 佣金详情内部列表适配器
 */

class CommissionDetailAdapter(private val mList: List<Bean>) :
    RecyclerView.Adapter<CommissionDetailAdapter.ViewHolder>() {

    data class Bean(val name: String, val value: String)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder, and the non-null assertion throws when the
         * inflated layout lacks either id.
         */
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_stages)!!
        val value: TextView = itemView.findViewById<TextView>(R.id.tv_value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_commission_detail, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * name goes to tv_stages and value to tv_value.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        holder.name.text = bean.name
        holder.value.text = bean.value
    }

}
