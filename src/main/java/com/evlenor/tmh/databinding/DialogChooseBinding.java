/*
 * Holds the cancel text view and the list view of dialog_choose, and offers static factories that
 * inflate the layout or bind an existing view, all with the same layout id. There are no bindable
 * variables, so callers fill the list and handle cancel through the view fields directly.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * Base binding for R.layout.dialog_choose. Subclasses apply the variables.
 */
public abstract class DialogChooseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ListView listview;

    /**
     * Only cancel and listview are passed here. The subclass keeps the root itself.
     */
    protected DialogChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , ListView listview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.listview = listview;
    }

    @NonNull
    public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only lends layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogChooseBinding>inflateInternal(inflater, R.layout.dialog_choose, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root that the caller must place, for example as a dialog's content
        // view.
        return ViewDataBinding.<DialogChooseBinding>inflateInternal(inflater, R.layout.dialog_choose, null, false, component);
    }
    public static DialogChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the generic binding found for an already inflated dialog_choose view.
        return (DialogChooseBinding)bind(component, view, R.layout.dialog_choose);
    }
}
