/*
 * Declares the abstract binding for the activity_register_complete_info layout. It holds one final
 * field per view with an id, plus two bindable variables, a click handler and a RealNameAuthentic
 * model, read through getters. The constructor only stores the views a subclass passes in, and the
 * setters are left for that subclass. The static inflate and bind methods create or attach a
 * binding through ViewDataBinding using this layout's resource id, then cast the result to this
 * type.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.view.HEditText;

/**
 * Subclasses supply the view references and implement the two setters, so callers can use the
 * public fields and getters without knowing the concrete class.
 */
public abstract class ActivityRegisterCompleteInfoBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final TextView confirmPwd;
    /**
     * confirmPwdEd, nameEd and setPwdEd are the only HEditText fields; idCardEd is declared as a
     * TextView.
     */
    @NonNull
    public final HEditText confirmPwdEd;
    @NonNull
    public final TextView corporateCertification;
    @NonNull
    public final TextView idCard;
    @NonNull
    public final TextView idCardEd;
    @NonNull
    public final ImageView img;
    /**
     * legalRg is the only RadioGroup field, and yes and no are the only RadioButton fields.
     */
    @NonNull
    public final RadioGroup legalRg;
    @NonNull
    public final TextView line0;
    @NonNull
    public final TextView line1;
    @NonNull
    public final TextView line2;
    @NonNull
    public final TextView line3;
    @NonNull
    public final TextView line5;
    @NonNull
    public final TextView line6;
    @NonNull
    public final TextView loginRegist;
    @NonNull
    public final TextView name;
    @NonNull
    public final HEditText nameEd;
    @NonNull
    public final RadioButton no;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView onlineProtocolSupplyment;
    @NonNull
    public final TextView personCertify;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final TextView phoneNumber2;
    @NonNull
    public final TextView pwdLook;
    @NonNull
    public final TextView pwdLook2;
    /**
     * This view field is separate from the ViewGroup parameter named root in inflate, which is
     * only the parent to inflate into.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final TextView scan;
    @NonNull
    public final TextView setPwd;
    @NonNull
    public final HEditText setPwdEd;
    @NonNull
    public final TextView signUpToJoinIn;
    @NonNull
    public final TextView step1;
    @NonNull
    public final TextView step2;
    @NonNull
    public final TextView step3;
    @NonNull
    public final TextView step4;
    @NonNull
    public final TextView step5;
    @NonNull
    public final android.widget.LinearLayout stepCl;
    @NonNull
    public final android.widget.LinearLayout stepCl2;
    @NonNull
    public final View stepLine1;
    @NonNull
    public final View stepLine21;
    @NonNull
    public final View stepLine22;
    @NonNull
    public final View stepLine31;
    @NonNull
    public final View stepLine32;
    @NonNull
    public final View stepLine41;
    @NonNull
    public final View stepLine42;
    @NonNull
    public final View stepLine51;
    @NonNull
    public final ImageView vBack;
    @NonNull
    public final ImageView vClose;
    @NonNull
    public final TextView vTitle;
    @NonNull
    public final TextView whetherIsTheCompanyLegalPerson;
    @NonNull
    public final RadioButton yes;
    // variables
    @Bindable
    protected com.evlenor.tmh.RegisterCompleteInfoActivity.Click mClick;
    /**
     * Both variables are protected so a subclass's setters can store them; each getter returns
     * whatever was stored last, or null before any set.
     */
    @Bindable
    protected com.evlenor.model.RealNameAuthentic mRealNameAuth;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable local fields. Views are
     * stored exactly as received, so a subclass must pass them in this parameter order or fields
     * will point at the wrong views.
     */
    protected ActivityRegisterCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmPwd
        , HEditText confirmPwdEd
        , TextView corporateCertification
        , TextView idCard
        , TextView idCardEd
        , ImageView img
        , RadioGroup legalRg
        , TextView line0
        , TextView line1
        , TextView line2
        , TextView line3
        , TextView line5
        , TextView line6
        , TextView loginRegist
        , TextView name
        , HEditText nameEd
        , RadioButton no
        , TextView ok
        , TextView onlineProtocolSupplyment
        , TextView personCertify
        , TextView phoneNumber
        , TextView phoneNumber2
        , TextView pwdLook
        , TextView pwdLook2
        , android.widget.FrameLayout root
        , TextView scan
        , TextView setPwd
        , HEditText setPwdEd
        , TextView signUpToJoinIn
        , TextView step1
        , TextView step2
        , TextView step3
        , TextView step4
        , TextView step5
        , android.widget.LinearLayout stepCl
        , android.widget.LinearLayout stepCl2
        , View stepLine1
        , View stepLine21
        , View stepLine22
        , View stepLine31
        , View stepLine32
        , View stepLine41
        , View stepLine42
        , View stepLine51
        , ImageView vBack
        , ImageView vClose
        , TextView vTitle
        , TextView whetherIsTheCompanyLegalPerson
        , RadioButton yes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPwd = confirmPwd;
        this.confirmPwdEd = confirmPwdEd;
        this.corporateCertification = corporateCertification;
        this.idCard = idCard;
        this.idCardEd = idCardEd;
        this.img = img;
        this.legalRg = legalRg;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line5 = line5;
        this.line6 = line6;
        this.loginRegist = loginRegist;
        this.name = name;
        this.nameEd = nameEd;
        this.no = no;
        this.ok = ok;
        this.onlineProtocolSupplyment = onlineProtocolSupplyment;
        this.personCertify = personCertify;
        this.phoneNumber = phoneNumber;
        this.phoneNumber2 = phoneNumber2;
        this.pwdLook = pwdLook;
        this.pwdLook2 = pwdLook2;
        this.root = root;
        this.scan = scan;
        this.setPwd = setPwd;
        this.setPwdEd = setPwdEd;
        this.signUpToJoinIn = signUpToJoinIn;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.stepCl = stepCl;
        this.stepCl2 = stepCl2;
        this.stepLine1 = stepLine1;
        this.stepLine21 = stepLine21;
        this.stepLine22 = stepLine22;
        this.stepLine31 = stepLine31;
        this.stepLine32 = stepLine32;
        this.stepLine41 = stepLine41;
        this.stepLine42 = stepLine42;
        this.stepLine51 = stepLine51;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vTitle = vTitle;
        this.whetherIsTheCompanyLegalPerson = whetherIsTheCompanyLegalPerson;
        this.yes = yes;
    }
    /**
     * No body here; getClick sees a new handler only once a subclass stores it in mClick.
     */
    public abstract void setClick(@Nullable com.evlenor.tmh.RegisterCompleteInfoActivity.Click Click);
    @Nullable
    public com.evlenor.tmh.RegisterCompleteInfoActivity.Click getClick() {
        return mClick;
    }
    public abstract void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth);
    @Nullable
    public com.evlenor.model.RealNameAuthentic getRealNameAuth() {
        return mRealNameAuth;
    }
    /**
     * Uses DataBindingUtil's default component. root gives the parent to inflate into, and
     * attachToRoot decides whether the new views are added to it.
     */
    @NonNull
    public static ActivityRegisterCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by resource id and returns its binding, which is
        // cast here to this type.
        return (ActivityRegisterCompleteInfoBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_register_complete_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityRegisterCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterCompleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRegisterCompleteInfoBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_register_complete_info,
                null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ActivityRegisterCompleteInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterCompleteInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind gets the binding for the view with this layout id; the cast assumes
        // the view was inflated from activity_register_complete_info.
        return (ActivityRegisterCompleteInfoBinding)bind(bindingComponent, view, com.evlenor.tmh.R.layout.activity_register_complete_info);
    }
}
