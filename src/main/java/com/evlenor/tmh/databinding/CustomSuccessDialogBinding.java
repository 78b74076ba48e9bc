/*
 * Typed handle for the custom_success_dialog layout. It exposes the content, need and notNeed text
 * views and the icon image as final fields, and has no bindable variables. Its inflate and bind
 * overloads pass this layout resource to ViewDataBinding.inflateInternal or bind, using the
 * default component unless one is given.
 */
package com.evlenor.tmh.databinding;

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

public abstract class CustomSuccessDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView need;

    @NonNull
    public final TextView notNeed;

    /**
     * The views arrive already located from the inflated hierarchy, in the same order as the
     * fields.
     */
    protected CustomSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content, ImageView icon, TextView need, TextView notNeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.icon = icon;
        this.need = need;
        this.notNeed = notNeed;
    }

    @NonNull
    public static CustomSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only laid out against
        // it.
        return ViewDataBinding.<CustomSuccessDialogBinding>inflateInternal(inflater, R.layout.custom_success_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static CustomSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root, for example as a dialog's content view.
        return ViewDataBinding.<CustomSuccessDialogBinding>inflateInternal(inflater, R.layout.custom_success_dialog, null, false, component);
    }
    public static CustomSuccessDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from custom_success_dialog.
        return (CustomSuccessDialogBinding)bind(component, view, R.layout.custom_success_dialog);
    }
}
