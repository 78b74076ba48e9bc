/*
 * Shows MenuModel items in a RecyclerView, each row with a title, a main image, an optional tag
 * image and a click that hands the model to a registered OnItemClickListener. setData replaces the
 * list reference and refreshes, and clearData empties the current list in place. Glide loads the
 * images. Rows whose LinkType is "allExpend" load the local DrawableId, and the others load ImgUrl
 * with DrawableId as the error image.
 */
package com.evlenor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.util.StringUtil
import com.evlenor.model.MenuModel
import com.evlenor.tmh.R
import com.bumptech.glide.Glide

class MenuGridAdapter(val context: Context) : RecyclerView.Adapter<MenuGridAdapter.Holder>() {

    /**
     * Holds the caller's list by reference, so clearData also empties the list that was passed to
     * setData.
     */
    private var dataList: MutableList<MenuModel>? = null
    /**
     * With no list set, only the refresh runs, and the count stays 0.
     */
    fun clearData() {
        if (dataList != null) dataList?.clear()
        notifyDataSetChanged()
    }

    fun setData(list: MutableList<MenuModel>) {
        dataList = list
        notifyDataSetChanged()
    }

    private var mItemClickListener: OnItemClickListener? = null

    fun setItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflated with no parent, so the XML root's layout params are not applied to the row.
        val view = LayoutInflater.from(context).inflate(R.layout.menu_grid_adapter_item, null, false)
        val height = context.getResources().getDimensionPixelOffset(R.dimen.dp66)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = dataList?.get(position)

        holder?.name?.text = model?.Title





        if ("allExpend" == model?.LinkType) {
            // Both branches require DrawableId to be non-null, because it is asserted with !! as
            // the error fallback.
            Glide.with(context).load(model?.DrawableId).error(model?.DrawableId!!).into(holder!!.img)
        } else {
            Glide.with(context).load(model?.ImgUrl).error(model?.DrawableId!!).into(holder!!.img)
        }
        holder.rootView?.setOnClickListener {
            // The listener is read at click time; with none set, a click does nothing.
            if (mItemClickListener != null) mItemClickListener!!.onItemClick(model)
        }
        // A non-empty TagUrl also requires rightDrawableId to be non-null, since it is asserted as
        // the error image.
        if (StringUtil.isNotNullOrEmpty(model?.TagUrl)) {
            holder.rightIcon.setVisibility(View.VISIBLE)
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            Glide.with(context).load(model?.TagUrl).error(model?.rightDrawableId!!).into(holder.rightIcon)
        } else {
            // Hidden explicitly so a recycled holder never keeps a previous row's tag.
            holder.rightIcon.setVisibility(View.GONE)
        }
    }


    override fun getItemCount(): Int {
        // Reports 0 until setData has supplied a list.
        return if (dataList == null) 0 else dataList?.size!!
    }

    interface OnItemClickListener {

        fun onItemClick(entity: MenuModel?)

    }

    /**
     * Looks up the four views once per holder, and the !! assertions throw if the layout lacks any
     * of these ids.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById<ImageView>(R.id.hzlp_iv)!!
        val rightIcon: ImageView = itemView.findViewById<ImageView>(R.id.rightIcon)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.cooperate_project)!!
        val rootView: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.lpRe)!!

    }

}
