/*
 * Builds and refreshes a home screen from many network calls: a slide carousel, a quick-link menu
 * grid, an extra icon grid, area lists for the recommended, hot-sale and area-type sections, a
 * scrolling notice flipper, unread badges and popup dialogs. onView binds the views, wires the
 * menu and pager listeners and starts the first requests, and then init checks location
 * permission; its grant callback reloads the menu, slides and lists. Most request methods choose
 * Url.saleInterface or Url.saleInterface_wd by the isFx preference, and their callbacks write
 * shared list fields and show or hide sections. String events from EventBus re-run subsets of
 * these loads on logout, refresh, city change and similar signals. The privacy check leads to
 * getAppUpdateInfo, either directly or once its dialog is confirmed, and that method may lead to
 * adPopup.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.android.util.StringUtil;
import com.android.view.HEditText;
import com.evlenor.adapter.CulturalTourismAdapter;
import com.evlenor.adapter.MenuGridAdapter;
import com.evlenor.adapter.SaleNaturallyAdapter;
import com.evlenor.adapter.ViewPagerAdapterForHome;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.model.Area;
import com.evlenor.model.ExModule;
import com.evlenor.model.GridItem;
import com.evlenor.model.MenuModel;
import com.evlenor.model.Msg;
import com.evlenor.model.MyLocation;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.AppPageManagerUtil;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AdPopUpDialog;
import com.evlenor.view.AdvertiseDialog;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.MyGrideView;
import com.evlenor.view.NoScrollRecycleView;
import com.evlenor.view.ViewPagerIndicator;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import io.reactivex.annotations.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import com.alibaba.fastjson.JSON;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.evlenor.adapter.GridViewAdapter;
import com.evlenor.adapter.HousesDetailAdapter2;
import com.evlenor.adapter.HousesDetailAdapter;
import com.evlenor.adapter.HousesDetailAdapterWD2;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.aop.SingleClick;
import com.evlenor.frame.AndroidSelfWebViewActivity;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.HWebViewActivityForXSKJ;
import com.evlenor.frame.HWebViewActivityForYGGY;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.PrivacyAgreementModel;
import com.evlenor.model.ScreenPictureUrl;
import com.evlenor.service.GlideUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WdUsageStatsUtil;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.tmh.net.service.YJApi;
import com.evlenor.tmh.upload.UpdateDialog;
import com.evlenor.view.AdvertiseDialog2;
import com.evlenor.view.MarqueeTextView2;
import com.evlenor.view.NewPrivacyAgreementDialog;
import com.evlenor.view.PermissionDialog;
import com.evlenor.view.PermissionDialogListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.trello.rxlifecycle2.LifecycleTransformer;
import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import wg.lcy.http.APIException;

/**
 * 首页Fragment
 * Home screen fragment. Once location permission is granted it loads the menu, slides, area lists
 * and a rotating notice bar. What it shows depends on whether the "isFx" preference equals "1".
 * Inflated from activity_main, its views bound by ViewInject. Its click handlers cast getActivity()
 * to MainTab, so it must be hosted by MainTab. The tile grid is rebuilt by initDatas from login
 * state, role and the isFx preference.
 * Android re-creates fragments through the public no-argument constructor, which leaves ctx unset
 * until onView assigns it.
 */
@SuppressLint("ValidFragment")
@Inflater(R.layout.activity_main)
public class HomeFragment extends BaseFragment3 implements HttpResult
{
    @ViewInject(R.id.cycle_view)
    private CycleViewPager mCycleViewPager;

    /**
     * Handles taps on carousel slides. It maps the pager position back to an index into list,
     * reports the tap through cAd when the slide has a record id, and then routes by linkType.
     * Types "1" and the fallback open LWebViewActivity with query parameters appended. Type "2"
     * and a fallback link equal to LaunchMiniProgram open a mini program through WeiXinService.
     * Type "3" opens the raw link, and type "4" starts the activity class named by getAndroidLink.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(SlideList slideList, int position, View view) {
            // adjust for the cycling pager's offset
            if (mCycleViewPager.isCycle()) {
                // When cycling is on, pager positions run one ahead of list indexes, so a tap
                // reported at position 1 reads list item 0. Without the decrement, get would
                // return the neighbouring slide, and a tap on the last slide would index past the
                // end of list.
                position--;
            }
            // list is the slide field that GetSlideList refills, and the corrected position must
            // fall inside it or get throws IndexOutOfBoundsException.
            SlideList item = list.get(position);
            String linkType = item.getLinkType();
            if (StringUtil.isNotNullOrEmpty(item.getRecordId())) {
                // Type "1" tells cAd that the slide was tapped; showAddPop sends "0" when a popup
                // is shown. A slide with an empty record id is not reported.
                cAd(item.getRecordId(), "1");
            }
            // Each branch tests linkType with "1".equals and similar calls, so a null linkType
            // falls through to the final else, which treats a non-null link as web or mini
            // program.
            if ("1".equals(linkType)) {
                if (item.getLink() != null) {
                    String link = item.getLink();
                    // Gives the link a q parameter before SystemUtils.getQparames() is appended. A
                    // link with no query gets "?q=", a link with a query gets "&q=", and a link
                    // that already contains ?q= or &q= is left alone. For example, a path ending
                    // in "?a=1" becomes "...?a=1&q=" followed by the params string.
                    if (!link.contains("?q=") && !link.contains("&q=")) {
                        if (!link.contains("?")) {
                            link = link + "?q=";
                        } else {
                            link = link + "&q=";
                        }
                    }
                    String url = link + SystemUtils.getQparames();
                    // isTwo=1 is added only when a user exists and getIsTwo is "1"; User.getUser()
                    // can be null here, which the first test guards.
                    if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                        url = url + "&isTwo=1";
                    }
                    // MyLocation.getMyLocation() is dereferenced without a null check, so a
                    // location object must exist before any type "1" slide is tapped. The URL
                    // gains province, city, role, assetsType=3, the commission fragment from
                    // getIsViewCommissionULRP and the phone, in that order.
                    LWebViewActivity.start(ctx, url + "&Province="
                            + MyLocation.getMyLocation().getProvince() + "&City="
                            + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3"
                            + SystemUtils.getIsViewCommissionULRP()
                            + "&handTel=" + SystemUtils.getUserPhoneStr()
                            + "&role=" + SystemUtils.getRoleStr()
                            + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                }
            } else if ("2".equals(linkType)) {
                // The target page and both id arguments are fixed literals, so the slide's link is
                // not read in this branch.
                WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "WECHAT_APP_ID", "MINI_PROGRAM_ID");
            } else if ("3".equals(linkType)) {
                if (item.getLink() != null) {
                    // Type "3" opens the link exactly as stored, without the q parameter or the
                    // location and role suffix that types "1" and the fallback add.
                    LWebViewActivity.start(ctx, item.getLink(), "", true, null);
                }
            } else if ("4".equals(linkType)) {
                try {
                    // getAndroidLink must name a class that can be loaded. Class.forName otherwise
                    // throws ClassNotFoundException, which is only printed, so the tap does
                    // nothing visible. A null name makes forName throw NullPointerException, which
                    // this catch does not handle. The Intent goes into the shared intent field.
                    intent = new Intent(getActivity(), Class.forName(item.getAndroidLink()));
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                if (item.getLink() != null) {
                    // Any link type other than "1" to "4" lands here, including null. A link equal
                    // to LaunchMiniProgram behaves like type "2", and any other non-null link is
                    // decorated and opened like type "1".
                    if (item.getLink().equals("LaunchMiniProgram")) {
                        WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "WECHAT_APP_ID", "MINI_PROGRAM_ID");
                    } else {
                        String link = item.getLink();
                        if (!link.contains("?q=") && !link.contains("&q=")) {
                            if (!link.contains("?")) {
                                link = link + "?q=";
                            } else {
                                link = link + "&q=";
                            }
                        }
                        String url = link + SystemUtils.getQparames();
                        if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                            url = url + "&isTwo=1";
                        }
                        LWebViewActivity.start(ctx, url + "&Province="
                                + MyLocation.getMyLocation().getProvince() + "&City="
                                + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3"
                                + SystemUtils.getIsViewCommissionULRP()
                                + "&handTel=" + SystemUtils.getUserPhoneStr()
                                + "&role=" + SystemUtils.getRoleStr()
                                + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                    }
                }
            }
        }
    };
    @ViewInject(R.id.cycle_view_cl)
    private ConstraintLayout cycle_view_cl;
    /**
     * Placeholder image shown instead of mCycleViewPager whenever GetSlideList fails, returns no
     * slides or is not successful. getLocation loads banner_fx or banner into it depending on
     * isFx.
     */
    @ViewInject(R.id.cycle_view_default)
    private ImageView cycle_view_default;
    /**
     * The grant callback in getLocation declares a local String of the same name, read from
     * preferences, so that callback never reads this field.
     */
    private boolean hasPopupLoacation = true;
    /**
     * 滚动公告消息
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Index of the next notice to show. The timer task passes it to moveNext as next together with
     * the value one higher, and moveNext stores the clamped higher value back here or resets it to
     * 0.
     */
    private int mCurrPos;
    private boolean hasAdvertising = true;
    /**
     * Sent as PageIndex by getIntentAreaList and getAppMsg. The only assignment after construction
     * is the reset to 1 in the EVENT_SELECTLOCATION branch.
     */
    private int pageIndex = 1;
    @ViewInject(R.id.advertising_fl)
    private FrameLayout advertising_fl;
    /**
     * Assigned from WebViewConfig.getConfig() when a getBringNewPeople reply succeeds; onView,
     * getExModule and initViews each read the config into a local variable instead.
     */
    private WebViewConfig config;
    private boolean isCurTopDark;
    private boolean first_from_yggy;
    private int currentItem; // 当前offerBanner位置
    private int currentnews;
    private int currentcard;

    /**
     * Listed among onClick's ids, so a tap opens a search screen as routed in onClick_aroundBody0
     * rather than being handled as typed input here.
     */
    @ViewInject(R.id.keyword)
    private HEditText keyword;// 搜索关键字

    /**
     * Handler message 0 uses its size as the rotation modulus, so it must be non-empty for that
     * rotation to keep rescheduling itself.
     */
    @AutoList
    List<View> pageViews;

    /**
     * 轮播的数据源. GetSlideList's reply clears it, so it must exist before that reply arrives.
     * The add methods take a parameter also named list, which hides this field inside them, so
     * they append to the caller's menu list and never touch these slides.
     */
    private List<SlideList> list = new ArrayList<>();

    /**
     * Area rows for HousesDetailAdapter2, used when isFx is "1". getIntentAreaList clears and
     * refills this same object, and onResume, getAppUpdateInfo and getIntentAreaList construct the
     * adapter with it.
     */
    private List<Area> list2 = new ArrayList<>();

    @ViewInject(R.id.vp)
    private ViewPager vp;

    /**
     * Set true in onCreate and whenever the fragment is hidden, and set false by
     * setUserVisibleHint; no other method reads it.
     */
    private boolean isFirstView = false;

    /**
     * Extra modules that getExModule's reply parses with Gson into a typed list.
     */
    private List<ExModule> listTemp3;
    /**
     * Feeds menuGride. getMenu passes unExpendMenuList to it, and the allExpend tap changes that
     * same list object and then calls notifyDataSetChanged, so the adapter must keep reading the
     * list it was given.
     */
    private MenuGridAdapter menuGridAdapter;

    private ViewPagerIndicator viewPagerIndicator2;

    @ViewInject(R.id.msg_tv)
    private TextView msg_tv;
    /**
     * Container that the layout binds here; this class injects it but gives it no behaviour of its
     * own.
     */
    @ViewInject(R.id.cl1)
    private ConstraintLayout cl1;

    @ViewInject(R.id.unread)
    private TextView unread;// 未读消息数量

    @ViewInject(R.id.more)
    private TextView more;

    @ViewInject(R.id.more2)
    private TextView more2;

    /**
     * Five-column grid of ExModuleIcon tiles built by addExModule. Item taps go to a
     * HomeItemClickListener that receives the current icon list.
     */
    @ViewInject(R.id.exmodel)
    private MyGrideView exmodel;

    /**
     * Header of the recommended or promoted list. It is hidden when the list loaders get no rows,
     * when a failure occurs, on an isFx logout, and for a user-less isFx screen.
     */
    @ViewInject(R.id.hotlayout)
    private LinearLayout hotlayout;

    /**
     * Shown by getBringNewPeople when there is no user or the user's role is "C", instead of
     * float_activity. Its tap finishes the host activity.
     */
    @ViewInject(R.id.guid)
    private ImageView guid;

    //下拉刷新的那个控件
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;

    public Area mArea;

    /**
     * Slides parsed from the latest successful GetSlideList reply; a non-empty result is copied
     * into list before the pager is rebuilt.
     */
    private List<SlideList> listTemp;

    /**
     * Rows parsed in getIntentAreaList's isFx branch; they are appended to list2 after list2 is
     * cleared.
     */
    private List<Area> listTemp2 = new ArrayList<>();

    /**
     * Shows the current city, the being_positioned text while no city is known, or the
     * locating_failure text. It is hidden when isFx is "1". A tap, after a login check, opens
     * CityListActivity.
     */
    @ViewInject(R.id.city)
    private TextView city;
    private List<Area> listTemp4 = new ArrayList<>();
    //推荐楼盘
    private List<Area> list4 = new ArrayList<>();
    private String FhtTaxComputeUrl ="";
    private String faqUrl ="";

    private final int pagesize = 10;
    /**
     * Grid rows for exmodel. initViews assigns a new empty list, and addExModule clears and
     * refills it, so initViews must have run before addExModule or dataList.clear() meets null.
     */
    private List<GridItem> dataList;
    /**
     * Static join point describing the public onClick(View) method. It is created once by
     * initJoinPoints and passed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    List<Msg> listMsg = new ArrayList<>();

    /**
     * Caliber URL copied from WebViewConfig in onView. The grid tiles append &uid and &cid to it
     * when tapped, so it needs a value before those taps. If no config was cached in onView it
     * stays null, and the tile then passes a URL that begins with the text null.
     */
    private String xskj;

    /**
     * Adapter shown in promotehouses. It is replaced by onResume, getAppUpdateInfo,
     * getrecommendData and getIntentAreaList depending on isFx. The scroll listener and the
     * company-info callback call notifyDataSetChanged on it, so it must be non-null by the time
     * either runs.
     */
    private RecyclerView.Adapter promoteAdapter;

    private AdvertiseDialog dialog2;
    /**
     * 楼盘推广 活动推广
     */
    @ViewInject(R.id.promote_houses)
    private RecyclerView promotehouses;
    /**
     * 文化旅游推广适配器
     */
    private CulturalTourismAdapter mCulturalTourismAdapter;
    /**
     * 销售活动推广适配器
     */
    private SaleNaturallyAdapter saleNaturallyAdapter;
    /**
     * 销售热卖推广数据源
     */
    private List<Area> saleList = new ArrayList<>();
    /**
     * 文化旅游
     */
    private List<Area> culturalList = new ArrayList<>();

    /**
     * Shortcut cells inside menuLinear. initDatas shows or hides focusRe, jjRe, zsRe, hzRe, mapRe
     * and customRe per role, isTwo, isShowPub and isFx. onClick routes taps on focusRe, zsRe, hzRe
     * and customRe.
     */
    @ViewInject(R.id.focusRe)
    private RelativeLayout focusRe;
    @ViewInject(R.id.jjRe)
    private RelativeLayout jjRe;
    @ViewInject(R.id.zsRe)
    private RelativeLayout zsRe;
    @ViewInject(R.id.hzRe)
    private RelativeLayout hzRe;
    @ViewInject(R.id.mapRe)
    private RelativeLayout mapRe;

    private StateListDrawable drawable;
    private StateListDrawable drawable2;

    /**
     * Background of the area-type section. It is shown or hidden in a group with
     * cultural_tourism_project, more2 and recyclerView_cultural.
     */
    @ViewInject(R.id.background_wlxm)
    private TextView background_wlxm;
    /**
     * Background of the saleList section. It is toggled in a group with sale_hot_nationally, more
     * and recyclerView_sale.
     */
    @ViewInject(R.id.background_qgrx)
    private TextView background_qgrx;
    @ViewInject(R.id.searchBtn)
    private ImageView searchBtn;
    /**
     * Divider next to city. It is hidden together with city whenever the isFx branch of
     * getAppUpdateInfo or the FHTREFRESHLIST else branch runs.
     */
    @ViewInject(R.id.line)
    private View line;
    @ViewInject(R.id.customRe)
    private RelativeLayout customRe;

    /**
     * Row of shortcut cells. initDatas hides it for anonymous users and for the fallback role
     * branch, and shows it in the four isFx role branches.
     */
    @ViewInject(R.id.linear)
    private LinearLayout menuLinear;

    /**
     * First of five shortcut icons whose backgrounds setIconBg and setActivityIconBg swap as a
     * set; resetWdYj also changes wdyj_iv on its own.
     */
    @ViewInject(R.id.hzlp_iv)
    private ImageView hzlp_iv;
    @ViewInject(R.id.find_house_iv)
    private ImageView find_house_iv;
    @ViewInject(R.id.want_promote_iv)
    private ImageView want_promote_iv;//想要推广
    @ViewInject(R.id.my_promote_iv)
    private ImageView my_promote_iv;//我的推广
    @ViewInject(R.id.wdyj_iv)
    private ImageView wdyj_iv;
    @ViewInject(R.id.msg_tv1)
    TextView msg_tv1;

    /**
     * Badge with the commission message count from getCommissionMsgCount. A count of 100 or more
     * shows as 99+, and a count of zero or a non-admin user hides it.
     */
    @ViewInject(R.id.my_yj_tip)
    private TextView my_yj_tip;
    /**
     * Label whose text decides where a wdyj tap goes. Text equal to the bonus_activity string
     * opens the daily activities page, and any other text sends a logged-in user to MyComActivity.
     * resetWdYj sets the text.
     */
    @ViewInject(R.id.wdyj_tv)
    private TextView wdyj_tv;
    @ViewInject(R.id.msg_tv2)
    TextView msg_tv2;
    @ViewInject(R.id.message_notification2)
    TextView message_notification2;

    /**
     * Message strip. It is hidden in onResume for logged-out users, whenever isFx is "1", on
     * logout, and when a GetAppMsg request fails.
     */
    @ViewInject(R.id.msg_cl)
    ConstraintLayout msg_cl;
    /**
     * Five-column RecyclerView of MenuModel quick links, fed by menuGridAdapter.
     */
    @ViewInject(R.id.menuGride)
    private NoScrollRecycleView menuGride;

