/*
 * Exposes the views of the list_exclusive_building layout as final, non-null fields and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory ends in the data binding library. The inflate paths call inflateInternal with this
 * layout id, and bind asks the library for the binding of an existing view. The short overloads
 * only supply DataBindingUtil's default component and forward to the longer ones. A subclass
 * constructor passes in the views it has located, so the fields are set once and stay fixed for
 * the life of the binding.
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
import com.evlenor.view.RoundImageView;

public abstract class ListExclusiveBuildingBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView background;

  @NonNull
  public final TextView buildingArea;

  @NonNull
  public final TextView buildingAreaTv;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView floorBottom;

  @NonNull
  public final TextView referenceTotalPrice;

  @NonNull
  public final TextView referenceTotalPriceTv;

  @NonNull
  public final TextView roomNumber;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView totalPriceBeforeDiscount;

  @NonNull
  public final TextView totalPriceBeforeDiscountTv;

  @NonNull
  public final TextView unitPriceBeforeDiscount;

  @NonNull
  public final TextView unitPriceBeforeDiscountTv;

  /**
   * Takes each view a subclass has already located and stores it. The base constructor receives
   * the layout root and the count of observed fields, and the caller chooses both.
   */
  protected ListExclusiveBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView background, TextView buildingArea, TextView buildingAreaTv, TextView floor,
      TextView floorBottom, TextView referenceTotalPrice, TextView referenceTotalPriceTv,
      TextView roomNumber, ConstraintLayout root, TextView totalPriceBeforeDiscount,
      TextView totalPriceBeforeDiscountTv, TextView unitPriceBeforeDiscount,
      TextView unitPriceBeforeDiscountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.buildingArea = buildingArea;
    this.buildingAreaTv = buildingAreaTv;
    this.floor = floor;
    this.floorBottom = floorBottom;
    this.referenceTotalPrice = referenceTotalPrice;
    this.referenceTotalPriceTv = referenceTotalPriceTv;
    this.roomNumber = roomNumber;
    this.root = root;
    this.totalPriceBeforeDiscount = totalPriceBeforeDiscount;
    this.totalPriceBeforeDiscountTv = totalPriceBeforeDiscountTv;
    this.unitPriceBeforeDiscount = unitPriceBeforeDiscount;
    this.unitPriceBeforeDiscountTv = unitPriceBeforeDiscountTv;
  }

  @NonNull
  public static ListExclusiveBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExclusiveBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The attach flag is handed to the inflater unchanged. When it is true, the inflated root is
    // added to the given parent. When the parent is null, the flag has no effect and the root gets
    // no layout params from a container.
    return ViewDataBinding.<ListExclusiveBuildingBinding>inflateInternal(inflater, R.layout.list_exclusive_building, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListExclusiveBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExclusiveBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ListExclusiveBuildingBinding>inflateInternal(inflater, R.layout.list_exclusive_building, null, false, bindingComponent);
  }

  public static ListExclusiveBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListExclusiveBuildingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the library call returns a general binding, which it chooses from
    // the layout id given here.
    return (ListExclusiveBuildingBinding)bind(bindingComponent, view, R.layout.list_exclusive_building);
  }
}
