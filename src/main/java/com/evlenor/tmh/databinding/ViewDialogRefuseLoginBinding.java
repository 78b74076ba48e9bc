/*
 * Holds references to the content and ok text views of a small layout, with static factories that
 * inflate the layout or wrap an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_dialog_refuse_login.
 * The data binding library decides which concrete subclass comes back.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * Base binding for R.layout.view_dialog_refuse_login. Subclasses apply the variables.
 */
public abstract class ViewDialogRefuseLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView ok;

    /**
     * Stores the views located by the subclass. The fields are final and assigned once, so they
     * are ready when any factory returns.
     */
    protected ViewDialogRefuseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , TextView ok) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.ok = ok;
    }

    /**
     * Falls back to the default binding component. With attachToRoot false, root only contributes
     * layout parameters, and the caller adds the view.
     */
    @NonNull
    public static ViewDialogRefuseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDialogRefuseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogRefuseLoginBinding>inflateInternal(inflater, R.layout.view_dialog_refuse_login, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDialogRefuseLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, so the root lacks parent layout parameters until
     * it is added somewhere.
     */
    @NonNull
    @Deprecated
    public static ViewDialogRefuseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogRefuseLoginBinding>inflateInternal(inflater, R.layout.view_dialog_refuse_login, null, false, component);
    }
    public static ViewDialogRefuseLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from this same layout. The generic binding the library returns is
     * cast to this type.
     */
    @Deprecated
    public static ViewDialogRefuseLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDialogRefuseLoginBinding)bind(component, view, R.layout.view_dialog_refuse_login);
    }
}
