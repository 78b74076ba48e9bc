package com.evlenor.model;

import android.databinding.BaseObservable;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Base for bindable view models that forward a click, or a change in checked state, to a listener
 * set by code in the same package. onClick passes the view model itself to the listener, cast to
 * T.
 */
public class BaseViewModel2<T> extends BaseObservable {
    private OnClickListener<T> mOnClickListener = null;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = null;

    public void onClick(View view) {
        // setOnClickListener must be called first, because the listener starts as null and is
        // called without a check; the cast assumes the subclass uses its own type as T.
        mOnClickListener.onClick(view, (T) this);
    }

    void setOnClickListener(OnClickListener<T> clickListener) {
        mOnClickListener = clickListener;
    }

    void onCheckedChanged(CompoundButton compoundButton, Boolean isChecked) {
        // setOnCheckedChangeListener must likewise be called first, and isChecked is unboxed, so a
        // null Boolean throws.
        mOnCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
    }

    void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        mOnCheckedChangeListener = checkedChangeListener;
    }

    public interface OnClickListener<TT> {
        void onClick(View view, TT viewModel);
    }

}
