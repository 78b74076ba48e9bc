/*
 * Gives typed, final references to the views of one pay-mode row: the ll LinearLayout, the payWay
 * text, the root ConstraintLayout and the two totalPriceAfterDiscount TextViews. Static inflate
 * overloads build R.layout.list_pay_mode through ViewDataBinding.inflateInternal, and bind
 * overloads wrap a row view that already exists. Either way, the object returned is a subclass
 * that cast the views and passed them to the protected constructor. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * Base binding for R.layout.list_pay_mode. Subclasses apply the variables.
 */
public abstract class ListPayModeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView payWay;

    /**
     * A view field set from the constructor's root argument; the binding's own root for getRoot()
     * comes from the separate _root argument.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView totalPriceAfterDiscount;

    @NonNull
    public final TextView totalPriceAfterDiscountTv;

    /**
     * Each view is stored in the field of the same name, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ListPayModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll
        , TextView payWay
        , ConstraintLayout root
        , TextView totalPriceAfterDiscount
        , TextView totalPriceAfterDiscountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.payWay = payWay;
        this.root = root;
        this.totalPriceAfterDiscount = totalPriceAfterDiscount;
        this.totalPriceAfterDiscountTv = totalPriceAfterDiscountTv;
    }

    @NonNull
    public static ListPayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a list adapter, pass the parent with attachToRoot false, so the row gets the
        // parent's layout parameters without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListPayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListPayModeBinding>inflateInternal(inflater, R.layout.list_pay_mode, root, attachToRoot, component);
    }
    @NonNull
    public static ListPayModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListPayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListPayModeBinding>inflateInternal(inflater, R.layout.list_pay_mode, null, false, component);
    }
    public static ListPayModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListPayModeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListPayModeBinding)bind(component, view, R.layout.list_pay_mode);
    }
}
