/*
 * Holds typed references to the views of the activity_client_pool layout and five binding
 * variables (client, project, post, promote, click) that the layout's expressions can read.
 * Callers get an instance through one of the static inflate or bind methods, all of which pass
 * R.layout.activity_client_pool into ViewDataBinding. A concrete subclass is what gets created,
 * and it implements the abstract setters. The view fields are set once in the constructor, while
 * the variables change only through those setters and are read back through the plain getters.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.model.ClientPromote;
import com.evlenor.model.PostViewModel;
import com.evlenor.model.ProjectViewModel;
import com.evlenor.tmh.PromoteClientActivity;
import com.evlenor.tmh.R;

/**
 * Abstract, so view lookup and expression evaluation live in the concrete subclass; this type
 * fixes the public shape that activity code is written against.
 */
public abstract class ActivityClientPoolBinding extends ViewDataBinding {
  @Bindable
  protected ClientPoolViewModel mClient;

  @Bindable
  protected ProjectViewModel mProject;

  @Bindable
  protected PostViewModel mPost;

  @Bindable
  protected ClientPromote mPromote;

  @Bindable
  protected PromoteClientActivity.Click mClick;

  @NonNull
  public final TextView cardIdRg;

  @NonNull
  public final TextView chooseBuilding;

  @NonNull
  public final ImageView chooseBuildingIv;

  @NonNull
  public final TextView choosePost;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientPhoto;

  @NonNull
  public final ConstraintLayout clientPhotoCl;

  @NonNull
  public final TextView collectInfo;

  @NonNull
  public final TextView collectInfoTips;

  @NonNull
  public final HEditText fillInClientName;

  @NonNull
  public final HEditText fillInIfHas;

  @NonNull
  public final HEditText fillInPhoneNumber;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RadioButton fullTelRb;

  @NonNull
  public final TextView fullTelTips;

  @NonNull
  public final RadioButton hiddenTelRb;

  @NonNull
  public final ConstraintLayout hidenCl;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final LinearLayout idCard4BitLl;

  @NonNull
  public final HEditText idCardEt;

  @NonNull
  public final FrameLayout idCardFl;

  @NonNull
  public final TextView intentionBuilding;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final ImageView loadClient;

  @NonNull
  public final TextView otherInstrument;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final FrameLayout photoFl;

  @NonNull
  public final TextView post;

  @NonNull
  public final ConstraintLayout postCl;

  @NonNull
  public final ImageView postIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView star;

  @NonNull
  public final HEditText telBegin3Bits;

  @NonNull
  public final HEditText telEnd4Bits;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final EditText vLast1;

  @NonNull
  public final EditText vLast2;

  @NonNull
  public final EditText vLast3;

  @NonNull
  public final EditText vLast4;

  @NonNull
  public final ImageView vPhoto;

  @NonNull
  public final ImageView vPhotoRemove;

  @NonNull
  public final TextView vStar;

  @NonNull
  public final TextView vTitle;

