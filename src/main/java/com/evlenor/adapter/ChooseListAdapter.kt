/*
 * Binds ChooseListViewModel items into list_item_choose_list rows, using each source model
 * directly as its item.
 */
package com.evlenor.adapter

import com.evlenor.model.ChooseListViewModel
import com.evlenor.tmh.R
import com.evlenor.tmh.databinding.ListItemChooseListBinding

class ChooseListAdapter :
    BaseBindingAdapter<ChooseListViewModel, ChooseListViewModel, ListItemChooseListBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.list_item_choose_list
    }

    /**
     * Registering the adapter on each item routes that item's clicks to the listener set on the
     * adapter.
     */
    override fun createItem(src: ChooseListViewModel): ChooseListViewModel {
        src.setOnClickListener(this)
        return src
    }

    override fun onBindItem(binding: ListItemChooseListBinding, item: ChooseListViewModel) {
        binding.item = item
    }
}
