/*
 * Data-binding base class for the activity_project_wd layout. It exposes views only: 35 final
 * references and no bindable variables, so it holds no state beyond those references. A subclass
 * locates the views and passes them to the protected constructor, which assigns each to its field.
 * Static inflate and bind overloads are the entry points. The ones without a component argument
 * pass DataBindingUtil's default component to the deprecated ones, which inflate
 * R.layout.activity_project_wd through ViewDataBinding.inflateInternal or wrap an existing tree
 * through ViewDataBinding.bind.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.HEditText;
import com.evlenor.tmh.R;
import com.evlenor.view.AutoTextView;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.FlowLayout;
import com.evlenor.view.RoundImageView;

public abstract class ActivityProjectWdBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionProject;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView background;

  @NonNull
  public final TextView backgroundZbrx;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView culturalTourismProject;

  @NonNull
  public final CycleViewPager cycleView;

  @NonNull
  public final ConstraintLayout cycleViewCl;

  @NonNull
  public final RoundImageView cycleViewDefault;

  @NonNull
  public final ImageView gyxmIv;

  @NonNull
  public final ImageView gzlpIv;

  @NonNull
  public final FlowLayout historyFl;

  @NonNull
  public final ConstraintLayout historyRl;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final HEditText keyword;

  @NonNull
  public final TextView keywordTv;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View line;

  /**
   * One of two RecyclerViews in this class; recyclerViewSale is the other. Each needs its own
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AutoTextView map;

  @NonNull
  public final TextView mapBlack;

  @NonNull
  public final TextView more2;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView projectWithHighCommission;

  @NonNull
  public final ImageView qgrxIv;

  @NonNull
  public final TextView rabbitsh;

  @NonNull
  public final RecyclerView recyclerViewSale;

  @NonNull
  public final TextView region;

  /**
   * A field named root, separate from ViewDataBinding.getRoot(). The shown subclass fills this
   * field from slot 1 and keeps slot 0, a ConstraintLayout, as the outer view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView saleHotNationally;

  @NonNull
  public final TextView saleHotSurrounding;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wlxmIv;

  /**
   * Parameters are positional and follow the alphabetical order of the field names. Many
   * neighbours share a type, such as the TextViews, so passing two of them swapped would compile
   * yet wire the wrong views.
   */
  protected ActivityProjectWdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attentionProject, ImageButton backBtn, TextView background, TextView backgroundZbrx,
      TextView city, TextView culturalTourismProject, CycleViewPager cycleView,
      ConstraintLayout cycleViewCl, RoundImageView cycleViewDefault, ImageView gyxmIv,
      ImageView gzlpIv, FlowLayout historyFl, ConstraintLayout historyRl, TextView houseType,
      ImageView imageView1, HEditText keyword, TextView keywordTv, View line, RecyclerView listView,
      AutoTextView map, TextView mapBlack, TextView more2, TextView price,
      TextView projectWithHighCommission, ImageView qgrxIv, TextView rabbitsh,
      RecyclerView recyclerViewSale, TextView region, RelativeLayout root,
      TextView saleHotNationally, TextView saleHotSurrounding, NestedScrollView scroll,
      TextView textView2, TextView title, ImageView wlxmIv) {
    // _localFieldCount goes straight to ViewDataBinding. The shown subclass passes 0 because
    // nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionProject = attentionProject;
    this.backBtn = backBtn;
    this.background = background;
    this.backgroundZbrx = backgroundZbrx;
    this.city = city;
    this.culturalTourismProject = culturalTourismProject;
    this.cycleView = cycleView;
    this.cycleViewCl = cycleViewCl;
    this.cycleViewDefault = cycleViewDefault;
    this.gyxmIv = gyxmIv;
    this.gzlpIv = gzlpIv;
    this.historyFl = historyFl;
    this.historyRl = historyRl;
    this.houseType = houseType;
    this.imageView1 = imageView1;
    this.keyword = keyword;
    this.keywordTv = keywordTv;
    this.line = line;
    this.listView = listView;
    this.map = map;
    this.mapBlack = mapBlack;
    this.more2 = more2;
    this.price = price;
    this.projectWithHighCommission = projectWithHighCommission;
    this.qgrxIv = qgrxIv;
    this.rabbitsh = rabbitsh;
    this.recyclerViewSale = recyclerViewSale;
    this.region = region;
    this.root = root;
    this.saleHotNationally = saleHotNationally;
    this.saleHotSurrounding = saleHotSurrounding;
    this.scroll = scroll;
    this.textView2 = textView2;
    this.title = title;
    this.wlxmIv = wlxmIv;
  }

  @NonNull
  public static ActivityProjectWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates, so both three- and four-argument forms
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding for the new tree.
    return ViewDataBinding.<ActivityProjectWdBinding>inflateInternal(inflater, R.layout.activity_project_wd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectWdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: delegates with the default component to the
    // detached-inflate overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached tree; the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityProjectWdBinding>inflateInternal(inflater, R.layout.activity_project_wd, null, false, component);
  }

  public static ActivityProjectWdBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_project_wd, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectWdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view and casts the generic result to this
    // type.
    return (ActivityProjectWdBinding)bind(component, view, R.layout.activity_project_wd);
  }
}
