/*
 * Exposes the single success text view of dialog_green_hook, with static factories that inflate
 * the layout or attach to an inflated view. All factories pass the dialog_green_hook id to
 * ViewDataBinding, which returns the concrete subclass. The success field is final and set once in
 * the constructor.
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
 * Base binding for R.layout.dialog_green_hook. Subclasses apply the variables.
 */
public abstract class DialogGreenHookBinding extends ViewDataBinding {

    @NonNull
    public final TextView success;

    /**
     * _localFieldCount is forwarded unchanged and sizes the base class's table of observed
     * objects.
     */
    protected DialogGreenHookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView success) {
        super(_bindingComponent, _root, _localFieldCount);
        this.success = success;
    }

    @NonNull
    public static DialogGreenHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. If attachToRoot is true, the new view is
        // added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGreenHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGreenHookBinding>inflateInternal(inflater, R.layout.dialog_green_hook, root, attachToRoot, component);
    }
    @NonNull
    public static DialogGreenHookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGreenHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<DialogGreenHookBinding>inflateInternal(inflater, R.layout.dialog_green_hook, null, false, component);
    }
    public static DialogGreenHookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGreenHookBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from dialog_green_hook. The cast
        // narrows the generic result.
        return (DialogGreenHookBinding)bind(component, view, R.layout.dialog_green_hook);
    }
}
