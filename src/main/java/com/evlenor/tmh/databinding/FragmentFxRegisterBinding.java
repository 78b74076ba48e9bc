/*
 * Exposes typed, non-null references to the views of the `fragment_fx_register` layout, plus the
 * `RegisterModel` variable the layout is bound to. The static `inflate` and `bind` factories all
 * pass that layout id to `ViewDataBinding`, which builds the concrete binding instance. A subclass
 * must implement `setRegister`, which stores the model that `getRegister` returns. Callers
 * normally inflate or bind first, then call `setRegister` so the form's views both display and
 * edit that model.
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
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.model.RegisterModel;
import com.evlenor.tmh.R;
import com.evlenor.view.AutoTextView;

public abstract class FragmentFxRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView UserPolicy;
    @NonNull
    public final TextView and;
    @NonNull
    public final TextView attention;
    @NonNull
    public final HEditText fillInCompanyAccount;
    @NonNull
    public final TextView fillInCompanyAccountLayout;
    @NonNull
    public final HEditText fillInCustomerName;
    @NonNull
    public final TextView fillInCustomerNameLayout;
    @NonNull
    public final HEditText fillInPhoneNumber;
    @NonNull
    public final TextView fillInPhoneNumberLayout;
    @NonNull
    public final TextView login;
    @NonNull
    public final TextView ok;
    @NonNull
    public final HEditText pleaseInputIdCard;
    @NonNull
    public final TextView pleaseInputIdCardLayout;
    @NonNull
    public final HEditText setPwd;
    @NonNull
    public final TextView setPwdLayout;
    @NonNull
    public final TextView tmhUserAgreement;
    @NonNull
    public final AutoTextView tmhUserAgreementTip;
    @NonNull
    public final TextView useTips;
    /**
     * Written only by the subclass's `setRegister` and read by `getRegister`; it stays null until
     * a model is set, and the subclass's listeners check for that null before touching it.
     */
    @Bindable
    protected RegisterModel mRegister;

    /**
     * Each view argument is stored unchanged in the matching final field. `_localFieldCount` goes
     * to `ViewDataBinding`, which uses it to size the slots of observable objects this binding
     * watches; the subclass passes 1, for the model.
     */
    protected FragmentFxRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView UserPolicy, TextView and, TextView attention, HEditText fillInCompanyAccount, TextView fillInCompanyAccountLayout, HEditText fillInCustomerName, TextView fillInCustomerNameLayout, HEditText fillInPhoneNumber, TextView fillInPhoneNumberLayout, TextView login, TextView ok, HEditText pleaseInputIdCard, TextView pleaseInputIdCardLayout, HEditText setPwd, TextView setPwdLayout, TextView tmhUserAgreement, AutoTextView tmhUserAgreementTip, TextView useTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.UserPolicy = UserPolicy;
        this.and = and;
        this.attention = attention;
        this.fillInCompanyAccount = fillInCompanyAccount;
        this.fillInCompanyAccountLayout = fillInCompanyAccountLayout;
        this.fillInCustomerName = fillInCustomerName;
        this.fillInCustomerNameLayout = fillInCustomerNameLayout;
        this.fillInPhoneNumber = fillInPhoneNumber;
        this.fillInPhoneNumberLayout = fillInPhoneNumberLayout;
        this.login = login;
        this.ok = ok;
        this.pleaseInputIdCard = pleaseInputIdCard;
        this.pleaseInputIdCardLayout = pleaseInputIdCardLayout;
        this.setPwd = setPwd;
        this.setPwdLayout = setPwdLayout;
        this.tmhUserAgreement = tmhUserAgreement;
        this.tmhUserAgreementTip = tmhUserAgreementTip;
        this.useTips = useTips;
    }
    /**
     * The implementation is expected to store the model in `mRegister`, start observing it and
     * schedule a rebind; passing null detaches the form from any model.
     */
    public abstract void setRegister(@Nullable RegisterModel register);
    @Nullable
    public RegisterModel getRegister() {
        return mRegister;
    }

    @NonNull
    public static FragmentFxRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFxRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // `root` and `attachToRoot` act as in `LayoutInflater.inflate`: with `attachToRoot` false,
        // `root` only supplies layout parameters.
        return ViewDataBinding.<FragmentFxRegisterBinding>inflateInternal(inflater, R.layout.fragment_fx_register, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFxRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree, so the caller must add the returned root to a parent
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFxRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root with `attachToRoot` false means the inflated view gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentFxRegisterBinding>inflateInternal(inflater, R.layout.fragment_fx_register, null, false, component);
    }
    public static FragmentFxRegisterBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from `fragment_fx_register`, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFxRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to a binding of this type.
        return (FragmentFxRegisterBinding)bind(component, view, R.layout.fragment_fx_register);
    }
}
