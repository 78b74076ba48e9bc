/*
 * Holds references to the two text views, name and submit, of a small layout, and offers static
 * factories that inflate it or wrap an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_dialog_refuse_login2.
 * The data binding library chooses the concrete subclass returned.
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
 * Base binding for R.layout.view_dialog_refuse_login2. Subclasses apply the variables.
 */
public abstract class ViewDialogRefuseLogin2Binding extends ViewDataBinding {

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView submit;

    /**
     * Stores the views the subclass looked up. Both fields are final and set only here, so they
     * are usable as soon as a factory returns.
     */
    protected ViewDialogRefuseLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name
        , TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.submit = submit;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only provides layout
     * parameters, and the caller adds the returned view.
     */
    @NonNull
    public static ViewDialogRefuseLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDialogRefuseLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogRefuseLogin2Binding>inflateInternal(inflater, R.layout.view_dialog_refuse_login2, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDialogRefuseLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root has no parent layout parameters
     * until it is placed in a container.
     */
    @NonNull
    @Deprecated
    public static ViewDialogRefuseLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogRefuseLogin2Binding>inflateInternal(inflater, R.layout.view_dialog_refuse_login2, null, false, component);
    }
    public static ViewDialogRefuseLogin2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must have been inflated from this layout. The library's generic binding is cast to
     * this type.
     */
    @Deprecated
    public static ViewDialogRefuseLogin2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDialogRefuseLogin2Binding)bind(component, view, R.layout.view_dialog_refuse_login2);
    }
}
