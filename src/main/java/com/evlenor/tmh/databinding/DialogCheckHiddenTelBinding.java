/*
 * Exposes the six views of dialog_check_hidden_tel and the CheckHiddenTelDialog.ViewModel
 * variable. It also provides static factories that inflate the layout or bind an existing view,
 * all using the same layout id. The concrete subclass implements setVm and keeps the texts, the
 * commit state and the typed number in step with the view model.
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
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.view.CheckHiddenTelDialog.ViewModel;

/**
 * Base binding for R.layout.dialog_check_hidden_tel. Subclasses apply the variables.
 */
public abstract class DialogCheckHiddenTelBinding extends ViewDataBinding {

    @NonNull
    public final TextView vCancel;

    @NonNull
    public final TextView vCommit;

    @NonNull
    public final EditText vTelFix;

    @NonNull
    public final TextView vTelFooter;

    @NonNull
    public final TextView vTelHeader;

    @NonNull
    public final TextView vTelMiddle;

    /**
     * Set only through the subclass's setVm, which also registers the model for change events.
     * Writing the field directly would skip that registration.
     */
    @Bindable
    protected ViewModel mVm;

    /**
     * Views come in alphabetical field order, not slot order. Five parameters share the TextView
     * type, so a subclass passing them in another order would swap views without any compile
     * error.
     */
    protected DialogCheckHiddenTelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView vCancel
        , TextView vCommit
        , EditText vTelFix
        , TextView vTelFooter
        , TextView vTelHeader
        , TextView vTelMiddle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vCancel = vCancel;
        this.vCommit = vCommit;
        this.vTelFix = vTelFix;
        this.vTelFooter = vTelFooter;
        this.vTelHeader = vTelHeader;
        this.vTelMiddle = vTelMiddle;
    }

    public abstract void setVm(@Nullable ViewModel Vm);

    @Nullable
    public ViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogCheckHiddenTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Root only supplies layout params unless attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCheckHiddenTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCheckHiddenTelBinding>inflateInternal(inflater, R.layout.dialog_check_hidden_tel, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCheckHiddenTelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCheckHiddenTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The caller must add the returned root to a dialog or container itself.
        return ViewDataBinding.<DialogCheckHiddenTelBinding>inflateInternal(inflater, R.layout.dialog_check_hidden_tel, null, false, component);
    }
    public static DialogCheckHiddenTelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCheckHiddenTelBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view hierarchy already inflated from dialog_check_hidden_tel. The cast narrows
        // the base ViewDataBinding result.
        return (DialogCheckHiddenTelBinding)bind(component, view, R.layout.dialog_check_hidden_tel);
    }
}
