/*
 * Lets a fragment inflate its layout through data binding. HttpFragment.onCreateView calls
 * loadContentView, which creates the binding and returns its root as the fragment view.
 */
package com.evlenor.tmh.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class DataBindingFragment<T : ViewDataBinding> : HttpFragment() {
    lateinit var binding: T
        protected set

    override fun loadContentView(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): View? {
        // binding is lateinit and assigned only here, so reading it before onCreateView throws.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }
}
