/*
 * Declares the three public text views and the bound CommissionLog2 for the
 * item_yj_progress_express layout. It also provides static factories that inflate that layout or
 * bind an existing view through ViewDataBinding. The concrete subclass fills the fields and
 * implements setData so that a new value schedules a rebind.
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
import android.widget.TextView;

import com.evlenor.model.CommissionLog2;
import com.evlenor.tmh.R;

public abstract class ItemYjProgressExpressBinding extends ViewDataBinding {
  @NonNull
  public final TextView lInfo;

  @NonNull
  public final TextView lState;

  @NonNull
  public final TextView title;

  /**
   * Read through getData; writes go through setData so the subclass can mark the binding dirty.
   */
  @Bindable
  protected CommissionLog2 mData;

  /**
   * Only these three views are public fields; the subclass keeps the other bound views to itself.
   */
  protected ItemYjProgressExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lInfo, TextView lState, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lInfo = lInfo;
    this.lState = lState;
    this.title = title;
  }

  public abstract void setData(@Nullable CommissionLog2 data);

  @Nullable
  public CommissionLog2 getData() {
    return mData;
  }

  @NonNull
  public static ItemYjProgressExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYjProgressExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYjProgressExpressBinding>inflateInternal(inflater, R.layout.item_yj_progress_express, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYjProgressExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYjProgressExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemYjProgressExpressBinding>inflateInternal(inflater, R.layout.item_yj_progress_express, null, false, component);
  }

  public static ItemYjProgressExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYjProgressExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_yj_progress_express; the result is cast to this type.
    return (ItemYjProgressExpressBinding)bind(component, view, R.layout.item_yj_progress_express);
  }
}
