/*
 * Holds final references to the twelve views of the list_item_client_resource layout. Static
 * factories either inflate that layout or attach to an already inflated view, and each returns the
 * binding produced by the data binding library. The overloads without a component argument forward
 * the library's default component to the deprecated overloads, which do the work with this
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

public abstract class ListItemClientResourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView buildingImg;

  @NonNull
  public final TextView clientPoolStateRecommend;

  @NonNull
  public final TextView contactCustomer;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneImg;

  /**
   * The ConstraintLayout that ListItemClientResourceBindingImpl takes from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView status;

  /**
   * _localFieldCount is the number of observable slots the subclass needs. The views are assigned
   * once here and never replaced.
   */
  protected ListItemClientResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView buildingImg, TextView clientPoolStateRecommend,
      TextView contactCustomer, View line, View line1, View line2, TextView name, TextView phone,
      TextView phoneImg, ConstraintLayout root, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.buildingImg = buildingImg;
    this.clientPoolStateRecommend = clientPoolStateRecommend;
    this.contactCustomer = contactCustomer;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
    this.phone = phone;
    this.phoneImg = phoneImg;
    this.root = root;
    this.status = status;
  }

  /**
   * Inflates under the given parent, attaching only when attachToRoot is true, and uses the
   * default binding component.
   */
  @NonNull
  public static ListItemClientResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemClientResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemClientResourceBinding>inflateInternal(inflater, R.layout.list_item_client_resource, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ListItemClientResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemClientResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemClientResourceBinding>inflateInternal(inflater, R.layout.list_item_client_resource, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast expects the library to return the
   * binding for list_item_client_resource.
   */
  public static ListItemClientResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemClientResourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemClientResourceBinding)bind(component, view, R.layout.list_item_client_resource);
  }
}
