/*
 * Declares the views and the Click variable for the sign-agreement screen's binding, and provides
 * the static entry points that inflate or bind the activity_sign_agreement layout. A subclass
 * fills the view fields once through the constructor and implements setClick, including the
 * rebinding that follows. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, which do the actual work
 * through ViewDataBinding.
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
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SignAgreementActivity;

public abstract class ActivitySignAgreementBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreenment;
    @NonNull
    public final TextView cardIdPhoto;
    @NonNull
    public final TextView fAdd;
    @NonNull
    public final TextView idCard;
    @NonNull
    public final HEditText idCardEd;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView line0;
    @NonNull
    public final TextView line1;
    @NonNull
    public final TextView line2;
    @NonNull
    public final TextView name;
    @NonNull
    public final HEditText nameEd;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView pleaseUploadCardIdPhoto;
    @NonNull
    public final CheckBox readAndAgree;
    @NonNull
    public final TextView reverseOfIdCard;
    @NonNull
    public final ImageView reverseSide;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView theFront;
    @NonNull
    public final TextView theFrontOfIdCard;
    @NonNull
    public final ImageButton vBack;
    @NonNull
    public final ImageView vClose;
    @NonNull
    public final ImageView vRight;
    @NonNull
    public final TextView vTitle;
    /**
     * Holds the last handler passed to setClick and stays null until then; getClick returns it
     * unchanged.
     */
    @Bindable
    protected SignAgreementActivity.Click mClick;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. Each view argument
     * is stored in the field of the same name, so a subclass must pass the views in exactly this
     * order.
     */
    protected ActivitySignAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agreenment, TextView cardIdPhoto, TextView fAdd, TextView idCard
        , HEditText idCardEd, ImageView img, TextView line0, TextView line1
        , TextView line2, TextView name, HEditText nameEd, TextView ok
        , TextView pleaseUploadCardIdPhoto, CheckBox readAndAgree, TextView reverseOfIdCard, ImageView reverseSide
        , RelativeLayout root, ImageView theFront, TextView theFrontOfIdCard, ImageButton vBack
        , ImageView vClose, ImageView vRight, TextView vTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreenment = agreenment;
        this.cardIdPhoto = cardIdPhoto;
        this.fAdd = fAdd;
        this.idCard = idCard;
        this.idCardEd = idCardEd;
        this.img = img;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.name = name;
        this.nameEd = nameEd;
        this.ok = ok;
        this.pleaseUploadCardIdPhoto = pleaseUploadCardIdPhoto;
        this.readAndAgree = readAndAgree;
        this.reverseOfIdCard = reverseOfIdCard;
        this.reverseSide = reverseSide;
        this.root = root;
        this.theFront = theFront;
        this.theFrontOfIdCard = theFrontOfIdCard;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vRight = vRight;
        this.vTitle = vTitle;
    }
    /**
     * Implementations store the handler in mClick and request a rebind.
     */
    public abstract void setClick(@Nullable SignAgreementActivity.Click Click);
    @Nullable
    public SignAgreementActivity.Click getClick() {
        return mClick;
    }

    /**
     * As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
     * parameters, while true also adds the inflated view to root.
     */
    @NonNull
    public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignAgreementBinding>inflateInternal(inflater, R.layout.activity_sign_agreement, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the view is left detached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignAgreementBinding>inflateInternal(inflater, R.layout.activity_sign_agreement, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_sign_agreement layout, because the cast at
     * the end expects this binding type.
     */
    public static ActivitySignAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySignAgreementBinding)bind(component, view, R.layout.activity_sign_agreement);
    }
}
