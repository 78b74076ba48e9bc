/*
 * Holds the six views of the list_item_client_pool row and the ClientPoolViewModel shown in it,
 * with static inflate and bind factories that return this binding type. The model is kept in the
 * @Bindable field mClient, read through getClient and set through setClient, which is abstract.
 * Overloads without a component argument pass DataBindingUtil's default component on to the
 * overload that does the work.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.tmh.R;

public abstract class ListItemClientPoolBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFunc;
    @NonNull
    public final LinearLayout llBody;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvProject;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView vTel;
    @Bindable
    protected ClientPoolViewModel mClient;

    /**
     * Four of the views are TextViews, so a swapped argument order would compile and bind the
     * wrong fields.
     */
    protected ListItemClientPoolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnFunc
            , LinearLayout llBody
            , TextView tvName
            , TextView tvProject
            , TextView tvState
            , TextView vTel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFunc = btnFunc;
        this.llBody = llBody;
        this.tvName = tvName;
        this.tvProject = tvProject;
        this.tvState = tvState;
        this.vTel = vTel;
    }

    /**
     * May return null when no client has been set.
     */
    @Nullable
    public ClientPoolViewModel getClient() {
        return mClient;
    }

    /**
     * Subclasses decide how the model reaches the views; the annotation allows null.
     */
    public abstract void setClient(@Nullable ClientPoolViewModel client);

    @NonNull
    public static ListItemClientPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemClientPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemClientPoolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_client_pool, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemClientPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemClientPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemClientPoolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_client_pool, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ListItemClientPoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemClientPoolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemClientPoolBinding) bind(component, view, R.layout.list_item_client_pool);
    }

}
