/*
 * Data-binding base for view models: it extends BaseObservable and forwards view click and
 * checked-change events to listeners set on it. A listener can be replaced at any time, and an
 * event is dropped while its listener is null.
 */
package com.evlenor.model

import android.databinding.BaseObservable
import android.view.View
import android.widget.CompoundButton

open abstract class BaseViewModel<T> : BaseObservable() {
    private var mOnClickListener: OnClickListener<T>? = null
    private var mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    fun onClick(v: View?) {
        // The cast to T is unchecked and erased at runtime, so it only holds when a subclass uses
        // itself as T, as ChooseListViewModel does.
        mOnClickListener?.onClick(v, this as T)
    }

    fun setOnClickListener(viewModelOnClickListener: OnClickListener<T>?) {
        mOnClickListener = viewModelOnClickListener
    }

    fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        mOnCheckedChangeListener?.onCheckedChanged(view, isChecked)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?) {
        mOnCheckedChangeListener = onCheckedChangeListener
    }

    interface OnClickListener<TT> {
        fun onClick(view: View?, viewModel: TT)
    }

}
