/*
 * Exposes the views of the list_item_building_info2 layout, including its ConstraintLayout root,
 * as final non-null fields. It also provides static factories that inflate the layout or bind an
 * existing view. The short overloads only add DataBindingUtil's default component before
 * forwarding, and the longer ones pass this layout id to the data binding library. A subclass that
 * has found the views sets the fields once in the constructor.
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

public abstract class ListItemBuildingInfo2Binding extends ViewDataBinding {
  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * The root parameter is the layout root typed as a ConstraintLayout, kept apart from _root,
   * which goes to the base class.
   */
  protected ListItemBuildingInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrow, TextView date, ImageView img, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.date = date;
    this.img = img;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ListItemBuildingInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBuildingInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When the parent is null, the attach flag has no effect and the root gets no layout params
    // from a container.
    return ViewDataBinding.<ListItemBuildingInfo2Binding>inflateInternal(inflater, R.layout.list_item_building_info2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemBuildingInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBuildingInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent or attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ListItemBuildingInfo2Binding>inflateInternal(inflater, R.layout.list_item_building_info2, null, false, bindingComponent);
  }

  public static ListItemBuildingInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBuildingInfo2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the library returns a general binding, chosen by the layout id.
    return (ListItemBuildingInfo2Binding)bind(bindingComponent, view, R.layout.list_item_building_info2);
  }
}
