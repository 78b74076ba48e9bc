/*
 * Declares the typed handle for the building_dynamic_activity layout. It holds one final reference
 * per view with an id, plus three bindable variables: the real-name model, an intent and a click
 * handler. The setters for those variables are abstract and are supplied by the implementing
 * subclass. Every static inflate and bind method passes this layout resource to ViewDataBinding,
 * so callers get an instance whose views are already located. The getters only read the protected
 * fields that those setters write.
 */
package com.evlenor.tmh.databinding;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.PullListView;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.tmh.BuildingDynamicActivity;
import com.evlenor.tmh.R;

public abstract class BuildingDynamicActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView all;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView buildingDishHighlight;

    @NonNull
    public final HorizontalScrollView buildingList;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView handpick;

    @NonNull
    public final View line1;

    @NonNull
    public final PullListView listview;

    @NonNull
    public final ImageView noDataIv;

    @NonNull
    public final ConstraintLayout noDate;

    @NonNull
    public final TextView poster;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView specialOptimization;

    @NonNull
    public final ImageView vBack;

    @NonNull
    public final TextView vTitle;

    /**
     * Protected so the subclass setter can assign it directly; the getter returns whatever was
     * last set, and null before any set.
     */
    @Bindable
    protected RealNameAuthentic mRealNameAuth;

    @Bindable
    protected Intent mIntent;

    /**
     * Handler whose back, close and button1 to button5 methods receive the view clicks in the
     * implementing class; it is null until setVclick runs.
     */
    @Bindable
    protected BuildingDynamicActivity.Click mVclick;

    /**
     * Takes the views already found in the inflated hierarchy, in the same order as the field
     * declarations. It also takes the count of observable local fields that ViewDataBinding
     * tracks; the implementing subclass passes 1 here.
     */
    protected BuildingDynamicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView all, View bottomLine, TextView buildingDishHighlight, HorizontalScrollView buildingList
        , TextView close, TextView handpick, View line1, PullListView listview
        , ImageView noDataIv, ConstraintLayout noDate, TextView poster, RelativeLayout root
        , TextView specialOptimization, ImageView vBack, TextView vTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.all = all;
        this.bottomLine = bottomLine;
        this.buildingDishHighlight = buildingDishHighlight;
        this.buildingList = buildingList;
        this.close = close;
        this.handpick = handpick;
        this.line1 = line1;
        this.listview = listview;
        this.noDataIv = noDataIv;
        this.noDate = noDate;
        this.poster = poster;
        this.root = root;
        this.specialOptimization = specialOptimization;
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

    public abstract void setVclick(@Nullable BuildingDynamicActivity.Click Vclick);

    @Nullable
    public BuildingDynamicActivity.Click getVclick() {
        return mVclick;
    }

    /**
     * Uses the default binding component. The inflated root is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static BuildingDynamicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuildingDynamicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end either here or in the two-argument variant. Each names
        // R.layout.building_dynamic_activity, so the returned binding always matches the inflated
        // layout.
        return ViewDataBinding.<BuildingDynamicActivityBinding>inflateInternal(inflater, R.layout.building_dynamic_activity, root, attachToRoot, component);
    }
    @NonNull
    public static BuildingDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuildingDynamicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<BuildingDynamicActivityBinding>inflateInternal(inflater, R.layout.building_dynamic_activity, null, false, component);
    }
    /**
     * For a view that was already inflated from this layout, for example by an adapter or by
     * setContentView.
     */
    public static BuildingDynamicActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BuildingDynamicActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from building_dynamic_activity.
        // ViewDataBinding.bind finds or creates the binding for that layout id.
        return (BuildingDynamicActivityBinding)bind(component, view, R.layout.building_dynamic_activity);
    }
}
