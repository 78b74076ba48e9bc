/*
 * Declares the binding for the activity_dilling_details layout, exposing its views as final fields
 * with no bindable variables. Static inflate and bind factories build an instance from the layout
 * resource or from an existing view. The concrete subclass, ActivityDillingDetailsBindingImpl,
 * supplies the views through the constructor, after which callers read the fields directly.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;

public abstract class ActivityDillingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView operatingTime2;

  @NonNull
  public final TextView operatingTime3;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumber2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redEnvelope;

  @NonNull
  public final TextView redEnvelope2;

  @NonNull
  public final TextView redEnvelopeIv;

  /**
   * The subclass passes slot 0 of its bindings array, the root of the inflated layout, so this is
   * the same view the binding holds as its root.
   */
  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final TextView withdrawalCongress;

  @NonNull
  public final TextView withdrawalTo;

  @NonNull
  public final TextView withdrawalTo2;

  /**
   * _localFieldCount is 0 in the subclass because nothing is observed. The arguments are
   * positional, and several share the TextView type, so their order must follow the field list.
   */
  protected ActivityDillingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl1, TextView operatingTime2, TextView operatingTime3,
      TextView orderNumber, TextView orderNumber2, RecyclerView recyclerView, TextView redEnvelope,
      TextView redEnvelope2, TextView redEnvelopeIv, NestedScrollView scrollView1,
      TextView withdrawalCongress, TextView withdrawalTo, TextView withdrawalTo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.operatingTime2 = operatingTime2;
    this.operatingTime3 = operatingTime3;
    this.orderNumber = orderNumber;
    this.orderNumber2 = orderNumber2;
    this.recyclerView = recyclerView;
    this.redEnvelope = redEnvelope;
    this.redEnvelope2 = redEnvelope2;
    this.redEnvelopeIv = redEnvelopeIv;
    this.scrollView1 = scrollView1;
    this.withdrawalCongress = withdrawalCongress;
    this.withdrawalTo = withdrawalTo;
    this.withdrawalTo2 = withdrawalTo2;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDillingDetailsBinding>inflateInternal(inflater, R.layout.activity_dilling_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityDillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDillingDetailsBinding>inflateInternal(inflater, R.layout.activity_dilling_details, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_dilling_details instead of inflating a new one.
   */
  public static ActivityDillingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDillingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDillingDetailsBinding)bind(component, view, R.layout.activity_dilling_details);
  }
}
