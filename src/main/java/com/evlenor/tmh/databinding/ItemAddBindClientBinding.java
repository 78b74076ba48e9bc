/*
 * Declares the six views of the item_add_bind_client layout and static ways to create or attach a
 * binding for it, with no bindable variable. inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent(); the others call inflateInternal with
 * R.layout.item_add_bind_client, and bind wraps an existing view of that layout.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;

public abstract class ItemAddBindClientBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardId;
    @NonNull
    public final TextView edit;
    @NonNull
    public final TextView name;
    /**
     * A view field of the layout, distinct from the ViewGroup parameter named root in the inflate
     * methods.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView selectState;
    @NonNull
    public final TextView tel;

    /**
     * _root is the view handed to ViewDataBinding, while root is stored as the ConstraintLayout
     * field.
     */
    protected ItemAddBindClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cardId, TextView edit, TextView name, ConstraintLayout root,
        ImageView selectState, TextView tel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardId = cardId;
        this.edit = edit;
        this.name = name;
        this.root = root;
        this.selectState = selectState;
        this.tel = tel;
    }

    /**
     * With attachToRoot true the item is added to root right away; list adapters usually pass
     * false.
     */
    @NonNull
    public static ItemAddBindClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddBindClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAddBindClientBinding>inflateInternal(inflater, R.layout.item_add_bind_client, root, attachToRoot, component);
    }
    /**
     * No parent is given, so layout parameters from the item's top element are not applied by a
     * parent.
     */
    @NonNull
    public static ItemAddBindClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddBindClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAddBindClientBinding>inflateInternal(inflater, R.layout.item_add_bind_client, null, false, component);
    }
    /**
     * view must come from item_add_bind_client, the layout id checked by the base bind.
     */
    public static ItemAddBindClientBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddBindClientBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddBindClientBinding)bind(component, view, R.layout.item_add_bind_client);
    }
}
