/*
 * Data-binding base class for the activity_register_card_id_info layout. It keeps twelve final
 * view references and three bindable variables: a RealNameAuthentic model, an Intent and a click
 * handler. Each variable has a getter that returns the stored field and an abstract setter that a
 * concrete subclass must implement. Static inflate and bind overloads create instances. Those
 * without a component argument pass DataBindingUtil's default component on, then inflate
 * R.layout.activity_register_card_id_info through ViewDataBinding.inflateInternal or wrap an
 * existing view through ViewDataBinding.bind.
 */
package com.evlenor.tmh.databinding;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.tmh.R;
import com.evlenor.tmh.RegisterCardIdInfoActivity;

public abstract class ActivityRegisterCardIdInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView fillInRealInfoTips;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView line0;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView name;

  @NonNull
  public final HEditText nameEd;

  @NonNull
  public final TextView ok;

  /**
   * A field named root, separate from ViewDataBinding.getRoot(). It holds whichever RelativeLayout
   * the constructor receives as its root argument.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton vBack;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final ImageView vRight;

  @NonNull
  public final TextView vTitle;

  @Bindable
  protected RealNameAuthentic mRealNameAuth;

  @Bindable
  protected Intent mIntent;

  @Bindable
  protected RegisterCardIdInfoActivity.Click mVclick;

  /**
   * Views are positional: six parameters are TextViews and three are ImageViews, so swapping two
   * of the same type compiles but wires the wrong views. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityRegisterCardIdInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fillInRealInfoTips, ImageView img, TextView line0,
      TextView line1, TextView name, HEditText nameEd, TextView ok, RelativeLayout root,
      ImageButton vBack, ImageView vClose, ImageView vRight, TextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillInRealInfoTips = fillInRealInfoTips;
    this.img = img;
    this.line0 = line0;
    this.line1 = line1;
    this.name = name;
    this.nameEd = nameEd;
    this.ok = ok;
    this.root = root;
    this.vBack = vBack;
    this.vClose = vClose;
    this.vRight = vRight;
    this.vTitle = vTitle;
  }

  /**
   * Abstract: storing the model and any rebind or change notification are left to the concrete
   * subclass.
   */
  public abstract void setRealNameAuth(@Nullable RealNameAuthentic realNameAuth);

  @Nullable
  public RealNameAuthentic getRealNameAuth() {
    return mRealNameAuth;
  }

  /**
   * Abstract like setRealNameAuth. getIntent returns only what this setter stored, which may be
   * null.
   */
  public abstract void setIntent(@Nullable Intent intent);

  @Nullable
  public Intent getIntent() {
    return mIntent;
  }

  /**
   * Abstract. The subclass decides how a stored handler is reached when views are clicked.
   */
  public abstract void setVclick(@Nullable RegisterCardIdInfoActivity.Click vclick);

  @Nullable
  public RegisterCardIdInfoActivity.Click getVclick() {
    return mVclick;
  }

  @NonNull
  public static ActivityRegisterCardIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterCardIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // matching binding.
    return ViewDataBinding.<ActivityRegisterCardIdInfoBinding>inflateInternal(inflater, R.layout.activity_register_card_id_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterCardIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given: delegates with the default component to the detached-inflate overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterCardIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached tree that the caller must add to a container.
    return ViewDataBinding.<ActivityRegisterCardIdInfoBinding>inflateInternal(inflater, R.layout.activity_register_card_id_info, null, false, component);
  }

  public static ActivityRegisterCardIdInfoBinding bind(@NonNull View view) {
    // Wraps an already-inflated activity_register_card_id_info view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterCardIdInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view and casts the generic result to this type.
    return (ActivityRegisterCardIdInfoBinding)bind(component, view, R.layout.activity_register_card_id_info);
  }
}
