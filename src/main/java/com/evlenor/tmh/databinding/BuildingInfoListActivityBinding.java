/*
 * Typed handle for building_info_list_activity. It holds final references to its close, listView,
 * root, vBack and vTitle views, plus three bindable variables whose setters the implementing
 * subclass supplies. Every static inflate and bind overload passes this layout resource to
 * ViewDataBinding.inflateInternal or bind; the overloads without a component use the default one.
 * The getters return the protected fields as last set, or null before any setter runs.
 */
package com.evlenor.tmh.databinding;

import android.content.Intent;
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

import com.android.view.PullListView;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.tmh.BuildingInfoListActivity;
import com.evlenor.tmh.R;

public abstract class BuildingInfoListActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView close;

    @NonNull
    public final PullListView listView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView vBack;

    @NonNull
    public final TextView vTitle;

    @Bindable
    protected RealNameAuthentic mRealNameAuth;

    @Bindable
    protected Intent mIntent;

    /**
     * The handler that the implementing class calls with the vBack and close clicks; it is null
     * until setVclick runs.
     */
    @Bindable
    protected BuildingInfoListActivity.Click mVclick;

    /**
     * The views arrive already located, in field order. The implementing class passes 1 as the
     * local field count, for the observed real-name model.
     */
    protected BuildingInfoListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView close, PullListView listView, RelativeLayout root, ImageView vBack
        , TextView vTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.listView = listView;
        this.root = root;
        this.vBack = vBack;
        this.vTitle = vTitle;
    }

    public abstract void setRealNameAuth(@Nullable RealNameAuthentic realNameAuth);

    @Nullable
    public RealNameAuthentic getRealNameAuth() {
        return mRealNameAuth;
    }

    public abstract void setIntent(@Nullable Intent intent);

    @Nullable
    public Intent getIntent() {
        return mIntent;
    }

    public abstract void setVclick(@Nullable BuildingInfoListActivity.Click Vclick);

    @Nullable
    public BuildingInfoListActivity.Click getVclick() {
        return mVclick;
    }

    @NonNull
    public static BuildingInfoListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuildingInfoListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path names R.layout.building_info_list_activity, so the returned binding
        // always matches its layout.
        return ViewDataBinding.<BuildingInfoListActivityBinding>inflateInternal(inflater, R.layout.building_info_list_activity, root, attachToRoot, component);
    }
    @NonNull
    public static BuildingInfoListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuildingInfoListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<BuildingInfoListActivityBinding>inflateInternal(inflater, R.layout.building_info_list_activity, null, false, component);
    }
    public static BuildingInfoListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BuildingInfoListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from building_info_list_activity.
        return (BuildingInfoListActivityBinding)bind(component, view, R.layout.building_info_list_activity);
    }
}
