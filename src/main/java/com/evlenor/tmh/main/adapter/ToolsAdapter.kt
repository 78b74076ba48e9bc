/*
 * Fills a fixed three-cell grid of tool shortcuts, each cell an icon and a caption. The vlayout
 * grid helper set at construction lays the cells out in three columns. onMyCreateViewHolder styles
 * each holder's views once, and onBindViewHolder maps the adapter position to its icon, caption
 * and click target.
 */
package com.evlenor.tmh.main.adapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.android.util.AppHelper
import com.evlenor.model.WebViewConfig
import com.evlenor.tmh.CountActivity
import com.evlenor.tmh.R
import com.bumptech.glide.Glide

class ToolsAdapter(itemType: Int, pool: RecyclerView.RecycledViewPool) : BaseHomeAdapter(itemType, R.layout.grid_item, pool) {
    init {
        // Keeps at most three spare holders of this item type in the shared pool, the same as the
        // cell count.
        pool.setMaxRecycledViews(itemType, 3)
        helper = GridLayoutHelper(3)
    }

    override fun onMyCreateViewHolder(itemView: View) {
        itemView.findViewById<View>(R.id.img_item).apply {
            // The image gets the same inset on all four sides: the value AppHelper.dip2px returns
            // for 5f.
            AppHelper.dip2px(itemView.context, 5f).apply {
                setPadding(this, this, this, this)
            }
        }
        (itemView.findViewById<View>(R.id.txt_item) as TextView).setTextSize(12f)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> setUI(holder, R.drawable.icon_sfjsq_h, R.string.tax_calculator)
            1 -> setUI(holder, R.drawable.icon_fdjsq_h, R.string.mortgage_calculator)
            2 -> setUI(holder, R.drawable.icon_czzy_h, R.string.operation_guide)
        }
        // A new listener is set on every bind because it captures position. Positions other than 0
        // to 2 would show nothing and ignore clicks.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                when (position) {
                    0 -> WebViewConfig.openSFJS(it.context)
                    1 -> it.context.startActivity(Intent(it.context, CountActivity::class.java))
                    2 -> WebViewConfig.openCCZY(it.context)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return 3
    }

    private fun setUI(holder: RecyclerView.ViewHolder, imgRes: Int, charRes: Int) {
        val img = holder.itemView.findViewById<ImageView>(R.id.img_item)
        val txt = holder.itemView.findViewById<TextView>(R.id.txt_item)
        Glide.with(img)
                .load(imgRes)
                .into(img)
        txt.setText(charRes)
    }

}
