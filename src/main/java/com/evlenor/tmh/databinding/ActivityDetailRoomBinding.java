/*
 * Declares the data-binding contract for the activity_detail_room layout: every view the code
 * needs is exposed as a final field, and one bindable handler, mClick, receives the screen's taps.
 * The static inflate and bind factories turn the layout resource, or an already inflated view,
 * into an instance through ViewDataBinding. The concrete subclass, ActivityDetailRoomBindingImpl,
 * passes the views into the constructor and implements setClick. Callers create the binding
 * through a factory, set the handler with setClick, and then read the view fields directly.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.DetailRoomActivity;
import com.evlenor.tmh.R;
import com.evlenor.view.ScrollDisabledListView;

public abstract class ActivityDetailRoomBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from a cast array entry, so a field's
   * declared type must match the view type in activity_detail_room or construction fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView building;

  @NonNull
  public final TextView building2;

  @NonNull
  public final TextView building2Tv;

  @NonNull
  public final TextView buildingArea;

  @NonNull
  public final TextView buildingAreaTv;

  @NonNull
  public final TextView buildingDetail;

  @NonNull
  public final TextView buildingTv;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountTips;

  @NonNull
  public final TextView intentClientInfo;

  @NonNull
  public final TextView intervalArea;

  @NonNull
  public final TextView intervalAreaTv;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final ScrollDisabledListView list;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView noDate;

  @NonNull
  public final TextView oneKeyPromote;

  @NonNull
  public final ScrollDisabledListView payList;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView projectTv;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final ConstraintLayout rootBottom;

  @NonNull
  public final TextView saleStatus;

  @NonNull
  public final TextView saleStatusTv;

  @NonNull
  public final TextView subscribeOnline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPriceBeforeDiscount;

  @NonNull
  public final TextView totalPriceBeforeDiscountTv;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView unitPriceBeforeDiscount;

  @NonNull
  public final TextView unitPriceBeforeDiscountTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Handler that the click listeners read when a tap happens, not when they are attached, so a new
   * value from setClick applies to the next tap. It stays null until setClick is called, and taps
   * are ignored while it is null.
   */
  @Bindable
  protected DetailRoomActivity.Click mClick;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 because nothing here
   * is observed. The view arguments are positional and most share the TextView type, so swapping
   * two compiles but assigns the wrong view to a field.
   */
  protected ActivityDetailRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, ConstraintLayout bottom, TextView building, TextView building2,
      TextView building2Tv, TextView buildingArea, TextView buildingAreaTv,
      TextView buildingDetail, TextView buildingTv, TextView discount, TextView discountTips,
      TextView intentClientInfo, TextView intervalArea, TextView intervalAreaTv, TextView line1,
      TextView line2, ScrollDisabledListView list, TextView more, TextView noDate,
      TextView oneKeyPromote, ScrollDisabledListView payList, TextView project, TextView projectTv,
      TextView room, TextView roomTv, ConstraintLayout rootBottom, TextView saleStatus,
      TextView saleStatusTv, TextView subscribeOnline, TextView title,
      TextView totalPriceBeforeDiscount, TextView totalPriceBeforeDiscountTv, TextView unit,
      TextView unitPriceBeforeDiscount, TextView unitPriceBeforeDiscountTv, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.bottom = bottom;
    this.building = building;
    this.building2 = building2;
    this.building2Tv = building2Tv;
    this.buildingArea = buildingArea;
    this.buildingAreaTv = buildingAreaTv;
    this.buildingDetail = buildingDetail;
    this.buildingTv = buildingTv;
    this.discount = discount;
    this.discountTips = discountTips;
    this.intentClientInfo = intentClientInfo;
    this.intervalArea = intervalArea;
    this.intervalAreaTv = intervalAreaTv;
    this.line1 = line1;
    this.line2 = line2;
    this.list = list;
    this.more = more;
    this.noDate = noDate;
    this.oneKeyPromote = oneKeyPromote;
    this.payList = payList;
    this.project = project;
    this.projectTv = projectTv;
    this.room = room;
    this.roomTv = roomTv;
    this.rootBottom = rootBottom;
    this.saleStatus = saleStatus;
    this.saleStatusTv = saleStatusTv;
    this.subscribeOnline = subscribeOnline;
    this.title = title;
    this.totalPriceBeforeDiscount = totalPriceBeforeDiscount;
    this.totalPriceBeforeDiscountTv = totalPriceBeforeDiscountTv;
    this.unit = unit;
    this.unitPriceBeforeDiscount = unitPriceBeforeDiscount;
    this.unitPriceBeforeDiscountTv = unitPriceBeforeDiscountTv;
    this.unitTv = unitTv;
  }

  /**
   * Abstract so the subclass can also mark the binding dirty and request a rebind; callers should
   * use this instead of writing mClick directly.
   */
  public abstract void setClick(@Nullable DetailRoomActivity.Click click);

  /**
   * Returns null until setClick has been called.
   */
  @Nullable
  public DetailRoomActivity.Click getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_detail_room and returns the binding created for it, already cast
    // to this type.
    return ViewDataBinding.<ActivityDetailRoomBinding>inflateInternal(inflater, R.layout.activity_detail_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailRoomBinding>inflateInternal(inflater, R.layout.activity_detail_room, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_detail_room instead of inflating a new one.
   */
  public static ActivityDetailRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout to be of this type; a view from another
    // layout does not fit that cast.
    return (ActivityDetailRoomBinding)bind(component, view, R.layout.activity_detail_room);
  }
}
