/*
 * Holds the views of the view_id_card_edit_text layout, which are one HEditText, four EditTexts
 * and one TextView, plus a bindable IdCardEditText.ViewModel. It also provides static factories
 * that inflate that layout or bind an existing view of it. Factory overloads without a component
 * argument resolve DataBindingUtil's default component and delegate. The final inflation or lookup
 * goes through ViewDataBinding with this layout's id. setVm is abstract, so the implementing class
 * decides how the model reaches the views, while getVm returns whatever mVm holds.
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
import android.widget.EditText;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.tmh.R;
import com.evlenor.view.IdCardEditText;

public abstract class ViewIdCardEditTextBinding extends ViewDataBinding {
  @NonNull
  public final HEditText idCardCompleteEdit;

  @NonNull
  public final EditText vLast1;

  @NonNull
  public final EditText vLast2;

  @NonNull
  public final EditText vLast3;

  @NonNull
  public final EditText vLast4;

  @NonNull
  public final TextView vStar;

  @Bindable
  protected IdCardEditText.ViewModel mVm;

  /**
   * Views arrive already located by the subclass and are assigned once to final fields, so the
   * same instances are kept for the binding's lifetime.
   */
  protected ViewIdCardEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HEditText idCardCompleteEdit, EditText vLast1, EditText vLast2, EditText vLast3,
      EditText vLast4, TextView vStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardCompleteEdit = idCardCompleteEdit;
    this.vLast1 = vLast1;
    this.vLast2 = vLast2;
    this.vLast3 = vLast3;
    this.vLast4 = vLast4;
    this.vStar = vStar;
  }

  /**
   * Abstract here; getVm only reflects the passed vm if the implementing class writes it into mVm.
   */
  public abstract void setVm(@Nullable IdCardEditText.ViewModel vm);

  @Nullable
  public IdCardEditText.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewIdCardEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIdCardEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding for view_id_card_edit_text, and the result is cast to this
    // type.
    return ViewDataBinding.<ViewIdCardEditTextBinding>inflateInternal(inflater, R.layout.view_id_card_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIdCardEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIdCardEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, leaving the caller to attach
    // getRoot().
    return ViewDataBinding.<ViewIdCardEditTextBinding>inflateInternal(inflater, R.layout.view_id_card_edit_text, null, false, component);
  }

  public static ViewIdCardEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIdCardEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_id_card_edit_text layout, or the library will not
    // produce a binding of this type for the cast.
    return (ViewIdCardEditTextBinding)bind(component, view, R.layout.view_id_card_edit_text);
  }
}
