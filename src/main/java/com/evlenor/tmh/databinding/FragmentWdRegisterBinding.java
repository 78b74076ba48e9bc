/*
 * Declares the bound views of the fragment_wd_register layout as public final fields, plus one
 * bindable RegisterWDModel variable, and offers static ways to get an instance. The inflate
 * overloads without a component delegate to those taking DataBindingUtil.getDefaultComponent(),
 * which inflate R.layout.fragment_wd_register through inflateInternal. bind wraps a view already
 * inflated from that layout. The constructor only stores the views it is handed; storing a model
 * goes through the abstract setRegister, and getRegister returns whatever mRegister holds.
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

import com.android.view.HEditText;
import com.evlenor.model.RegisterWDModel;
import com.evlenor.tmh.R;
import com.evlenor.view.AutoTextView;

public abstract class FragmentWdRegisterBinding extends ViewDataBinding {
    /**
     * Like every view field here, assigned once in the constructor; non-null only if the subclass
     * passes views that exist in the layout.
     */
    @NonNull
    public final TextView UserPolicy;
    @NonNull
    public final HEditText address;
    @NonNull
    public final TextView addressLayout;
    @NonNull
    public final TextView and;
    @NonNull
    public final AutoTextView areaLl;
    @NonNull
    public final TextView areaLlLayout;
    @NonNull
    public final TextView attention;
    @NonNull
    public final HEditText businessLicense;
    @NonNull
    public final TextView businessLicenseLayout;
    @NonNull
    public final HEditText businessScope;
    @NonNull
    public final TextView businessScopeLayout;
    @NonNull
    public final HEditText fillInCustomerName;
    @NonNull
    public final TextView fillInCustomerNameLayout;
    @NonNull
    public final HEditText fillInPhoneNumber;
    @NonNull
    public final TextView fillInPhoneNumberLayout;
    @NonNull
    public final HEditText fillInPwd;
    @NonNull
    public final TextView fillInPwdLayout;
    @NonNull
    public final TextView getVerificationCode;
    @NonNull
    public final ImageView isLook1;
    @NonNull
    public final ImageView isLook2;
    @NonNull
    public final TextView login;
    @NonNull
    public final HEditText makeSurePsw;
    @NonNull
    public final TextView makeSurePswLayout;
    @NonNull
    public final TextView ok;
    @NonNull
    public final HEditText pleaseEnterTheVerificationCode;
    @NonNull
    public final TextView pleaseEnterTheVerificationCodeLayout;
    @NonNull
    public final HEditText promoterTel;
    @NonNull
    public final TextView promoterTelLayout;
    @NonNull
    public final HEditText registTextviewLeft;
    @NonNull
    public final TextView registTextviewLeftLayout;
    @NonNull
    public final ImageView scan1;
    @NonNull
    public final ImageView scan2;
    @NonNull
    public final HEditText storeName;
    @NonNull
    public final TextView storeNameLayout;
    @NonNull
    public final TextView tmhUserAgreement;
    @NonNull
    public final AutoTextView tmhUserAgreementTip;
    @Bindable
    protected RegisterWDModel mRegister;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
     * subclass may register; every other argument is stored unchanged in the field of the same
     * name.
     */
    protected FragmentWdRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView UserPolicy, HEditText address, TextView addressLayout, TextView and,
        AutoTextView areaLl, TextView areaLlLayout, TextView attention, HEditText businessLicense,
        TextView businessLicenseLayout, HEditText businessScope, TextView businessScopeLayout,
        HEditText fillInCustomerName, TextView fillInCustomerNameLayout,
        HEditText fillInPhoneNumber, TextView fillInPhoneNumberLayout, HEditText fillInPwd,
        TextView fillInPwdLayout, TextView getVerificationCode, ImageView isLook1,
        ImageView isLook2, TextView login, HEditText makeSurePsw, TextView makeSurePswLayout,
        TextView ok, HEditText pleaseEnterTheVerificationCode,
        TextView pleaseEnterTheVerificationCodeLayout, HEditText promoterTel,
        TextView promoterTelLayout, HEditText registTextviewLeft, TextView registTextviewLeftLayout,
        ImageView scan1, ImageView scan2, HEditText storeName, TextView storeNameLayout,
        TextView tmhUserAgreement, AutoTextView tmhUserAgreementTip) {
        // Must run first, as Java requires, so the base binding holds the root before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.UserPolicy = UserPolicy;
        this.address = address;
        this.addressLayout = addressLayout;
        this.and = and;
        this.areaLl = areaLl;
        this.areaLlLayout = areaLlLayout;
        this.attention = attention;
        this.businessLicense = businessLicense;
        this.businessLicenseLayout = businessLicenseLayout;
        this.businessScope = businessScope;
        this.businessScopeLayout = businessScopeLayout;
        this.fillInCustomerName = fillInCustomerName;
        this.fillInCustomerNameLayout = fillInCustomerNameLayout;
        this.fillInPhoneNumber = fillInPhoneNumber;
        this.fillInPhoneNumberLayout = fillInPhoneNumberLayout;
        this.fillInPwd = fillInPwd;
        this.fillInPwdLayout = fillInPwdLayout;
        this.getVerificationCode = getVerificationCode;
        this.isLook1 = isLook1;
        this.isLook2 = isLook2;
        this.login = login;
        this.makeSurePsw = makeSurePsw;
        this.makeSurePswLayout = makeSurePswLayout;
        this.ok = ok;
        this.pleaseEnterTheVerificationCode = pleaseEnterTheVerificationCode;
        this.pleaseEnterTheVerificationCodeLayout = pleaseEnterTheVerificationCodeLayout;
        this.promoterTel = promoterTel;
        this.promoterTelLayout = promoterTelLayout;
        this.registTextviewLeft = registTextviewLeft;
        this.registTextviewLeftLayout = registTextviewLeftLayout;
        this.scan1 = scan1;
        this.scan2 = scan2;
        this.storeName = storeName;
        this.storeNameLayout = storeNameLayout;
        this.tmhUserAgreement = tmhUserAgreement;
        this.tmhUserAgreementTip = tmhUserAgreementTip;
    }

    /**
     * Left abstract so the concrete binding decides how storing a new model marks its bindings
     * dirty.
     */
    public abstract void setRegister(@Nullable RegisterWDModel register);

    /**
     * Returns null until setRegister has stored a model.
     */
    @Nullable
    public RegisterWDModel getRegister() {
        return mRegister;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; otherwise root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentWdRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated because the component is typed as Object; the three-argument form above passes
     * the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentWdRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWdRegisterBinding>inflateInternal(inflater, R.layout.fragment_wd_register, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static FragmentWdRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWdRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentWdRegisterBinding>inflateInternal(inflater, R.layout.fragment_wd_register, null, false, component);
    }
    /**
     * The view must be the root of a fragment_wd_register layout, since that layout id is what the
     * base bind checks the view against.
     */
    public static FragmentWdRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWdRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWdRegisterBinding)bind(component, view, R.layout.fragment_wd_register);
    }
}
