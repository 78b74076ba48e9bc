/*
 * Holds typed references to the eighteen views of the list_item_client_dynamic layout and offers
 * static inflate and bind factories that return this binding type. A factory without a component
 * argument passes DataBindingUtil's default component to the matching overload. That overload
 * casts the result of the base class's inflateInternal or bind. The constructor only stores views
 * that the caller has already located, and the final fields keep them for the binding's lifetime.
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
import android.widget.TextView;

import com.evlenor.tmh.R;

public abstract class ListItemClientDynamicBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView browseTime;
    @NonNull
    public final TextView clientPoolStateRecommend;
    @NonNull
    public final TextView consultingBroker;
    @NonNull
    public final TextView days;
    @NonNull
    public final TextView daysOfFoundHouse;
    @NonNull
    public final TextView intentionBuilding;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView phoneImg;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView times;
    @NonNull
    public final TextView times2;
    @NonNull
    public final TextView timesIfBrowse;


    /**
     * Most of the views are TextViews, so passing them in the wrong order still compiles and
     * silently binds the wrong view to a field; the order here is the contract.
     */
    protected ListItemClientDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address
        , TextView browseTime
        , TextView clientPoolStateRecommend
        , TextView consultingBroker
        , TextView days
        , TextView daysOfFoundHouse
        , TextView intentionBuilding
        , View line
        , View line2
        , View line3
        , TextView name
        , TextView phone
        , TextView phoneImg
        , ConstraintLayout root
        , TextView time
        , TextView times
        , TextView times2
        , TextView timesIfBrowse
    ) {
        // The base class is set up first with the root and the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.browseTime = browseTime;
        this.clientPoolStateRecommend = clientPoolStateRecommend;
        this.consultingBroker = consultingBroker;
        this.days = days;
        this.daysOfFoundHouse = daysOfFoundHouse;
        this.intentionBuilding = intentionBuilding;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.name = name;
        this.phone = phone;
        this.phoneImg = phoneImg;
        this.root = root;
        this.time = time;
        this.times = times;
        this.times2 = times2;
        this.timesIfBrowse = timesIfBrowse;
    }

    /**
     * root may be null. The new view joins root only when attachToRoot is true.
     */
    @NonNull
    public static ListItemClientDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemClientDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which layout is inflated, and the result is cast to this type.
        return (ListItemClientDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_client_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemClientDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemClientDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemClientDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_client_dynamic, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static ListItemClientDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemClientDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemClientDynamicBinding) bind(component, view, R.layout.list_item_client_dynamic);
    }

}
