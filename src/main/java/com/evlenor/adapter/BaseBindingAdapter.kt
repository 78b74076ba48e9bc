/*
 * Generic data-binding list adapter: subclasses give the layout, turn each source M into an item
 * VM, and bind an item to its binding B. Every item lives in mList. While a filter is set,
 * mFilterList holds the matching items and getCount and getItem read from it instead. The adapter
 * is also an OnClickListener<VM> that forwards clicks to a listener set from outside.
 */
package com.evlenor.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.evlenor.model.BaseViewModel.OnClickListener

abstract class BaseBindingAdapter<M, VM, B : ViewDataBinding> : BaseAdapter(),
    OnClickListener<VM> {
    private val mList = ArrayList<VM>()
    /**
     * Holds only the items that pass mFilter, and is read only while mFilter is non-null.
     */
    private val mFilterList = ArrayList<VM>()
    private var mFilter: ((VM) -> Boolean)? = null
    private var mOnClickListener: OnClickListener<VM>? = null

    /**
     * A recycled convertView keeps its binding, so it is fetched with getBinding. A new row is
     * inflated through DataBindingUtil with the parent's context, and onBindItem then fills it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        @Suppress("UNCHECKED_CAST")
        val binding = if (convertView == null) DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent!!.context), getLayoutResId(), parent, false
        ) else (DataBindingUtil.getBinding<B>(convertView))!!
        onBindItem(binding, getItem(position))
        return binding.root
    }

    abstract fun getLayoutResId(): Int

    abstract fun createItem(src: M): VM

    abstract fun onBindItem(binding: B, item: VM)

    /**
     * With a filter active, positions index the filtered list. With 5 items and 2 passing,
     * positions 0 and 1 map into mFilterList.
     */
    override fun getItem(position: Int): VM {
        return if (mFilter != null) mFilterList[position] else mList[position]
    }

    override fun getItemId(position: Int): Long = -1

    override fun getCount(): Int {
        return if (mFilter != null) mFilterList.size else mList.size
    }

    /**
     * Counts all items whatever the filter, unlike getCount.
     */
    fun getAllCount(): Int {
        return mList.size
    }

    @Synchronized
    fun clearItems() {
        mList.clear()
        mFilterList.clear()
    }

    /**
     * Neither setItems nor addItems calls notifyDataSetChanged, so the caller triggers the
     * refresh.
     */
    fun setItems(list: List<M>) {
        clearItems()
        addItems(list)
    }

    @Synchronized
    fun addItems(list: List<M>) {
        val filter = this.mFilter
        // Each new item is added to mList and also to mFilterList when the current filter accepts
        // it, so the filtered list stays in step.
        for (t in list) {
            val item = createItem(t)
            mList.add(item)
            if (filter != null && filter(item)) {
                mFilterList.add(item)
            }
        }
    }

    /**
     * Null removes the filter and getCount and getItem fall back to mList. A non-null filter
     * rebuilds mFilterList from all items, in order.
     */
    @Synchronized
    fun filter(filter: ((VM) -> Boolean)?) {
        mFilter = filter
        mFilterList.clear()
        if (filter != null) {
            mFilterList.addAll(mList.filter(filter))
        }
        notifyDataSetChanged()
    }

    @Synchronized
    fun forEach(action: (VM) -> Unit) {
        mList.forEach(action)
    }

    fun setOnClickListener(listener: OnClickListener<VM>?) {
        mOnClickListener = listener
    }

    /**
     * Items report clicks here. They go to the registered listener, or are dropped when none is
     * set.
     */
    override fun onClick(v: View?, vm: VM) {
        mOnClickListener?.onClick(v, vm)
    }
}
