/*
 * Declares the back, close, right and title views of the app bar layout, along with a @Bindable
 * AppBar.ViewModel variable. setVm is abstract, so a subclass decides how a new view model reaches
 * the views, while getVm returns the stored field. The static inflate overloads build
 * R.layout.view_app_bar through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing app bar view, using DataBindingUtil.getDefaultComponent() when no component is passed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.view.AppBar.ViewModel;

/**
 * Base binding for R.layout.view_app_bar. Subclasses apply the variables.
 */
public abstract class ViewAppBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView vBack;

    @NonNull
    public final ImageView vClose;

    @NonNull
    public final ImageView vRight;

    @NonNull
    public final TextView vTitle;

    /**
     * Null until setVm is called; in ViewAppBarBindingImpl a null here clears the title and makes
     * back and close taps do nothing.
     */
    @Bindable
    protected ViewModel mVm;

    /**
     * A subclass passes the views in this order, along with how many observables it watches.
     */
    protected ViewAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView vBack
        , ImageView vClose
        , ImageView vRight
        , TextView vTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBack = vBack;
        this.vClose = vClose;
        this.vRight = vRight;
        this.vTitle = vTitle;
    }

    public abstract void setVm(@Nullable ViewModel Vm);

    @Nullable
    public ViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewAppBarBinding>inflateInternal(inflater, R.layout.view_app_bar, root, attachToRoot, component);
    }
    @NonNull
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root itself.
        return ViewDataBinding.<ViewAppBarBinding>inflateInternal(inflater, R.layout.view_app_bar, null, false, component);
    }
    public static ViewAppBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAppBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewAppBarBinding)bind(component, view, R.layout.view_app_bar);
    }
}
