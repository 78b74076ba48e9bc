/*
 * Gives typed, final references to the title, reason input, cancel and ok views of the
 * reject-reason dialog, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_input_reject_reason. Every bind overload
 * wraps a view already inflated from that layout. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). Being abstract, the class is only instantiated
 * through a subclass that locates the views and passes them to the protected constructor.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * Base binding for R.layout.dialog_input_reject_reason. Subclasses apply the variables.
 */
public abstract class DialogInputRejectReasonBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView ok;

    @NonNull
    public final EditText reason;

    @NonNull
    public final TextView title;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to keep; the subclass in
     * this document passes 0.
     */
    protected DialogInputRejectReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , TextView ok
        , EditText reason
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.ok = ok;
        this.reason = reason;
        this.title = title;
    }

    @NonNull
    public static DialogInputRejectReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the new view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInputRejectReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogInputRejectReasonBinding>inflateInternal(inflater, R.layout.dialog_input_reject_reason, root, attachToRoot, component);
    }
    @NonNull
    public static DialogInputRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the caller must add getRoot() to a container or dialog itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInputRejectReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogInputRejectReasonBinding>inflateInternal(inflater, R.layout.dialog_input_reject_reason, null, false, component);
    }
    public static DialogInputRejectReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogInputRejectReasonBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogInputRejectReasonBinding)bind(component, view, R.layout.dialog_input_reject_reason);
    }
}
