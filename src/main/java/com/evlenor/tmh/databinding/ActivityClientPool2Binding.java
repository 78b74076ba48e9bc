/*
 * Abstract binding for the activity_client_pool2 layout. It holds final references to sixteen
 * views and three bindable view models: a ClientPoolViewModel, a ProjectViewModel and a
 * PostViewModel. Each model has a getter here and an abstract setter, so how a new model reaches
 * the views depends on the subclass. Instances come from the static inflate overloads, which
 * inflate the layout through inflateInternal, or from bind for an already inflated view. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.model.PostViewModel;
import com.evlenor.model.ProjectViewModel;
import com.evlenor.tmh.R;
import com.evlenor.view.AppBar;
import com.evlenor.view.IdCardEditText;

public abstract class ActivityClientPool2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox dfbq;

  @NonNull
  public final RadioButton qhRadio;

  @NonNull
  public final TextView tips;

  @NonNull
  public final AppBar vAppBar;

  @NonNull
  public final HEditText vClientName;

  @NonNull
  public final RadioButton vHiddenTel;

  @NonNull
  public final IdCardEditText vIdCard;

  @NonNull
  public final ImageView vPhoto;

  @NonNull
  public final ImageView vPhotoRemove;

  @NonNull
  public final LinearLayout vPost;

  @NonNull
  public final LinearLayout vProject;

  @NonNull
  public final ImageView vQuote;

  @NonNull
  public final Button vSave;

  @NonNull
  public final HEditText vTel;

  @NonNull
  public final HEditText vTelFooter;

  @NonNull
  public final HEditText vTelHeader;

  /**
   * The three model fields stay null until their setters run in a subclass. The getters return
   * them unchanged, so callers must handle null.
   */
  @Bindable
  protected ClientPoolViewModel mClient;

  @Bindable
  protected ProjectViewModel mProject;

  @Bindable
  protected PostViewModel mPost;

  /**
   * Several arguments share a type: four HEditText, three ImageView, two RadioButton and two
   * LinearLayout. Swapping their order compiles but stores the wrong view in a field.
   */
  protected ActivityClientPool2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox dfbq, RadioButton qhRadio, TextView tips, AppBar vAppBar, HEditText vClientName,
      RadioButton vHiddenTel, IdCardEditText vIdCard, ImageView vPhoto, ImageView vPhotoRemove,
      LinearLayout vPost, LinearLayout vProject, ImageView vQuote, Button vSave, HEditText vTel,
      HEditText vTelFooter, HEditText vTelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfbq = dfbq;
    this.qhRadio = qhRadio;
    this.tips = tips;
    this.vAppBar = vAppBar;
    this.vClientName = vClientName;
    this.vHiddenTel = vHiddenTel;
    this.vIdCard = vIdCard;
    this.vPhoto = vPhoto;
    this.vPhotoRemove = vPhotoRemove;
    this.vPost = vPost;
    this.vProject = vProject;
    this.vQuote = vQuote;
    this.vSave = vSave;
    this.vTel = vTel;
    this.vTelFooter = vTelFooter;
    this.vTelHeader = vTelHeader;
  }

  /**
   * Null is allowed by the annotation; a subclass decides what the views show in that case.
   */
  public abstract void setClient(@Nullable ClientPoolViewModel Client);

  @Nullable
  public ClientPoolViewModel getClient() {
    return mClient;
  }

  public abstract void setProject(@Nullable ProjectViewModel Project);

  @Nullable
  public ProjectViewModel getProject() {
    return mProject;
  }

  public abstract void setPost(@Nullable PostViewModel Post);

  @Nullable
  public PostViewModel getPost() {
    return mPost;
  }

  /**
   * Uses the default component. When attachToRoot is true, the new hierarchy is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityClientPool2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityClientPool2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClientPool2Binding>inflateInternal(inflater, R.layout.activity_client_pool2, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root view is neither attached nor given container layout
   * parameters.
   */
  @NonNull
  public static ActivityClientPool2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityClientPool2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClientPool2Binding>inflateInternal(inflater, R.layout.activity_client_pool2, null, false, component);
  }
  /**
   * Wraps a view already inflated from activity_client_pool2, using the default component.
   */
  public static ActivityClientPool2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityClientPool2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_client_pool2; the layout id tells
    // ViewDataBinding which binding to build.
    return (ActivityClientPool2Binding)bind(component, view, R.layout.activity_client_pool2);
  }
}
