/*
 * Holds references to the title, content, need and notNeed text views of one layout, with static
 * factories that inflate it or wrap an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_dialog_saler_accomplany. The data binding library returns the concrete subclass,
 * and callers then use the public fields directly.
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
 * Base binding for R.layout.view_dialog_saler_accomplany. Subclasses apply the variables.
 */
public abstract class ViewDialogSalerAccomplanyBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView need;

    @NonNull
    public final TextView notNeed;

    @NonNull
    public final TextView title;

    /**
     * Parameters are in alphabetical field order, and each view is assigned by position. A
     * subclass must pass the views in this exact sequence. The fields are final and set once.
     */
    protected ViewDialogSalerAccomplanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , TextView need
        , TextView notNeed
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.need = need;
        this.notNeed = notNeed;
        this.title = title;
    }

    /**
     * Supplies the default binding component. With attachToRoot false, root only gives layout
     * parameters, and the caller adds the view.
     */
    @NonNull
    public static ViewDialogSalerAccomplanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDialogSalerAccomplanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogSalerAccomplanyBinding>inflateInternal(inflater, R.layout.view_dialog_saler_accomplany, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDialogSalerAccomplanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the root has no parent layout parameters until it
     * is placed in a container.
     */
    @NonNull
    @Deprecated
    public static ViewDialogSalerAccomplanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogSalerAccomplanyBinding>inflateInternal(inflater, R.layout.view_dialog_saler_accomplany, null, false, component);
    }
    public static ViewDialogSalerAccomplanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view from this layout. The generic result is cast to this type.
     */
    @Deprecated
    public static ViewDialogSalerAccomplanyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDialogSalerAccomplanyBinding)bind(component, view, R.layout.view_dialog_saler_accomplany);
    }
}
