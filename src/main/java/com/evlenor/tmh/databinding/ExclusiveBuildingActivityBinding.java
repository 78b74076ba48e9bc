/*
 * Holds the views and bindable variables of the exclusive_building_activity layout. The
 * constructor stores the 24 views it is given in public final fields, and three bindable fields
 * hold a Click handler, a RealNameAuthentic model and an Intent. The setters are abstract, so a
 * subclass decides whether a new value marks the binding for refresh; the getters only return the
 * stored field. The static inflate and bind methods create or attach a binding for that layout
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ExclusiveBuildingActivityBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.evlenor.tmh.ExclusiveBuildingActivity.Click mVclick;
    /**
     * Subclass setters write these three fields, and the getters below read them directly.
     */
    @Bindable
    protected com.evlenor.model.RealNameAuthentic mRealNameAuth;
    @Bindable
    protected android.content.Intent mIntent;
    // views
    @NonNull
    public final android.widget.CheckBox block;
    /**
     * Each view field is final and set once in the constructor from the array the subclass builds
     * by mapping the inflated layout.
     */
    @NonNull
    public final android.widget.TextView building;
    @NonNull
    public final android.widget.TextView buildingAndRoom;
    @NonNull
    public final android.widget.HorizontalScrollView buildingList;
    @NonNull
    public final android.widget.TextView canChoose;
    @NonNull
    public final android.widget.TextView canChooseIv;
    @NonNull
    public final android.widget.TextView city;
    @NonNull
    public final android.widget.TextView confessToRaise;
    @NonNull
    public final android.widget.TextView haveSaled;
    @NonNull
    public final android.widget.TextView haveSaledIv;
    @NonNull
    public final android.widget.TextView keywordTv;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final com.android.view.PullListView listFloor;
    @NonNull
    public final android.widget.TextView noDataTv;
    @NonNull
    public final android.widget.LinearLayout noDate;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RadioGroup rg;
    @NonNull
    public final android.support.v7.widget.RecyclerView roomRv;
    @NonNull
    public final android.widget.LinearLayout searchLl;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.ImageView vBack;
    @NonNull
    public final android.widget.ImageView vClose;
    @NonNull
    public final android.widget.ImageView vRight;
    @NonNull
    public final android.widget.TextView vTitle;

    /**
     * _localFieldCount is the number of observation slots the base class reserves. The view
     * parameters arrive in the same order as the fields they fill.
     */
    protected ExclusiveBuildingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox block
        , android.widget.TextView building
        , android.widget.TextView buildingAndRoom
        , android.widget.HorizontalScrollView buildingList
        , android.widget.TextView canChoose
        , android.widget.TextView canChooseIv
        , android.widget.TextView city
        , android.widget.TextView confessToRaise
        , android.widget.TextView haveSaled
        , android.widget.TextView haveSaledIv
        , android.widget.TextView keywordTv
        , android.view.View line
        , com.android.view.PullListView listFloor
        , android.widget.TextView noDataTv
        , android.widget.LinearLayout noDate
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.RadioGroup rg
        , android.support.v7.widget.RecyclerView roomRv
        , android.widget.LinearLayout searchLl
        , android.widget.RelativeLayout toolbar
        , android.widget.ImageView vBack
        , android.widget.ImageView vClose
        , android.widget.ImageView vRight
        , android.widget.TextView vTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.block = block;
        this.building = building;
        this.buildingAndRoom = buildingAndRoom;
        this.buildingList = buildingList;
        this.canChoose = canChoose;
        this.canChooseIv = canChooseIv;
        this.city = city;
        this.confessToRaise = confessToRaise;
        this.haveSaled = haveSaled;
        this.haveSaledIv = haveSaledIv;
        this.keywordTv = keywordTv;
        this.line = line;
        this.listFloor = listFloor;
        this.noDataTv = noDataTv;
        this.noDate = noDate;
        this.recyclerView = recyclerView;
        this.rg = rg;
        this.roomRv = roomRv;
        this.searchLl = searchLl;
        this.toolbar = toolbar;
        this.vBack = vBack;
        this.vClose = vClose;
        this.vRight = vRight;
        this.vTitle = vTitle;
    }
    /**
     * Abstract, so the implementation chooses whether a new value sets dirty bits and triggers a
     * rebind.
     */
    public abstract void setVclick(@Nullable com.evlenor.tmh.ExclusiveBuildingActivity.Click Vclick);
    @Nullable
    public com.evlenor.tmh.ExclusiveBuildingActivity.Click getVclick() {
        return mVclick;
    }
    public abstract void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth);
    @Nullable
    public com.evlenor.model.RealNameAuthentic getRealNameAuth() {
        return mRealNameAuth;
    }
    public abstract void setIntent(@Nullable android.content.Intent Intent);
    @Nullable
    public android.content.Intent getIntent() {
        return mIntent;
    }
    /**
     * The root may be null, and the view is attached to it only when attachToRoot is true.
     */
    @NonNull
    public static ExclusiveBuildingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, using the default component.
     */
    @NonNull
    public static ExclusiveBuildingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated overloads take the component as a plain Object, fix the layout to
     * exclusive_building_activity, and cast the result of inflateInternal to this type.
     */
    @NonNull
    @Deprecated
    public static ExclusiveBuildingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (ExclusiveBuildingActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.exclusive_building_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ExclusiveBuildingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (ExclusiveBuildingActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.exclusive_building_activity, null, false, bindingComponent);
    }
    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static ExclusiveBuildingActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so the base class builds the binding for exclusive_building_activity;
     * the result is then cast to this type.
     */
    @Deprecated
    public static ExclusiveBuildingActivityBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (ExclusiveBuildingActivityBinding)bind(bindingComponent, view, com.evlenor.tmh.R.layout.exclusive_building_activity);
    }
}
