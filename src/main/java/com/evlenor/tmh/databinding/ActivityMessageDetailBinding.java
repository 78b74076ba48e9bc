/*
 * Declares the binding for the message detail layout: it holds public references to the layout's
 * views and a bindable MessageDetailActivity.Click, and leaves setVclick to the concrete subclass.
 * Static inflate and bind methods all resolve to R.layout.activity_message_detail, either by
 * inflating it or by wrapping an existing view. The overloads without a component pass
 * DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.MessageDetailActivity;
import com.evlenor.tmh.R;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout messageDeleteCl;

  @NonNull
  public final TextView messageDeleteIv;

  @NonNull
  public final TextView messageDeleteTv;

  @NonNull
  public final ConstraintLayout messageHereCl;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final ImageView vRight;

  @NonNull
  public final TextView vTitle;

  /**
   * Read by getVclick and written only through the subclass's setVclick, which also schedules a
   * rebind.
   */
  @Bindable
  protected MessageDetailActivity.Click mVclick;

  /**
   * Takes the views in a fixed order, which the subclass's constructor must follow when it casts
   * slots from its binding array.
   */
  protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView date, ConstraintLayout messageDeleteCl, TextView messageDeleteIv,
      TextView messageDeleteTv, ConstraintLayout messageHereCl, RelativeLayout root,
      TextView title, ImageView vBack, ImageView vClose, ImageView vRight, TextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.messageDeleteCl = messageDeleteCl;
    this.messageDeleteIv = messageDeleteIv;
    this.messageDeleteTv = messageDeleteTv;
    this.messageHereCl = messageHereCl;
    this.root = root;
    this.title = title;
    this.vBack = vBack;
    this.vClose = vClose;
    this.vRight = vRight;
    this.vTitle = vTitle;
  }

  public abstract void setVclick(@Nullable MessageDetailActivity.Click vclick);

  @Nullable
  public MessageDetailActivity.Click getVclick() {
    return mVclick;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent and attach flag, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the same layout rather than inflating a new one, casting
    // the result to this type.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
