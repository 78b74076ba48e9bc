/*
 * Declares the typed view holder for the course layout. It keeps a final reference to each view
 * that has an ID, among them a SmartRefreshLayout, a RecyclerView, a RadioGroup and two
 * RadioButtons. The layout has no variables, so callers only read views. The inflate methods
 * create a new tree from R.layout.activity_course and the bind methods wrap an existing one, both
 * through ViewDataBinding with a binding component.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCourseBinding extends ViewDataBinding {

    @NonNull
    public final TextView empty;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView keyword;

    @NonNull
    public final RadioButton leftCheck;

    @NonNull
    public final ImageView line;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rightCheck;

    /**
     * rslayout comes from the SmartRefresh library; this class sets none of its refresh or load
     * callbacks.
     */
    @NonNull
    public final SmartRefreshLayout rslayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayout searchLinear;

    /**
     * The subclass passes views in this fixed order. Several share a type, so a reordered call
     * would still compile while assigning the wrong views.
     */
    protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView empty, FrameLayout frameLayout, ImageView imageView1, TextView keyword
        , RadioButton leftCheck, ImageView line, RadioGroup radioGroup, RadioButton rightCheck
        , SmartRefreshLayout rslayout, RecyclerView rv, LinearLayout searchLinear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.keyword = keyword;
        this.leftCheck = leftCheck;
        this.line = line;
        this.radioGroup = radioGroup;
        this.rightCheck = rightCheck;
        this.rslayout = rslayout;
        this.rv = rv;
        this.searchLinear = searchLinear;
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached tree, which the caller must add
        // to a parent or set as content itself.
        return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, bindingComponent);
    }

    public static ActivityCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a view inflated from R.layout.activity_course, since the cast assumes the
        // base returns this binding type.
        return (ActivityCourseBinding)bind(bindingComponent, view, R.layout.activity_course);
    }
}
