/*
 * Holds references to twelve text views of one layout and offers static factories to inflate it or
 * wrap an already inflated view. Ten of the views are named for property details: project,
 * building, a second building field, room, two areas, unit and total prices before discount, sale
 * status and a title. The other two, back and subscribeOnline, are named like actions. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_dialog_room_info. The data binding library returns the concrete subclass, and
 * callers then fill or wire the public fields themselves.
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
 * Base binding for R.layout.view_dialog_room_info. Subclasses apply the variables.
 */
public abstract class ViewDialogRoomInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView building2Tv;

    @NonNull
    public final TextView buildingAreaTv;

    @NonNull
    public final TextView buildingTv;

    @NonNull
    public final TextView intervalAreaTv;

    @NonNull
    public final TextView projectTv;

    @NonNull
    public final TextView roomTv;

    @NonNull
    public final TextView saleStatusTv;

    @NonNull
    public final TextView subscribeOnline;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalPriceBeforeDiscountTv;

    @NonNull
    public final TextView unitPriceBeforeDiscountTv;

    /**
     * The parameters are ordered alphabetically by field name, with building2Tv before
     * buildingAreaTv. A subclass must pass views in exactly this order, because each is assigned
     * by position. All fields are final and set only here.
     */
    protected ViewDialogRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back
        , TextView building2Tv
        , TextView buildingAreaTv
        , TextView buildingTv
        , TextView intervalAreaTv
        , TextView projectTv
        , TextView roomTv
        , TextView saleStatusTv
        , TextView subscribeOnline
        , TextView title
        , TextView totalPriceBeforeDiscountTv
        , TextView unitPriceBeforeDiscountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.building2Tv = building2Tv;
        this.buildingAreaTv = buildingAreaTv;
        this.buildingTv = buildingTv;
        this.intervalAreaTv = intervalAreaTv;
        this.projectTv = projectTv;
        this.roomTv = roomTv;
        this.saleStatusTv = saleStatusTv;
        this.subscribeOnline = subscribeOnline;
        this.title = title;
        this.totalPriceBeforeDiscountTv = totalPriceBeforeDiscountTv;
        this.unitPriceBeforeDiscountTv = unitPriceBeforeDiscountTv;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only lends layout
     * parameters, and the caller must add the returned view.
     */
    @NonNull
    public static ViewDialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's id to the library, which inflates it and builds the matching binding
     * with the given component.
     */
    @NonNull
    @Deprecated
    public static ViewDialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogRoomInfoBinding>inflateInternal(inflater, R.layout.view_dialog_room_info, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, so no parent layout parameters apply until
     * the root is added.
     */
    @NonNull
    @Deprecated
    public static ViewDialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewDialogRoomInfoBinding>inflateInternal(inflater, R.layout.view_dialog_room_info, null, false, component);
    }
    public static ViewDialogRoomInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from this layout. The library's generic binding is cast to this type.
     */
    @Deprecated
    public static ViewDialogRoomInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDialogRoomInfoBinding)bind(component, view, R.layout.view_dialog_room_info);
    }
}
