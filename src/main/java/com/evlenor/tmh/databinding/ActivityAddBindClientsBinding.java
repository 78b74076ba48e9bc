/*
 * Holds the views of the activity_add_bind_clients layout: ten final view fields, a click-handler
 * slot and static inflate and bind factories. Every factory ends in ViewDataBinding with that
 * layout id. A concrete subclass fills the view fields through the constructor and implements
 * setAClick, and callers read the handler back with getAClick.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.AddBindClientsActivity;
import com.evlenor.tmh.R;

public abstract class ActivityAddBindClientsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final TextView addBindingClient;

  @NonNull
  public final TextView vRight;

  @NonNull
  public final LinearLayout noDate;

  @NonNull
  public final PullListView list;

  @NonNull
  public final HEditText keyword;

  @NonNull
  public final ImageView vBack;

  /**
   * Written by the subclass's setAClick and read when a click arrives; null until a handler is
   * set.
   */
  @Bindable
  protected AddBindClientsActivity.BClick mAClick;

  /**
   * Views arrive in name order rather than field order and each is stored once; the subclass
   * passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityAddBindClientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBindingClient, HEditText keyword, PullListView list, LinearLayout noDate,
      TextView ok, RelativeLayout root, ImageView vBack, ImageView vClose,
      TextView vRight, TextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.vClose = vClose;
    this.ok = ok;
    this.vTitle = vTitle;
    this.addBindingClient = addBindingClient;
    this.vRight = vRight;
    this.noDate = noDate;
    this.list = list;
    this.keyword = keyword;
    this.vBack = vBack;
  }

  /**
   * Abstract so the implementation can also mark itself dirty and request a rebind when the
   * handler changes.
   */
  public abstract void setAClick(@Nullable AddBindClientsActivity.BClick aClick);

  @Nullable
  public AddBindClientsActivity.BClick getAClick() {
    return mAClick;
  }

  @NonNull
  public static ActivityAddBindClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBindClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return (ActivityAddBindClientsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bind_clients, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBindClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBindClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ActivityAddBindClientsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bind_clients, null, false, component);
  }

  public static ActivityAddBindClientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBindClientsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view came from
    // activity_add_bind_clients.
    return (ActivityAddBindClientsBinding)bind(component, view, R.layout.activity_add_bind_clients);
  }
}
