/*
 * Exposes the views of the list_item_choose_list layout and one bindable ChooseListViewModel item.
 * It provides static factories that inflate the layout or bind an existing view. The short factory
 * overloads only add DataBindingUtil's default component, and the longer ones pass this layout id
 * to the data binding library. setItem is left to a subclass, while getItem reads the protected
 * mItem field that the subclass can write.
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

import com.evlenor.model.ChooseListViewModel;
import com.evlenor.tmh.R;

public abstract class ListItemChooseListBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaName;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout vBody;

  @NonNull
  public final TextView yong;

  /**
   * Bindable marks the item as a property the library can observe; the field is null until
   * something assigns it.
   */
  @Bindable
  protected ChooseListViewModel mItem;

  protected ListItemChooseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaName, View line, TextView title, ConstraintLayout vBody, TextView yong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.line = line;
    this.title = title;
    this.vBody = vBody;
    this.yong = yong;
  }

  /**
   * Abstract, so the concrete binding decides how a new item, which may be null, reaches the
   * views.
   */
  public abstract void setItem(@Nullable ChooseListViewModel item);

  @Nullable
  public ChooseListViewModel getItem() {
    // Returns null until mItem has been assigned.
    return mItem;
  }

  @NonNull
  public static ListItemChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemChooseListBinding>inflateInternal(inflater, R.layout.list_item_choose_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Always inflates detached from any parent, so the caller must place the root.
    return ViewDataBinding.<ListItemChooseListBinding>inflateInternal(inflater, R.layout.list_item_choose_list, null, false, bindingComponent);
  }

  public static ListItemChooseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChooseListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the library returns a general binding, chosen by the layout id.
    return (ListItemChooseListBinding)bind(bindingComponent, view, R.layout.list_item_choose_list);
  }
}
