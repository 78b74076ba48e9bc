/*
 * Base binding for activity_expresscompany, which holds the search EditText, the listView
 * RecyclerView and the empty TextView and has no variables. Its static inflate and bind methods
 * create a binding for that layout through ViewDataBinding, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * Base binding for R.layout.activity_expresscompany. Subclasses apply the variables.
 */
public abstract class ActivityExpresscompanyBinding extends ViewDataBinding {

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final EditText search;

    /**
     * The subclass passes the three views it has mapped from the layout, plus the observed-field
     * count, which it gives as 0.
     */
    protected ActivityExpresscompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView empty
        , RecyclerView listView
        , EditText search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.listView = listView;
        this.search = search;
    }

    @NonNull
    public static ActivityExpresscompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpresscompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root.
        return ViewDataBinding.<ActivityExpresscompanyBinding>inflateInternal(inflater, R.layout.activity_expresscompany, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExpresscompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpresscompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ActivityExpresscompanyBinding>inflateInternal(inflater, R.layout.activity_expresscompany, null, false, component);
    }
    public static ActivityExpresscompanyBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpresscompanyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout for the cast to hold.
        return (ActivityExpresscompanyBinding)bind(component, view, R.layout.activity_expresscompany);
    }
}
