/*
 * Declares the view fields and the click-handler slot for the store-location layout, and offers
 * static entry points that inflate or bind that layout. Each inflate and bind overload without a
 * component argument forwards to the overload that takes DataBindingUtil's default component.
 * Those overloads pass R.layout.activity_store_location to the base class, which produces the
 * concrete binding, and setClick is left for that subclass to implement.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlenor.tmh.R;
import com.evlenor.tmh.StoreLocationActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityStoreLocationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLinear;
    @NonNull
    public final EditText keyEdit;
    @NonNull
    public final ConstraintLayout mapCon;
    @NonNull
    public final MapView mapLinear;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RelativeLayout topRe;
    /**
     * Stored by the subclass's setClick and read back by getClick; it stays null until a handler
     * is set.
     */
    @Bindable
    protected StoreLocationActivity.Click mClick;

    /**
     * Receives views that the subclass has already cast, in a fixed parameter order. The fields
     * are final, so the set of views cannot change for the binding's lifetime.
     */
    protected ActivityStoreLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomLinear, EditText keyEdit, ConstraintLayout mapCon, MapView mapLinear,
        CoordinatorLayout rootLayout, RecyclerView rv, RelativeLayout topRe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLinear = bottomLinear;
        this.keyEdit = keyEdit;
        this.mapCon = mapCon;
        this.mapLinear = mapLinear;
        this.rootLayout = rootLayout;
        this.rv = rv;
        this.topRe = topRe;
    }
    public abstract void setClick(@Nullable StoreLocationActivity.Click click);
    @Nullable
    public StoreLocationActivity.Click getClick() {
        return mClick;
    }
    @NonNull
    public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityStoreLocationBinding>inflateInternal(inflater, R.layout.activity_store_location, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStoreLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<ActivityStoreLocationBinding>inflateInternal(inflater, R.layout.activity_store_location, null, false, component);
    }
    public static ActivityStoreLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStoreLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of an inflated activity_store_location
        // layout.
        return (ActivityStoreLocationBinding)bind(component, view, R.layout.activity_store_location);
    }
}
