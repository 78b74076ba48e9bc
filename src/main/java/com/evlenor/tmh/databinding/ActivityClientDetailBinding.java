/*
 * Defines the abstract binding for the activity_client_detail layout. It holds final references to
 * that layout's views, each set once in the constructor, plus a bindable Click handler whose
 * setter a subclass must implement. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Callers get an instance from these factories and then call setClick;
 * the shown subclass reads the handler each time a view is clicked.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.CustomerDetailActivity;
import com.evlenor.tmh.R;
import com.evlenor.view.DrawableCenterTextView;
import com.evlenor.view.RoundRectImageView;

public abstract class ActivityClientDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final RoundRectImageView add;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView browseTime2;

  @NonNull
  public final TextView browseTime2Et;

  @NonNull
  public final TextView chooseArea;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final DrawableCenterTextView clientPoolStateRecommend;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView consultingBroker;

  @NonNull
  public final DrawableCenterTextView contactCustomer;

  @NonNull
  public final TextView customerFootprint;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView daysOfFoundHouse;

  @NonNull
  public final TextView fillInPhoneNumber;

  @NonNull
  public final TextView intentionBuilding;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView rect1;

  @NonNull
  public final TextView rect2;

  @NonNull
  public final TextView rect3;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView times2;

  @NonNull
  public final TextView timesIfBrowse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wechatHeadImage;

  /**
   * Holds the handler that click callbacks read; it stays null until setClick runs, and getClick
   * returns it unchanged.
   */
  @Bindable
  protected CustomerDetailActivity.Click mClick;

  /**
   * Stores the views it is given, in this fixed order. Many arguments are TextView or View, so
   * swapping two of them still compiles but puts the wrong view in a field. _localFieldCount goes
   * to ViewDataBinding as the number of observed fields it tracks.
   */
  protected ActivityClientDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbar, RoundRectImageView add, ImageButton backBtn, TextView browseTime2,
      TextView browseTime2Et, TextView chooseArea, TextView clientName,
      DrawableCenterTextView clientPoolStateRecommend, TextView close, TextView consultingBroker,
      DrawableCenterTextView contactCustomer, TextView customerFootprint, TextView customerName,
      TextView days, TextView daysOfFoundHouse, TextView fillInPhoneNumber,
      TextView intentionBuilding, View line1, View line2, View line3, View line4, View line5,
      TextView phoneNumber, TextView rect1, TextView rect2, TextView rect3, TextView times,
      TextView times2, TextView timesIfBrowse, TextView title, TextView wechatHeadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.add = add;
    this.backBtn = backBtn;
    this.browseTime2 = browseTime2;
    this.browseTime2Et = browseTime2Et;
    this.chooseArea = chooseArea;
    this.clientName = clientName;
    this.clientPoolStateRecommend = clientPoolStateRecommend;
    this.close = close;
    this.consultingBroker = consultingBroker;
    this.contactCustomer = contactCustomer;
    this.customerFootprint = customerFootprint;
    this.customerName = customerName;
    this.days = days;
    this.daysOfFoundHouse = daysOfFoundHouse;
    this.fillInPhoneNumber = fillInPhoneNumber;
    this.intentionBuilding = intentionBuilding;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.phoneNumber = phoneNumber;
    this.rect1 = rect1;
    this.rect2 = rect2;
    this.rect3 = rect3;
    this.times = times;
    this.times2 = times2;
    this.timesIfBrowse = timesIfBrowse;
    this.title = title;
    this.wechatHeadImage = wechatHeadImage;
  }

  /**
   * A subclass implements this. The shown one stores the handler in mClick and schedules a rebind.
   * Null is allowed; while the handler is null, clicks do nothing.
   */
  public abstract void setClick(@Nullable CustomerDetailActivity.Click Click);

  @Nullable
  public CustomerDetailActivity.Click getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated hierarchy is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.activity_client_detail with the caller's component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClientDetailBinding>inflateInternal(inflater, R.layout.activity_client_detail, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the new root view is neither attached nor given layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClientDetailBinding>inflateInternal(inflater, R.layout.activity_client_detail, null, false, component);
  }
  /**
   * Wraps a view already inflated from activity_client_detail instead of inflating a new
   * hierarchy.
   */
  public static ActivityClientDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityClientDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout; the layout id tells ViewDataBinding
    // which binding to build.
    return (ActivityClientDetailBinding)bind(component, view, R.layout.activity_client_detail);
  }
}
