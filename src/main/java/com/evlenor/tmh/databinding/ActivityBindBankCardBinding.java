/*
 * Declares the twenty-two views and the BindBankCardActivity.Click variable for the bind-bank-card
 * layout, with static inflate and bind methods that return its binding. A subclass passes the
 * located views to the constructor in a fixed order and implements setClick. The public fields
 * give callers direct access to the edit fields, the radio group and the buttons.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.BindBankCardActivity;
import com.evlenor.tmh.R;
import com.evlenor.view.MyHEditText;

public abstract class ActivityBindBankCardBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionbar;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final TextView bankInfo;
    @NonNull
    public final ImageButton close;
    @NonNull
    public final TextView getVerificationCode;
    @NonNull
    public final RadioButton info1Iv;
    @NonNull
    public final RadioButton info2Iv;
    @NonNull
    public final View line;
    @NonNull
    public final TextView ok;
    @NonNull
    public final MyHEditText paymentAccount;
    @NonNull
    public final TextView paymentAccountLayout;
    @NonNull
    public final MyHEditText paymentName;
    @NonNull
    public final TextView paymentNameLayout;
    @NonNull
    public final TextView personInfo;
    @NonNull
    public final MyHEditText phoneNumber;
    @NonNull
    public final TextView phoneNumberLayout;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final ImageView scan;
    @NonNull
    public final TextView title;
    @NonNull
    public final MyHEditText verificationCode;
    @NonNull
    public final TextView verificationCodeLayout;
    @NonNull
    public final TextView withdrawalTips;

    @Bindable
    protected BindBankCardActivity.Click mClick;

    /**
     * Parameters follow the alphabetical order of the field declarations, and each is assigned
     * unchanged. Callers must keep that order: neighbouring parameters often share a type, such as
     * the TextView and MyHEditText runs, so swapping two of them still compiles but fills the
     * wrong fields.
     */
    protected ActivityBindBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RelativeLayout actionbar, ImageButton backBtn, TextView bankInfo, ImageButton close, TextView getVerificationCode,
                                          RadioButton info1Iv, RadioButton info2Iv, View line, TextView ok, MyHEditText paymentAccount,
                                          TextView paymentAccountLayout, MyHEditText paymentName, TextView paymentNameLayout, TextView personInfo,
                                          MyHEditText phoneNumber, TextView phoneNumberLayout, RadioGroup rg, ImageView scan, TextView title,
                                          MyHEditText verificationCode, TextView verificationCodeLayout, TextView withdrawalTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.backBtn = backBtn;
        this.bankInfo = bankInfo;
        this.close = close;
        this.getVerificationCode = getVerificationCode;
        this.info1Iv = info1Iv;
        this.info2Iv = info2Iv;
        this.line = line;
        this.ok = ok;
        this.paymentAccount = paymentAccount;
        this.paymentAccountLayout = paymentAccountLayout;
        this.paymentName = paymentName;
        this.paymentNameLayout = paymentNameLayout;
        this.personInfo = personInfo;
        this.phoneNumber = phoneNumber;
        this.phoneNumberLayout = phoneNumberLayout;
        this.rg = rg;
        this.scan = scan;
        this.title = title;
        this.verificationCode = verificationCode;
        this.verificationCodeLayout = verificationCodeLayout;
        this.withdrawalTips = withdrawalTips;
    }

    /**
     * Left to a subclass, which decides how the handler is stored and when the views are rebound.
     */
    public abstract void setClick(@Nullable BindBankCardActivity.Click Click);

    /**
     * Returns null until setClick is given a handler.
     */
    @Nullable
    public BindBankCardActivity.Click getClick() {
        return mClick;
    }

    /**
     * Inflates R.layout.activity_bind_bank_card with no parent, unattached, using the default
     * component.
     */
    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component; when attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object; the non-deprecated overloads reach the layout through
     * this method and the next one.
     */
    @Deprecated
    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityBindBankCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_bank_card, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        return (ActivityBindBankCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_bank_card, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityBindBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding through ViewDataBinding.bind with this layout id and casts it to this
     * type.
     */
    @Deprecated
    public static ActivityBindBankCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityBindBankCardBinding) bind(bindingComponent, view, R.layout.activity_bind_bank_card);
    }
}
