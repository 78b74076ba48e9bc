/*
 * Binds ClientPoolViewModel items into list_item_client_pool rows, using each source model as its
 * item and stamping it with the adapter's type.
 */
package com.evlenor.adapter

import com.evlenor.model.ClientPoolViewModel
import com.evlenor.tmh.R
import com.evlenor.tmh.databinding.ListItemClientPoolBinding

class ClientPoolListAdapter :
    BaseBindingAdapter<ClientPoolViewModel, ClientPoolViewModel, ListItemClientPoolBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.list_item_client_pool
    }

    /**
     * Copied into items only as they are added, so it must be set before setItems or addItems.
     * Changing it later leaves existing items unchanged.
     */
    var type: Int = 0

    override fun createItem(src: ClientPoolViewModel): ClientPoolViewModel {
        src.type = type
        src.setOnClickListener(this)
        return src
    }

    override fun onBindItem(binding: ListItemClientPoolBinding, item: ClientPoolViewModel) {
        binding.client = item
    }
}
