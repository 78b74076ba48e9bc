/*
 * Data-binding base class for the activity_opera_guide layout. It keeps final references to eight
 * views, looked up by a subclass and passed to the protected constructor, plus one bindable
 * click-handler variable. Static inflate and bind overloads create instances. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated ones.
 * Those inflate R.layout.activity_opera_guide through ViewDataBinding.inflateInternal or wrap an
 * existing view through ViewDataBinding.bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.tmh.OperaGuideActivity;
import com.evlenor.tmh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOperaGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final HEditText keyword;

  @NonNull
  public final ImageView kf;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout searchLinear;

  /**
   * Read by getClick and, in the subclass, at click time. The subclass's setClick writes it and
   * also raises a dirty flag and requests a rebind; assigning the field directly would skip both.
   */
  @Bindable
  protected OperaGuideActivity.Click mClick;

  /**
   * Only stores views that the subclass has already located. _localFieldCount goes unchanged to
   * ViewDataBinding, and the shown subclass passes 0 because it observes no fields.
   */
  protected ActivityOperaGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, ImageView imageView1, HEditText keyword, ImageView kf,
      SmartRefreshLayout refresh, RecyclerView rv, TextView search, LinearLayout searchLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.imageView1 = imageView1;
    this.keyword = keyword;
    this.kf = kf;
    this.refresh = refresh;
    this.rv = rv;
    this.search = search;
    this.searchLinear = searchLinear;
  }

  /**
   * Abstract so that the subclass can pair storing the value with its own dirty-flag and
   * notification bookkeeping.
   */
  public abstract void setClick(@Nullable OperaGuideActivity.Click click);

  @Nullable
  public OperaGuideActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityOperaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this overload and the four-argument one inflate the
    // same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for the inflated tree.
    return ViewDataBinding.<ActivityOperaGuideBinding>inflateInternal(inflater, R.layout.activity_opera_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOperaGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOperaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attach false: the tree is inflated detached, and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityOperaGuideBinding>inflateInternal(inflater, R.layout.activity_opera_guide, null, false, component);
  }

  public static ActivityOperaGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOperaGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of an inflated activity_opera_guide tree; the generic result
    // is cast to this type.
    return (ActivityOperaGuideBinding)bind(component, view, R.layout.activity_opera_guide);
  }
}
