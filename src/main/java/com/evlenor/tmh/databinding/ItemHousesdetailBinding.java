/*
 * Declares the view fields and the single bound NewProperty variable for the item_housesdetail
 * layout. It also provides static factories that either inflate that layout or attach to a view
 * that is already inflated. Both paths go through ViewDataBinding with the layout id, which
 * creates the concrete subclass. That subclass fills the view fields through the constructor and
 * implements the setter so that a new item schedules a rebind.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.model.NewProperty;
import com.evlenor.tmh.R;

public abstract class ItemHousesdetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView areaInterval;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final View dial;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView protection;

  @NonNull
  public final TextView reportedToTheAging;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView termOfOperation;

  @NonNull
  public final TextView termOfOperationTag;

  @NonNull
  public final TextView wdPromoteCommission;

  @NonNull
  public final TextView wdPromoteCommissionTag;

  /**
   * Holds the bound item. Being bindable makes getMNewProperty the observable accessor, while
   * writes go through the abstract setter so the subclass can flag the binding dirty.
   */
  @Bindable
  protected NewProperty mMNewProperty;

  /**
   * The subclass resolves every view from the inflated hierarchy and passes them in this fixed
   * order; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ItemHousesdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView areaInterval, ConstraintLayout details, View dial,
      ImageView imageView, TextView label, TextView name, TextView protection,
      TextView reportedToTheAging, ImageView tag, TextView termOfOperation,
      TextView termOfOperationTag, TextView wdPromoteCommission, TextView wdPromoteCommissionTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.areaInterval = areaInterval;
    this.details = details;
    this.dial = dial;
    this.imageView = imageView;
    this.label = label;
    this.name = name;
    this.protection = protection;
    this.reportedToTheAging = reportedToTheAging;
    this.tag = tag;
    this.termOfOperation = termOfOperation;
    this.termOfOperationTag = termOfOperationTag;
    this.wdPromoteCommission = wdPromoteCommission;
    this.wdPromoteCommissionTag = wdPromoteCommissionTag;
  }

  public abstract void setMNewProperty(@Nullable NewProperty mNewProperty);

  @Nullable
  public NewProperty getMNewProperty() {
    return mMNewProperty;
  }

  @NonNull
  public static ItemHousesdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the inflated item is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHousesdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHousesdetailBinding>inflateInternal(inflater, R.layout.item_housesdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHousesdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHousesdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the item is not attached and no parent's layout parameters
    // are applied to it.
    return ViewDataBinding.<ItemHousesdetailBinding>inflateInternal(inflater, R.layout.item_housesdetail, null, false, component);
  }

  public static ItemHousesdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHousesdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_housesdetail layout; the result is cast to this type.
    return (ItemHousesdetailBinding)bind(component, view, R.layout.item_housesdetail);
  }
}
