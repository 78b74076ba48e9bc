/*
 * Exposes the five text views of the view_dialog_sroom_bindclient layout as final fields and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each overload without a component argument fetches DataBindingUtil's default component
 * and delegates to the overload that takes one. Those overloads pass this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. A
 * concrete subclass supplies the located views through the protected constructor.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;

public abstract class ViewDialogSroomBindclientBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView need;

  @NonNull
  public final TextView notNeed;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass views already found in the inflated hierarchy, and _localFieldCount is
   * forwarded to ViewDataBinding; each field is assigned once here and stays fixed for the
   * binding's lifetime.
   */
  protected ViewDialogSroomBindclientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView content2, TextView need, TextView notNeed, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.content2 = content2;
    this.need = need;
    this.notNeed = notNeed;
    this.title = title;
  }

  @NonNull
  public static ViewDialogSroomBindclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogSroomBindclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library choose the binding for view_dialog_sroom_bindclient,
    // which is then cast to this type.
    return ViewDataBinding.<ViewDialogSroomBindclientBinding>inflateInternal(inflater, R.layout.view_dialog_sroom_bindclient, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogSroomBindclientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogSroomBindclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ViewDialogSroomBindclientBinding>inflateInternal(inflater, R.layout.view_dialog_sroom_bindclient, null, false, component);
  }

  public static ViewDialogSroomBindclientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogSroomBindclientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_dialog_sroom_bindclient layout; the cast relies on the
    // library returning this binding type for that layout id.
    return (ViewDialogSroomBindclientBinding)bind(component, view, R.layout.view_dialog_sroom_bindclient);
  }
}
