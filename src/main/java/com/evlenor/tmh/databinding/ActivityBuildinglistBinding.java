/*
 * Declares typed references to the activity_buildinglist layout's views and a bindable
 * BuildingListActivity.Click handler, plus static factories that create the binding. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those inflate R.layout.activity_buildinglist through ViewDataBinding.inflateInternal
 * and cast the result to this type. bind wraps a view that is already inflated. A subclass fills
 * the final view fields through the protected constructor and supplies setClick.
 */
package com.evlenor.tmh.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.BuildingListActivity;
import com.evlenor.tmh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBuildinglistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RadioGroup cGroup;

  @NonNull
  public final RadioButton deal;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FrameLayout groupFrame;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RadioButton popu;

  @NonNull
  public final RadioButton prom;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topDes;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RelativeLayout topRe;

  @NonNull
  public final TextView topTitle;

  @Bindable
  protected BuildingListActivity.Click mClick;

  /**
   * Stores each view exactly as given, so the caller must pass them in parameter order.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityBuildinglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbar, ImageButton backBtn, RadioGroup cGroup, RadioButton deal,
      TextView empty, FrameLayout groupFrame, ImageView line, RecyclerView listView,
      RadioButton popu, RadioButton prom, SmartRefreshLayout refresh, TextView title,
      TextView topDes, ImageView topImage, RelativeLayout topRe, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.backBtn = backBtn;
    this.cGroup = cGroup;
    this.deal = deal;
    this.empty = empty;
    this.groupFrame = groupFrame;
    this.line = line;
    this.listView = listView;
    this.popu = popu;
    this.prom = prom;
    this.refresh = refresh;
    this.title = title;
    this.topDes = topDes;
    this.topImage = topImage;
    this.topRe = topRe;
    this.topTitle = topTitle;
  }

  /**
   * The subclass stores the handler and schedules a rebind.
   */
  public abstract void setClick(@Nullable BuildingListActivity.Click Click);

  @Nullable
  public BuildingListActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityBuildinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuildinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_buildinglist being bound to this class.
    return (ActivityBuildinglistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buildinglist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuildinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuildinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is created but added to no parent.
    return (ActivityBuildinglistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_buildinglist, null, false, component);
  }

  public static ActivityBuildinglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuildinglistBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to create the binding for an existing view hierarchy. The cast relies on
    // that layout being bound to this class.
    return (ActivityBuildinglistBinding)bind(component, view, R.layout.activity_buildinglist);
  }
}
