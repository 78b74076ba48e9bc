/*
 * Shows a list of NewProperty items as one linear vlayout section. mCreateViewHolder inflates the
 * data-binding row, paints its background with itemBgColor, and stores the binding on the root
 * view's tag. logic later reads that tag back to bind each property and load its logo with Glide.
 */
package com.evlenor.tmh.main.adapter

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.evlenor.adapter.BaseRecyclerAdapter2
import com.evlenor.frame.MyApplication
import com.evlenor.model.NewProperty
import com.evlenor.tmh.R
import com.evlenor.tmh.databinding.ItemHousesdetailBinding
import com.bumptech.glide.Glide

class IntentAreaAdapter(private val itemType: Int = -1, private val itemBgColor: Int = 0) :
    BaseRecyclerAdapter2<NewProperty>() {

    /**
     * Fills the base adapter's mEmptyImgId and mEmptyContent fields. The text is read through
     * MyApplication.ctx, so that context must exist before this adapter is built.
     */
    init {
        mEmptyImgId = R.drawable.vac_no_house_m
        mEmptyContent = MyApplication.ctx.getString(R.string.pub_nodata)
    }

    override fun mCreateViewHolder(parent: ViewGroup, viewType: Int): View {
        val binding: ItemHousesdetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_housesdetail,
            parent, false
        )
        return binding.root.apply {
            setBackgroundColor(itemBgColor)
            // logic casts the tag stored under R.id.tag back to ItemHousesdetailBinding, so both
            // places must use the same key.
            setTag(R.id.tag, binding)
        }
    }

    override fun logic(holder: ViewHolder, building: NewProperty, position: Int) {
        (holder.itemView.getTag(R.id.tag) as ItemHousesdetailBinding).let {
            it.mNewProperty = building
            // If logourl fails to load, Glide puts R.drawable.banner in the image instead.
            it.root.findViewById<ImageView>(R.id.imageView).let { iv ->
                Glide.with(iv)
                    .load(building.logourl)
                    .error(R.drawable.banner)
                    .into(iv)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The default of -1 means no fixed type, so the base class decides. Any other value gives
        // every row that type; for example, itemType 3 returns 3 for all positions.
        if (itemType == -1) {
            return super.getItemViewType(position)
        }
        return itemType
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

}