    /**
     * Notice ticker. moveNext adds one marquee view per tick and removes the oldest child once two
     * exist, so at most two children stay attached.
     */
    @ViewInject(R.id.view_flipper)
    private ViewFlipper view_flipper;

    /**
     * Tag shown beside the bonus entry for everyone but logged-in admins; resetWdYj toggles it.
     */
    @ViewInject(R.id.get_bonus)
    private TextView get_bonus;
    @ViewInject(R.id.cultural_tourism_project)
    private TextView cultural_tourism_project;
    @ViewInject(R.id.recyclerView_cultural)
    private RecyclerView recyclerView_cultural;
    @ViewInject(R.id.v_msg)
    private TextView v_msg;
    @ViewInject(R.id.sale_hot_nationally)
    private TextView sale_hot_nationally;

    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;

    /**
     * Entry that is visible only to an admin whose getApproveStatus is not "1". A tap, after a
     * login check, opens SigningUpActivity.
     */
    @ViewInject(R.id.qyjm)
    private TextView qyjm;
    /**
     * Floating image that getBringNewPeople fills with the ImgUrl of the first type "5" slide. A
     * tap opens the invite page with commission, phone, role and location parameters.
     */
    @ViewInject(R.id.float_activity)
    ImageView float_activity;

    private double Serversion = 1;
    /** 悬浮窗 */
    private AdPopUpDialog dialog;

    private int bCount = 1;
    /**
     * Used both as a Context and, for permission requests, cast to Activity. Must be set before
     * any add method or addExObj runs: it supplies every title and icon label, and most handlers
     * start their activities from it.
     */
    Context ctx;

    /**
     * Set from GetFaceVerifyCount's count field and copied into every grid item's badge by
     * addExModule. The badges therefore show the value held when the grid was last built, not a
     * live count.
     */
    private int count;//角标的条数
    /**
     * Shared by many click handlers, which overwrite it before each start; some handlers declare a
     * local Intent of the same name instead.
     */
    Intent intent;
    /**
     * Runs the notice task. rgScrollList creates and schedules it only while it is null, and
     * onDestroy cancels and clears it.
     */
    private Timer timer;

    /**
     * Keeps the given context only until onView replaces it with getActivity().
     */
    public HomeFragment(Context ctx) {
        this.ctx = ctx;
    }

    public HomeFragment() {
    }

    /**
     * Registers with EventBus once per instance, and onDestroy unregisters. Events therefore reach
     * onEventMainThread from creation to destruction, including any time when the view has been
     * destroyed but the fragment has not.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("zzzzzhomeonCreate");
        isFirstView = true;
        EventBus.getDefault().register(this);
    }

    /**
     * Self-rescheduling handler. Message 0 advances currentItem every 4500 ms, while messages 2
     * and 3 only repost themselves every 3000 and 5000 ms. Each loop keeps going until a post
     * fails or the process ends, because no case stops it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 自动轮播广告条
                    try {
                        // With three page views currentItem moves 0, 1, 2, 0. If pageViews is
                        // empty the modulo throws ArithmeticException and the catch prints it, so
                        // the repost below is skipped and that loop stops.
                        currentItem = (currentItem + 1) % pageViews.size();
                        handler.sendEmptyMessageDelayed(0, 4500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    handler.sendEmptyMessageDelayed(2, 3000);
                    break;
                case 3:
                        handler.sendEmptyMessageDelayed(3, 5000);
                        break;
            }

        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("执行了DestroyView");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("执行了Start");
        // Records the entry time under this class's name each time the fragment starts; the
        // HOME_FRAGMENT_CLICK event records it again.
        AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("执行了onstop");

    }

    /**
     * init is the only method that assigns it, setting it to false; while it is false, initDatas
     * may append the all_application tile.
     */
    private boolean showAllAp = false;
    private ViewPagerAdapterForHome vpAdapter;

    /**
     * Equals the literal request code 0 that onClick passes to startActivityForResult when the
     * city label opens CityListActivity.
     */
    public final int GETAREACODE = 0;

    /**
     * Items shown while the menu is collapsed. For a menu of more than ten items it holds the
     * first nine plus an allExpend tile; for ten or fewer it holds all of them.
     */
    private List<MenuModel> unExpendMenuList = new ArrayList<>();
    /**
     * Items from index 9 onward of a menu with more than ten entries, appended to unExpendMenuList
     * when the allExpend tile is tapped.
     */
    private List<MenuModel> expendMenuList = new ArrayList<>();

    static {
        // Builds the join point when the class loads, before any click, because onClick reads
        // ajc$tjp_0 on every tap.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The Factory records this source file name and class so that the join point can report
        // where onClick lives.
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.HomeFragment", "android.view.View", "view", "", "void"), 1347);
    }

