/*
 * Declares the typed view holder for the activity_specialroom layout: public final fields expose
 * the layout's views, and mClick holds a bindable Click handler. Static inflate and bind methods
 * create an instance, and each one passes into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_specialroom. A concrete subclass fills the view
 * fields through the protected constructor and supplies setClick. Callers read views from the
 * fields and give a Click to setClick so the layout's click handlers can reach it.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.tmh.SpecialRoomActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySpecialroomBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionbar;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final RelativeLayout empty;
    @NonNull
    public final FrameLayout listFrame;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView title;
    /**
     * Handler the layout's click bindings call; it stays null until setClick runs, and the
     * subclass writes it directly.
     */
    @Bindable
    protected SpecialRoomActivity.Click mClick;

    /**
     * Takes the views in a fixed order that the subclass's constructor fills from its bindings
     * array, so reordering these parameters breaks the mapping there.
     */
    protected ActivitySpecialroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionbar, ImageButton backBtn, RelativeLayout empty, FrameLayout listFrame,
        RecyclerView listView, SmartRefreshLayout refresh, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.backBtn = backBtn;
        this.empty = empty;
        this.listFrame = listFrame;
        this.listView = listView;
        this.refresh = refresh;
        this.title = title;
    }

    /**
     * Left to the subclass, which stores the handler, marks its dirty flag and notifies property
     * listeners.
     */
    public abstract void setClick(@Nullable SpecialRoomActivity.Click click);

    @Nullable
    public SpecialRoomActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivitySpecialroomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers need not pass one, then delegates to
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpecialroomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here decides which XML is inflated; root and attachToRoot pass
        // straight through.
        return ViewDataBinding.<ActivitySpecialroomBinding>inflateInternal(inflater, R.layout.activity_specialroom, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySpecialroomBinding inflate(@NonNull LayoutInflater inflater) {
        // For inflating without a parent: the two-argument overload below inflates with a null
        // root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpecialroomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySpecialroomBinding>inflateInternal(inflater, R.layout.activity_specialroom, null, false, component);
    }
    public static ActivitySpecialroomBinding bind(@NonNull View view) {
        // Binds an already-inflated view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySpecialroomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the given tree was inflated from activity_specialroom.
        return (ActivitySpecialroomBinding)bind(component, view, R.layout.activity_specialroom);
    }
}
