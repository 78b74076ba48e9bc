/*
 * Holds the views of the activity_add_client_info layout and the five variables that layout binds:
 * four IntentClientTo values and one AddClientInfoActivity.Click. Callers get an instance only
 * through the static inflate and bind factories, which pass R.layout.activity_add_client_info to
 * ViewDataBinding, which then builds the concrete binding. The constructor stores each view once
 * in a final field. Variables are read through the getters and written through the abstract
 * setters, whose behaviour a concrete subclass defines.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.model.IntentClientTo;
import com.evlenor.tmh.AddClientInfoActivity;
import com.evlenor.tmh.R;

/**
 * Abstract, so it cannot be created directly; ViewDataBinding picks the concrete subclass for this
 * layout when inflate or bind runs.
 */
public abstract class ActivityAddClientInfoBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView addClient;
    @NonNull
    public final TextView addNewClientInfo;
    @NonNull
    public final TextView delete2;
    @NonNull
    public final TextView delete3;
    @NonNull
    public final TextView delete4;
    @NonNull
    public final TextView idCard1;
    @NonNull
    public final TextView idCard2;
    @NonNull
    public final TextView idCard3;
    @NonNull
    public final TextView idCard4;
    @NonNull
    public final HEditText idCardEd1;
    @NonNull
    public final HEditText idCardEd2;
    @NonNull
    public final HEditText idCardEd3;
    @NonNull
    public final HEditText idCardEd4;
    @NonNull
    public final TextView intentClient1;
    @NonNull
    public final ConstraintLayout intentClient1Root;
    @NonNull
    public final TextView intentClient2;
    @NonNull
    public final ConstraintLayout intentClient2Root;
    @NonNull
    public final TextView intentClient3;
    @NonNull
    public final ConstraintLayout intentClient3Root;
    @NonNull
    public final TextView intentClient4;
    @NonNull
    public final ConstraintLayout intentClient4Root;
    @NonNull
    public final TextView line11;
    @NonNull
    public final TextView line12;
    @NonNull
    public final TextView line13;
    @NonNull
    public final TextView line14;
    @NonNull
    public final TextView line21;
    @NonNull
    public final TextView line22;
    @NonNull
    public final TextView line23;
    @NonNull
    public final TextView line24;
    @NonNull
    public final TextView line31;
    @NonNull
    public final TextView line32;
    @NonNull
    public final TextView line33;
    @NonNull
    public final TextView line34;
    @NonNull
    public final TextView name1;
    @NonNull
    public final TextView name2;
    @NonNull
    public final TextView name3;
    @NonNull
    public final TextView name4;
    @NonNull
    public final HEditText nameEd1;
    @NonNull
    public final HEditText nameEd2;
    @NonNull
    public final HEditText nameEd3;
    @NonNull
    public final HEditText nameEd4;
    @NonNull
    public final TextView ok;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tel1;
    @NonNull
    public final TextView tel2;
    @NonNull
    public final TextView tel3;
    @NonNull
    public final TextView tel4;
    @NonNull
    public final HEditText telEd1;
    @NonNull
    public final HEditText telEd2;
    @NonNull
    public final HEditText telEd3;
    @NonNull
    public final HEditText telEd4;
    @NonNull
    public final ImageView vBack;
    @NonNull
    public final ImageView vClose;
    @NonNull
    public final ImageView vRight;
    @NonNull
    public final TextView vTitle;
    @Bindable
    protected IntentClientTo mIClient1;
    @Bindable
    protected IntentClientTo mIClient2;
    @Bindable
    protected IntentClientTo mIClient3;
    @Bindable
    protected IntentClientTo mIClient4;
    /**
     * The click handler variable, kept apart from the four client variables and set through
     * setAclick.
     */
    @Bindable
    protected AddClientInfoActivity.Click mAclick;

    /**
     * The view arguments must come in exactly this order, because each one is copied into the
     * field of the same name. _localFieldCount tells ViewDataBinding how many observable values
     * this binding tracks.
     */
    protected ActivityAddClientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addClient, TextView addNewClientInfo, TextView delete2, TextView delete3
        , TextView delete4, TextView idCard1, TextView idCard2, TextView idCard3, TextView idCard4
        , HEditText idCardEd1, HEditText idCardEd2, HEditText idCardEd3, HEditText idCardEd4
        , TextView intentClient1, ConstraintLayout intentClient1Root, TextView intentClient2
        , ConstraintLayout intentClient2Root, TextView intentClient3, ConstraintLayout intentClient3Root
        , TextView intentClient4, ConstraintLayout intentClient4Root, TextView line11, TextView line12
        , TextView line13, TextView line14, TextView line21, TextView line22, TextView line23
        , TextView line24, TextView line31, TextView line32, TextView line33, TextView line34
        , TextView name1, TextView name2, TextView name3, TextView name4, HEditText nameEd1
        , HEditText nameEd2, HEditText nameEd3, HEditText nameEd4, TextView ok, RelativeLayout root
        , TextView tel1, TextView tel2, TextView tel3, TextView tel4, HEditText telEd1
        , HEditText telEd2, HEditText telEd3, HEditText telEd4, ImageView vBack, ImageView vClose
        , ImageView vRight, TextView vTitle) {
        // Java requires the base setup to run before any field is assigned. It also records the
        // binding component and the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.addClient = addClient;
        this.addNewClientInfo = addNewClientInfo;
        this.delete2 = delete2;
        this.delete3 = delete3;
        this.delete4 = delete4;
        this.idCard1 = idCard1;
        this.idCard2 = idCard2;
        this.idCard3 = idCard3;
        this.idCard4 = idCard4;
        this.idCardEd1 = idCardEd1;
        this.idCardEd2 = idCardEd2;
        this.idCardEd3 = idCardEd3;
        this.idCardEd4 = idCardEd4;
        this.intentClient1 = intentClient1;
        this.intentClient1Root = intentClient1Root;
        this.intentClient2 = intentClient2;
        this.intentClient2Root = intentClient2Root;
        this.intentClient3 = intentClient3;
        this.intentClient3Root = intentClient3Root;
        this.intentClient4 = intentClient4;
        this.intentClient4Root = intentClient4Root;
        this.line11 = line11;
        this.line12 = line12;
        this.line13 = line13;
        this.line14 = line14;
        this.line21 = line21;
        this.line22 = line22;
        this.line23 = line23;
        this.line24 = line24;
        this.line31 = line31;
        this.line32 = line32;
        this.line33 = line33;
        this.line34 = line34;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.nameEd1 = nameEd1;
        this.nameEd2 = nameEd2;
        this.nameEd3 = nameEd3;
        this.nameEd4 = nameEd4;
        this.ok = ok;
        this.root = root;
        this.tel1 = tel1;
        this.tel2 = tel2;
        this.tel3 = tel3;
        this.tel4 = tel4;
        this.telEd1 = telEd1;
        this.telEd2 = telEd2;
        this.telEd3 = telEd3;
        this.telEd4 = telEd4;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vRight = vRight;
        this.vTitle = vTitle;
    }

    /**
     * Returns whatever setIClient1 last stored, or null if it was never called; the other getters
     * behave the same way for their variables.
     */
    @Nullable
    public IntentClientTo getIClient1() {
        return mIClient1;
    }

    @Nullable
    public IntentClientTo getIClient2() {
        return mIClient2;
    }

    @Nullable
    public IntentClientTo getIClient3() {
        return mIClient3;
    }

    @Nullable
    public IntentClientTo getIClient4() {
        return mIClient4;
    }

    /**
     * Null until setAclick has run, so code that reads the handler must allow for a missing value.
     */
    @Nullable
    public AddClientInfoActivity.Click getAclick() {
        return mAclick;
    }

    /**
     * A subclass must implement each setter. Passing null is allowed by the annotation and clears
     * the variable.
     */
    public abstract void setIClient1(@Nullable IntentClientTo IClient1);

    public abstract void setIClient2(@Nullable IntentClientTo IClient2);

    public abstract void setIClient3(@Nullable IntentClientTo IClient3);

    public abstract void setIClient4(@Nullable IntentClientTo IClient4);

    public abstract void setAclick(@Nullable AddClientInfoActivity.Click Aclick);

    /**
     * A shortcut that supplies DataBindingUtil.getDefaultComponent() as the component. If
     * attachToRoot is true, the inflated layout is added to root.
     */
    @NonNull
    public static ActivityAddClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the overload without a component. The component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityAddClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through ViewDataBinding with this layout's resource id. The type witness makes
        // the returned binding this class without a cast.
        return ViewDataBinding.<ActivityAddClientInfoBinding>inflateInternal(inflater, R.layout.activity_add_client_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is not attached anywhere. The caller must
     * add it to a window or container, for example through setContentView.
     */
    @NonNull
    public static ActivityAddClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because root is null, LayoutInflater has no parent to resolve the layout's layout_
        // attributes against, so those attributes are dropped.
        return ViewDataBinding.<ActivityAddClientInfoBinding>inflateInternal(inflater, R.layout.activity_add_client_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_add_client_info, rather than inflating a new
     * one, and uses the default component.
     */
    public static ActivityAddClientInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddClientInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns the base ViewDataBinding type for
        // the given layout id.
        return (ActivityAddClientInfoBinding)bind(component, view, R.layout.activity_add_client_info);
    }
}