  /**
   * Arguments are positional and must arrive in exactly this order; swapping two of the same type,
   * such as the eight divider View parameters or the HEditText ones, would still compile but wire
   * the wrong view to a field.
   */
  protected ActivityClientPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardIdRg, TextView chooseBuilding, ImageView chooseBuildingIv, TextView choosePost,
      TextView clientName, TextView clientPhoto, ConstraintLayout clientPhotoCl,
      TextView collectInfo, TextView collectInfoTips, HEditText fillInClientName,
      HEditText fillInIfHas, HEditText fillInPhoneNumber, FrameLayout fl, RadioButton fullTelRb,
      TextView fullTelTips, RadioButton hiddenTelRb, ConstraintLayout hidenCl, TextView idCard,
      LinearLayout idCard4BitLl, HEditText idCardEt, FrameLayout idCardFl,
      TextView intentionBuilding, View line1, View line10, View line11, View line2, View line3,
      View line7, View line8, View line9, ImageView loadClient, TextView otherInstrument,
      TextView phoneNumber, FrameLayout photoFl, TextView post, ConstraintLayout postCl,
      ImageView postIv, ProgressBar progressBar, RelativeLayout root, TextView save, TextView star,
      HEditText telBegin3Bits, HEditText telEnd4Bits, ImageView vBack, ImageView vClose,
      EditText vLast1, EditText vLast2, EditText vLast3, EditText vLast4, ImageView vPhoto,
      ImageView vPhotoRemove, TextView vStar, TextView vTitle) {
    // super has to run before any field assignment and receives the binding component, the root
    // view and the count of observed local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIdRg = cardIdRg;
    this.chooseBuilding = chooseBuilding;
    this.chooseBuildingIv = chooseBuildingIv;
    this.choosePost = choosePost;
    this.clientName = clientName;
    this.clientPhoto = clientPhoto;
    this.clientPhotoCl = clientPhotoCl;
    this.collectInfo = collectInfo;
    this.collectInfoTips = collectInfoTips;
    this.fillInClientName = fillInClientName;
    this.fillInIfHas = fillInIfHas;
    this.fillInPhoneNumber = fillInPhoneNumber;
    this.fl = fl;
    this.fullTelRb = fullTelRb;
    this.fullTelTips = fullTelTips;
    this.hiddenTelRb = hiddenTelRb;
    this.hidenCl = hidenCl;
    this.idCard = idCard;
    this.idCard4BitLl = idCard4BitLl;
    this.idCardEt = idCardEt;
    this.idCardFl = idCardFl;
    this.intentionBuilding = intentionBuilding;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.loadClient = loadClient;
    this.otherInstrument = otherInstrument;
    this.phoneNumber = phoneNumber;
    this.photoFl = photoFl;
    this.post = post;
    this.postCl = postCl;
    this.postIv = postIv;
    this.progressBar = progressBar;
    this.root = root;
    this.save = save;
    this.star = star;
    this.telBegin3Bits = telBegin3Bits;
    this.telEnd4Bits = telEnd4Bits;
    this.vBack = vBack;
    this.vClose = vClose;
    this.vLast1 = vLast1;
    this.vLast2 = vLast2;
    this.vLast3 = vLast3;
    this.vLast4 = vLast4;
    this.vPhoto = vPhoto;
    this.vPhotoRemove = vPhotoRemove;
    this.vStar = vStar;
    this.vTitle = vTitle;
  }

  public abstract void setClient(@Nullable ClientPoolViewModel client);

  @Nullable
  public ClientPoolViewModel getClient() {
    return mClient;
  }

  /**
   * Same contract as setClient, backed by mProject.
   */
  public abstract void setProject(@Nullable ProjectViewModel project);

  @Nullable
  public ProjectViewModel getProject() {
    return mProject;
  }

  /**
   * Same contract as setClient, backed by mPost.
   */
  public abstract void setPost(@Nullable PostViewModel post);

  @Nullable
  public PostViewModel getPost() {
    return mPost;
  }

  /**
   * Same contract as setClient, backed by mPromote.
   */
  public abstract void setPromote(@Nullable ClientPromote promote);

  @Nullable
  public ClientPromote getPromote() {
    return mPromote;
  }

  /**
   * Takes the PromoteClientActivity.Click handler that the layout can route clicks to; it is
   * backed by mClick, like the other variables.
   */
  public abstract void setClick(@Nullable PromoteClientActivity.Click click);

  @Nullable
  public PromoteClientActivity.Click getClick() {
    return mClick;
  }

  /**
   * Forwards to the component-taking overload with DataBindingUtil.getDefaultComponent(), which is
   * null unless a default component was registered.
   */
  @NonNull
  public static ActivityClientPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClientPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout resource against parent and returns its binding; with
    // attachToParent false the root gets parent's layout params but is not added to it, per the
    // usual LayoutInflater rule.
    return ViewDataBinding.<ActivityClientPoolBinding>inflateInternal(inflater, R.layout.activity_client_pool, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityClientPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // For cases with no parent container, such as activity content; it reaches inflateInternal
    // with a null parent and false through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClientPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root view carries no container layout
    // params, so whoever adds it to a hierarchy later must supply them.
    return ViewDataBinding.<ActivityClientPoolBinding>inflateInternal(inflater, R.layout.activity_client_pool, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from activity_client_pool, for example by the activity's
   * own setContentView, instead of inflating a new one.
   */
  public static ActivityClientPoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientPoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by R.layout.activity_client_pool, which is why its result can be cast
    // to this type; the view passed in must be the root of that layout.
    return (ActivityClientPoolBinding)bind(component, view, R.layout.activity_client_pool);
  }
}
