/*
 * Holds references to the four text views of a layout with a title, content text and two actions,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_dialog_confirm_card_info. The data binding library, not this class, picks the
 * concrete subclass returned. Callers read the public fields directly once a factory returns.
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
 * Base binding for R.layout.view_dialog_confirm_card_info. Subclasses apply the variables.
 */
public abstract class ViewDialogConfirmCardInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confrim;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * Receives views the subclass has already looked up. Each field is final and assigned exactly
     * once here, so the fields can be read as soon as a factory returns.
     */
    protected ViewDialogConfirmCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , TextView confrim
        , TextView content
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confrim = confrim;
        this.content = content;
        this.title = title;
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot false, root only supplies
     * layout parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static ViewDialogConfirmCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDialogConfirmCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogConfirmCardInfoBinding>inflateInternal(inflater, R.layout.view_dialog_confirm_card_info, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDialogConfirmCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false. The new view gets no parent layout
     * parameters until it is added to a container.
     */
    @NonNull
    @Deprecated
    public static ViewDialogConfirmCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogConfirmCardInfoBinding>inflateInternal(inflater, R.layout.view_dialog_confirm_card_info, null, false, component);
    }
    public static ViewDialogConfirmCardInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from this same layout. The library's generic result is cast to this type.
     */
    @Deprecated
    public static ViewDialogConfirmCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDialogConfirmCardInfoBinding)bind(component, view, R.layout.view_dialog_confirm_card_info);
    }
}
