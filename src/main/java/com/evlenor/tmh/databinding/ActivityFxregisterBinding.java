/*
 * Declares the binding for the activity_fxregister layout. It exposes sixteen views as final
 * fields: ten TextViews, two HEditText inputs, three plain Views and one RadioButton. It also
 * holds a bindable FxRegisterActivity.Click handler. The static inflate methods build the tree
 * from activity_fxregister and return its binding. The bind methods wrap a view that was already
 * inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then follow the same path as the deprecated ones.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.tmh.R;
import com.evlenor.tmh.register.FxRegisterActivity;

public abstract class ActivityFxregisterBinding extends ViewDataBinding {

    @NonNull
    public final TextView attention;

    @NonNull
    public final TextView fillInCompanyAccount;

    @NonNull
    public final TextView fillInCompanyAccountLayout;

    @NonNull
    public final HEditText fillInCustomerName;

    @NonNull
    public final TextView fillInCustomerNameLayout;

    /**
     * line1 to line3 are typed only as View, so callers get no widget-specific methods on them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView ok;

    @NonNull
    public final HEditText pleaseInputIdCard;

    @NonNull
    public final TextView pleaseInputIdCardLayout;

    @NonNull
    public final TextView scan;

    @NonNull
    public final TextView tmhUserAgreement;

    /**
     * This field is a RadioButton, not a TextView, so callers read its checked state from here.
     */
    @NonNull
    public final RadioButton tmhUserAgreementTip;

    @NonNull
    public final TextView useTips;

    @Bindable
    protected FxRegisterActivity.Click mClick;

    /**
     * Parameters follow the alphabetical order of the field names, from attention to useTips, and
     * the subclass must pass the views in that same order. Swapping two views of the same type,
     * such as ok and login, still compiles but binds the wrong widget to each field.
     */
    protected ActivityFxregisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attention, TextView fillInCompanyAccount, TextView fillInCompanyAccountLayout
        , HEditText fillInCustomerName, TextView fillInCustomerNameLayout, View line1, View line2
        , View line3, TextView login, TextView ok, HEditText pleaseInputIdCard
        , TextView pleaseInputIdCardLayout, TextView scan, TextView tmhUserAgreement
        , RadioButton tmhUserAgreementTip, TextView useTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attention = attention;
        this.fillInCompanyAccount = fillInCompanyAccount;
        this.fillInCompanyAccountLayout = fillInCompanyAccountLayout;
        this.fillInCustomerName = fillInCustomerName;
        this.fillInCustomerNameLayout = fillInCustomerNameLayout;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.login = login;
        this.ok = ok;
        this.pleaseInputIdCard = pleaseInputIdCard;
        this.pleaseInputIdCardLayout = pleaseInputIdCardLayout;
        this.scan = scan;
        this.tmhUserAgreement = tmhUserAgreement;
        this.tmhUserAgreementTip = tmhUserAgreementTip;
        this.useTips = useTips;
    }

    /**
     * Implementations decide whether storing the handler also marks the binding dirty or requests
     * a rebind.
     */
    public abstract void setClick(@Nullable FxRegisterActivity.Click Click);

    @Nullable
    public FxRegisterActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityFxregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call, not cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFxregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the returned tree is
        // not added to it.
        return ViewDataBinding.<ActivityFxregisterBinding>inflateInternal(inflater, R.layout.activity_fxregister, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFxregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFxregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached tree without parent layout parameters.
        return ViewDataBinding.<ActivityFxregisterBinding>inflateInternal(inflater, R.layout.activity_fxregister, null, false, bindingComponent);
    }
    public static ActivityFxregisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFxregisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view whose layout is activity_fxregister.
        return (ActivityFxregisterBinding)bind(bindingComponent, view, R.layout.activity_fxregister);
    }
}
