/*
 * Declares the binding for the activity_fxchoiselogin layout: two TextViews, fx and iecfx, plus a
 * bindable Click handler that subclasses store through setClick. The static inflate methods build
 * the view tree from that layout and return its binding. The bind methods wrap a view that was
 * already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then use the same path as the deprecated ones.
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
import android.widget.TextView;

import com.evlenor.tmh.FxChoiseLoginActivity;

public abstract class ActivityFxchoiseloginBinding extends ViewDataBinding {

    @NonNull
    public final TextView fx;

    @NonNull
    public final TextView iecfx;

    @Bindable
    protected FxChoiseLoginActivity.Click mClick;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The two views are fixed here and the
     * fields are final, so they cannot be replaced later.
     */
    protected ActivityFxchoiseloginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fx, TextView iecfx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fx = fx;
        this.iecfx = iecfx;
    }

    /**
     * getClick returns whatever handler is stored here. Whether storing it updates any view is up
     * to the subclass.
     */
    public abstract void setClick(@Nullable FxChoiseLoginActivity.Click Click);

    @Nullable
    public FxChoiseLoginActivity.Click getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityFxchoiseloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFxchoiseloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the returned tree is
        // not added to it.
        return ViewDataBinding.<ActivityFxchoiseloginBinding>inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_fxchoiselogin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFxchoiseloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFxchoiseloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the tree is built detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityFxchoiseloginBinding>inflateInternal(inflater, com.evlenor.tmh.R.layout.activity_fxchoiselogin, null, false, bindingComponent);
    }
    public static ActivityFxchoiseloginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFxchoiseloginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view whose layout is activity_fxchoiselogin.
        return (ActivityFxchoiseloginBinding)bind(bindingComponent, view, com.evlenor.tmh.R.layout.activity_fxchoiselogin);
    }
}
