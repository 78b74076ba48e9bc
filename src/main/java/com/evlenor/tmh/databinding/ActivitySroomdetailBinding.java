/*
 * Declares the typed view holder for the activity_sroomdetail layout. Public final fields expose
 * its action bar, back button, bottom bar, RecyclerView, title and two DrawableCenterTextView
 * buttons, and mClick holds a bindable SRoomDetailActivity.Click. Static inflate and bind
 * factories create instances via ViewDataBinding with R.layout.activity_sroomdetail. A concrete
 * subclass provides the views through the protected constructor and implements setClick.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.tmh.SRoomDetailActivity;
import com.evlenor.view.DrawableCenterTextView;

public abstract class ActivitySroomdetailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionbar;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final DrawableCenterTextView oneKeyPromote;
    @NonNull
    public final TextView title;
    @NonNull
    public final DrawableCenterTextView wechatShare;
    /**
     * Click handler for this layout; it is null until setClick runs, and getClick returns it
     * unchanged.
     */
    @Bindable
    protected SRoomDetailActivity.Click mClick;

    /**
     * Seven views in a fixed order that a subclass fills from its bindings array, so changing the
     * order here needs the same change there.
     */
    protected ActivitySroomdetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout actionbar, ImageButton backBtn, LinearLayout bottom,
        RecyclerView listView, DrawableCenterTextView oneKeyPromote, TextView title,
        DrawableCenterTextView wechatShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.backBtn = backBtn;
        this.bottom = bottom;
        this.listView = listView;
        this.oneKeyPromote = oneKeyPromote;
        this.title = title;
        this.wechatShare = wechatShare;
    }

    /**
     * Left to a subclass; getClick reads back whatever that implementation stores in mClick.
     */
    public abstract void setClick(@Nullable SRoomDetailActivity.Click click);

    @Nullable
    public SRoomDetailActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivitySroomdetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, then delegates to the overload that inflates
        // activity_sroomdetail.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySroomdetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here fixes which XML is inflated; root and attachToRoot pass straight
        // through.
        return ViewDataBinding.<ActivitySroomdetailBinding>inflateInternal(inflater, R.layout.activity_sroomdetail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySroomdetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, and the next overload inflates with a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySroomdetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySroomdetailBinding>inflateInternal(inflater, R.layout.activity_sroomdetail, null, false, component);
    }
    public static ActivitySroomdetailBinding bind(@NonNull View view) {
        // Binds an existing view tree with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySroomdetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the tree to have been inflated from activity_sroomdetail.
        return (ActivitySroomdetailBinding)bind(component, view, R.layout.activity_sroomdetail);
    }
}
