/*
 * Declares the view fields and bindable variables for the registration-finish layout, plus the
 * static entry points that create its binding. Each inflate overload without a component delegates
 * to the one that takes DataBindingUtil's default component. Both forms end in
 * ViewDataBinding.inflateInternal for the activity_wd_regist_finish layout, and bind wraps an
 * already inflated view the same way. The concrete subclass supplies the views through the
 * constructor and implements the two setters.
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

import com.evlenor.tmh.R;
import com.evlenor.tmh.WdRegistFinishActivity;

public abstract class ActivityWdRegistFinishBinding extends ViewDataBinding {

  /**
   * Views from the layout, passed in by the subclass. They are final, so they stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final TextView back;
  @NonNull
  public final TextView congratulationsAboutCompletedRegister;
  @NonNull
  public final TextView greenHook;
  @NonNull
  public final TextView notJoinCompanyTips;
  @NonNull
  public final TextView pleaseSigningAndJoinIn;
  @NonNull
  public final TextView subscribeOnline;

  /**
   * The activity itself, exposed to the layout as a bindable variable.
   */
  @Bindable
  protected WdRegistFinishActivity mAbc;

  /**
   * The handler whose methods the layout's clicks call.
   */
  @Bindable
  protected WdRegistFinishActivity.Click mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already located and cast by the subclass.
   */
  protected ActivityWdRegistFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, TextView congratulationsAboutCompletedRegister,
      TextView greenHook, TextView notJoinCompanyTips, TextView pleaseSigningAndJoinIn,
      TextView subscribeOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.congratulationsAboutCompletedRegister = congratulationsAboutCompletedRegister;
    this.greenHook = greenHook;
    this.notJoinCompanyTips = notJoinCompanyTips;
    this.pleaseSigningAndJoinIn = pleaseSigningAndJoinIn;
    this.subscribeOnline = subscribeOnline;
  }

  /**
   * Left abstract so the subclass decides whether a new value marks the binding for rebinding.
   */
  public abstract void setAbc(@Nullable WdRegistFinishActivity abc);

  @Nullable
  public WdRegistFinishActivity getAbc() {
    return mAbc;
  }

  public abstract void setClick(@Nullable WdRegistFinishActivity.Click click);

  @Nullable
  public WdRegistFinishActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityWdRegistFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWdRegistFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWdRegistFinishBinding>inflateInternal(inflater, R.layout.activity_wd_regist_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWdRegistFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWdRegistFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and the caller
    // must attach it.
    return ViewDataBinding.<ActivityWdRegistFinishBinding>inflateInternal(inflater, R.layout.activity_wd_regist_finish, null, false, component);
  }

  public static ActivityWdRegistFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWdRegistFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from activity_wd_regist_finish,
    // looked up by that layout id.
    return (ActivityWdRegistFinishBinding)bind(component, view, R.layout.activity_wd_regist_finish);
  }
}
