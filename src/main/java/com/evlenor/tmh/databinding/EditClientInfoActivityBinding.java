/*
 * Declares the views and variables shared by any binding of R.layout.edit_client_info_activity.
 * The views are three labels with HEditText inputs for name, id card and phone, three line views,
 * an ok view, a RelativeLayout named root, and the back, close, right and title views of a title
 * bar. Two @Bindable variables, an IntentClient and an Eclick handler, have abstract setters left
 * to a subclass, while their getters just return the stored fields. The static inflate and bind
 * overloads build or wrap the layout, passing DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.model.IntentClient;
import com.evlenor.tmh.EditClientInfoActivity.Eclick;
import com.evlenor.tmh.R;

/**
 * Base binding for R.layout.edit_client_info_activity: the client name, id card and phone inputs with
 * their labels, the title bar, an IntentClient variable bound both ways and an Eclick handler.
 */
public abstract class EditClientInfoActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView idCard;

    @NonNull
    public final HEditText idCardEd;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final TextView line3;

    @NonNull
    public final TextView name;

    @NonNull
    public final HEditText nameEd;

    @NonNull
    public final TextView ok;

    /**
     * Set from the constructor's root argument, not from _root, which is what ViewDataBinding
     * keeps for getRoot().
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tel;

    @NonNull
    public final HEditText telEd;

    @NonNull
    public final ImageView vBack;

    @NonNull
    public final ImageView vClose;

    @NonNull
    public final ImageView vRight;

    @NonNull
    public final TextView vTitle;

    /**
     * Filled only by the subclass setter; getIClient1 returns it as is, so it is null until a
     * client is set.
     */
    @Bindable
    protected IntentClient mIClient1;

    /**
     * Holds the click handler; it stays null until setEclick is called, and getEclick returns it
     * directly.
     */
    @Bindable
    protected Eclick mEclick;

    /**
     * Argument order is the contract with the subclass: fifteen views, each stored in the field of
     * the same name.
     */
    protected EditClientInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView idCard
        , HEditText idCardEd
        , TextView line1
        , TextView line2
        , TextView line3
        , TextView name
        , HEditText nameEd
        , TextView ok
        , RelativeLayout root
        , TextView tel
        , HEditText telEd
        , ImageView vBack
        , ImageView vClose
        , ImageView vRight
        , TextView vTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCard = idCard;
        this.idCardEd = idCardEd;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.name = name;
        this.nameEd = nameEd;
        this.ok = ok;
        this.root = root;
        this.tel = tel;
        this.telEd = telEd;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vRight = vRight;
        this.vTitle = vTitle;
    }

    /**
     * Abstract, so applying a client to the views is left to the concrete binding; null is
     * accepted.
     */
    public abstract void setIClient1(@Nullable IntentClient IClient1);

    @Nullable
    public IntentClient getIClient1() {
        return mIClient1;
    }

    public abstract void setEclick(@Nullable Eclick Eclick);

    @Nullable
    public Eclick getEclick() {
        return mEclick;
    }

    @NonNull
    public static EditClientInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditClientInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.edit_client_info_activity and returns the binding the
        // library maps to it; when attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<EditClientInfoActivityBinding>inflateInternal(inflater, R.layout.edit_client_info_activity, root, attachToRoot, component);
    }
    @NonNull
    public static EditClientInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditClientInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EditClientInfoActivityBinding>inflateInternal(inflater, R.layout.edit_client_info_activity, null, false, component);
    }
    public static EditClientInfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditClientInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (EditClientInfoActivityBinding)bind(component, view, R.layout.edit_client_info_activity);
    }
}
