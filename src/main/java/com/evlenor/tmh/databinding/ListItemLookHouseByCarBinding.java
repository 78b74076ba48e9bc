/*
 * Holds final references to the seven views of the list_item_look_house_by_car layout. Static
 * factories either inflate that layout or bind an already inflated view, and each returns the
 * binding produced by the data binding library. The overloads without a component pass the
 * library's default component to the deprecated ones, which call inflateInternal or bind with this
 * layout's resource id.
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

public abstract class ListItemLookHouseByCarBinding extends ViewDataBinding {
  @NonNull
  public final TextView intentionBuilding;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView ridingTime;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Stores each view once. _localFieldCount tells the base class how many observable slots the
   * subclass uses.
   */
  protected ListItemLookHouseByCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView intentionBuilding, TextView name, TextView phone,
      TextView ridingTime, ConstraintLayout root, TextView status, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intentionBuilding = intentionBuilding;
    this.name = name;
    this.phone = phone;
    this.ridingTime = ridingTime;
    this.root = root;
    this.status = status;
    this.time = time;
  }

  /**
   * Inflates under the given parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ListItemLookHouseByCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLookHouseByCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLookHouseByCarBinding>inflateInternal(inflater, R.layout.list_item_look_house_by_car, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view where it
   * is needed.
   */
  @NonNull
  public static ListItemLookHouseByCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemLookHouseByCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLookHouseByCarBinding>inflateInternal(inflater, R.layout.list_item_look_house_by_car, null, false, component);
  }

  public static ListItemLookHouseByCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding returned for this layout id to this type.
   */
  @Deprecated
  public static ListItemLookHouseByCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemLookHouseByCarBinding)bind(component, view, R.layout.list_item_look_house_by_car);
  }
}
