/*
 * Declares the binding for activity_look_house_list. It exposes a RadioGroup, four RadioButtons,
 * an HEditText keyword field, a PullListView, two ImageViews, a ConstraintLayout and a FrameLayout
 * as final fields, plus a bindable LookHouseListActivity.Click handler. The static inflate methods
 * build the tree from activity_look_house_list and return its binding. The bind methods wrap a
 * view that was already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then follow the same path as the deprecated ones.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.LookHouseListActivity;
import com.evlenor.tmh.R;

public abstract class ActivityLookHouseListBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton all;

    @NonNull
    public final RadioButton hasAudit;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final HEditText keyword;

    @NonNull
    public final PullListView listview;

    @NonNull
    public final ImageView noDataIv;

    @NonNull
    public final ConstraintLayout noDate;

    @NonNull
    public final RadioButton notPass;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final FrameLayout search;

    @NonNull
    public final RadioButton toAudit;

    @Bindable
    protected LookHouseListActivity.Click mClick;

    /**
     * Views must be passed in this alphabetical field order. all, hasAudit, notPass and toAudit
     * share one type, so swapping two of them still compiles but attaches each field to the wrong
     * button.
     */
    protected ActivityLookHouseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton all, RadioButton hasAudit, ImageView imageView1, HEditText keyword
        , PullListView listview, ImageView noDataIv, ConstraintLayout noDate, RadioButton notPass
        , RadioGroup rg, FrameLayout search, RadioButton toAudit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.all = all;
        this.hasAudit = hasAudit;
        this.imageView1 = imageView1;
        this.keyword = keyword;
        this.listview = listview;
        this.noDataIv = noDataIv;
        this.noDate = noDate;
        this.notPass = notPass;
        this.rg = rg;
        this.search = search;
        this.toAudit = toAudit;
    }

    /**
     * Implementations decide whether storing the handler also marks the binding dirty or requests
     * a rebind. getClick only returns what was last stored.
     */
    public abstract void setClick(@Nullable LookHouseListActivity.Click Click);

    @Nullable
    public LookHouseListActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityLookHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call, not cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLookHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the returned tree is
        // not added to it.
        return ViewDataBinding.<ActivityLookHouseListBinding>inflateInternal(inflater, R.layout.activity_look_house_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLookHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLookHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached tree without parent layout parameters.
        return ViewDataBinding.<ActivityLookHouseListBinding>inflateInternal(inflater, R.layout.activity_look_house_list, null, false, bindingComponent);
    }
    public static ActivityLookHouseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLookHouseListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view whose layout is activity_look_house_list.
        return (ActivityLookHouseListBinding)bind(bindingComponent, view, R.layout.activity_look_house_list);
    }
}
