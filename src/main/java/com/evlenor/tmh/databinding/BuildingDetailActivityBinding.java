/*
 * Declares the view handles for the building_detail_activity layout and its three bindable
 * variables: an Intent, a BuildingDetailActivity.Click and a RealNameAuthentic. It also provides
 * static inflate and bind entry points. Getters return the protected fields directly. The setters
 * are abstract, so the concrete binding decides whether setting a value marks it dirty or requests
 * a rebind. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.tmh.databinding;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.model.RealNameAuthentic;
import com.evlenor.tmh.BuildingDetailActivity;
import com.evlenor.view.DrawableCenterTextView;

public abstract class BuildingDetailActivityBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView projectDetail;
    @NonNull
    public final TextView projectInfo;
    @NonNull
    public final DrawableCenterTextView promote;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView vBack;
    @NonNull
    public final ImageView vClose;
    @NonNull
    public final ViewPager vPager;
    @NonNull
    public final TextView vTitle;
    @NonNull
    public final DrawableCenterTextView wechatShare;
    @Bindable
    protected Intent mIntent;
    @Bindable
    protected BuildingDetailActivity.Click mVclick;
    @Bindable
    protected RealNameAuthentic mRealNameAuth;

    /**
     * The subclass passes views in this fixed order. Swapping two arguments of the same type would
     * still compile but bind the wrong view.
     */
    protected BuildingDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView projectDetail
        , TextView projectInfo
        , DrawableCenterTextView promote
        , RelativeLayout root
        , ImageView vBack
        , ImageView vClose
        , ViewPager vPager
        , TextView vTitle
        , DrawableCenterTextView wechatShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.projectDetail = projectDetail;
        this.projectInfo = projectInfo;
        this.promote = promote;
        this.root = root;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vPager = vPager;
        this.vTitle = vTitle;
        this.wechatShare = wechatShare;
    }
    /**
     * The getter simply returns mIntent, so it shows a new value only if the implementation stores
     * it there.
     */
    public abstract void setIntent(@Nullable Intent Intent);
    @Nullable
    public Intent getIntent() {
        return mIntent;
    }
    /**
     * The click handler is kept in mVclick and read back unchanged by getVclick.
     */
    public abstract void setVclick(@Nullable BuildingDetailActivity.Click Vclick);
    @Nullable
    public BuildingDetailActivity.Click getVclick() {
        return mVclick;
    }
    public abstract void setRealNameAuth(@Nullable RealNameAuthentic RealNameAuth);
    @Nullable
    public RealNameAuthentic getRealNameAuth() {
        return mRealNameAuth;
    }
    @NonNull
    public static BuildingDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false with a non-null root uses root only for layout parameters, as
        // LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static BuildingDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building a binding for building_detail_activity.
        return (BuildingDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.building_detail_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BuildingDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} and {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static BuildingDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false leave the new tree without a parent.
        return (BuildingDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.building_detail_activity, null, false, bindingComponent);
    }
    public static BuildingDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)} and {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    public static BuildingDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to create for the view passed
        // in.
        return (BuildingDetailActivityBinding)bind(bindingComponent, view, com.evlenor.tmh.R.layout.building_detail_activity);
    }
}
