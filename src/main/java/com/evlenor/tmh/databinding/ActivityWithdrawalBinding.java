/*
 * Declares the withdrawal layout's views and its bindable click handler, and offers static ways to
 * build the binding. There are inflate overloads with and without a parent, each defaulting to
 * DataBindingUtil's default component, and bind for a view already inflated from
 * activity_withdrawal. A concrete subclass locates the views, passes them to the constructor and
 * implements setClick.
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
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.tmh.R;
import com.evlenor.tmh.WithdrawalActivity;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {

  /**
   * Public final view fields, assigned once by the constructor and never replaced.
   */
  @NonNull
  public final TextView arrowRightGray;
  @NonNull
  public final TextView bankImg;
  @NonNull
  public final TextView bankName;
  @NonNull
  public final TextView bindIv;
  @NonNull
  public final TextView canWithdrawalAmount;
  @NonNull
  public final ConstraintLayout cl;
  @NonNull
  public final TextView goToBind;
  @NonNull
  public final TextView haveNotBindWechat;
  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;
  @NonNull
  public final View line0;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;
  @NonNull
  public final TextView modify;
  /**
   * Typed as HEditText from com.android.view, not as a TextView like most fields here.
   */
  @NonNull
  public final HEditText money;
  @NonNull
  public final TextView ok;
  @NonNull
  public final TextView receiptWithin24Hours;
  @NonNull
  public final TextView referenceBackground;
  @NonNull
  public final TextView rmb;
  @NonNull
  public final TextView withdrawToBankCard;
  @NonNull
  public final TextView withdrawToWechat;
  @NonNull
  public final TextView withdrawalAllAmount;
  @NonNull
  public final TextView withdrawalAmount;

  /**
   * The only bindable variable declared in this class.
   */
  @Bindable
  protected WithdrawalActivity.Click mClick;

  /**
   * The views arrive in alphabetical order of field name. Because most parameters share the
   * TextView type, passing them in another order would put views into the wrong fields without any
   * compile error.
   */
  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrowRightGray, TextView bankImg, TextView bankName, TextView bindIv,
      TextView canWithdrawalAmount, ConstraintLayout cl, TextView goToBind,
      TextView haveNotBindWechat, View line, View line0, View line1, View line2, TextView modify,
      HEditText money, TextView ok, TextView receiptWithin24Hours, TextView referenceBackground,
      TextView rmb, TextView withdrawToBankCard, TextView withdrawToWechat,
      TextView withdrawalAllAmount, TextView withdrawalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRightGray = arrowRightGray;
    this.bankImg = bankImg;
    this.bankName = bankName;
    this.bindIv = bindIv;
    this.canWithdrawalAmount = canWithdrawalAmount;
    this.cl = cl;
    this.goToBind = goToBind;
    this.haveNotBindWechat = haveNotBindWechat;
    this.line = line;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.modify = modify;
    this.money = money;
    this.ok = ok;
    this.receiptWithin24Hours = receiptWithin24Hours;
    this.referenceBackground = referenceBackground;
    this.rmb = rmb;
    this.withdrawToBankCard = withdrawToBankCard;
    this.withdrawToWechat = withdrawToWechat;
    this.withdrawalAllAmount = withdrawalAllAmount;
    this.withdrawalAmount = withdrawalAmount;
  }

  public abstract void setClick(@Nullable WithdrawalActivity.Click click);

  @Nullable
  public WithdrawalActivity.Click getClick() {
    // Returns null until a handler has been stored.
    return mClick;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes a parent; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_withdrawal, looked up by that
    // layout id.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
