/*
 * Holds typed references to the views of the main screen's layout, plus static factories that
 * produce an instance either by inflating that layout or by binding a view already inflated from
 * it. The class is abstract: a subclass hands the views to the protected constructor, which stores
 * each one in a final public field, so the references stay fixed for the binding's lifetime. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the deprecated overload that does the work.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.view.HEditText;
import com.evlenor.tmh.R;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.MyGrideView;
import com.evlenor.view.NoScrollRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Fields are declared in character-code order of their names, the same order as the
     * constructor parameters; upper-case letters sort before lower-case, so hzRe comes before
     * hzgsIv and vMsg before viewFlipper.
     */
    @NonNull
    public final FrameLayout advertisingFl;
    @NonNull
    public final TextView arrowRight;
    @NonNull
    public final TextView backgroundQgrx;
    @NonNull
    public final TextView backgroundWlxm;
    @NonNull
    public final TextView city;
    @NonNull
    public final ConstraintLayout cl1;
    @NonNull
    public final TextView cooperateProject;
    @NonNull
    public final TextView culturalTourismProject;
    @NonNull
    public final ImageView customIv;
    @NonNull
    public final RelativeLayout customRe;
    @NonNull
    public final TextView customTv;
    @NonNull
    public final CycleViewPager cycleView;
    @NonNull
    public final ConstraintLayout cycleViewCl;
    @NonNull
    public final ImageView cycleViewDefault;
    @NonNull
    public final MyGrideView exmodel;
    @NonNull
    public final ImageView findHouseIv;
    @NonNull
    public final TextView findHouseOnMap;
    @NonNull
    public final ImageView floatActivity;
    @NonNull
    public final ImageView focusIv;
    @NonNull
    public final RelativeLayout focusRe;
    @NonNull
    public final TextView focusTv;
    @NonNull
    public final TextView getBonus;
    @NonNull
    public final ImageView guid;
    @NonNull
    public final LinearLayout hotlayout;
    @NonNull
    public final RelativeLayout hzRe;
    @NonNull
    public final ImageView hzgsIv;
    @NonNull
    public final TextView hzgsTv;
    @NonNull
    public final ImageView hzlpIv;
    @NonNull
    public final TextView img;
    @NonNull
    public final RelativeLayout jjRe;
    @NonNull
    public final HEditText keyword;
    /**
     * line and lineMessage are typed as plain View, so only View methods are reachable on them
     * without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final View lineMessage;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RelativeLayout lpRe;
    @NonNull
    public final RelativeLayout mapRe;
    /**
     * menuGride, exmodel, cycleView and keyword use custom view classes from this program's
     * libraries, so their behaviour comes from those classes rather than from the platform
     * widgets.
     */
    @NonNull
    public final NoScrollRecycleView menuGride;
    @NonNull
    public final TextView messageNotification2;
    @NonNull
    public final TextView more;
    @NonNull
    public final TextView more2;
    @NonNull
    public final RelativeLayout msg;
    @NonNull
    public final ConstraintLayout msgCl;
    @NonNull
    public final TextView msgTv;
    @NonNull
    public final TextView msgTv1;
    @NonNull
    public final TextView msgTv2;
    @NonNull
    public final TextView myPromote;
    @NonNull
    public final ImageView myPromoteIv;
    @NonNull
    public final TextView myYjTip;
    @NonNull
    public final RelativeLayout proRe;
    @NonNull
    public final RecyclerView promoteHouses;
    @NonNull
    public final TextView qyjm;
    @NonNull
    public final RecyclerView recyclerViewCultural;
    @NonNull
    public final RecyclerView recyclerViewSale;
    /**
     * refresh is a SmartRefreshLayout, so pull-to-refresh setup goes through that library's API
     * rather than a platform class.
     */
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView rmtj;
    @NonNull
    public final TextView saleHotNationally;
    @NonNull
    public final NestedScrollView scrollView1;
    @NonNull
    public final ImageView searchBtn;
    @NonNull
    public final RelativeLayout tjRe;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final TextView tvTop2;
    @NonNull
    public final TextView unread;
    @NonNull
    public final TextView vMsg;
    @NonNull
    public final FrameLayout vRoot;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final TextView wantPromote;
    @NonNull
    public final ImageView wantPromoteIv;
    @NonNull
    public final ImageView wdyjIv;
    @NonNull
    public final TextView wdyjTv;
    @NonNull
    public final ImageView zsIv;
    @NonNull
    public final RelativeLayout zsRe;
    @NonNull
    public final TextView zsTv;

    /**
     * Parameters are positional and many share a type such as TextView or ImageView, so the
     * compiler cannot catch two swapped views of the same type; a subclass must pass them in
     * exactly this order or fields will point at the wrong views.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout advertisingFl
        , TextView arrowRight
        , TextView backgroundQgrx
        , TextView backgroundWlxm
        , TextView city
        , ConstraintLayout cl1
        , TextView cooperateProject
        , TextView culturalTourismProject
        , ImageView customIv
        , RelativeLayout customRe
        , TextView customTv
        , CycleViewPager cycleView
        , ConstraintLayout cycleViewCl
        , ImageView cycleViewDefault
        , MyGrideView exmodel
        , ImageView findHouseIv
        , TextView findHouseOnMap
        , ImageView floatActivity
        , ImageView focusIv
        , RelativeLayout focusRe
        , TextView focusTv
        , TextView getBonus
        , ImageView guid
        , LinearLayout hotlayout
        , RelativeLayout hzRe
        , ImageView hzgsIv
        , TextView hzgsTv
        , ImageView hzlpIv
        , TextView img
        , RelativeLayout jjRe
        , HEditText keyword
        , View line
        , View lineMessage
        , LinearLayout linear
        , LinearLayout llSearch
        , RelativeLayout lpRe
        , RelativeLayout mapRe
        , NoScrollRecycleView menuGride
        , TextView messageNotification2
        , TextView more
        , TextView more2
        , RelativeLayout msg
        , ConstraintLayout msgCl
        , TextView msgTv
        , TextView msgTv1
        , TextView msgTv2
        , TextView myPromote
        , ImageView myPromoteIv
        , TextView myYjTip
        , RelativeLayout proRe
        , RecyclerView promoteHouses
        , TextView qyjm
        , RecyclerView recyclerViewCultural
        , RecyclerView recyclerViewSale
        , SmartRefreshLayout refresh
        , TextView rmtj
        , TextView saleHotNationally
        , NestedScrollView scrollView1
        , ImageView searchBtn
        , RelativeLayout tjRe
        , TextView tvTop
        , TextView tvTop2
        , TextView unread
        , TextView vMsg
        , FrameLayout vRoot
        , ViewFlipper viewFlipper
        , TextView wantPromote
        , ImageView wantPromoteIv
        , ImageView wdyjIv
        , TextView wdyjTv
        , ImageView zsIv
        , RelativeLayout zsRe
        , TextView zsTv
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the views
        // themselves are passed separately below.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as passed; the @NonNull annotations are not checked here, so
        // whatever the subclass supplies ends up in the field.
        this.advertisingFl = advertisingFl;
        this.arrowRight = arrowRight;
        this.backgroundQgrx = backgroundQgrx;
        this.backgroundWlxm = backgroundWlxm;
        this.city = city;
        this.cl1 = cl1;
        this.cooperateProject = cooperateProject;
        this.culturalTourismProject = culturalTourismProject;
        this.customIv = customIv;
        this.customRe = customRe;
        this.customTv = customTv;
        this.cycleView = cycleView;
        this.cycleViewCl = cycleViewCl;
        this.cycleViewDefault = cycleViewDefault;
        this.exmodel = exmodel;
        this.findHouseIv = findHouseIv;
        this.findHouseOnMap = findHouseOnMap;
        this.floatActivity = floatActivity;
        this.focusIv = focusIv;
        this.focusRe = focusRe;
        this.focusTv = focusTv;
        this.getBonus = getBonus;
        this.guid = guid;
        this.hotlayout = hotlayout;
        this.hzRe = hzRe;
        this.hzgsIv = hzgsIv;
        this.hzgsTv = hzgsTv;
        this.hzlpIv = hzlpIv;
        this.img = img;
        this.jjRe = jjRe;
        this.keyword = keyword;
        this.line = line;
        this.lineMessage = lineMessage;
        this.linear = linear;
        this.llSearch = llSearch;
        this.lpRe = lpRe;
        this.mapRe = mapRe;
        this.menuGride = menuGride;
        this.messageNotification2 = messageNotification2;
        this.more = more;
        this.more2 = more2;
        this.msg = msg;
        this.msgCl = msgCl;
        this.msgTv = msgTv;
        this.msgTv1 = msgTv1;
        this.msgTv2 = msgTv2;
        this.myPromote = myPromote;
        this.myPromoteIv = myPromoteIv;
        this.myYjTip = myYjTip;
        this.proRe = proRe;
        this.promoteHouses = promoteHouses;
        this.qyjm = qyjm;
        this.recyclerViewCultural = recyclerViewCultural;
        this.recyclerViewSale = recyclerViewSale;
        this.refresh = refresh;
        this.rmtj = rmtj;
        this.saleHotNationally = saleHotNationally;
        this.scrollView1 = scrollView1;
        this.searchBtn = searchBtn;
        this.tjRe = tjRe;
        this.tvTop = tvTop;
        this.tvTop2 = tvTop2;
        this.unread = unread;
        this.vMsg = vMsg;
        this.vRoot = vRoot;
        this.viewFlipper = viewFlipper;
        this.wantPromote = wantPromote;
        this.wantPromoteIv = wantPromoteIv;
        this.wdyjIv = wdyjIv;
        this.wdyjTv = wdyjTv;
        this.zsIv = zsIv;
        this.zsRe = zsRe;
        this.zsTv = zsTv;
    }

    /**
     * Use this when a parent is available: the parent supplies layout params for the root view,
     * and attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was set through
        // DataBindingUtil.setDefaultComponent, or null when nothing was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main and returns the binding built for it;
        // the cast holds because that layout id maps to this binding type.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes no parent, so layout_ attributes on the layout's root
        // are not applied until the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached; the caller
        // places it, for example by passing getRoot() to setContentView.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_main, such as one set as an activity's
     * content; it builds the binding for that tree instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding type the base class builds, so the view must come from
        // activity_main for the cast to hold.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
