/*
 * Exposes typed handles to the views of the activity_xy layout, plus static ways to get them. The
 * inflate overloads build a new view tree from that layout, and the bind overloads wrap a view
 * that is already inflated. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The cast in each assumes ViewDataBinding returns a
 * binding built for activity_xy. No bindable variables are declared, so these six view fields make
 * up the whole public state.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView keyword;
    @NonNull
    public final TextView myCourse;
    @NonNull
    public final SmartRefreshLayout rslayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout searchLinear;

    /**
     * Each field is final and set once here, from views the subclass passes in this parameter
     * order. _localFieldCount tells the base class how many observable fields the subclass
     * watches.
     */
    protected ActivityXyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView1
            , TextView keyword
            , TextView myCourse
            , SmartRefreshLayout rslayout
            , RecyclerView rv
            , LinearLayout searchLinear
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.keyword = keyword;
        this.myCourse = myCourse;
        this.rslayout = rslayout;
        this.rv = rv;
        this.searchLinear = searchLinear;
    }
    @NonNull
    public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater;
        // with true, the new tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects which binding ViewDataBinding builds; the cast relies on it being
        // this class.
        return (ActivityXyBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_xy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} and {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the new tree has no parent and gets no layout
        // parameters from one.
        return (ActivityXyBinding)ViewDataBinding.inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_xy, null, false, bindingComponent);
    }
    public static ActivityXyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)} and {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    public static ActivityXyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The activity_xy layout id tells ViewDataBinding which binding class to create for view.
        return (ActivityXyBinding)bind(bindingComponent, view, com.evlenor.tmh.R.layout.activity_xy);
    }
}
