/*
 * Exposes the five views of the list_item_building_dynamic layout, one image and four text views,
 * as final non-null fields. It also offers static factories that inflate the layout or bind an
 * existing view. The short inflate and bind overloads only add DataBindingUtil's default component
 * and forward to the longer ones, which pass this layout id to the data binding library. The
 * layout root has no field here.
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
import com.evlenor.view.RoundRectImageView;

public abstract class ListItemBuildingDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView buildingDynamicImg;

  @NonNull
  public final TextView buildingDynamicTime;

  @NonNull
  public final TextView buildingDynamicTv;

  @NonNull
  public final TextView oneKeyCopy;

  @NonNull
  public final TextView title;

  /**
   * Stores the views a subclass has located; the field count and root go to the base class
   * unchanged.
   */
  protected ListItemBuildingDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectImageView buildingDynamicImg, TextView buildingDynamicTime,
      TextView buildingDynamicTv, TextView oneKeyCopy, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingDynamicImg = buildingDynamicImg;
    this.buildingDynamicTime = buildingDynamicTime;
    this.buildingDynamicTv = buildingDynamicTv;
    this.oneKeyCopy = oneKeyCopy;
    this.title = title;
  }

  @NonNull
  public static ListItemBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When the parent is null, the attach flag has no effect and the root view gets no layout
    // params from a container.
    return ViewDataBinding.<ListItemBuildingDynamicBinding>inflateInternal(inflater, R.layout.list_item_building_dynamic, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates detached from any parent, so the caller must place the root.
    return ViewDataBinding.<ListItemBuildingDynamicBinding>inflateInternal(inflater, R.layout.list_item_building_dynamic, null, false, bindingComponent);
  }

  public static ListItemBuildingDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBuildingDynamicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the library returns a general binding, chosen by the layout id.
    return (ListItemBuildingDynamicBinding)bind(bindingComponent, view, R.layout.list_item_building_dynamic);
  }
}
