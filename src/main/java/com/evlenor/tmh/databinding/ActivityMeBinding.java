/*
 * Declares the view references and two bindable variables for the activity_me layout, leaving the
 * setters to a subclass. The constructor stores each view passed in. The static inflate and bind
 * methods create or attach a binding for that layout through ViewDataBinding and cast the result
 * to this type. Methods without a binding component fall back to
 * DataBindingUtil.getDefaultComponent(), so every path ends in either inflateInternal or
 * ViewDataBinding.bind.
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

import com.evlenor.model.User;

public abstract class ActivityMeBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView backgroud;
    @NonNull
    public final TextView backgroundCircle;
    @NonNull
    public final android.support.constraint.ConstraintLayout backgroundWhite;
    @NonNull
    public final TextView belongToTheCompany;
    @NonNull
    public final android.widget.RelativeLayout belongToTheCompanyRl;
    @NonNull
    public final TextView brokerManage;
    @NonNull
    public final TextView brokerManage2;
    @NonNull
    public final TextView brokerManageIv;
    @NonNull
    public final TextView buildingSetting;
    @NonNull
    public final TextView collectionManagement;
    @NonNull
    public final TextView collectionManagementIv;
    @NonNull
    public final android.support.constraint.ConstraintLayout fxManageCl;
    @NonNull
    public final android.support.constraint.ConstraintLayout goCredit;
    @NonNull
    public final TextView goldStore;
    @NonNull
    public final TextView goldStoreIv;
    /**
     * Unlike its neighbours, this field has the custom type RoundCircleImageView, so the view
     * passed for it must be that class or a subclass.
     */
    @NonNull
    public final com.evlenor.view.RoundCircleImageView headImg;
    @NonNull
    public final TextView intelligentCustomerService;
    @NonNull
    public final TextView leavingManagement;
    @NonNull
    public final TextView leavingManagement2;
    @NonNull
    public final TextView leavingManagementIv;
    @NonNull
    public final android.view.View line0;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line11;
    @NonNull
    public final android.view.View line12;
    @NonNull
    public final android.view.View line13;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    @NonNull
    public final android.view.View line4;
    @NonNull
    public final android.view.View line5;
    @NonNull
    public final android.view.View line6;
    @NonNull
    public final TextView lookExclusiveRights;
    @NonNull
    public final TextView myCompany;
    @NonNull
    public final TextView myMessage;
    @NonNull
    public final android.widget.RelativeLayout myMessageRl;
    @NonNull
    public final android.widget.FrameLayout mywallet;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView newGuide;
    @NonNull
    public final TextView operationGuide;
    @NonNull
    public final TextView protocolSupplement;
    @NonNull
    public final TextView protocolSupplementiv;
    @NonNull
    public final TextView rule;
    @NonNull
    public final TextView settingLanguage;
    @NonNull
    public final TextView signUpToJoinIn;
    @NonNull
    public final TextView systemSetting;
    @NonNull
    public final TextView tel;
    @NonNull
    public final TextView unread;
    @NonNull
    public final ImageView write;
    // variables
    @Bindable
    protected User mUser;
    /**
     * mUser and mClick are the layout's bindable variables; they are protected so the subclass's
     * setters can assign them, and the getters below read them back unchanged.
     */
    @Bindable
    protected com.evlenor.tmh.PersonFragment.Click mClick;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then copies each view argument into its field. Argument order must match
     * the parameter list exactly, since many neighbours share the type TextView and a swap would
     * still compile.
     */
    protected ActivityMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amount, TextView backgroud, TextView backgroundCircle, android.support.constraint.ConstraintLayout backgroundWhite
        , TextView belongToTheCompany, android.widget.RelativeLayout belongToTheCompanyRl, TextView brokerManage, TextView brokerManage2
        , TextView brokerManageIv, TextView buildingSetting, TextView collectionManagement, TextView collectionManagementIv
        , android.support.constraint.ConstraintLayout fxManageCl, android.support.constraint.ConstraintLayout goCredit
        , TextView goldStore, TextView goldStoreIv, com.evlenor.view.RoundCircleImageView headImg
        , TextView intelligentCustomerService, TextView leavingManagement, TextView leavingManagement2
        , TextView leavingManagementIv, android.view.View line0, android.view.View line1
        , android.view.View line11, android.view.View line12, android.view.View line13, android.view.View line2
        , android.view.View line3, android.view.View line4, android.view.View line5, android.view.View line6
        , TextView lookExclusiveRights, TextView myCompany, TextView myMessage, android.widget.RelativeLayout myMessageRl
        , android.widget.FrameLayout mywallet, TextView name, TextView newGuide, TextView operationGuide
        , TextView protocolSupplement, TextView protocolSupplementiv, TextView rule, TextView settingLanguage
        , TextView signUpToJoinIn, TextView systemSetting, TextView tel, TextView unread
        , ImageView write) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.backgroud = backgroud;
        this.backgroundCircle = backgroundCircle;
        this.backgroundWhite = backgroundWhite;
        this.belongToTheCompany = belongToTheCompany;
        this.belongToTheCompanyRl = belongToTheCompanyRl;
        this.brokerManage = brokerManage;
        this.brokerManage2 = brokerManage2;
        this.brokerManageIv = brokerManageIv;
        this.buildingSetting = buildingSetting;
        this.collectionManagement = collectionManagement;
        this.collectionManagementIv = collectionManagementIv;
        this.fxManageCl = fxManageCl;
        this.goCredit = goCredit;
        this.goldStore = goldStore;
        this.goldStoreIv = goldStoreIv;
        this.headImg = headImg;
        this.intelligentCustomerService = intelligentCustomerService;
        this.leavingManagement = leavingManagement;
        this.leavingManagement2 = leavingManagement2;
        this.leavingManagementIv = leavingManagementIv;
        this.line0 = line0;
        this.line1 = line1;
        this.line11 = line11;
        this.line12 = line12;
        this.line13 = line13;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.lookExclusiveRights = lookExclusiveRights;
        this.myCompany = myCompany;
        this.myMessage = myMessage;
        this.myMessageRl = myMessageRl;
        this.mywallet = mywallet;
        this.name = name;
        this.newGuide = newGuide;
        this.operationGuide = operationGuide;
        this.protocolSupplement = protocolSupplement;
        this.protocolSupplementiv = protocolSupplementiv;
        this.rule = rule;
        this.settingLanguage = settingLanguage;
        this.signUpToJoinIn = signUpToJoinIn;
        this.systemSetting = systemSetting;
        this.tel = tel;
        this.unread = unread;
        this.write = write;
    }
    /**
     * Abstract, so the subclass decides how a new User is stored and which views it refreshes;
     * null is allowed.
     */
    public abstract void setUser(@Nullable User User);
    /**
     * Returns whatever the subclass last stored in mUser, or null if nothing was stored.
     */
    @Nullable
    public User getUser() {
        return mUser;
    }
    /**
     * Like setUser, this is left to the subclass, and the Click handler may be null.
     */
    public abstract void setClick(@Nullable com.evlenor.tmh.PersonFragment.Click Click);
    @Nullable
    public com.evlenor.tmh.PersonFragment.Click getClick() {
        return mClick;
    }
    /**
     * Inflates activity_me under an optional parent using the default binding component;
     * attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component and does the real work through
     * inflateInternal; the cast assumes activity_me yields a binding of this type.
     */
    @Deprecated
    @NonNull
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMeBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_me, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, again using the default component.
     */
    @NonNull
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload behind the single-argument inflate. It passes null as parent and false
     * for attachToRoot, so the caller must add the returned root view to a hierarchy.
     */
    @Deprecated
    @NonNull
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMeBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_me, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from activity_me, using the default component.
     */
    public static ActivityMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with the activity_me layout id; the cast needs the view to
     * have come from that layout.
     */
    @Deprecated
    public static ActivityMeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMeBinding)bind(bindingComponent, view, com.evlenor.tmh.R.layout.activity_me);
    }
}
