/*
 * Shows BXRoomDetailList entries as rows of a grid or list, one inflated layout per entry with
 * four text fields for address, floor area, house and price. setData stores the list and asks the
 * view to refresh; getCount then drives how many times getView is called. A click listener taking
 * an XYModel can also be stored on the adapter.
 */
package com.evlenor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evlenor.model.BXRoomDetailList
import com.evlenor.model.XYModel
import com.evlenor.tmh.R

class BXGridPosterAdapter(val context: Context) : BaseAdapter() {
    private var dataList: List<BXRoomDetailList>? = null
    /**
     * The given list reference is kept as is, and notifyDataSetChanged makes the view query
     * getCount and getView again.
     */
    fun setData(list: List<BXRoomDetailList>) {
        this.dataList = list
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        TODO("Not yet implemented")
    }

    override fun getItemId(position: Int): Long {
        TODO("Not yet implemented")
    }

    override fun getCount(): Int {
        // Returns the list size once setData has been called, otherwise 0, so the view shows no
        // rows before data arrives.
        dataList?.apply { return this.size } ?: return 0
    }

    /**
     * Groups the four TextViews of one row, looked up by id in getView.
     */
    inner class Holder {
        lateinit var price: TextView
        lateinit var room: TextView
        lateinit var areaContent: TextView
        lateinit var doorContent: TextView
    }

    /**
     * Each call inflates a new row. When an entry exists at the position, it finds the four text
     * views and copies roomAddr, floorArea, house and floorPrice into them.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.bx_grid_poster_adapter_item,
            parent, false
        )
        // 绑定数据
        val bean = dataList?.get(position)
        val holder = Holder()
        bean?.apply {
            holder.price = view.findViewById(R.id.price)
            holder.room = view.findViewById(R.id.room)
            holder.areaContent = view.findViewById(R.id.areaContent)
            holder.doorContent = view.findViewById(R.id.doorContent)
            holder.room.text = this.roomAddr;
            holder.areaContent.text = this.floorArea
            holder.doorContent.text = this.house
            holder.price.text = this.floorPrice
        }
        return view
    }

    private var mItemClickListener: OnItemClickListener? = null


    interface OnItemClickListener {
        fun onItemClick(entity: XYModel?)
    }

    fun setItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }
}
