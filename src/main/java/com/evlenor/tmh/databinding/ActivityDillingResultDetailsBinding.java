/*
 * Base binding for activity_dilling_result_details. It holds the five views that have ids and the
 * Click variable, and its static inflate and bind methods create a binding for that layout through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the ones that take one. setClick is left to ActivityDillingResultDetailsBindingImpl, which
 * stores the handler and schedules a rebind; getClick only reads the stored field.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.DillingResultDetailsActivity.Click;
import com.evlenor.tmh.R;

/**
 * Base binding for R.layout.activity_dilling_result_details. Subclasses apply the variables.
 */
public abstract class ActivityDillingResultDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView bankProcess;

    @NonNull
    public final TextView bankProcessTips;

    @NonNull
    public final ImageView hockBlue2;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView withdrawalApplyHasCommitTips;

    /**
     * Null until setClick is called; the subclass reads it at tap time to reach the back handler.
     */
    @Bindable
    protected Click mClick;

    /**
     * The subclass passes the views it has already mapped from the layout; the local field count
     * is the number of observed fields, which the subclass gives as 0.
     */
    protected ActivityDillingResultDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bankProcess
        , TextView bankProcessTips
        , ImageView hockBlue2
        , TextView ok
        , TextView withdrawalApplyHasCommitTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankProcess = bankProcess;
        this.bankProcessTips = bankProcessTips;
        this.hockBlue2 = hockBlue2;
        this.ok = ok;
        this.withdrawalApplyHasCommitTips = withdrawalApplyHasCommitTips;
    }

    /**
     * Implementations must store the handler in mClick, because getClick and the click callback
     * read it from there.
     */
    public abstract void setClick(@Nullable Click Click);

    @Nullable
    public Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityDillingResultDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDillingResultDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root, and root is only used
        // for layout parameters.
        return ViewDataBinding.<ActivityDillingResultDetailsBinding>inflateInternal(inflater, R.layout.activity_dilling_result_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDillingResultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDillingResultDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ActivityDillingResultDetailsBinding>inflateInternal(inflater, R.layout.activity_dilling_result_details, null, false, component);
    }
    public static ActivityDillingResultDetailsBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDillingResultDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout; a view from another layout cannot be bound as this
        // type.
        return (ActivityDillingResultDetailsBinding)bind(component, view, R.layout.activity_dilling_result_details);
    }
}