	/**
	 * Receives the inflated view. It injects fields, takes the activity as ctx, configures the
	 * menu and promote lists and the refresh listener, starts the privacy, hot-section, slide and
	 * menu requests, and finally calls init for location.
	 */
	@SuppressLint("StringFormatInvalid")
	@Override
	protected void onView(View view) {

		// Must run first, because every ViewInject field used below is null until injection.
		ViewUtils.inject(this, view);
		// From here on ctx is the host activity, whatever the constructor received. getLocation
		// and getAppUpdateInfo later cast it to Activity, which relies on this assignment.
		ctx = this.getActivity();
		LogUtils.i("zzzzhomeonView"+1);
		TopBarUtil.setBarTextColorDark(getActivity(), true);

		MyLocation myLocation = MyLocation.getMyLocation();
		LogUtils.i("zzzzhomeonView"+2);
		// MyLocation.getMyLocation() may return null here, which this test guards. The placeholder
		// text stays until an EVENT_LOCATIONSUCCESS or EVENT_LOCATIONFAIL branch sets the label.
		if(myLocation!=null&&StringUtil.isNotNullOrEmpty(myLocation.getCity())) {
			city.setText(myLocation.getCity());
		}else{
			city.setText(ctx.getResources().getString(R.string.being_positioned));
		}


		// Five columns give two rows for the collapsed menu. Example: nine items plus the
		// allExpend tile make ten tiles, which fill two rows of five.
		menuGride.setLayoutManager(new GridLayoutManager(getActivity(), 5));

		menuGridAdapter = new MenuGridAdapter(getActivity());
		menuGride.setAdapter(menuGridAdapter);

		// Routes menu taps. Items flagged for login stop at User.checkLogin, and items flagged
		// touristNotVisit stop role "C" users at a join-company dialog. After that, linkType picks
		// expansion, a native screen, a raw web page, a mini program or a decorated web page.
		menuGridAdapter.setItemClickListener(new MenuGridAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final MenuModel mm) {
				if (mm != null) {
					// 需要登录
					if ("1".equals(mm.getRequireLogin())) {
						// A false result ends the tap here; it is not retried after the user logs
						// in.
						if (!User.checkLogin(getActivity())) {
							return;
						}
					}
					// Only a logged-in user with role "C" meets this gate. The dialog's positive
					// button opens CompanyDetailActivity when getJoinStatus is "1" and
					// FindCompanyActivity otherwise, and the tap then returns without following
					// its link.
					if("1".equals(mm.getTouristNotVisit())&&User.getUser()!=null&&"C".equals(User.getUser().getRole())){
						//没有加入门店，加入公司文案 申请加入公司
						final PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2), getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener() {
							@Override
							public void positiveButton() {
								if("1".equals(User.getUser().getJoinStatus())){
									startActivity(new Intent(getActivity(),CompanyDetailActivity.class));
								}else{
									startActivity(new Intent(getActivity(),FindCompanyActivity.class));
								}
							}

							@Override
							public void negativeButton() {

							}
						});
						dialog.setConfrim(getString(R.string.apply_to_join_the_company));
						dialog.setCancel(getString(R.string.not_now));
						dialog.show();
						return;
					}

					// Expands the menu in place. The trailing allExpend tile, which getMenu
					// appends last, is removed, and the hidden items are appended. For example,
					// nine items plus the tile become nine plus three, twelve tiles, with no tile
					// left to collapse again. The tile only exists when the menu had more than ten
					// items.
					if ("allExpend".equals(mm.getLinkType())) {
						unExpendMenuList.remove(unExpendMenuList.size() - 1);
  						unExpendMenuList.addAll(expendMenuList);
  						menuGridAdapter.notifyDataSetChanged();
					} else if ("4".equals(mm.getLinkType())) {

						// Known class names switch MainTab to tab 1, 2 or 3, or open a screen
						// through a helper. Any other name is loaded by reflection, and a name
						// that cannot be loaded only prints the exception and opens nothing.
						if ("com.evlenor.tmh.ProjectListFragmentWD".equals(mm.getAndroidLink())) {
							((MainTab) getActivity()).setIndex(1);
						} else if ("com.evlenor.tmh.MyClientsFragment".equals(mm.getAndroidLink())) {
							((MainTab) getActivity()).setIndex(2);
						}else if ("com.evlenor.tmh.ClientPoolActivity".equals(mm.getAndroidLink())) {
							ClientPoolActivity.Companion.startPromote(ctx);
						} else if ("com.evlenor.tmh.CooperationPublicFragment".equals(mm.getAndroidLink())) {
							((MainTab) getActivity()).setIndex(3);
						} else if ("com.evlenor.tmh.BuildingListActivity_FOLLOW_ENTRANCE".equals(mm.getAndroidLink())) {
							BuildingListActivity.lauchBLActivity(ctx, 3);
						}else {
							Intent intent = null;
							try {
								intent = new Intent(getActivity(), Class.forName(mm.getAndroidLink()));
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							if (intent != null) {
								startActivity(intent);
							}
						}
					} else if ("3".equals(mm.getLinkType())) { // 直接跳转到web
						// Type "3" opens a non-empty link unchanged; an empty or null link does
						// nothing.
						if (StringUtil.isNotNullOrEmpty(mm.getLink())) {
							LWebViewActivity.start(ctx, mm.getLink(), "", true, null);
						}
					} else if ("2".equals(mm.getLinkType())) { // 小程序

						// The item's own link is not read for a mini-program entry.
						WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID");

					} else if ("1".equals(mm.getLinkType())) {
						// web
						String u = mm.getLink();
						// Builds the same q-suffixed URL as a type "1" slide, then picks a target
						// by substring. SpecialCar opens AndroidSelfWebViewActivity with user and
						// company fields. im_client and fxOptList open HWebViewActivity with the
						// undecorated link. Anything else gets the full parameter set.
						if (StringUtil.isNotNullOrEmpty(u)) {
							if (!u.contains("?q=") && !u.contains("&q=")) {
								if (!u.contains("?")) {
									u += "?q=";
								} else {
									u += "&q=";
								}
							}

							u = u + SystemUtils.getQparames();
							if(User.getUser()!=null
									&&"1".equals(User.getUser().getIsTwo())){
								u += "&isTwo=1";
							}
							// vci is "1" when getIsViewCommission is "true", "0" for any other
							// non-blank value, and null when there is no user or the value is null
							// or blank. A null value concatenates into IsViewCommission as the
							// text null.
							String vci="";
							if(User.getUser()!=null
									&&User.getUser().getIsViewCommission()!=null
									&&User.getUser().getIsViewCommission().trim().length()>0){
								if("true".equals(User.getUser().getIsViewCommission())){
									vci="1";
								}else{
									vci="0";
								}
							}else{
								vci=null;
							}
							if (u.contains("SpecialCar")) {
								u = u + "&role=" + SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission() +
										"&userId=" + SystemUtils.getUserIdStr() +
										"&handTel=" + SystemUtils.getUserPhoneStr() + "&city=" + MyLocation.getMyLocation().getCity() +
										"&provice=" + MyLocation.getMyLocation().getProvince() + "&companyId=" +
										SystemUtils.getCompanyIDStr() + "&hasNav=1";
								// The SpecialCar target returns here and does not continue to the
								// other URL branches.
								AndroidSelfWebViewActivity.start(getActivity(), u, "", true, null, false);
								return;
							} else if (u.contains("im_client")) {
								// This branch stores the Intent in the shared field and adds
								// FLAG_ACTIVITY_NEW_TASK; the fxOptList branch uses a local Intent
								// without that flag.
								intent = new Intent(ctx, HWebViewActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("URL", mm.getLink());
								ctx.startActivity(intent);
							} else if (u.contains("fxOptList")) {
								Intent intent = new Intent(ctx, HWebViewActivity.class);
								intent.putExtra("URL", mm.getLink());
								ctx.startActivity(intent);
							} else {
	 					    	// Example: a link with no query becomes link?q= plus
	 					    	// getQparames(), followed by Province, City, role, assetsType=3,
	 					    	// the ULRP commission fragment, handTel, IsViewCommission with
	 					    	// vci, uid, isAgree=1 and cid.
	 					    	String fullUrl = u + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() +
										"&role=" + SystemUtils.getRoleStr() + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP()
										+ "&handTel=" + SystemUtils.getUserPhoneStr() + SystemUtils.getIsViewCommissionULRP() +"&IsViewCommission="+vci
										+ "&uid=" + SystemUtils.getUserIdStr() + "&isAgree="+"1" + "&cid=" +SystemUtils.getCompanyIDStr();
								 // Links containing Sale/Caliber use the LWebViewActivity overload
								 // with a trailing false; all other decorated links use the
								 // five-argument form.
								 if(u.contains("Sale/Caliber")){
 								LWebViewActivity.start(ctx, fullUrl, "", true, null,false);
							}else{

								LWebViewActivity.start(ctx, fullUrl, "", true, null);
							}
							}

						}
					}
				}
			}
		});

		// promotehouses gets a vertical list with a large view cache. Its adapter is assigned at
		// the end of this setup and replaced later by onResume and the list loaders.
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		promotehouses.setLayoutManager(manager);
		promotehouses.setHasFixedSize(true);
		promotehouses.setItemViewCacheSize(20);
		promotehouses.setDrawingCacheEnabled(true);
		promotehouses.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
		//停止滑动时关闭嵌套滑动并刷新列表
		promotehouses.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// State 0 is RecyclerView.SCROLL_STATE_IDLE. When scrolling stops, nested
				// scrolling is turned off and the list is redrawn, and any other state turns
				// nested scrolling back on. promoteAdapter must be non-null by the time the user
				// first stops a scroll.
				if(newState==0){
					promotehouses.setNestedScrollingEnabled(false);
					promoteAdapter.notifyDataSetChanged();
	            }else{
					promotehouses.setNestedScrollingEnabled(true);
	            }
			}
		});

		Map<String,String> map = new HashMap<>();
		map.put("北京", "中国");
		map.put("上海", "中国");
		map.put("四川", "中国");
		map.put("重庆", "中国");
		Set<String> it = map.keySet();
		for (String key : it){
			LogUtils.i("value:"+map.get(key)+"--key:"+key);
		}
		LogUtils.i("zzzzhomeonView"+3);
		// 刷新webView 配置
		WebViewConfig.refreshConfig(ctx, true);
		LogUtils.i("zzzzhomeonView"+4);
		// Starts the privacy, update and popup chain. Its network reply comes later, so the loads
		// below are sent before any of its dialogs appear.
		getPrivacyInfo();
		 promotehouses.setAdapter(promoteAdapter);

		// Three cases. No user with isFx "1" hides the hot section. A user with isFx "1" loads
		// getIntentAreaList for the current city, or for an empty string when no location exists.
		// Any isFx other than "1" loads getrecommendData. The refresh listener repeats this split.
		if (User.getUser() == null && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {// 取消热销标识
			hotlayout.setVisibility(View.GONE);
		} else {
			Log.d("TAG", "isFx:::" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
			if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
				String city = MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "";
				getIntentAreaList(city);
				hotlayout.setVisibility(View.VISIBLE);
			} else {
				getrecommendData();
			}
		}

		// A local config hides the field of the same name. xskj keeps its previous value when
		// WebViewConfig has no cached config.
		WebViewConfig config = WebViewConfig.getConfig();
		if (config != null) {
		 xskj= config.getCaliberUrl();
		}
		// Slides and menu are requested here and again by getLocation's grant callback, so on a
		// first start both replies can arrive twice.
		GetSlideList(false, true);
		getMenu();

		// Only pull-to-refresh is used. Each pull reruns init, which repeats the
		// location-permission path and its reloads, then re-decides the hot section and the notice
		// strip from isFx and login.
		refresh.setEnableLoadMore(false);
		refresh.setOnRefreshListener(refreshLayout -> {

			// A missing network only shows a toast; the reloads below still run and report their
			// own errors.
			if (!HouseService2.isNetworkConnected(ctx))
				UIUtil.showToast(ctx, getString(R.string.no_network));

			init();
			if (User.getUser() == null && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {// 取消热销标识
				hotlayout.setVisibility(View.GONE);
			} else {
				if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
					String city = MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "";
					getIntentAreaList(city);
				} else {
					getrecommendData();
				}
				hotlayout.setVisibility(View.VISIBLE);
			}

			if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
				advertising_fl.setVisibility(View.GONE);
			}else{
				// Outside isFx a refresh forces the language preference to zh and applies it
				// through UtilTools.selectLanguage before restarting the notices.
				SharedPreferenceUtils.setPrefString(ctx,"language","zh");
				UtilTools.selectLanguage(ctx,"zh");
				if (User.isLogin()) {
					// rgScrollList creates the notice timer only while timer is null, so a refresh
					// after the first load refetches titleList but keeps the existing schedule.
					rgScrollList(false);
				} else {
					advertising_fl.setVisibility(View.GONE);
				}
			}



		});
		// init runs last, so location handling starts only after all listeners and adapters above
		// exist.
		init();
	}

	private void getPrivacyInfo() {
		// Asks ProtocolListUserUnRead which of two protocol codes the user or device has not read.
		// The request is keyed by user id when one exists and by the device code otherwise.
		Map map = new HashMap();
		map.put("protocolCodeList",new String[]{"FHTMH001","FHTMH002"});
		if(StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
			map.put("type","userId");
			map.put("userId",SystemUtils.getUserIdStr());
		}else{
			map.put("type","deviceId");
			// The device code is still sent under the userId key, with type set to deviceId to
			// mark which kind of id it is.
			map.put("userId", UtilTools.getOnlyCode(getActivity()));
		}
		BGYVolley.startRequest(getActivity(), Url.saleInterface_wd+"/ProtocolListUserUnRead", UtilTools.getNetObjectMap(getActivity(), map, true), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				String ztemp = HouseService2.getPackage(response);
				LogUtils.i("ztemp=" + ztemp);
				LogUtils.i("zzzzzRgScrollList_map=" + String.valueOf(map));
				// The package must be non-empty and not the literal text null before it is parsed
				// into PrivacyAgreementModel rows and shown.
				if (HouseService2.isSuccess(getActivity(), response, null) && StringUtil.isNotNullOrEmpty(ztemp) && !"null".equals(ztemp)) {
     					List list = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), PrivacyAgreementModel.class);
					NewPrivacyAgreementDialog dialogFragment = new NewPrivacyAgreementDialog(getActivity(), list);
					// The dialog is shown on the activity's FragmentManager, so getActivity() must
					// be attached when the reply arrives.
					dialogFragment.show(getActivity().getFragmentManager(), "NewPrivacyAgreementDialog");
					dialogFragment.setConfirmListener(new NewPrivacyAgreementDialog.ConfirmListener() {
						@Override
						public void onConfirm() {
							// getAppUpdateInfo runs only after the user confirms the dialog; if
							// the dialog is closed another way, no update check follows from this
							// reply.
							getAppUpdateInfo();
   						}
					});
				}else{
					getAppUpdateInfo();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network error still proceeds to the update check, so the privacy check cannot
				// stall the startup chain on failure.
				getAppUpdateInfo();

			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.i("ZzzzhomeonDestroy");
		// Unregisters from EventBus and stops the notice timer, pairing with onCreate's register
		// and rgScrollList's schedule.
		EventBus.getDefault().unregister(this);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding the fragment re-arms isFirstView for the next setUserVisibleHint call.
		if (hidden) {

			isFirstView = true;
		}
	}
	
	/**
	 * Applies one visibility constant to every given view. Callers pass 0 and 8 as well as the
	 * named View constants; 0 is VISIBLE and 8 is GONE. A null view in the array throws
	 * NullPointerException.
	 */
	public void setVisible(int type, View... views) {

		for (int i = 0; i < views.length; i++) {

			views[i].setVisibility(type);

		}

	}
	
	@Override
	public void onPause() {
		super.onPause();
		LogUtils.i("执行了onPause");
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only clears isFirstView; no loading depends on visibility in this class.
		if (isFirstView) {
			isFirstView = false;
		}
	}
	
	@SuppressLint("StringFormatInvalid")
	@Override
	public void onResume() {
		// Runs on each resume. It picks the promote adapter by isFx, shows or hides the national
		// and area-type sections, refreshes unread state and messages for logged-in users, and
		// then reloads the commission badge and, outside isFx, the floating activity image.
		super.onResume();
		LogUtils.i("执行了onResume");
		// Hides the message strip for logged-out users before the isFx split; the isFx branch
		// hides it again for everyone.
		if (!User.isLogin()) {
			msg_cl.setVisibility(View.GONE);
		}
		if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
			// isFx "1" wraps list2 in HousesDetailAdapter2 and hides all eight hot-sale and
			// area-type views.
			promoteAdapter = new HousesDetailAdapter2(ctx, list2);
			msg_cl.setVisibility(View.GONE);
			setVisible(8, sale_hot_nationally,more,cultural_tourism_project,
					more2,recyclerView_sale,recyclerView_cultural,
					background_qgrx,background_wlxm);
		} else {

			if (User.isLogin()) {
				// isChangeSkin swaps the notification icon to its _xinchun drawable; otherwise the
				// layout's default stays.
				if (SystemUtils.isChangeSkin(getActivity())) {
					message_notification2.setBackgroundResource(R.drawable.msg_notification_iv_xinchun);
				}
				LogUtils.i("zzzz="+(User.getUser() != null ? User.getUser().getUserID():""));
				getAppMsgNoReadCount();
				if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
					getAppMsg();
				}

			}

			// Shows the eight section views; the list loaders later hide a section again when its
			// reply is empty.
			setVisible(0, sale_hot_nationally,more,cultural_tourism_project,
					more2,recyclerView_sale,recyclerView_cultural,
					background_qgrx,background_wlxm);
			// The anonymous subclass routes the adapter's tel hook to onLogCallMsg, which logs the
			// call and then opens the dialer.
			promoteAdapter = new HousesDetailAdapterWD2(ctx, list4, 0) {
				@Override
				protected void tel(Area area, String tel) {
					HomeFragment.this.onLogCallMsg(area, tel);
				}
			};

		}
		// Whichever adapter was chosen replaces the one set earlier; later replies from
		// getrecommendData or getIntentAreaList install their own again.
		promotehouses.setAdapter(promoteAdapter);
		// Runs for every mode; getCommissionMsgCount itself hides the badge for non-admins.
		getCommissionMsgCount();

		if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
			getBringNewPeople();
		}
		
	}

	private void getAppUpdateInfo() {

		// Checks APPEditionControl for a newer version, then shows UpdateDialog or falls back to
		// the popup checks. The isFx "1" branch first hides the notice frame, city and divider.
		// The other branch also sets up the sale and area-type lists, the notice timer and the
		// enrollment entry.
		if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {

			promoteAdapter = new HousesDetailAdapter2(ctx, list2);
			advertising_fl.setVisibility(View.GONE);
			city.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			// mkdir creates only the last level of Constant.PROGRAMROOT; unlike mkdirs it does not
			// create missing parents.
			File file = new File(Constant.PROGRAMROOT);
			if (!file.exists()) {
				file.mkdir();
			}
			// App version, app type "1" and a product name are passed to getNetMapNoIMEI to build
			// the request parameters.
			Map<String, String> headers= new HashMap<String, String>();
			headers.put("APPEdition", SystemUtils.getAppVersion(getActivity()));
			headers.put("AppType", "1");
			headers.put("ProductName", "示例房产平台");
			BGYVolley.startRequest(ctx, false, Url.saleInterface_wd + "/APPEditionControl",
					UtilTools.getNetMapNoIMEI(ctx, headers, true), (response) -> {
						if (HouseService2.isSuccess(ctx, response, null)) {
							try {
								JSONObject response2 = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(response),
										"com/evlenor/tmh/HomeFragment$5", "onResponse");
								LogUtils.i("版本信息:" + response2);
								final String IsNew = response2.optString("IsNew");
								final String IsForce = response2.optString("IsForce");
								final String EditionContent = response2.optString("EditionContent");
								final String APPEdition = response2.optString("APPEdition");
								final String DownloadUrl = response2.optString("DownloadUrl");
								// IsNew "1" with a non-empty DownloadUrl means an update is
								// offered, and storage permission is requested before any dialog.
								// Any other reply goes to the popup checks instead.
								if ("1".equals(IsNew) && StringUtil.isNotNullOrEmpty(DownloadUrl)) {// 有新版本
									PermissionUtil.getInstance().checkAndRequestPermissions((Activity)ctx, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
											new PermissionUtil.PermissionListener() {
										@Override
										public void onPermissionGranted() {
											try {
												Date date = new Date();
												SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
												String currentTime = simpleDateFormat.format(date);
												String date3 = SharedPreferenceUtils.getPrefString(ctx, "version", "version", "");
												// A non-forced update is offered at most once per
												// yyyyMMdd day. When the stored day differs from
												// today, today is stored and the dialog shows; a
												// second check on the same day falls through to the
												// popup branch. IsForce "1" shows the dialog on
												// every check.
												if (!"1".equals(IsForce) && !date3.equals(currentTime)) {
													SharedPreferenceUtils.setPrefString(ctx, "version", "version", currentTime);
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else if ("1".equals(IsForce)) {
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else {
													// The host activity's pos extra suppresses the popup
													// for personalCenter and TOPROJECTLIST. With no pos
													// extra the popup may show. BaseConstance.isShowTP,
													// set by showAddPop, blocks a second popup.
													if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
															&& getActivity().getIntent().getExtras().get("pos") != null) {
														String pos = getActivity().getIntent().getExtras().getString("pos");
														if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
															if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
																adPopup();
															}
														}

													} else {

														if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
															adPopup();
														}

													}

												}
											} catch (Exception e) {
												e.printStackTrace();

											}
										}

										@Override
										public void onPermissionDenied() {
										}
									}, String.format(ctx.getString(R.string.please_allow_access_storage_space_permission),
											ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok4), ctx.getString(R.string.no),
											String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok3), ctx.getString(R.string.no));
								} else {
									if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
											&& getActivity().getIntent().getExtras().get("pos") != null) {
										String pos = getActivity().getIntent().getExtras().getString("pos");
										if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
											// When there is no update, only isShowTP and the pos
											// extra guard the popup in this branch, so it can show
											// even though isFx is "1".
											if (!BaseConstance.isShowTP ) {
												adPopup();
											}
										}

									} else {

										if (!BaseConstance.isShowTP) {
											adPopup();
										}
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					},  (error) -> {
						// On a network error a failure toast shows and the popup checks still run,
						// so a failed version check does not block the popup.
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
								&& getActivity().getIntent().getExtras().get("pos") != null) {
							String pos = getActivity().getIntent().getExtras().getString("pos");
							if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
								if (!BaseConstance.isShowTP) {
									adPopup();
								}
							}

						} else {

							if (!BaseConstance.isShowTP) {
								adPopup();
							}

						}
					}, null, 50);
		} else {
			// Same version check as the isFx branch, but each adPopup call here also requires isFx
			// other than "1".
			File file = new File(Constant.PROGRAMROOT);
			if (!file.exists()) {
				file.mkdir();
			}
			Map<String, String> headers= new HashMap<String, String>();
			headers.put("APPEdition", SystemUtils.getAppVersion(getActivity()));
			headers.put("AppType", "1");
			headers.put("ProductName", "示例房产平台");
			BGYVolley.startRequest(ctx, false, Url.saleInterface_wd + "/APPEditionControl",
					UtilTools.getNetMapNoIMEI(ctx, headers, true), (response) -> {
						if (HouseService2.isSuccess(ctx, response, null)) {
							try {
								JSONObject response2 = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(response),
										"com/evlenor/tmh/HomeFragment$6", "onResponse");
								LogUtils.i("版本信息:" + response2);
								final String IsNew = response2.optString("IsNew");
								final String IsForce = response2.optString("IsForce");
								final String EditionContent = response2.optString("EditionContent");
								final String APPEdition = response2.optString("APPEdition");
								final String DownloadUrl = response2.optString("DownloadUrl");
								if ("1".equals(IsNew) && StringUtil.isNotNullOrEmpty(DownloadUrl)) {// 有新版本
									PermissionUtil.getInstance().checkAndRequestPermissions((Activity)ctx, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
											new PermissionUtil.PermissionListener() {
										@Override
										public void onPermissionGranted() {
											try {
												Date date = new Date();
												SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
												String currentTime = simpleDateFormat.format(date);
												String date3 = SharedPreferenceUtils.getPrefString(ctx, "version", "version", "");
												if (!"1".equals(IsForce) && !date3.equals(currentTime)) {
													SharedPreferenceUtils.setPrefString(ctx, "version", "version", currentTime);
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else if ("1".equals(IsForce)) {
													new UpdateDialog(getActivity(), DownloadUrl, "1".equals(IsForce), EditionContent, APPEdition).show();
												} else {
													if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
															&& getActivity().getIntent().getExtras().get("pos") != null) {
														String pos = getActivity().getIntent().getExtras().getString("pos");
														if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
															if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
																adPopup();
															}
														}

													} else {

														if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
															adPopup();
														}

													}

												}
											} catch (Exception e) {
												e.printStackTrace();

											}
										}

										@Override
										public void onPermissionDenied() {
										}
									}, String.format(ctx.getString(R.string.please_allow_access_storage_space_permission),
											ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok4), ctx.getString(R.string.no),
											String.format(ctx.getString(R.string.request_access_storage_apace_permission), ctx.getString(R.string.app_name)),
											ctx.getString(R.string.ok3), ctx.getString(R.string.no));
								} else {
									if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
											&& getActivity().getIntent().getExtras().get("pos") != null) {
										String pos = getActivity().getIntent().getExtras().getString("pos");
										if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
											if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
												adPopup();
											}
										}

									} else {

										if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
											adPopup();
										}
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					},  (error) -> {
						UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
								&& getActivity().getIntent().getExtras().get("pos") != null) {
							String pos = getActivity().getIntent().getExtras().getString("pos");
							if (!"personalCenter".equals(pos) && !"TOPROJECTLIST".equals(pos)) {
								if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
									adPopup();
								}
							}

						} else {

							if (!BaseConstance.isShowTP && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
								adPopup();
							}

						}
					}, null, 50);

			// Only the field changes here; promotehouses shows this adapter after the next
			// setAdapter call, such as the one in onResume.
			promoteAdapter = new HousesDetailAdapterWD2(ctx, list4, 0) {
				@Override
				protected void tel(Area area, String tel) {
					HomeFragment.this.onLogCallMsg(area, tel);
				}
			};
			//热销楼盘adapter
			LinearLayoutManager from = new LinearLayoutManager(ctx);
			from.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerView_sale.setLayoutManager(from);
			saleNaturallyAdapter = new SaleNaturallyAdapter(ctx,saleList);
			recyclerView_sale.setAdapter(saleNaturallyAdapter);

			//文旅项目
			LinearLayoutManager from1 = new LinearLayoutManager(ctx);
			from1.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerView_cultural.setLayoutManager(from1);
			mCulturalTourismAdapter = new CulturalTourismAdapter(ctx,culturalList);
			recyclerView_cultural.setAdapter(mCulturalTourismAdapter);

			if (User.isLogin()) {
				// The notice strip loads only for logged-in users; otherwise its frame is hidden.
				rgScrollList(false);
			} else {
				advertising_fl.setVisibility(View.GONE);
			}
			city.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			// The enrollment entry is shown only to an admin whose getApproveStatus is not "1"; a
			// null user hides it.
			if (User.getUser() != null && User.getUser().isAdmin() && !("1".equals(User.getUser().getApproveStatus()))) {
				qyjm.setVisibility(View.VISIBLE);
			} else {
				qyjm.setVisibility(View.GONE);

			}
			// getAreaListByCity asks the sale adapter to clear its data before requesting, then
			// appends the reply to saleList.
			getAreaListByCity();
			setVisible(0, background_qgrx,sale_hot_nationally,more,
					background_wlxm,cultural_tourism_project,more2,
					recyclerView_sale,recyclerView_cultural);

			// Type "4" with city and province fills culturalList. A null MyLocation is replaced by
			// empty strings for both values.
			getAreaListByAreaType("4", 		MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "" ,
					MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");

		}

	}

    @SuppressLint("StringFormatInvalid")
    public void init() {
        // Resets showAllAp so initDatas may offer the all_application tile again, then checks
        // coarse location. Without it, locationRightTips is shown and getLocation runs only after
        // the user confirms; cancelling leaves the screen without the grant-time reloads.
        showAllAp = false;
        if (!SystemUtils.hasPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            UIUtil.showInfo(ctx, getResources().getString(R.string.locationRightTips)
                    , new OnDialogListener() {

                        @Override
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            // Records under ISFIRST_LOCATIONRIGHT that the location prompt was
                            // answered, before the permission request itself.
                            SystemUtils.setBooleanSP(ctx, BaseConstance.ISFIRST_LOCATIONRIGHT, BaseConstance.ISFIRST_LOCATIONRIGHT, false);
                            getLocation();
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }
                    });
        } else {
            getLocation();
        }


    }

    private void getLocation() {
        // Requests coarse and fine location through PermissionUtil's two dialog texts. Everything
        // that needs a known city runs in the grant callback, and a denial only logs.
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) ctx
                , new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                , new PermissionUtil.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        String hasPopupLoacation = SharedPreferenceUtils.getPrefString(ctx, "hasPopupLoacation");
                        // Starts LocationService only while the hasPopupLoacation preference is
                        // empty; onEventMainThread stops it again on EVENT_LOCATIONSUCCESS.
                        if ("".equals(hasPopupLoacation)) {
                            ctx.startService(new Intent(MyApplication.ctx, LocationService.class));
                        }

                        LogUtil.i("Zzzzzfirst_from_yggy=");
                        WebViewConfig.refreshConfig(ctx, false);

                        // Reloads menu and slides now that location may be known; outside isFx
                        // both requests send province and city.
                        getMenu();
                        GetSlideList(false, true);

                        if (User.isLogin()) {
                            // Fetches the face-verify count only for a logged-in user; the value
                            // appears as the grid badge the next time addExModule builds items.
                            getFaceVerifyCount(true);
                        }
                        // isFx picks the placeholder banner. Outside isFx this branch also
                        // refreshes the enrollment entry, the sale and area-type lists and their
                        // section views.
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                            GlideUtil.GlideWithPlaceHolder(ctx, R.drawable.banner_fx, 15, false).into(cycle_view_default);
                        } else {
                            if (User.getUser() != null && User.getUser().isAdmin() && !"1".equals(User.getUser().getApproveStatus())) {
                                qyjm.setVisibility(View.VISIBLE);
                            } else {
                                qyjm.setVisibility(View.GONE);
                            }
                            GlideUtil.GlideWithPlaceHolder(ctx, R.drawable.banner, 15, false).into(cycle_view_default);
                            getAreaListByCity();
                            getAreaListByAreaType("4", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : ""
                                    , MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");
                            setVisible(View.VISIBLE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);
                        }

                        // Runs last, so the shortcut label and bonus tag match the login state
                        // after the reloads have been started.
                        resetWdYj();


                    }

                    @Override
                    public void onPermissionDenied() {
                        LogUtil.i("位置权限拒绝");
                    }
                }
                , String.format(ctx.getString(R.string.please_allow_location_permission), ctx.getString(R.string.app_name))
                , ctx.getString(R.string.ok4)
                , ctx.getString(R.string.no)
                , String.format(ctx.getString(R.string.request_location_permission), ctx.getString(R.string.app_name))
                , ctx.getString(R.string.ok3)
                , ctx.getString(R.string.no));
    }

    /**
     * Shows one notice per timer tick. The task passes the stored index as next and that index
     * plus one as mCurrPos. Worked case with three titles: it shows 0 and stores 1, shows 1 and
     * stores 2, then next 2 with candidate 3 past the end refetches the titles, wraps the
     * candidate to 0 and shows 2. The following tick shows 0 again.
     */
    private void moveNext(int next, int mCurrPos, List<String> list) {
        // The timer posts this through runOnUiThread; a detached fragment returns early and leaves
        // the stored index unchanged.
        if (getActivity() == null) {
            return;
        }
        // Each call inflates a new marquee_item, so the flipper receives a new child on every
        // tick.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.marquee_item, null);
        final MarqueeTextView2 item_bg = (MarqueeTextView2) view.findViewById(R.id.item_bg);
        item_bg.setPadding(0, UtilTools.dip2px(3), 0, UtilTools.dip2px(3));
        item_bg.setSpeed(1.6f);
        if (next < mCurrPos) {
            // A candidate beyond the last index triggers a title refetch outside isFx for
            // logged-in users, then wraps to 0.
            if (mCurrPos > list.size() - 1) {
                if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                    if (User.isLogin()) {
                        rgScrollList(false);
                    }
                }
                mCurrPos = 0;
            }
        } else if (next > mCurrPos && mCurrPos < 0) {
            mCurrPos = list.size() - 1;
        }
        // If next is past the list, for example after the titles shrank on refetch, nothing is
        // shown and the stored index resets to 0.
        if (list.size() > next) {
            getLineMaxNumber(list.get(next), item_bg.getPaint(), item_bg.getMaxWidth());
            item_bg.setText(list.get(next));
            item_bg.setTextSize(13);
            item_bg.setTextColor(getResources().getColor(R.color.gray30));
            // Once two children exist, the oldest is removed before the new one is added, so
            // showNext moves from the previous notice to the new one.
            if (view_flipper.getChildCount() > 1) {
                view_flipper.removeViewAt(0);
            }
            // setFlipInterval only affects automatic flipping; here each tick calls showNext
            // directly.
            view_flipper.setFlipInterval(200);
            view_flipper.addView(view,
                    view_flipper.getChildCount());
            this.mCurrPos = mCurrPos;
            view_flipper.setInAnimation(ctx, R.anim.in_bottomtop);
            view_flipper
                    .setOutAnimation(ctx, R.anim.out_topbottom);
            view_flipper.showNext();
        } else {
            this.mCurrPos = 0;
        }
    }

    private int getLineMaxNumber(String string, TextPaint paint, int width) {
        int numb = 0;
        if (string == null || "".equals(string))
            return numb;

        StaticLayout layout = new StaticLayout(string, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        numb = layout.getLineEnd(0);
        return numb;
    }

    /**
     * RgScrollList
     */
    private void rgScrollList(boolean isNeedProgressDialog) {
        // Sends city and province when a location exists and reads the notice titles into
        // titleList. A non-empty list shows advertising_fl and, only while no timer exists,
        // schedules the ticker with no delay at BaseConstance.MILLISECONDS intervals. An empty
        // list or an unsuccessful reply hides the frame. Network errors show a toast only while
        // the fragment is added.
        Map map = new HashMap();
        if (MyLocation.getMyLocation() != null) {
            map.put("city", MyLocation.getMyLocation().getCity());
            map.put("province", MyLocation.getMyLocation().getProvince());
        }
        BGYVolley.startRequest(ctx, isNeedProgressDialog, Url.saleInterface_wd + "/RgScrollList", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String r) {
                LogUtils.i("zzzzzRgScrollList_map=" + map);
                LogUtils.i("zzzzzRgScrollList_r=" + r);
                LogUtils.i("zzzzzRgScrollList_p=" + HouseService2.getPackage(r));
                HouseService2.getPackage(r);

                if (HouseService2.isSuccessForDialog(ctx, r, null)) {

                    Gson gson = new Gson();
                    TypeToken<List<String>> type = new TypeToken<List<String>>() {
                    };

                    // Clears the old list, then replaces the field with the new Gson list. The
                    // timer task reads the field on every run, so it picks up the new titles
                    // without being rescheduled.
                    titleList.clear();
                    titleList = gson.fromJson(HouseService2.getPackage(r), type.getType());
                    // Gson returns null for a null or empty package, and an empty list keeps the
                    // size checks and moveNext safe.
                    if (titleList == null) {
                        titleList = new ArrayList<>();
                    }

                    if (titleList.size() > 0) {
                        advertising_fl.setVisibility(View.VISIBLE);
                        // A new task object is built on every success but scheduled only when
                        // timer is null; otherwise the existing task keeps running and reads the
                        // new titleList through the field.
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                // Timer runs on its own thread, so view changes are posted to the
                                // UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MobileDispatcher.CloudwiseThreadStart();
                                        moveNext(mCurrPos, mCurrPos + 1, titleList);
                                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                                    }
                                });
                            }
                        };
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(task, 0, BaseConstance.MILLISECONDS);
                        }
                    } else {
                        advertising_fl.setVisibility(View.GONE);
                    }
                } else {
                    advertising_fl.setVisibility(View.GONE);
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });

    }

    private void getFaceVerifyCount(boolean isNeedProgressDialog) {
        String saleInterface;
        // Reads GetFaceVerifyCount for the current user into count, choosing saleInterface or
        // saleInterface_wd by isFx. optInt gives 0 when the key is missing. The grid is not
        // redrawn here.
        Map params = new HashMap();
        params.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            saleInterface = Url.saleInterface;
        } else {
            saleInterface = Url.saleInterface_wd;
        }
        BGYVolley.startRequest(ctx, isNeedProgressDialog, saleInterface + "/GetFaceVerifyCount", UtilTools.getNetMap(ctx, params, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("zzzzzGetFaceVerifyCount_r=" + r);
                LogUtil.i("zzzzzGetFaceVerifyCount_p=" + HouseService2.getPackage(r));
                if (HouseService2.isSuccessForDialog(ctx, r, null)) {
                    try {
                        JSONObject job = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(r),
                                "com/evlenor/tmh/HomeFragment$13", "onResponse");
                        count = job.optInt("count");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    @OnClick({R.id.keyword, R.id.city, R.id.searchBtn, R.id.hzlp_iv, R.id.cooperate_project, R.id.want_promote_iv, R.id.want_promote, R.id.my_promote_iv, R.id.my_promote, R.id.wdyj_iv, R.id.wdyj_tv, R.id.qyjm, R.id.msg, R.id.more, R.id.more2, R.id.find_house_iv, R.id.find_house_on_map, R.id.hzRe, R.id.customRe, R.id.zsRe, R.id.focusRe})
    @SingleClick
    public void onClick(View v) {
        // Packs this fragment, the view and a fresh join point into a closure for AopClickEvent's
        // annotationClick; onClick_aroundBody0 holds the routing itself.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent.aspectOf().annotationClick(new HomeFragment$AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(HomeFragment ajc$this, View v, JoinPoint joinPoint) {
        // Static body of onClick, in which ajc$this is the fragment, so every field and method is
        // reached through it. Each case routes one view id. Several cases need a login first
        // through User.checkLogin, called with either the fragment context or MyApplication.ctx.
        switch (v.getId()) {
            case R.id.keyword:
            case R.id.searchBtn:
                    // Search opens ProjectListActivity only for isFx "1" with a role "A" user;
                    // every other combination opens SearchActivity.
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ajc$this.ctx, "isFx")) ) {
                        if(User.getUser() != null) {
                            if("A".equals(User.getUser().getRole())){
                                ajc$this.intent = new Intent(ajc$this.ctx, ProjectListActivity.class);
                                ajc$this.intent.addFlags(ajc$this.intent.FLAG_ACTIVITY_NEW_TASK);
                                ajc$this.ctx.startActivity(ajc$this.intent);
                            }else {
                                ajc$this.startActivity(new Intent(ajc$this.ctx, SearchActivity.class));
                            }
                        }else {
                            ajc$this.startActivity(new Intent(ajc$this.ctx, SearchActivity.class));
                        }
                    } else {
                        ajc$this.startActivity(new Intent(ajc$this.ctx, SearchActivity.class));
                    }
                break;
            case R.id.qyjm:
                // Enrollment opens SigningUpActivity with FLAG_ACTIVITY_NEW_TASK, started from
                // ctx, once login is confirmed.
                if (User.checkLogin(MyApplication.ctx)) {
                    ajc$this.intent = new Intent(ajc$this.ctx, SigningUpActivity.class);
                    ajc$this.intent.addFlags(ajc$this.intent.FLAG_ACTIVITY_NEW_TASK);
                    ajc$this.ctx.startActivity(ajc$this.intent);

                }
                break;
            case R.id.hzlp_iv:
            case R.id.cooperate_project:
                // ProjectListActivity opens only for a user with isFx "1" and getIsShowPub "1".
                // Otherwise MainTab switches to tab 1, which requires MainTab as the host
                // activity.
                if(User.getUser() != null
                        && "1".equals(SharedPreferenceUtils.getPrefString(ajc$this.ctx, "isFx"))
                        && "1".equals(User.getUser().getIsShowPub())){
                    ajc$this.intent = new Intent(ajc$this.ctx, ProjectListActivity.class);
                    ajc$this.intent.addFlags(ajc$this.intent.FLAG_ACTIVITY_NEW_TASK);
                    ajc$this.ctx.startActivity(ajc$this.intent);
                }else {
                    ((MainTab)ajc$this.getActivity()).setIndex(1);
                }
                break;
            case R.id.msg://消息中心
                // Opens MessageCenterActivityFx for every mode once login is confirmed.
                if (User.checkLogin(ajc$this.ctx)) {
                    ajc$this.startActivity(new Intent(ajc$this.ctx, MessageCenterActivityFx.class));
                }
                break;
            case R.id.city:
                if (User.checkLogin(ajc$this.ctx)) {
                    ajc$this.intent = new Intent(ajc$this.ctx, CityListActivity.class);
                    // Uses request code 0. This class reacts to a city change through its
                    // EVENT_SELECTLOCATION event branch, not through an activity result.
                    ajc$this.startActivityForResult(ajc$this.intent, 0);
                }
                break;
            case R.id.more:
                // more opens the building list in mode 0 and more2 in mode 1; focusRe outside isFx
                // and the follow menu entry use mode 3.
                BuildingListActivity.lauchBLActivity(ajc$this.ctx, 0);
                break;
            case R.id.more2:
                BuildingListActivity.lauchBLActivity(ajc$this.ctx, 1);
                break;
            case R.id.my_promote:
            case R.id.my_promote_iv:
                // Switches MainTab to tab 2 after a login check; the cast needs MainTab as host.
                if (User.checkLogin(ajc$this.ctx)) {
                   ((MainTab)ajc$this.getActivity()).setIndex(2);
                }
                break;
            case R.id.want_promote:
            case R.id.want_promote_iv://推广
                if (User.checkLogin(MyApplication.ctx)) {
                    ClientPoolActivity.Companion.startPromote(ajc$this.ctx);
                }
                break;
            case R.id.customRe://本地客户
                // Opens the client resource screen after a login check, without a new-task flag
                // because it starts from the fragment.
                if (User.checkLogin(MyApplication.ctx)) {
                        ajc$this.intent = new Intent(ajc$this.ctx, ClientResourceActivity.class);
                        ajc$this.startActivity(ajc$this.intent);
                }
                break;
            case R.id.focusRe://我的关注
                // With isFx "1", focus opens AttentionProjectActivity after login; in any other
                // mode it opens the building list in mode 3 without a login check.
                if ("1".equals(SharedPreferenceUtils.getPrefString(ajc$this.ctx, "isFx"))){
                    if(User.checkLogin(MyApplication.ctx)){
                        ajc$this.intent = new Intent(ajc$this.ctx, AttentionProjectActivity.class);
                        ajc$this.intent.addFlags(ajc$this.intent.FLAG_ACTIVITY_NEW_TASK);
                        ajc$this.ctx.startActivity(ajc$this.intent);
                    }
                }else {
                    BuildingListActivity.lauchBLActivity(ajc$this.ctx, 3);
                }
                break;
            case R.id.zsRe://专属楼盘
                if (User.checkLogin(MyApplication.ctx)) {
                    // Role "C" users get the join dialog. Its confirm switches MainTab to tab 4
                    // only when the user's company id is the empty string.
                    if(User.getUser() != null && "C".equals(User.getUser().getRole())){
                        PermissionDialog dialog =new PermissionDialog(ajc$this.getActivity(),ajc$this.getString(R.string.you_have_not_join_any_store2),ajc$this.getString(R.string.apply_to_join_the_company),ajc$this.getString(R.string.not_now),new PermissionDialogListener(){
                            @Override
                            public void OnlyOne() {

                            }

                            @Override
                            public void Confrim() {
                                //申请入驻公司
                                if(User.getUser() != null){
                                    if("C".equals(User.getUser().getRole())
                                            && "".equals(User.getUser().getCompanyID())){// 申请入驻的C角色没有公司ID
                                        ((MainTab)ajc$this.getActivity()).setIndex(4);
                                    }
                                }
                            }

                            @Override
                            public void Cancel() {
                            }
                        });
                        dialog.setConfrim(ajc$this.getString(R.string.apply_to_join_the_company));
                        dialog.setCancel(ajc$this.getString(R.string.not_now));
                        dialog.show();
                    }else {
                        SpecialRoomActivity.lauchBLActivity(ajc$this.ctx);
                    }
                }
                break;
            case  R.id.hzRe://合作分红
                if (User.checkLogin(MyApplication.ctx)) {
                    ((MainTab) ajc$this.getActivity()).setIndex(3);
                }
                break;
            case R.id.wdyj_iv:
            case R.id.wdyj_tv:
                LogUtils.d("TAG:"+ajc$this.wdyj_tv.getText().toString());
                // The label text decides the route, so resetWdYj must have set it. The comparison
                // uses the localized bonus_activity string, so both sides come from the same
                // resources.
                if(ajc$this.getResources().getString(R.string.bonus_activity).equals(ajc$this.wdyj_tv.getText().toString())){
                    //该跳转 活动链接 H5
                    String url = WebViewConfig.getConfig().getDailyActivitiesUrl();
                    // getDailyActivitiesUrl is read without a null check, so
                    // WebViewConfig.getConfig() must return a config and the URL must be non-null.
                    // The q rule is then applied before the params.
                    if (!url.contains("?q=") && !url.contains("&q=")) {
                        //链接中没有 q 参数
                        if (!url.contains("?"))//前面无参数没？
                        {
                            url = url + "?q=";
                        } else {
                            url = url + "&q=";
                        }
                    }
                    LWebViewActivity.start(ajc$this.ctx, url + SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP(), "", true, null);
                } else if (User.checkLogin(MyApplication.ctx)) {
                    ajc$this.startActivity(new Intent(ajc$this.ctx,MyComActivity.class));
                }
                break;
            case R.id.find_house_iv:
            case R.id.find_house_on_map:
                //跳转地图找房 url
                String config = null;
                // config here is a local String holding the commission flag: "1" for "true", "0"
                // for other non-blank values. It stays null with no user or a blank flag, and the
                // URL then carries IsViewCommission=null.
                String isViewCommission1 = "";
                if (User.getUser() != null) {
                    if (User.getUser().getIsViewCommission() != null && User.getUser().getIsViewCommission().trim().length() > 0) {
                        if ("true".equals(User.getUser().getIsViewCommission())) {
                            isViewCommission1 = "1";
                        } else {
                            isViewCommission1 = "0";
                        }
                        config = isViewCommission1;
                    }
                }

                String pronge1 = SystemUtils.getQparames();
                String isViewCommission = config;
                // getMapFindRoomUrl gets getQparames() appended directly, with no q rule applied
                // first.
                LWebViewActivity.start(ajc$this.ctx, WebViewConfig.getConfig().getMapFindRoomUrl() + pronge1 + "&IsViewCommission=" + isViewCommission + "&handTel=" + SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                break;
        }
    }

    private void GetSlideList(boolean isRefresh, boolean isNeedProgress) {//广告轮播语
        // Loads type "3" slides into list, with isFx picking the base URL; only the non-isFx
        // request sends Province and City. Slides replace list and rebuild the carousel through
        // initView, while an empty or unsuccessful reply shows the placeholder. On a network error
        // the placeholder shows unless isRefresh is true.
        Map<String, String> param = new HashMap<>();
        String url = null;
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface + "/GetSlideList";
        } else {
            url = Url.saleInterface_wd + "/GetSlideList";
            // getMyLocation() is read without a null check here, so outside isFx a location object
            // must exist before this call.
            param.put("Province", MyLocation.getMyLocation().getProvince());
            param.put("City", MyLocation.getMyLocation().getCity());

        }

        param.put("Type", "3");
        param.put("Code", "");
        BGYVolley.startRequest(ctx, isNeedProgress, url, UtilTools.getNetMap(ctx, param, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String r) {
                LogUtils.i("zzzzzGetSlideList_r=" + r);
                LogUtils.i("zzzzzGetSlideList_p=" + HouseService2.getPackage(r));
                HouseService2.getPackage(r);
                if (HouseService2.isSuccessForDialog(ctx,r,null)) {
                    // list is cleared before parsing, so an empty or null result leaves the
                    // carousel list empty while the placeholder is shown.
                    list.clear();
                    listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(r), SlideList.class);
                    if (listTemp != null && listTemp.size() > 0) {
                        list.addAll(listTemp);
                        mCycleViewPager.setVisibility(View.VISIBLE);
                        cycle_view_default.setVisibility(View.GONE);
                        initView();
                    } else {
                        mCycleViewPager.setVisibility(View.GONE);
                        cycle_view_default.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCycleViewPager.setVisibility(View.GONE);
                    cycle_view_default.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error path ends the pull-to-refresh spinner here; on success the other
                // loaders end it.
                refresh.finishRefresh();
                if (isAdded()) {
                    if (!isRefresh) {
                        mCycleViewPager.setVisibility(View.GONE);
                        cycle_view_default.setVisibility(View.VISIBLE);
                    }
                        if(!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                }
            }
        });
    }
    private void getBringNewPeople() {//获取拉新活动 弹窗
        // 加密字段格式: DES3(CompanyID + "&" + UserID + "&" + UNIX时间戳)
        if (User.getUser() != null) {
            // For any user, builds CompanyID&UserID&seconds and passes it through
            // StringUtil.getDESedeEncode and UtilTools.getDESReplaceString with Url.DESkey and
            // Url.DESIV. A blank id stays null and concatenates as the text null.
            String CompanyID = null;
            if (User.getUser().getCompanyID() != null && User.getUser().getCompanyID().trim().length() > 0) {
                CompanyID = User.getUser().getCompanyID();
            }
            String UserID = null;
            if (User.getUser().getUserID() != null && User.getUser().getUserID().trim().length() > 0) {
                UserID = User.getUser().getUserID();
            }
            // Seconds, not milliseconds: currentTimeMillis is divided by 1000.
            String currentTimeMillis = System.currentTimeMillis() / 1000L + "";
            String qparamesEncodeStr = null;
            qparamesEncodeStr = CompanyID + "&" + UserID + "&" + currentTimeMillis;
            String qparamesDESedeEncode = StringUtil.getDESedeEncode(qparamesEncodeStr, Url.DESkey, Url.DESIV);
            UtilTools.getDESReplaceString(qparamesDESedeEncode, Url.DESkey, Url.DESIV);
        }
        // Reads as: a user exists and the role is not "C". Anonymous users and role "C" users take
        // the else branch, which shows guid.
        if (User.getUser() != null
                && (User.getUser() == null || !"C".equals(User.getUser().getRole()))) {

            Map<String, String> param = new HashMap<String, String>();
            param.put("Type", "5");
            param.put("Province",MyLocation.getMyLocation().getProvince());
            param.put("City",MyLocation.getMyLocation().getCity());
            BGYVolley.startRequest(ctx, true, Url.saleInterface_wd + "/GetSlideList", UtilTools.getNetMap(ctx, param, true), new Response.Listener<String>() {

                @Override
                public void onResponse(String r) {
                    LogUtils.d("zzzzrecommend：" + r);
                    if (HouseService2.isSuccess(ctx, r, null)) {
                        config = WebViewConfig.getConfig();

                        String url = null;
                        String r1 = r;
                        try {
                            // Parses the raw reply, not the package, reading
                            // content.data[0].ImgUrl. A JSON error or an empty array leaves url
                            // null, which hides the image.
                            JSONObject jb = new JSONObject(r1);
                            JSONObject resultJson = jb.getJSONObject("content");
                            JSONArray jsonList = resultJson.getJSONArray("data");
                            if (jsonList.length() != 0) {
                                //第一轮播数据
                                JSONObject _this = (JSONObject) jsonList.get(0);
                                url = _this.getString("ImgUrl");
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        if (url != null && url.trim().length() > 0) {
                            float_activity.setVisibility(View.VISIBLE);
                            guid.setVisibility(View.GONE);
                            // The image loads through BGYVolley's image loader with
                            // CycleViewPager's home background options.
                            BGYVolley.imageLoder.displayImage(url, float_activity, CycleViewPager.getOptionsHomeBG2());

                            float_activity.setOnClickListener(new OnClickListener() {
                                // The listener's own isViewCommission field stays null until a tap
                                // finds a non-blank flag, and then keeps the last value across
                                // later taps.
                                private String isViewCommission;

                                @SingleClick
                                @Override
                                public void onClick(View v) {
                                    String isViewCommission1 = "";
                                    if(User.getUser() != null) {
                                        if (User.getUser().getIsViewCommission() != null && User.getUser().getIsViewCommission().trim().length() > 0) {
                                            if ("true".equals(User.getUser().getIsViewCommission())) {
                                                isViewCommission1 = "1";
                                            } else {
                                                isViewCommission1 = "0";
                                            }
                                            isViewCommission = isViewCommission1;
                                        }
                                    }
                                    String pronge = SystemUtils.getQparames();
                                    LWebViewActivity.start(ctx, WebViewConfig.getConfig().getInviteNewStaff()+pronge+"&IsViewCommission="+isViewCommission +"&handTel="+SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() +"&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(),"", true, null);
                                }
                            });
                        } else {
                            float_activity.setVisibility(View.GONE);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }, null, 6);
        } else {
            float_activity.setVisibility(View.GONE);
            guid.setVisibility(View.VISIBLE);
            guid.setOnClickListener(new OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // guid's tap finishes the host activity itself.
                    getActivity().finish();
                }
            });
        }
    }

    private void getExModule(boolean isNeedProgress) {
        // Fetches extra modules into listTemp3, then makes sure WebViewConfig is loaded. A cached
        // config without a sun agent is refreshed, and initViews runs whenever a config exists.
        // Errors show a toast and still run initViews while the fragment is added.
        Map<String, String> param = new HashMap<>();
        param.put("UserId", User.getUser() == null ? "" : User.getUser().getUserID());
        String url = null;
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface;
        } else {
            url = Url.saleInterface_wd;
        }
        LogUtils.i("zzzzzGetExModule_r_url=" + url);
        BGYVolley.startRequest(ctx, isNeedProgress, url + "/GetExModule", UtilTools.getNetMap(ctx, param, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtils.i("zzzzzGetExModule_r=" + r);
                if (HouseService2.isSuccessForDialog(ctx,r,null)) {

                    listTemp3 = new Gson().fromJson(HouseService2.getPackage(r), new TypeToken<List<ExModule>>() {
                    }.getType());
                    if (User.getUser() != null) {
                        User.getUser().getIsShowPub();
                    }
                    WebViewConfig config = WebViewConfig.getConfig();
                    if(config != null) {
                        String sysAgent = config.getSunAgent();
                        config.getCaliberUrl();
                        //配置未缓存时重新获取
                        if(sysAgent == null) {
                            WebViewConfig.refreshConfig(ctx, isNeedProgress);
                        }
                        initViews(isNeedProgress);
                    } else {
                        // With no cached config only a refresh starts, and initViews does not run
                        // from this reply.
                        WebViewConfig.refreshConfig(ctx, isNeedProgress);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refresh.finishRefresh();

                if (isAdded()) {
                    if(!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                        initViews(isNeedProgress);
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        initViews(isNeedProgress);
                    }
                }

            }
        });
    }

    private void initViews(boolean isNeedProgress) {
        // Refreshes WebViewConfig when the cached one lacks a sun agent, then replaces dataList
        // with a new empty list, which addExModule needs to exist.
        WebViewConfig config = WebViewConfig.getConfig();
        LogUtils.i("zzzzzconfig.tostring="+config);
        if (config != null) {
            String sysAgent = config.getSunAgent();
            if(sysAgent == null) {
                WebViewConfig.refreshConfig(ctx, isNeedProgress);
            }
        }

        dataList = new ArrayList<GridItem>();

    }
	 /**
	  * Rebuilds the MenuModel shortcuts and the ExModuleIcon grid from login state, isTwo, admin
	  * or agent role, isShowPub and isFx. Anonymous users and the fallback branch get menu
	  * shortcuts from the add methods, while the four isFx role branches show menuLinear cells
	  * instead. It then may append the all_application tile and builds the grid with addExModule.
	  */
	 private void initDatas(
			 List<ExModule> listTemp,String gxgg,String sunAgent,String xskj) {
		
	 	// The all_application tile's click handler captures ObjList and changes it later, so the
	 	// grid and that handler share one list.
	 	List<ExModuleIcon> ObjList = new ArrayList<>();
	 	if(dataList!=null&&dataList.size()>0){
	 		dataList.clear();
		}
		// This local list2 hides the Area field of the same name; only these MenuModel shortcuts
		// go into it.
		List<MenuModel> list2 = new ArrayList<>();

		if (!User.isLogin())
		{
			// Anonymous users get five menu shortcuts and four grid tiles, plus the
			// all_application tile added below.
			setVisible(View.GONE, menuLinear);
			addHZLP(list2);
			addDTZF(list2);
			addWYTJ(list2);
			addWDXY(list2);
			addJJHD(list2);
			menuGridAdapter.setData(list2);
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.exclusive_houses),
					SystemUtils.isChangeSkin(getActivity())?R.drawable.zsfy_xinchun:R.drawable.zsfy, R.mipmap.tj) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					// Each tile re-checks login when tapped, because this grid is built for
					// anonymous users too.
					if (User.checkLogin(MyApplication.ctx))
					{
						if (User.getUser() != null && "C".equals(User.getUser().getRole()))
						{
							PermissionDialog dialog = new PermissionDialog(getActivity(),
									getString(R.string.you_have_not_join_any_store2), getString(R.string.apply_to_join_the_company)
									, getString(R.string.not_now), new PermissionDialog.DiaClickListener()
							{
								@Override
								public void positiveButton()
								{
									if ("1".equals(User.getUser().getJoinStatus())){
										startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
									}else {
										startActivity(new Intent(getActivity(), FindCompanyActivity.class));
									}
								}

								@Override
								public void negativeButton()
								{
								}
							});
							dialog.setConfrim(getString(R.string.apply_to_join_the_company));
							dialog.setCancel(getString(R.string.not_now));
							dialog.show();
						}else {
							SpecialRoomActivity.lauchBLActivity(ctx);
						}
					}

				}
			});
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bxfy),
					SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					SystemUtils.turnTOBX(getActivity());
				}
			});
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),
					SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					if (User.checkLogin(MyApplication.ctx)) {
						intent = new Intent(ctx,ClientResourceActivity.class);
						startActivity(intent);
					}
				}
			});
			ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.look_house_by_car),
					SystemUtils.isChangeSkin(getActivity()) ?R.drawable.zckf2_xinchun: R.drawable.zckf2) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					if (User.checkLogin(MyApplication.ctx))
					{
						if (User.getUser() != null && "C".equals(User.getUser().getRole())){
							PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
									, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
							{
								@Override
								public void positiveButton()
								{
									if ("1".equals(User.getUser().getJoinStatus())){
										startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
									}else {
										startActivity(new Intent(getActivity(), FindCompanyActivity.class));
									}
								}

								@Override
								public void negativeButton()
								{
								}
							});
							dialog.setConfrim(getString(R.string.apply_to_join_the_company));
							dialog.setCancel(getString(R.string.not_now));
							dialog.show();
						}else
						{
							// The SpecialCar URL gets its own query starting with ?role and ends
							// with &q= followed by getQparames(); getMyLocation() must be
							// non-null.
							String url = WebViewConfig.getConfig().getSpecialCar()+
									"?role=" + SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission()+
									"&userId=" + SystemUtils.getUserIdStr() + "&handTel="+ SystemUtils.getUserPhoneStr()+
									"&city=" + MyLocation.getMyLocation().getCity() + "&provice=" + MyLocation.getMyLocation().getProvince() +
									"&companyId=" + SystemUtils.getCompanyIDStr()+
									"&hasNav=1" + "&q="+SystemUtils.getQparames();
							AndroidSelfWebViewActivity.start(getActivity(), url,"", true,null,false);
						}
						
					}
				}
			});
		}
		else if (User.getUser() != null)
		{

			// The & operator evaluates all three operands, unlike &&. This branch is for getIsTwo
			// not "1", an admin and isFx "1". isShowPub "1" shows hzRe and jjRe with four tiles;
			// otherwise focusRe and jjRe with four tiles.
			if ((!"1".equals(User.getUser().getIsTwo()) & User.getUser().isAdmin()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				setIconBg();
				if ("1".equals(User.getUser().getIsShowPub()))
				{
					setVisible(View.VISIBLE, hzRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, focusRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun:R.drawable.gzlp) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,AttentionProjectActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);

							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									// The caliber URL gets uid and cid only when a user exists;
									// without one the Intent carries no URL extra.
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
				}
				else
				{
					setVisible(View.VISIBLE, focusRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, hzRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
							{
								// isFx "1" opens the guide through WebViewConfig.openCCZY; any
								// other mode opens OperaGuideActivity as a single-top activity.
								WebViewConfig.openCCZY(ctx);
							}
							else
							{
								OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
							}
						}
					});
				}
			}
			else if ((!"1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				// Agent with getIsTwo not "1" and isFx "1": the customRe and focusRe cells plus
				// five tiles. This case gets no all_application tile below.
				setVisible(View.VISIBLE, customRe, focusRe,menuLinear);
				setVisible(View.GONE, mapRe, jjRe, hzRe,zsRe,jjRe);
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
					@Override
					public void onClick(View v) {
						super.onClick(v);

						if (User.checkLogin(MyApplication.ctx))
						{
							Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if (User.getUser() != null){								
								intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
							}
							ctx.startActivity(intent);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
						{
							WebViewConfig.openCCZY(ctx);
						}
						else
						{
							OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun: R.drawable.fdjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,CountActivity.class);
						ctx.startActivity(intent);
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),R.drawable.sfjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						WebViewConfig.openSFJS(ctx);
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun:R.drawable.yggy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,HWebViewActivityForYGGY.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// ?isAgree=1 is appended only when the sunshineConventionIsAgree
						// preference is "1" and sunAgent is non-empty; otherwise the raw sunAgent,
						// possibly null, is passed.
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) && StringUtil.isNotNullOrEmpty(sunAgent)){
							intent.putExtra("URL", sunAgent+"?isAgree=1");
						}else{							
							intent.putExtra("URL", sunAgent);
						}
						ctx.startActivity(intent);
					}
				});
			}
			else if ((("1".equals(User.getUser().getIsTwo()) & User.getUser().isAdmin())& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				// Admin with getIsTwo "1" and isFx "1": the same cell split by isShowPub as the
				// first admin branch, with four or five tiles.
				setIconBg();
				if ("1".equals(User.getUser().getIsShowPub()))
				{
					setIconBg();
					setVisible(View.VISIBLE, hzRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, focusRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun:R.drawable.gzlp) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,AttentionProjectActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
				}
				else
				{
					setVisible(View.VISIBLE, focusRe, jjRe,menuLinear);
					setVisible(View.GONE, mapRe, hzRe, customRe,zsRe);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if (User.getUser() != null){									
									intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
								}
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.result_ranking),R.drawable.yjpm) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,PlayerRankingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
							{
								WebViewConfig.openCCZY(ctx);
							}
							else
							{
								OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
							}

						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun: R.drawable.fdjs) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							intent = new Intent(ctx,CountActivity.class);
							ctx.startActivity(intent);

						}
					});
				}
			}
			else if ((("1".equals(User.getUser().getIsTwo()) &User.getUser().isAgent())& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))))
			{
				// Agent with getIsTwo "1" and isFx "1": the customRe and focusRe cells plus five
				// tiles; this case also gets no all_application tile below.
				setIconBg();
				setVisible(View.VISIBLE, customRe, focusRe,menuLinear);
				setVisible(View.GONE, mapRe, jjRe, hzRe,zsRe);
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun:R.drawable.xskj) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						if (User.checkLogin(MyApplication.ctx))
						{
							Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if (User.getUser() != null){								
								intent.putExtra("URL", xskj+"&uid="+User.getUser().getUserID()+"&cid="+User.getUser().getCompanyID());
							}
							ctx.startActivity(intent);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun:R.drawable.czzy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
						{
							WebViewConfig.openCCZY(ctx);
						}
						else
						{
							OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
						}
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun: R.drawable.fdjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,CountActivity.class);
						ctx.startActivity(intent);

					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),R.drawable.sfjs) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						WebViewConfig.openSFJS(ctx);
					}
				});
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun:R.drawable.yggy) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						intent = new Intent(ctx,HWebViewActivityForYGGY.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) && StringUtil.isNotNullOrEmpty(sunAgent)){
							intent.putExtra("URL", sunAgent+"?isAgree=1");
						}else{							
							intent.putExtra("URL", sunAgent);
						}
						ctx.startActivity(intent);
					}
				});
			}
			else
			{
				// Fallback for every other logged-in case, including any isFx other than "1". Four
				// menu shortcuts come first; admins then add the WDYJ shortcut and four tiles, and
				// others add JJHD and four tiles.
				addHZLP(list2);
				addDTZF(list2);
				addWYTJ(list2);
				addWDXY(list2);
				setVisible(View.GONE, menuLinear);
				if (User.getUser().isAdmin())
				{
					addWDYJ(list2);
					menuGridAdapter.setData(list2);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bonus_activity),R.drawable.bonus_activity,R.drawable.get_bonus) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							String url = WebViewConfig.getConfig().getDailyActivitiesUrl();
							if (!url.contains("?q=") && !url.contains("&q=")) {
								if (!url.contains("?"))
									url += "?q=";
								else
									url += "&q=";
							}

							LWebViewActivity.start(ctx, url + SystemUtils.getQparames() + "&Province="
											+ MyLocation.getMyLocation().getProvince() + "&City="
											+ MyLocation.getMyLocation().getCity() + "&role="
									+ SystemUtils.getRoleStr()+ "&assetsType=3"+ SystemUtils.getIsViewCommissionULRP(), "",
									true,
									null);
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.exclusive_houses),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zsfy_xinchun:R.drawable.zsfy,R.mipmap.tj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole()))
								{
									PermissionDialog dialog = new PermissionDialog(getActivity(),
											getString(R.string.you_have_not_join_any_store2), getString(R.string.apply_to_join_the_company)
											, getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
								}else {
									SpecialRoomActivity.lauchBLActivity(ctx);
								}
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.look_house_by_car),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zckf2_xinchun:R.drawable.zckf2) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole())) {
									PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
											, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
								}else {
									String url = WebViewConfig.getConfig().getSpecialCar() +
											"?role=" + SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission() +
											"&userId=" + SystemUtils.getUserIdStr() + "&handTel="+ SystemUtils.getUserPhoneStr()+
											"&city=" + MyLocation.getMyLocation().getCity() + "&provice=" + MyLocation.getMyLocation().getProvince() +
											"&hasNav=1" + "&companyId=" + SystemUtils.getCompanyIDStr()+ "&q="+SystemUtils.getQparames();
									AndroidSelfWebViewActivity.start(getActivity(), url,"", true,null,false);
								}
								
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bxfy),
							SystemUtils.isChangeSkin(getActivity()) ?R.drawable.ic_icon_khzy_xinchun: R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							SystemUtils.turnTOBX(getActivity());
						}
					});

				}
				else
				{
					addJJHD(list2);
					menuGridAdapter.setData(list2);
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.exclusive_houses),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zsfy_xinchun:R.drawable.zsfy,R.mipmap.tj) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole())) {
									PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
											, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
								}else {
									SpecialRoomActivity.lauchBLActivity(ctx);
								}
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.bxfy),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun:R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							SystemUtils.turnTOBX(getActivity());
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun :R.drawable.ic_icon_khzy) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx,ClientResourceActivity.class);
								startActivity(intent);
								
							}
						}
					});
					ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.look_house_by_car),
							SystemUtils.isChangeSkin(getActivity()) ? R.drawable.zckf2_xinchun:R.drawable.zckf2) {
						@Override
						public void onClick(View v) {
							super.onClick(v);
							if (User.checkLogin(MyApplication.ctx))
							{
								if (User.getUser() != null && "C".equals(User.getUser().getRole()))
								{
									PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.you_have_not_join_any_store2)
											, getString(R.string.apply_to_join_the_company), getString(R.string.not_now), new PermissionDialog.DiaClickListener()
									{
										@Override
										public void positiveButton()
										{
											if ("1".equals(User.getUser().getJoinStatus())){
												startActivity(new Intent(getActivity(), CompanyDetailActivity.class));
											}else {
												startActivity(new Intent(getActivity(), FindCompanyActivity.class));
											}
										}

										@Override
										public void negativeButton()
										{
										}
									});
									dialog.setConfrim(getString(R.string.apply_to_join_the_company));
									dialog.setCancel(getString(R.string.not_now));
									dialog.show();
									
								}else {
									String url = WebViewConfig.getConfig().getSpecialCar() + "?role="
											+ SystemUtils.getRoleStr() + "&isViewCommission=" + SystemUtils.getIsViewCommission()
											+ "&userId=" + SystemUtils.getUserIdStr() + "&handTel="
											+ SystemUtils.getUserPhoneStr()
											+ "&city=" + MyLocation.getMyLocation().getCity() + "&provice=" + MyLocation.getMyLocation().getProvince() +
											"&hasNav=1" + "&companyId=" + SystemUtils.getCompanyIDStr()+ "&q="+SystemUtils.getQparames();
									AndroidSelfWebViewActivity.start(getActivity(), url,"", true,null,false);
								}
							}
						}
					});
					
				}
			}
		}
		if (!showAllAp) {
			// Adds the all_application tile unless the user is an agent with isFx "1", whichever
			// isTwo value. Since && binds tighter than ||, this reads: no user, or neither agent
			// case holds.
			if(User.getUser()==null||!(!"1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))&&!("1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))&&!("1".equals(User.getUser().getIsTwo()) & User.getUser().isAgent()& "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))){
				ObjList.add(new ExModuleIcon(ctx.getResources().getString(R.string.all_application), SystemUtils.isChangeSkin(getActivity()) ? R.drawable.all_application_xinchun:R.drawable.all_application) {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						// Removes this tile, which was appended last, then appends the extra tiles
						// and rebuilds the grid. For example, four anonymous tiles plus this one
						// become four plus seven fixed tiles and the module tiles, with no
						// collapse tile.
						ObjList.remove(ObjList.size() - 1);
						addExObj(listTemp, ObjList,sunAgent);
						addExModule(ObjList);
					}
				});
			}
		}

		// Builds the grid from the collected tiles; dataList must already exist, or clear() in
		// addExModule throws.
		addExModule(ObjList);
	}

	/**
	 * 我的佣金
	 * 
	 * @param list
	 */
	private void addWDYJ(List<MenuModel> list) {
		// Appends the commission shortcut with the jjhd icon, or the _xinchun icon when
		// isChangeSkin. No link type is set on it.
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.my_commission));
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.jjhd_xinchun:R.drawable.jjhd);
		list.add(menuModel);
	}

	/**
	 * 我的学院
	 * 
	 * @param list
	 */
	private void addWDXY(List<MenuModel> list) {
		// Appends the shortcut with xyxs as its right-side badge; the skin check picks the
		// _xinchun icon.
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.wdxy));
		menuModel.setShowRightIcon(true);
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.wdxy_xinchun:R.drawable.wdxy);
		menuModel.setRightDrawableId(R.drawable.xyxs);
		list.add(menuModel);
	}

	/**
	 * 奖金活动
	 * 
	 * @param list
	 */
	private void addJJHD(List<MenuModel> list) {
		// Appends the bonus shortcut with get_bonus as its right badge; its title is the same
		// bonus_activity string used for wdyj_tv.
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.bonus_activity));
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.tgsy_xinchun:R.drawable.tgsy);
		menuModel.setShowRightIcon(true);
		menuModel.setRightDrawableId(R.drawable.get_bonus);
		list.add(menuModel);
	}

	/**
	 * 我的推荐
	 * 
	 * @param list
	 */
	private void addWDTJ(List<MenuModel> list) {
		// Appends a shortcut with the fixed wdtj icon; unlike the other add methods it has no skin
		// variant.
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.my_promote));
		menuModel.setDrawableId(R.drawable.wdtj);
		list.add(menuModel);
	}

	/**
	 * 我要推荐
	 * 
	 * @param list
	 */
	private void addWYTJ(List<MenuModel> list) {
		// Appends the want_promote2 shortcut, with the skin check choosing the icon.
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.want_promote2));
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.wytj_xinchun:R.drawable.wytj);
		list.add(menuModel);
	}

	/**
	 * 地图找房
	 * 
	 * @param list
	 */
	private void addDTZF(List<MenuModel> list) {
		// Appends the find_house_on_map shortcut, with the skin check choosing the icon.
		MenuModel menuModel2 = new MenuModel();
		menuModel2.setTitle(ctx.getResources().getString(R.string.find_house_on_map));
		menuModel2.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.find_house_on_map_xinchun:R.drawable.find_house_on_map);
		list.add(menuModel2);
	}

	/**
	 * 合作楼盘
	 * 
	 * @param list
	 */
	private void addHZLP(List<MenuModel> list) {
		MenuModel menuModel = new MenuModel();
		menuModel.setTitle(ctx.getResources().getString(R.string.cooperate_project));
		// Appends the cooperate_project shortcut with splash_commision as its right badge.
		menuModel.setDrawableId(SystemUtils.isChangeSkin(getActivity())?R.drawable.hzlp_xinchun:R.drawable.hzlp);
		menuModel.setShowRightIcon(true);
		menuModel.setRightDrawableId(R.drawable.splash_commision);
		list.add(menuModel);
	}

    /**
     * 添加扩展模块
     */
    public void addExObj(List<ExModule> list, List<ExModuleIcon> list_all, final String sunAgent) {
        // Appends the fixed tiles for the user's case, then one tile per ExModule. Anonymous users
        // and the final fallback get seven fixed tiles and plain admins eight. isFx admins get
        // four or three depending on isShowPub, and isFx agents get none. sunAgent becomes the
        // sunshine_convention tile's URL.
        if (!User.isLogin()) {
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.intelligent_customer_service),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.znkf_xinchun : R.drawable.znkf) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    WebViewConfig config = WebViewConfig.getConfig();
                    intent = new Intent(ctx, HWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("URL",config!=null?config.getTMHAIServiceUrl():"");
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun : R.drawable.gzlp) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);

                    if (User.checkLogin(MyApplication.ctx)) {
                        BuildingListActivity.lauchBLActivity(ctx, 3);
                    }

                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun : R.drawable.xskj) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (User.getUser() != null) {
                            intent.putExtra("URL", xskj + "&uid=" + User.getUser().getUserID() + "&cid=" + User.getUser().getCompanyID());
                        }
                        ctx.startActivity(intent);
                    }
                }
            });

            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                        WebViewConfig.openCCZY(ctx);
                    }else {
                        OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, CountActivity.class);
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // ?isAgree=1 is appended only when the agreement preference is "1" and
                    // sunAgent is non-empty; otherwise sunAgent is passed as is.
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&&StringUtil.isNotNullOrEmpty(sunAgent)){
                        intent.putExtra("URL", sunAgent +"?isAgree=1");
                    }else {
                        intent.putExtra("URL", sunAgent);
                    }

                    ctx.startActivity(intent);


                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.my_promote),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.wdtj_small_xinchun : R.drawable.wdtj_small) {

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    // Switches MainTab to tab 2 after the login check; the cast needs MainTab as
                    // host.
                    if (User.checkLogin(ctx)) {
                        ((MainTab) getActivity()).setIndex(2);
                    }
                }
            });
        } else if (!"1".equals(User.getUser().getIsTwo())&User.getUser().isAdmin() & "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // Past the first test, User.getUser() is read without a null check, so a logged-in
            // state must come with a non-null user.
            if ("1".equals(User.getUser().getIsShowPub())) {
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                            WebViewConfig.openCCZY(ctx);
                        }else {
                            OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                        }
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                        SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, CountActivity.class);
                        ctx.startActivity(intent);
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&& StringUtil.isNotNullOrEmpty(sunAgent)){
                            intent.putExtra("URL", sunAgent +"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });
            } else {
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                        SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, CountActivity.class);
                        ctx.startActivity(intent);
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) && StringUtil.isNotNullOrEmpty(sunAgent)) {
                            intent.putExtra("URL", sunAgent +"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });

            }

        } else if (!"1".equals(User.getUser().getIsTwo())& User.getUser().isAgent() &  "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // 不添加固定模块
        } else if ("1".equals(User.getUser().getIsTwo())& User.getUser().isAdmin()  & "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // Admin with getIsTwo "1" and isFx "1": with isShowPub "1" the same four tiles as the
            // other isFx admin; otherwise tax, client and sunshine tiles.
            if ("1".equals(User.getUser().getIsShowPub())) {

                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                            WebViewConfig.openCCZY(ctx);
                        }else {
                            OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                        }
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                        SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, CountActivity.class);
                        ctx.startActivity(intent);
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&& StringUtil.isNotNullOrEmpty(sunAgent)){
                            intent.putExtra("URL", sunAgent+"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });
            } else {

                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.tax_calculate),
                        R.drawable.sfjs) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        WebViewConfig.openSFJS(ctx);

                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        if (User.checkLogin(MyApplication.ctx)) {
                            intent = new Intent(ctx, ClientResourceActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&& StringUtil.isNotNullOrEmpty(sunAgent)){
                            intent.putExtra("URL", sunAgent +"?isAgree=1");
                        }else {
                            intent.putExtra("URL", sunAgent);
                        }
                        ctx.startActivity(intent);

                    }
                });
            }

        } else if ("1".equals(User.getUser().getIsTwo())& User.getUser().isAgent() & "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            // 不添加固定模块
        } else if (User.getUser().isAdmin()) {
            // Admin outside the isFx cases: eight tiles, including client management first and
            // my_promote last.
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.client_managment),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.ic_icon_khzy_xinchun : R.drawable.ic_icon_khzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        intent = new Intent(ctx, ClientResourceActivity.class);
                        startActivity(intent);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.intelligent_customer_service),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.znkf_xinchun : R.drawable.znkf) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    WebViewConfig config = WebViewConfig.getConfig();
                    intent = new Intent(ctx, HWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("URL",config!=null?config.getTMHAIServiceUrl():"");
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun : R.drawable.gzlp) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        // The attention tile opens AttentionProjectActivity under isFx "1" and the
                        // building list in mode 3 otherwise.
                        if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                            intent = new Intent(ctx, AttentionProjectActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ctx.startActivity(intent);
                        }else {
                            BuildingListActivity.lauchBLActivity(ctx, 3);
                        }
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun : R.drawable.xskj) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (User.getUser() != null) {
                            intent.putExtra("URL", xskj + "&uid=" + User.getUser().getUserID() + "&cid=" + User.getUser().getCompanyID());
                        }
                        ctx.startActivity(intent);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                        WebViewConfig.openCCZY(ctx);
                    }else {
                        OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, CountActivity.class);
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&&StringUtil.isNotNullOrEmpty(sunAgent)){
                        intent.putExtra("URL", sunAgent +"?isAgree=1");
                    }else {
                        intent.putExtra("URL", sunAgent);
                    }
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.my_promote),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.wdtj_small_xinchun : R.drawable.wdtj_small) {

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(ctx)) {
                        ((MainTab) getActivity()).setIndex(2);
                    }
                }
            });
        } else {
            // Every remaining logged-in user gets the same seven tiles as an anonymous user.
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.intelligent_customer_service),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.znkf_xinchun : R.drawable.znkf) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    WebViewConfig config = WebViewConfig.getConfig();
                    intent = new Intent(ctx, HWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("URL",config!=null?config.getTMHAIServiceUrl():"");
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.attention_project),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.gzlp_xinchun : R.drawable.gzlp) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        BuildingListActivity.lauchBLActivity(ctx, 3);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.xskj),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.xskj_xinchun : R.drawable.xskj) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(MyApplication.ctx)) {
                        Intent intent = new Intent(ctx, HWebViewActivityForXSKJ.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (User.getUser() != null) {
                            intent.putExtra("URL", xskj + "&uid=" + User.getUser().getUserID() + "&cid=" + User.getUser().getCompanyID());
                        }
                        ctx.startActivity(intent);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.operation_guide),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.czzy_xinchun : R.drawable.czzy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                        WebViewConfig.openCCZY(ctx);
                    }else {
                        OperaGuideActivity.lauchOGActivity(getActivity(), -1, Intent.FLAG_ACTIVITY_SINGLE_TOP, "", "", 0);
                    }
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.mortgage_calculate),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.fdjs_xinchun : R.drawable.fdjs) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, CountActivity.class);
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.sunshine_convention),SystemUtils.isChangeSkin(getActivity()) ? R.drawable.yggy_xinchun : R.drawable.yggy) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree"))&&StringUtil.isNotNullOrEmpty(sunAgent)){
                        intent.putExtra("URL", sunAgent +"?isAgree=1");
                    }else {
                        intent.putExtra("URL", sunAgent);
                    }
                    ctx.startActivity(intent);
                }
            });
            list_all.add(new ExModuleIcon(ctx.getResources().getString(R.string.my_promote),
                    SystemUtils.isChangeSkin(getActivity()) ? R.drawable.wdtj_small_xinchun : R.drawable.wdtj_small) {

                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (User.checkLogin(ctx)) {
                        ((MainTab) getActivity()).setIndex(2);
                    }
                }
            });
        }
        // A null list adds only the fixed tiles. Each module tile captures its own ExModule and
        // opens its module URL in HWebViewActivityForYGGY.
        if (list != null) {
            for (final ExModule exModule : list) {
                list_all.add(new ExModuleIcon(exModule.getModuleName(), exModule.getModuleIcon()) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        intent = new Intent(ctx, HWebViewActivityForYGGY.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("URL", exModule.getModuleUrl());
                        ctx.startActivity(intent);
                    }
                });
            }
        }
    }
    /**
     * Tapping it opens MessageCenterActivityFx after a login check.
     */
    @ViewInject(R.id.msg)
    private TextView msg;

    private List<Msg> mDatas;


    /**
     * 创建模块
     */
    public void addExModule(List<ExModuleIcon> listIcon) {
        // Rebuilds dataList from listIcon in order. Each GridItem gets the tile's title, icon and
        // tag, its index as num, and the current count as badge. A new GridViewAdapter and
        // HomeItemClickListener are set each time, so taps index into the same listIcon that
        // all_application changes.
        dataList.clear();
        for (int i = 0; i < listIcon.size(); i++) {
            GridItem item = new GridItem();
            item.setTitle(listIcon.get(i).getTitleId());
            item.setImg(listIcon.get(i).getIconId());
            item.setTag(listIcon.get(i).getTagId());
            item.setNum(i);
            item.setBadgeNum(count);
            dataList.add(item);
        }
        GridViewAdapter adapter = new GridViewAdapter(dataList);
        exmodel.setNumColumns(5);
        // A ColorDrawable with color 0 is fully transparent, so grid items show no press
        // highlight.
        exmodel.setSelector(new ColorDrawable(0));
        exmodel.setAdapter(adapter);
        exmodel.setOnItemClickListener(new HomeItemClickListener(this, listIcon));
    }

    private void getrecommendData() {
        // Loads recommended areas for the city and province into list4 through the Api service,
        // shows or hides the hot section by whether rows came back, and installs a
        // HousesDetailAdapter whose child tap opens the building detail. It then ends the refresh
        // spinner. MyLocation must be non-null here.
        MyLocation myLocation = MyLocation.getMyLocation();

        request(getService(Api.class).getRecommendAreaList(myLocation.getCity(), myLocation.getProvince()), true, null,
                (list, o) -> {
                    // The reply replaces list4's contents, so the list keeps only the latest rows.
                    list4.clear();//清除数据集合
                    list4.addAll(list);
                    Log.d("TAG", "result:" + list.size());
                    if (list4.size() == 0 || list4 == null) {
                        hotlayout.setVisibility(View.GONE);
                        promotehouses.setVisibility(View.GONE);
                    } else {
                        hotlayout.setVisibility(View.VISIBLE);
                        promotehouses.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built on every reply and set on promotehouses at once,
                    // replacing whatever onResume installed.
                    promoteAdapter = new HousesDetailAdapter(ctx, list4, 0) {
                        @Override
                        protected void onChildClick(RecyclerView.ViewHolder holder, HousesDetailAdapter.ViewHolder mHolder) {
                            // 推荐楼盘打开楼盘详情
                            SystemUtils.goToBuilDetail(ctx, mHolder.bean.getAreaid(), mHolder.bean.getLpPic(), 15);
                        }
                    };
                    promotehouses.setAdapter(promoteAdapter);
                    refresh.finishRefresh();
                });

    }

    /**
     * 获取指定区域的销控列表
     */
    private void getAreaListByCity() {
        // Clears the sale adapter if it exists, then requests areas by city and province and
        // appends them to saleList. getAreaListByAreaType with type "3" also appends into
        // saleList. The adapter is created here on the first reply if none exists.
        if (saleNaturallyAdapter != null) {
            saleNaturallyAdapter.clearData();
        }
        MyLocation myLocation = MyLocation.getMyLocation();
        request(getService(Api.class).getAreaListByCity(myLocation.getCity(), myLocation.getProvince()), true, null,
                (list, o) -> {
                    // Appends without clearing saleList in this method.
                    saleList.addAll(list);
                    if (saleList == null || saleList.size() == 0) {
                        setVisible(View.GONE, background_qgrx, sale_hot_nationally, more, recyclerView_sale);
                    } else {
                        setVisible(View.VISIBLE, background_qgrx, sale_hot_nationally, more, recyclerView_sale);
                    }

                    if (saleNaturallyAdapter != null) {
                        saleNaturallyAdapter.notifyDataSetChanged();
                    } else {
                        saleNaturallyAdapter = new SaleNaturallyAdapter(ctx, saleList);
                        recyclerView_sale.setAdapter(saleNaturallyAdapter);
                        saleNaturallyAdapter.notifyDataSetChanged();
                    }
                });
    }

    // 意向获取页面设置
    private void getIntentAreaList(String response) {

        // The parameter named response carries a city name, sent as City outside isFx. LicenseNo
        // receives the company id and UserId the user id, from locals whose names say otherwise.
        // Paging uses pageIndex with a fixed size of 10.
        Map<String, String> map = new HashMap<String, String>();

        String VriSaleGuid = "";
        String companyid = "";
        User user = User.getUser();
        if (user != null) {
            VriSaleGuid = user.getCompanyID();
            companyid = user.getUserID();

        }
        map.put("LicenseNo", VriSaleGuid);

        map.put("Limit", "1");
        map.put("UserId", companyid);

        map.put("PageIndex", Integer.toString(pageIndex));
        map.put("PageSize", "10");
        map.put("SearchType", "3");

        String url = "";
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            //分销设置
            url = Url.saleInterface;

            //获取分销类型
            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, "fx_type"))) {
                // AgentSalesType is sent only when the fx_type preference is non-empty.
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(ctx, "fx_type"));
            }

        } else {
            url = Url.saleInterface_wd;
            map.put("City", response);
            // getMyLocation() is read without a null check in the non-isFx branch.
            map.put("Province", MyLocation.getMyLocation().getProvince());
        }

        LogUtils.i("ZzzzzGetIntentAreaList_r_url="
                + url);
        LogUtils.i("zzzzzGetIntentAreaList_map=" + map.toString());
        String url2 = url + "/GetIntentAreaList";
        BGYVolley.startRequest(ctx, url2, UtilTools.getNetMap(ctx, map, true),
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("ZzzzzGetIntentAreaList_r="+response);
                        LogUtils.i("ZzzzzGetIntentAreaList_p="+HouseService2.getPackage(response));
                        String list4Temp = HouseService2.getPackage(response);

                        if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                            // On success list2 is cleared, but only the isFx branch refills it and
                            // swaps in a new HousesDetailAdapter2, so outside isFx a success
                            // leaves list2 empty.
                            list2.clear();

                            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                                //分销
                                listTemp2 = (List<Area>) JsonUtil.jsonArrayToObjectList(
                                        HouseService2.getPackage(response),
                                        Area.class);

                                Type type = new TypeToken<List<Area>>() {
                                }.getType();
                                Gson gson = new Gson();
                                // This local list4 hides the field of the same name; list2 is
                                // filled from listTemp2.
                                List<Area> list4 = gson.fromJson(
                                        list4Temp, type);
                                list2.addAll(listTemp2);

                                if (listTemp2.size() == 0 || listTemp2 == null) {
                                    hotlayout.setVisibility(View.GONE);
                                    promotehouses.setVisibility(View.GONE);
                                } else {
                                    hotlayout.setVisibility(View.VISIBLE);
                                    promotehouses.setVisibility(View.VISIBLE);
                                }
                                promoteAdapter = new HousesDetailAdapter2(ctx, list2);
                                promotehouses.setAdapter(promoteAdapter);

                            }
                            refresh.finishRefresh();

                        } else {
                            list2.clear();
                            hotlayout.setVisibility(View.GONE);
                            refresh.finishRefresh();

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The spinner ends before the isAdded check, so it stops even if the
                        // fragment has been detached.
                        refresh.finishRefresh();
                        if (!isAdded())
                            return;

                        hotlayout.setVisibility(View.GONE);
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });
    }




    // 这里检测是否有消息
    private void getAppMsgNoReadCount() {

        // Requests unread message counts for the user, with MsgGroup empty for admins and "1"
        // otherwise. A positive UnReadCount shows the badge and pushes the count to MainTab. Zero
        // hides it, posts MsgCount0 on EventBus and sets MainTab's count to 0. Any exception while
        // handling the reply is caught and printed.
        Map<String, String> map = new HashMap<>();
        String userId_ = User.getUser() != null ? User.getUser().getUserID()
                : "";
        String msgGroup_ = User.getUser() != null
                && User.getUser().isAdmin() ? "" : "1";
        map.put("UserId", userId_);
        map.put("MsgGroup", msgGroup_);


        String url_ = "";
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {// 分销

            url_ = Url.saleInterface;
        } else {
            url_ = Url.saleInterface_wd;
        }
        LogUtils.i("zzzzzzGetAppMsgNoReadCount_map=" + map.toString());

        LogUtils.i("zzzzzzGetAppMsgNoReadCount_ctx=" + ctx);
        LogUtils.i("zzzzzzGetAppMsgNoReadCount_r_url="
                + url_);
        String url2 = url_ + "/GetAppMsgNoReadCount";
        BGYVolley.startRequest(ctx, url2, UtilTools.getNetMap(ctx, map, true),
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        LogUtils.i("zzzzzGetAppMsgNoReadCount=" + response);

                        try {
                            if (HouseService2.isSuccessForDialog(ctx,
                                    response, null)) {

                                com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSONObject
                                        .parseObject(HouseService2
                                                .getPackage(response));

                                int allCount = obj.getIntValue("AllCount");
                                int readCount = obj.getIntValue("ReadCount");
                                final int unReadCount = obj.getIntValue("UnReadCount");

                                if (unReadCount > 0) {

                                    LogUtils.i("zzzzzzzMsgCount_="
                                            + unReadCount);
                                    unread.setVisibility(View.VISIBLE);
                                    // Counts 1 to 99 show as digits, and 100 or more as 99+; for
                                    // example 7 shows 7 and 120 shows 99+. MainTab receives the
                                    // exact count either way.
                                    unread.setText((unReadCount < 100) ? (""
                                            + unReadCount) : "99+");
                                    ((MainTab) getActivity()).setUnreadNum(unReadCount+"");
                                } else {
                                    // The zero branch checks unread for null; both branches cast
                                    // the host to MainTab.
                                    if (unread != null) {
                                        unread.setVisibility(View.INVISIBLE);
                                        EventBus.getDefault().post("MsgCount0");
                                        ((MainTab) getActivity()).setUnreadNum("0");
                                    }

                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (!isAdded())
                            return;

                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }
                    }
                });
    }



    /**
     * 获取消息
     */
    private void getAppMsg() {
        // Requests page pageIndex of 20 messages for the user's group. MsgResponseListener, given
        // this fragment, handles the reply, and a failure hides the message strip after the toast.
        Map<String, String> map = new HashMap<String, String>();
        String userId_ = User.getUser() != null ? User.getUser()
                .getUserID() : "";
        String msgGroup_ = User.getUser() != null
                && User.getUser().isAdmin() ? "" : "1";
        map.put("UserId", userId_);
        map.put("PageIndex", Integer.toString(pageIndex));
        map.put("PageSize", "20");
        map.put("MsgGroup", msgGroup_);

        String url_ = "";
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {// 分销
            url_ = Url.saleInterface;
        } else {
            url_ = Url.saleInterface_wd;
        }

        LogUtils.i("GetAppMsg_r_url="
                + url_);

        String url2 = url_ + "/GetAppMsg";
        BGYVolley.startRequest(ctx, url2, UtilTools.getNetMap(ctx, map, true),
                new MsgResponseListener(this), new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded())
                            return;

                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                        }

                        msg_cl.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 初始化轮播
     */
    private void initView() {
        // Called after list is refilled, so the pager receives the same list object that the tap
        // listener indexes into.
        mCycleViewPager.setIndicators(R.drawable.dots1_m,R.drawable.dots2_m);
        mCycleViewPager.setDelay(3000);//前后停留的时间
        mCycleViewPager.setData(list,mAdCycleViewListener);
    }

    @SuppressLint("StringFormatInvalid")
    public void requestPermission() {
        // Requests coarse location only and starts LocationService on grant, without the
        // hasPopupLoacation preference check that getLocation applies.
        PermissionUtil.getInstance().checkAndRequestPermission((Activity) ctx, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtil.PermissionListener() {
            @Override
            public void onPermissionGranted() {

                LogUtil.i("Zzzzzfirst_from_yggy2="
                );
                ctx.startService(new Intent(MyApplication.ctx,LocationService.class));
            }

            @Override
            public void onPermissionDenied(){

            }
        }, String.format(ctx.getString(R.string.please_allow_location_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok4), ctx.getString(R.string.no),
                String.format(ctx.getString(R.string.request_location_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok3), ctx.getString(R.string.no));
    }


    /**
     * Receives String events from EventBus on the main thread and dispatches by exact value;
     * unknown values are ignored. Most branches reload parts of the screen and touch views, so
     * they rely on the view still existing when the event arrives.
     */
    public void onEventMainThread(String object) {
        // Logout clears the stored user preference, reloads menu and slides, and when no login
        // remains sends the user to FXCodeLoginActivity under isFx or to LoginActivity otherwise.
        // It then hides the login-only views and reloads the public sections.
        if ("FHTLOGGOUT".equals(object)) {
            //注销
            LogUtils.i("Zzzzzuser557=");

            boolean isRefresh = false;

            viewPagerIndicator2 = null;
            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", "");

            if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销
                hotlayout.setVisibility(View.GONE);
            }

            // getMenu runs after the user preference is cleared, so its UserId is whatever
            // getUserIdStr yields with no stored user.
            getMenu();

            if (!User.isLogin()) {
                LogUtil.i("zzzzzzLogout3");
                startActivity("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))?new Intent(ctx, FXCodeLoginActivity.class):new Intent(ctx, LoginActivity.class));
            }

            WebViewConfig.getConfig();

            qyjm.setVisibility(View.GONE);
            unread.setVisibility(View.GONE);
            msg_cl.setVisibility(View.GONE);

            GetSlideList(isRefresh, true);

            getAreaListByCity();
            setVisible(View.VISIBLE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);
            getAreaListByAreaType("4", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");
            advertising_fl.setVisibility(View.GONE);
            resetWdYj();
            //刷新楼盘列表
        } else if ("FHTREFRESHLIST".equals(object)) {
            // Refreshes after a login or list change: menu, slides, the hot section, unread state
            // and, when isFx is exactly "0", notices and area sections. isRefresh is false
            // throughout, so the ternaries below pick VISIBLE when logged in and GONE when not.
            boolean isRefresh = false;

            LogUtils.i("zzzzzuser552=");

            User.getUser();

            getMenu();

            GetSlideList(isRefresh, true);

            if(User.getUser()==null && "1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销
                hotlayout.setVisibility(View.GONE);
            }else if(!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {//多实例
                getrecommendData();
                hotlayout.setVisibility(View.VISIBLE);
            }

            if (User.isLogin()) {
                getAppMsgNoReadCount();
                if(!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                    getAppMsg();
                }
            }

            // This tests for isFx exactly "0"; an empty or other value falls to the else branch
            // and hides the notice frame, city and divider.
            if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {


                SharedPreferenceUtils.setPrefString(ctx, "language", "zh");
                UtilTools.selectLanguage(ctx, "zh");

                if (User.isLogin()) {
                    rgScrollList(isRefresh);
                } else {
                    advertising_fl.setVisibility(View.GONE);
                }

                city.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);


                if(User.getUser() !=null && User.getUser().isAdmin() && !"1".equals(User.getUser().getApproveStatus())) {
                    qyjm.setVisibility(View.VISIBLE);
                }else {
                    qyjm.setVisibility(View.GONE);
                }


                if (User.isLogin()) {

                    getAreaListByCity();
                    getAreaListByAreaType("4", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");

                    setVisible(isRefresh ? View.INVISIBLE : View.VISIBLE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);
                } else {


                    getAreaListByCity();
                    getAreaListByAreaType("4", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");

                    setVisible(isRefresh ? View.VISIBLE : View.GONE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);
                }


            } else {
                advertising_fl.setVisibility(View.GONE);
                city.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            WdUsageStatsUtil.addUser(ctx);
            resetWdYj();
            if(User.getUser() != null && UtilTools.isNotEmptyString(User.getUser().getCompanyID())){
                // With a non-empty company id, fetches company info, stores its IsViewCommission
                // in preferences and redraws promoteAdapter, which must be non-null by then.
                request(getService(Api.class).getCompanyInfo(User.getUser().getCompanyID()), true, "getCompanyInfo", (signing,obj)->{
                    if(signing != null){
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "IsViewCommission",""+signing.getIsViewCommission());
                        promoteAdapter.notifyDataSetChanged();
                    }
                });
            }


            // Ends by reloading the hot list for the current mode, after getrecommendData may
            // already have run above.
            if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){
                getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "");//分销
                setVisible( View.GONE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);

            }else {
                getrecommendData();//多实例
            }

        } else if ("EVENT_REFRESHCONFIG".equals(object)) {
            LogUtils.i("ZzzzEVENT_REFRESHCONFIG");

        } else if ("RECEIVE_REFRESF_UNREAD_MSG".equals(object)) {
            if (User.isLogin()) {


                // Delays the unread and message reloads by 800 ms; login and isFx are checked
                // again when the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MobileDispatcher.CloudwiseThreadStart();

                        getAppMsgNoReadCount();

                        if(User.isLogin() && !"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                            getAppMsg();
                        }

                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                    }
                }, 800);


            }

        } else if ("FIRST_FROM_YGGY".equals(object)) {
            // Marks first_from_yggy and reruns init, so location handling and its reloads repeat;
            // AGREEE_PRIVACY reruns init without the flag.
            LogUtil.i("zzzzzFIRST_FROM_YGGY");
            first_from_yggy = true;
            init();
        } else if ("AGREEE_PRIVACY".equals(object)) {
            init();
        } else if ("EVENTBUS_REFRESH_CLIENT_UPLOAD_NOTIFY".equals(object) || "FROM_BACKGROUND_TO_FRONT".equals(object)) {
            if (User.isLogin()) {
                // Refreshes the face-verify count on these two events for logged-in users.
                getFaceVerifyCount(true);
            }

        } else if ("EVENT_LOCATIONSUCCESS".equals(object)&&!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
            // Only outside isFx: stops LocationService, then compares the real location's city
            // with the stored one. An equal, non-empty city updates the label. A different city
            // replaces the stored location and posts EVENT_SELECTLOCATION, but only until
            // PRE_ISFIRSTOPEN holds PRE_ISFIRSTOPEN_FALSE.
            LogUtils.i("zzzzzEVENT_LOCATIONSUCCESS11=");
            stopService(ctx);
            MyLocation myLocation = MyLocation.getMyRealLocation();
            if (myLocation != null) {
                // The real location's getCity() must be non-null for equals, and the stored
                // location must exist too.
                if (myLocation.getCity().equals(MyLocation.getMyLocation().getCity())) {
                    if (StringUtil.isNotNullOrEmpty(MyLocation.getMyLocation().getCity())) {
                        city.setText(MyLocation.getMyLocation().getCity());
                    }
                } else {
                    if (!"PRE_ISFIRSTOPEN_FALSE".equals(SharedPreferenceUtils.getPrefString(ctx, "PRE_ISFIRSTOPEN"))) {
                        MyLocation.setMyLocation(myLocation);
                        EventBus.getDefault().post("EVENT_SELECTLOCATION");
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "PRE_ISFIRSTOPEN", "PRE_ISFIRSTOPEN_FALSE");
                    }

                }
            }

            //定位失败
        } else if ("EVENT_LOCATIONFAIL".equals(object)) {
            // A failure also stores PRE_ISFIRSTOPEN_FALSE, so a later success no longer switches
            // the stored city automatically.
            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "PRE_ISFIRSTOPEN", "PRE_ISFIRSTOPEN_FALSE");
            if (MyLocation.getMyLocation() != null && StringUtil.isNotNullOrEmpty(MyLocation.getMyLocation().getCity())) {
                city.setText(MyLocation.getMyLocation().getCity());
            } else {
                city.setText(ctx.getResources().getString(R.string.locating_failure));
            }


            //切换城市
        } else if ("EVENT_SELECTLOCATION".equals(object)) {
            // City change: resets pageIndex to 1, updates the label and reloads the menu, slides
            // without a progress dialog, the hot list, notices and both area sections. A local
            // city string hides the TextView field, hence this.city.
            boolean isRefresh = false;

            User.getUser();
            String city;
            city = MyLocation.getMyLocation().getCity();
            this.city.setText(city);
            pageIndex = 1;

            getMenu();

            GetSlideList(isRefresh, false);

            if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销
                getIntentAreaList(city);
            }else {//多实例
                getrecommendData();
            }

            if (User.isLogin()) {
                rgScrollList(isRefresh);
            } else {
                advertising_fl.setVisibility(View.GONE);
            }


            getAreaListByCity();
            getAreaListByAreaType("4", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");
            setVisible(isRefresh ? View.INVISIBLE : View.VISIBLE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);

            //切换营销楼盘
        } else if ("REFRESHBUILDINGLIST".equals(object)) {

            // Reloads only the hot list, using the branch that matches the current mode.
            User.getUser();

            if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销
                getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "");
            }else {//多实例
                getrecommendData();
            }

        } else if ("STORELEVELPOPUP".equals(object)) {
            // Shows the credit level dialog only when isFx is exactly "0" and a user exists.
            // setCancelable(false) keeps back presses and outside taps from closing it.
            if("0".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//多实例
                LogUtils.i("Zzzzzzhash_Homehash=" + hashCode());
                LogUtils.i("zzzzzSTORELEVELPOPUP");

                User user = User.getUser();
                if (user != null) {
                    AdvertiseDialog2 levelDialog = new AdvertiseDialog2(ctx, user.getCreditLevelValue(), new AdvertiseDialog2.DiaClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void closeClick() {

                        }
                    });
                    levelDialog.setCancelable(false);
                    levelDialog.show();

                    LogUtils.i("zzzzzSTORELEVELPOPUP55");
                }
            }

            /**
             * 首页点击事件
             */
        } else if ("HOME_FRAGMENT_CLICK".equals(object)) {
            // Resets the status bar text color and the entry time, and for logged-in users reloads
            // the menu and unread count.
            TopBarUtil.setBarTextColorDark(getActivity(), true);
            AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), getClass().getName());
            if (User.isLogin()) {
                getMenu();
                getAppMsgNoReadCount();
            }

        } else if ("SHOW_MOON_ACTIVITY_DIALOG".equals(object)) {
            LogUtils.i("zzzzzzzadPopup2");
        } else if ("finishRefresh".equals(object)) {
            // Lets other screens end this fragment's pull-to-refresh spinner.
            refresh.finishRefresh();
        } else if ("adPopup".equals(object)) {
            // Same guard as the update flow: no popup shown yet and isFx other than "1".
            if (!BaseConstance.isShowTP &&!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                adPopup();
            }
        }else if ("EVENT_LOCATIONRIGHT".equals(object)) {
            // Reruns the permission request directly, without init's explanation dialog.
            getLocation();
        }
    }

    private void resetWdYj() {
        // Switches the shortcut between two modes. Logged-in admins get the jjhd icon, the
        // my_commission label, a badge fetch and a hidden bonus tag. Everyone else gets the tgsy
        // icon, the bonus_activity label, a hidden tip and a visible bonus tag. onClick picks its
        // route from this label.
        if(User.isLogin() && User.getUser() != null && User.getUser().isAdmin()){
            wdyj_iv.setBackgroundResource(R.drawable.jjhd);
            wdyj_tv.setText(R.string.my_commission);
            getCommissionMsgCount();
            get_bonus.setVisibility(View.GONE);
        }else {
            wdyj_iv.setBackgroundResource(R.drawable.tgsy);
            wdyj_tv.setText(R.string.bonus_activity);
            my_yj_tip.setVisibility(View.GONE);
            get_bonus.setVisibility(View.VISIBLE);
        }
    }

    private void getCommissionMsgCount() {
        // For admins, requests the commission message count with client tag WDTM or tmh chosen by
        // UtilTools.isWD(). A count up to 99 shows as digits and a larger one as 99+, for example
        // 150 shows 99+. Zero or a non-admin user hides my_yj_tip. Errors reach apiError tagged
        // getCommissionMsgCount.
        User user = User.getUser();
        if(user != null && user.isAdmin()) {
            request(getService(YJApi.class).getCommissionMsgCount(UtilTools.isWD()?"WDTM":"tmh",user.getCompanyID(),user.getUserID()), false, "getCommissionMsgCount", (object, obj)->{
                int msgCount = object.getIntValue("MsgCount");
                if (msgCount > 0) {
                    String msgCountTx = msgCount > 99 ? "99+" : String.valueOf(msgCount);
                    my_yj_tip.setText(msgCountTx);
                    if (my_yj_tip.getVisibility() == View.GONE) {
                        my_yj_tip.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (my_yj_tip.getVisibility() == View.VISIBLE) {
                        my_yj_tip.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            if (my_yj_tip.getVisibility() == View.VISIBLE) {
                my_yj_tip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void apiError(APIException e, Object object) {
        // Non-empty error text shows as a toast for the commission-count request and as an info
        // dialog for any other tag; otherError runs in every case.
        if(!TextUtils.isEmpty(e.getErr())){
            if("getCommissionMsgCount".equals(object)){
                UIUtil.showToast(MyApplication.ctx, e.getErr());
            }else {
                UIUtil.showInfo(getContext(), e.getErr());
            }
        }
        otherError(e,object);
    }

    /**
     * 拨打电话前埋点
     */
    final void onLogCallMsg(final  Area bean, final String phone) {
        // Sends the call log with the time in milliseconds, the caller name, company id, phone and
        // area id. User.getUser() is read without a null check, so a user must exist when the
        // adapter's tel hook fires.
        Map map = new HashMap();
        map.put("CallDate", "" + System.currentTimeMillis());
        map.put("CallMan", "" + User.getUser().getName());
        map.put("LicenseNo", User.getUser().getCompanyID());
        map.put("PhoneNumber", phone);

        map.put("AreaId", bean.getAreaid());
        String saleInterface;
        if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销

            saleInterface = Url.saleInterface ;

        }else{
            saleInterface = Url.saleInterface_wd;
        }


        LogUtils.i("LogCallMsg_r_url=" + saleInterface);


        // The dialer opens whether LogCallMsg succeeds or fails.
        BGYVolley.startRequest(ctx, saleInterface + "/LogCallMsg", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("zzzzzLogCallMsg_r=" + response);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    public static void stopService(Context context) {
        // Static so that any context can stop LocationService, as the EVENT_LOCATIONSUCCESS branch
        // does.
        context.stopService(new Intent(context, LocationService.class));
    }

    /**
     * 广告弹屏
     */
    public synchronized void adPopup() {

        // Fetches type "2" slides for client tag tmh or WDTM and shows at most one popup per call:
        // first an ad never shown before, otherwise one not yet shown today. No request is made on
        // the first run after install; that run only clears ISFIRST_INSTAL, so popups start with
        // the next call.
        LogUtils.i("zzzzzzadPopup_dialog1=" + dialog);
        String provinceStr = "";
        String cityStr = "";
        String isFxStr = "";
        // 同时传入2个参数，区分2个客户端
        if ("1".equals(SharedPreferenceUtils.getPrefString(getActivity(), "isFx"))) {
            isFxStr = "tmh";
        } else {
            isFxStr = "WDTM";
            provinceStr = MyLocation.getMyLocation().getProvince();
            cityStr = MyLocation.getMyLocation().getCity();
        }
        boolean isFirst = SharedPreferenceUtils.getPrefBoolean(ctx, BaseConstance.ISFIRST_INSTAL, BaseConstance.ISFIRST_INSTAL, true);
        if (!isFirst) {
            request(getService(Api.class).GetSlideList(isFxStr, "2", "", provinceStr, cityStr)
                    , false, "GetSlideList", (list, ext) -> {
                        // Converts the typed list to JSON with fastjson and back with Gson into
                        // ScreenPictureUrl items.
                        if (list != null && StringUtil.isNotNullOrEmpty(JSON.toJSONString(list))) {
                            String result = JSON.toJSONString(list);
                            List<ScreenPictureUrl> screenPictureList = (List<ScreenPictureUrl>) new Gson().fromJson(result, new TypeToken<List<ScreenPictureUrl>>() {
                            }.getType());
                            boolean isadd = false;
                            // 先弹出从未弹过的广告
                            for (int i = 0; i < screenPictureList.size(); i++) {
                                // A record id with no stored value counts as never shown. The loop
                                // stops at the first such record with an image, and shows nothing
                                // while dialog is showing.
                                if (screenPictureList != null && StringUtil.isNotNullOrEmpty(screenPictureList.get(i).getImgUrl()) && (dialog == null || !dialog.isShowing())) {
                                    LogUtils.i("zzzzzzadPopup_dialog3=" + dialog);
                                    if (SharedPreferenceUtils.getPrefString(ctx, screenPictureList.get(i).getRecordId(), screenPictureList.get(i).getRecordId(), "").equals("")) {
                                        showAddPop(screenPictureList.get(i));
                                        isadd = true;
                                        break;
                                    }
                                }
                            }
                            // 都弹过时，弹出今天还没弹过的广告
                            if (!isadd) {
                                // Second pass: a stored day that differs from today's yyyyMMdd
                                // means the ad has not shown today. For example, with two ads both
                                // shown before, the first whose stored day is not today is shown.
                                for (int i = 0; i < screenPictureList.size(); i++) {
                                    if (screenPictureList != null && StringUtil.isNotNullOrEmpty(screenPictureList.get(i).getImgUrl()) && (dialog == null || !dialog.isShowing())) {
                                        if (StringUtil.isNotNullOrEmpty(screenPictureList.get(i).getImgUrl()) && !SharedPreferenceUtils.getPrefString(ctx, screenPictureList.get(i).getRecordId(), screenPictureList.get(i).getRecordId(), "").equals("")) {

                                            Date date = new Date();
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                            String dateStr = sdf.format(date);
                                            if (!SharedPreferenceUtils.getPrefString(ctx, screenPictureList.get(i).getRecordId(), screenPictureList.get(i).getRecordId(), "").equals(dateStr)) {
                                                showAddPop(screenPictureList.get(i));

                                                break;
                                            }
                                        }
                                    }
                                }

                            }

                        }

                    });
        }
        boolean guodu = SharedPreferenceUtils.getPrefBoolean(ctx, BaseConstance.ISFIRST_INSTAL, BaseConstance.ISFIRST_INSTAL, true);
        if (guodu) {
            SystemUtils.setBooleanSP(ctx, BaseConstance.ISFIRST_INSTAL, BaseConstance.ISFIRST_INSTAL, false);
        }
    }

    private void showAddPop(ScreenPictureUrl screenPictureUrl) {
        // Shows the image dialog and stores today's yyyyMMdd under the record id, so adPopup skips
        // it for the rest of the day. It reports a view through cAd with type "0" and sets
        // isShowTP, which the popup guards check.
        dialog = new AdPopUpDialog(getActivity(), screenPictureUrl.getImgUrl(), new AdPopUpDialog.AdListener() {
            @Override
            public void ivClick() {
                BuriedPointConstance.buriedEvent(getActivity(), "P00282", "弹窗页", "E00201", true, getClass().getName(),
                        "", "", "", "", screenPictureUrl.getActivityId());
                if (screenPictureUrl != null) {
                    cAd(screenPictureUrl.getRecordId(), "1");
                    String urlStr = "";
                    // urlStr is the link with the q rule applied; it drives the fallback branches
                    // for link types other than "1" to "4".
                    if (list != null && StringUtil.isNotNullOrEmpty(screenPictureUrl.getLink())) {
                        urlStr = screenPictureUrl.getLink();
                    }
                    LogUtils.i("zzzzzzMillionadPopup=" + urlStr);
                    if (StringUtil.isNotNullOrEmpty(urlStr) && !urlStr.contains("?q=") && !urlStr.contains("&q=")) {
                        if (!urlStr.contains("?")) {
                            urlStr = urlStr + "?q=";
                        } else if (urlStr.endsWith("?")) {
                            urlStr = urlStr + "q=";
                        } else {
                            urlStr = urlStr + "&q=";
                        }
                    }
                    String isIntoStr = screenPictureUrl.getLinkType();
                    // Type "1" uses the raw link with the usual q rule, not urlStr, and is read
                    // without a null check.
                    if ("1".equals(isIntoStr)) {
                        String url = screenPictureUrl.getLink();
                        if (!url.contains("?q=") && !url.contains("&q=")) {
                            if (!url.contains("?")) {
                                url = url + "?q=";
                            } else {
                                url = url + "&q=";
                            }
                        }
                        String q = url + SystemUtils.getQparames();
                        if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                            q = q + "&isTwo=1";
                        }
                        LWebViewActivity.start(ctx, q + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP() + "&handTel=" + SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                    } else if ("2".equals(isIntoStr)) {//跳转小程序

                        WeiXinService.jumpToMiniProgram("pages/biz/shopping/shopping", "YOUR_WX_APP_ID", "YOUR_MINI_PROGRAM_ID");
                    } else if ("3".equals(isIntoStr)) {//跳转HTML链接
                        {
                            if (screenPictureUrl.getLink() != null) {
                                LWebViewActivity.start(ctx, screenPictureUrl.getLink(), "", true, null);
                            }
                        }
                    } else if ("4".equals(isIntoStr)) { //跳转原生页面
                        try {
                            if ("com.evlenor.tmh.ProjectListFragmentWD".equals(screenPictureUrl.getAndroidLink())) {
                                ((MainTab) getActivity()).setIndex(1);
                            } else if ("com.evlenor.tmh.MyClientsFragment".equals(screenPictureUrl.getAndroidLink())) {
                                ((MainTab) getActivity()).setIndex(2);
                            } else if ("com.evlenor.tmh.ClientPoolActivity".equals(screenPictureUrl.getAndroidLink())) {
                                ClientPoolActivity.Companion.startPromote(ctx);
                            } else if ("com.evlenor.tmh.CooperationPublicFragment".equals(screenPictureUrl.getAndroidLink())) {
                                ((MainTab) getActivity()).setIndex(3);
                            } else if ("com.evlenor.tmh.BuildingListActivity_FOLLOW_ENTRANCE".equals(screenPictureUrl.getAndroidLink())) {
                                BuildingListActivity.lauchBLActivity(ctx, 3);
                            } else {
                                Intent mIntent = new Intent(getActivity(), Class.forName(screenPictureUrl.getAndroidLink()));
                                startActivity(mIntent);
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if (urlStr.contains("BringNewPeopleH5") || urlStr.contains("SevenActivity")) {
                        // Links containing BringNewPeopleH5 or SevenActivity get location, role
                        // and commission parameters; other non-empty links get a similar set plus
                        // handTel.
                        LWebViewActivity.start(ctx, urlStr + SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP(), "", true, null);
                        BuriedPointConstance.buriedEvent(getActivity(), "P00282", "弹窗页", "E00198", false, getClass().getName(), "", "", "", "", screenPictureUrl.getActivityId());

                    } else if (StringUtil.isNotNullOrEmpty(urlStr)) {
                        LWebViewActivity.start(ctx, urlStr + SystemUtils.getQparames() + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP() + "&handTel=" + SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                        BuriedPointConstance.buriedEvent(getActivity(), "P00282", "弹窗页", "E00198", false, getClass().getName(),
                                "", "", "", "", screenPictureUrl.getActivityId());

                    }
                }
            }

            @Override
            public void closeClick() {
                BuriedPointConstance.buriedEvent(getActivity(), "P00282", "弹窗页", "E00198", false, getClass().getName(),
                        "", "", "", "", screenPictureUrl.getActivityId());

            }
        });
        LogUtils.i("zzzzzzadPopup_dialog4=" + dialog);
        dialog.show();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(date);
        SharedPreferenceUtils.setPrefString(ctx, screenPictureUrl.getRecordId(), screenPictureUrl.getRecordId(), dateStr);
        // With cancelable off, back presses and outside taps do not close the ad; only the
        // dialog's own controls do.
        dialog.setCancelable(false);
        if (screenPictureUrl != null) {
            cAd(screenPictureUrl.getRecordId(), "0");
        }
        BaseConstance.isShowTP = true;
    }

    /**
     * 按类型加载全国热销（类型3）或文旅项目列表
     */
    public void getAreaListByAreaType(String areaType, String areaCode, String areaParam) {
        // Type "3" appends into saleList and needs saleNaturallyAdapter to be non-null. Any other
        // type replaces culturalList and creates the cultural adapter if it is missing. Callers in
        // this class pass "4" with city and province.
        request(getService(Api.class).getAreaListByAreaType(areaType, areaCode, areaParam)
                , false, null, (list, ext) -> {
                    if ("3".equals(areaType)) {
                        saleList.addAll(list);
                        if (saleList == null || saleList.size() == 0) {
                            setVisible(View.GONE, background_qgrx, sale_hot_nationally, more, recyclerView_sale);
                        } else {
                            setVisible(View.VISIBLE, background_qgrx, sale_hot_nationally, more, recyclerView_sale);
                        }
                        saleNaturallyAdapter.notifyDataSetChanged();
                    } else {
                        culturalList.clear();
                        culturalList.addAll(list);
                        if (culturalList == null || culturalList.size() == 0) {
                            setVisible(View.GONE, background_wlxm, cultural_tourism_project, more2, recyclerView_cultural);
                        } else {
                            setVisible(View.VISIBLE, background_wlxm, cultural_tourism_project, more2, recyclerView_cultural);
                        }
                        if (mCulturalTourismAdapter != null) {
                            mCulturalTourismAdapter.notifyDataSetChanged();
                        } else {
                            mCulturalTourismAdapter = new CulturalTourismAdapter(ctx, culturalList);
                            recyclerView_cultural.setAdapter(mCulturalTourismAdapter);
                        }
                    }
                });
    }

    private void setIconBg() {
        // Restores the default five shortcut icons; setActivityIconBg swaps in the activity set.
        hzlp_iv.setBackgroundResource(R.drawable.hzlp);
        find_house_iv.setBackgroundResource(R.drawable.find_house_on_map);
        want_promote_iv.setBackgroundResource(R.drawable.wytj);
        my_promote_iv.setBackgroundResource(R.drawable.wdtj);
        wdyj_iv.setBackgroundResource(R.drawable.jjhd);
    }

    private void setActivityIconBg() {
        hzlp_iv.setBackgroundResource(R.drawable.activity_zhuan);
        find_house_iv.setBackgroundResource(R.drawable.activity_shu);
        want_promote_iv.setBackgroundResource(R.drawable.activity_fan);
        my_promote_iv.setBackgroundResource(R.drawable.activity_yuan);
        wdyj_iv.setBackgroundResource(R.drawable.activity_jie);
    }

    final void cAd(String recordId, String type) {
        // Reports an ad event to AdvertisementStatistics with the device code plus a WDTM suffix:
        // type "1" for a tap, "0" for a popup shown. A null record id sends nothing, and replies
        // and errors are ignored.
        if (recordId == null) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("Type", type);
        map.put("RecordId", recordId);
        map.put("DeviceUnique", UtilTools.getOnlyCode(getActivity()) + "WDTM");
        BGYVolley.startRequest(ctx, true, Url.saleInterface_wd + "/AdvertisementStatistics", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, null, 6);
    }

    /**
     * 获取快捷入口菜单
     */
    private void getMenu() {
        // Fetches quick links, with province and city outside isFx. For a logged-in user it drops
        // the first entry titled 合作公示 unless isFx and isShowPub are both "1". It then splits the
        // list. Example with 12 items: indexes 0 to 8 stay visible, 9 to 11 wait in
        // expendMenuList, and an allExpend tile makes ten visible tiles.
        String str;
        Map<String, String> map = new HashMap<String, String>();
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            str = Url.saleInterface;
        } else {
            str = Url.saleInterface_wd;
            map.put("Province", MyLocation.getMyLocation().getProvince());
            map.put("City", MyLocation.getMyLocation().getCity());
        }
        map.put("UserId", SystemUtils.getUserIdStr());
        BGYVolley.startRequest(ctx, true, str + "/GetQuickLinkList", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        LogUtils.i("menuData = " + HouseService2.getPackage(s));
                        if (HouseService2.isSuccessForDialog(ctx, s, null)) {
                            MenuModel menuData = (MenuModel) JsonUtil.jsonToObject(
                                    HouseService2.getPackage(s), MenuModel.class);
                            if (menuData != null) {
                                List<MenuModel> list = menuData.getList();
                                if (list != null) {
                                    User user = User.getUser();
                                    boolean hide = false;
                                    // hide is true only for a user with isFx "1" and getIsShowPub
                                    // "1"; those users keep the entry.
                                    if (user != null && ((User.getUser() != null && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) && "1".equals(User.getUser().getIsShowPub())) ? true : false)) {
                                        hide = true;
                                    }
                                    // 已登录且不显示合作公示时，移除该菜单
                                    if (user != null && !hide) {
                                        for (Iterator<MenuModel> itt = list.iterator(); itt.hasNext(); ) {
                                            MenuModel menuModel = itt.next();
                                            if (menuModel != null) {
                                                if ("合作公示".equals(menuModel.getTitle())) {
                                                    itt.remove();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    int menuSize = list.size();
                                    if (unExpendMenuList != null) {
                                        unExpendMenuList.clear();
                                    }
                                    if (expendMenuList != null) {
                                        expendMenuList.clear();
                                    }
                                    for (int i = 0; i < menuSize; i++) {
                                        // i > 8 means index 9 onward, and only when the menu has
                                        // more than ten items; with ten or fewer, everything goes
                                        // to the visible list.
                                        if (i > 8 && menuSize > 10) {
                                            expendMenuList.add(list.get(i));
                                        } else {
                                            unExpendMenuList.add(list.get(i));
                                        }
                                    }

                                    // The tile is appended last, which the menu listener relies on
                                    // when it removes the final item to expand.
                                    if (unExpendMenuList.size() > 0 && menuSize > 10) {
                                        MenuModel unExpendItem = new MenuModel();
                                        unExpendItem.setDrawableId(R.drawable.all_application);
                                        unExpendItem.setTitle(ctx.getResources().getString(R.string.all_application));
                                        unExpendItem.setLinkType("allExpend");
                                        unExpendMenuList.add(unExpendItem);
                                    }

                                    menuGridAdapter.setData(unExpendMenuList);
                                }
                            }
                        }
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                },
                null, 6);
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        // Returns null for the lifecycle transformer that the base class asks for.
        return null;
    }

    @Override
    public boolean isDestroyed() {
        // Reports false whatever the lifecycle state.
        return false;
    }
}
