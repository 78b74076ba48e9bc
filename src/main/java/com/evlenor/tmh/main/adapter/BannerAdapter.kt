/*
 * Supplies the home page's single carousel section. resetData fills mData from the given slides,
 * or adds one blank placeholder if there are none. Each bind passes that list to the
 * CycleViewPager. Tapping a slide with a non-empty link opens the link in HWebViewActivity.
 */
package com.evlenor.tmh.main.adapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.android.util.StringUtil
import com.evlenor.frame.HWebViewActivity
import com.evlenor.model.SlideList
import com.evlenor.model.User
import com.evlenor.tmh.R
import com.evlenor.view.CycleViewPager

/**
 * 类描述：第二项 轮播图
 */
class BannerAdapter(itemType: Int, pool: RecyclerView.RecycledViewPool) : BaseHomeAdapter(itemType, R.layout.item_homepage_header, null) {

    private val mData = ArrayList<SlideList>()

    init {
        helper = SingleLayoutHelper()
        pool.setMaxRecycledViews(itemType, 1)
    }

    override fun onMyCreateViewHolder(itemView: View) {
        // Indicator drawables, the 3000 ms auto-scroll delay and the click listener are set once
        // when the view is created.
        itemView.findViewById<CycleViewPager>(R.id.cycle_view).apply {
            setIndicators(R.drawable.dots1_m, R.drawable.dots2_m)
            setDelay(3000)
            setImageCycleViewListener(object : CycleViewPager.ImageCycleViewListener {
                override fun onImageClick(info: SlideList, position: Int, imageView: View?) {
                    if (StringUtil.isNotNullOrEmpty(info.link)) {
                        val intent = Intent(itemView.context, HWebViewActivity::class.java)
                        // When the current user's isTwo is "1", "&isTwo=1" is added to the link;
                        // if there is no user, the link is used unchanged.
                        intent.putExtra("URL", if ("1" == User.getUser()?.isTwo) info.link + "&isTwo=1" else info.link)
                        itemView.context.startActivity(intent)
                    }
                }
            })
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<CycleViewPager>(R.id.cycle_view).run {
            // The listener passed here is the one already set on the view in onMyCreateViewHolder.
            setData(mData, imageCycleViewListener)
        }
    }

    fun resetData(data: MutableList<SlideList>?) {


        mData.clear()
        // Null or empty input leaves one empty SlideList, so the carousel still has an item to
        // show.
        if(data.isNullOrEmpty()){
            mData.add(SlideList())//空数据占位
        }else{
            mData.addAll(data)
        }
        notifyDataSetChanged()

    }

}
