/*
 * Declares typed references to the activity_choose_client layout's views and a bindable
 * ChooseClientActivity.Click handler, plus static factories. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the component-taking overloads. Those
 * inflate R.layout.activity_choose_client through ViewDataBinding.inflateInternal and cast the
 * result. bind creates the binding for a view that is already inflated. A subclass fills the final
 * fields through the protected constructor and supplies setClick.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.android.view.PullListView;
import com.evlenor.tmh.ChooseClientActivity;
import com.evlenor.tmh.R;

public abstract class ActivityChooseClientBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final HEditText keyword;

  @NonNull
  public final PullListView listview;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final ConstraintLayout noDate;

  @NonNull
  public final TextView reservationRecord;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final TextView title;

  @Bindable
  protected ChooseClientActivity.Click mClick;

  /**
   * Assigns each view as given, so the caller's argument order decides which field holds which
   * view. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityChooseClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbar, ImageButton backBtn, ImageView imageView1, HEditText keyword,
      PullListView listview, ImageView noDataIv, ConstraintLayout noDate, TextView reservationRecord,
      FrameLayout search, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.backBtn = backBtn;
    this.imageView1 = imageView1;
    this.keyword = keyword;
    this.listview = listview;
    this.noDataIv = noDataIv;
    this.noDate = noDate;
    this.reservationRecord = reservationRecord;
    this.search = search;
    this.title = title;
  }

  /**
   * The implementation stores the handler, raises a dirty flag and requests a rebind.
   */
  public abstract void setClick(@Nullable ChooseClientActivity.Click Click);

  @Nullable
  public ChooseClientActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityChooseClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on activity_choose_client being bound to this class.
    return (ActivityChooseClientBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and not attached anywhere.
    return (ActivityChooseClientBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_client, null, false, component);
  }

  public static ActivityChooseClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseClientBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by its layout id. The cast depends on that layout being bound to
    // this class.
    return (ActivityChooseClientBinding)bind(component, view, R.layout.activity_choose_client);
  }
}
