/*
 * Shows a three-page swipeable view of cooperation notices for the logged-in user's company. Page
 * 0 holds the publicity list, page 1 the responded list and page 2 the rejected list, and each
 * page has its own list, adapter, pull list view and empty placeholder. onView wires up the pages,
 * the tab labels, the keyword box and the sliding cursor. getPublicityAreaList and
 * getResponseAreaList then fetch data filtered by the city in the address label and the typed
 * keyword. Keyword edits, pull-to-refresh, city changes and EventBus messages all lead back to
 * those two loaders, while tab clicks pass through an aspect via OnClickClosure before handleClick
 * switches pages.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.CooperatePublicAdapter;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.Inflater;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 客户合作-公告
 */
@Inflater(R.layout.activity_cooperation_public)
@SuppressLint("ValidFragment")
public class CooperationPublicFragment extends BaseFragment3 {
    public Area mArea;
    private int viewType = 0;// 默认未回复
    private int offset = 0;// 动画图片偏移量
    private int current_index = 0;// 当前页卡编号
    private int lineWidth;// 横线宽度

    @AutoList
    private List<CooperatePublic> list = new ArrayList<>();
    // 已回复
    @AutoList
    private List<CooperatePublic> list_r = new ArrayList<>();
    // 未回复
    @AutoList
    private List<CooperatePublic> list_nr = new ArrayList<>();
    // 已拒绝
    @AutoList
    private List<CooperatePublic> list_reject = new ArrayList<>();

    private PullListView listview1;
    private PullListView listview2;
    private PullListView listview3;
    private CooperatePublicAdapter adapter_nr;
    private CooperatePublicAdapter adapter_r;
    private CooperatePublicAdapter adapter_reject;

    @ViewInject(R.id.iv_tab_bottom_img)
    private ImageView cursorIv;
    @ViewInject(R.id.vPager)
    private ViewPager vPager;
    @ViewInject(R.id.keyword)
    private HEditText keyword;
    @ViewInject(R.id.address)
    private TextView address;
    @ViewInject(R.id.have_responsed)
    private TextView have_responsed;
    @ViewInject(R.id.have_not_responsed)
    private TextView have_not_responsed;
    @ViewInject(R.id.have_rejected)
    private TextView have_rejected;
    @ViewInject(R.id.toplayout)
    private LinearLayout toplayout;
    private LinearLayout no_date1, no_date2, no_date3;
    private List<CooperatePublic> listTemp;
    private Context ctx;

    /**
     * Keeps the given context. The ValidFragment lint warning is suppressed for this non-default
     * constructor, and onCreate falls back to getActivity when the no-arg constructor was used
     * instead.
     */
    public CooperationPublicFragment(Context ctx) {
        this.ctx = ctx;
    }

    public CooperationPublicFragment() {
    }
    /**
     * Static description of the onClick method execution, built once and reused for each click's
     * join point.
     */
    private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    static {
        Factory factory = new Factory("CooperationPublicFragment.java", CooperationPublicFragment.class);
        ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.CooperationPublicFragment", "android.view.View", "view", "", "void"), 371);
    }


    /**
     * Registering here and unregistering in onDestroy limits onEventMainThread to receiving
     * broadcast strings only between these two calls.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the no-arg constructor was used; every request, adapter and dialog below uses
        // ctx, so it must be set before onView runs.
        if (ctx == null) {
            ctx = getActivity();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onView(View v) {
        // Fills the @ViewInject fields from v; everything below reads them, so this has to come
        // first.
        ViewUtils.inject(this, v);
        ctx.startService(new Intent(ctx, LocationService.class));
        // Pushes the tab header below the top bar by that bar's pixel height.
        toplayout.setPadding(0, TopBarUtil.getTopBarPXHeight(ctx), 0, 0);
        // Page 0 is shown first, and onPageSelected marks page 0 by colouring have_responsed, so
        // the initial highlight matches.
        have_responsed.setTextColor(getResources().getColor(R.color.sc_red));

        // The city label starts from the stored location; its text is also the City filter sent by
        // both loaders.
        MyLocation loc = MyLocation.getMyLocation();
        address.setText(loc.getCity());

        // Must run before the page-change listener is created below, because that listener
        // computes its step width from offset and lineWidth when it is constructed.
        initImageView();

        // Requests start before the adapters and page views exist; their callbacks use adapter_nr,
        // listview1, no_date1 and the others, so they rely on responses arriving after onView has
        // finished.
        getPublicityAreaList();
        getResponseAreaList("响应");
        getResponseAreaList("拒绝");

        // Each adapter wraps the same list object its loader fills, so notifyDataSetChanged after
        // a load shows the new items.
        adapter_nr = new CooperatePublicAdapter(ctx, list_nr);
        adapter_r = new CooperatePublicAdapter(ctx, list_r);
        adapter_reject = new CooperatePublicAdapter(ctx, list_reject);

        ArrayList<View> views = new ArrayList<View>();
        // All three pages inflate the same layout; each gets its own no_date placeholder and
        // PullListView by looking them up inside its own root.
        View view1 = LayoutInflater.from(ctx).inflate(R.layout.vp_cooperate_public, null);
        View view2 = LayoutInflater.from(ctx).inflate(R.layout.vp_cooperate_public, null);
        View view3 = LayoutInflater.from(ctx).inflate(R.layout.vp_cooperate_public, null);

        no_date1 = (LinearLayout) view1.findViewById(R.id.no_date);
        listview1 = (PullListView) view1.findViewById(R.id.listview);

        no_date2 = (LinearLayout) view2.findViewById(R.id.no_date);
        listview2 = (PullListView) view2.findViewById(R.id.listview);

        no_date3 = (LinearLayout) view3.findViewById(R.id.no_date);
        listview3 = (PullListView) view3.findViewById(R.id.listview);

        listview1.setFootTextColor(getResources().getColor(R.color.gray2));
        listview2.setFootTextColor(getResources().getColor(R.color.gray2));
        listview3.setFootTextColor(getResources().getColor(R.color.gray2));
        listview1.setAdapter(adapter_nr);
        listview2.setAdapter(adapter_r);
        listview3.setAdapter(adapter_reject);

        views.add(view1);
        views.add(view2);
        views.add(view3);

        // Pull-to-refresh on page 0 reloads only the publicity list.
        listview1.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPublicityAreaList();
            }
        });
        // There is no paging: load-more just ends its indicator at once, and the other two pages
        // do the same.
        listview1.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listview1.onLoadMoreComplete();
            }
        });
        // Page 1 refreshes the responded list with the Status value 响应.
        listview2.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getResponseAreaList("响应");
            }
        });
        listview2.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listview2.onLoadMoreComplete();
            }
        });
        // Page 2 refreshes with 拒绝; getResponseAreaList routes any status other than 响应 to the
        // rejected list.
        listview3.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getResponseAreaList("拒绝");
            }
        });
        listview3.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listview3.onLoadMoreComplete();
            }
        });

        // Submitting from the keyboard reloads all three lists only when the keyword is non-empty;
        // returning true consumes the action in every case.
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (StringUtil.isNotNullOrEmpty(StringUtil.getEditTextString(keyword))) {
                    getPublicityAreaList();
                    getResponseAreaList("响应");
                    getResponseAreaList("拒绝");
                }
                return true;
            }
        });
        // Complements the editor action: once the box is cleared, all three lists reload without a
        // keyword filter, while non-empty edits send nothing until submitted.
        keyword.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                if (!StringUtil.isNotNullOrEmpty(keyword.getText().toString())) {
                    getPublicityAreaList();
                    getResponseAreaList("响应");
                    getResponseAreaList("拒绝");
                }
            }
        });

        // Pages are added as view1, view2, view3, so page index 0, 1 and 2 map to list_nr, list_r
        // and list_reject.
        MyPgerAdapter adapter = new MyPgerAdapter(views);
        vPager.setAdapter(adapter);
        // Label order differs from page order: page 0 corresponds to titles[1] and page 1 to
        // titles[0], as onPageSelected and handleClick both assume.
        titles = new TextView[]{have_not_responsed, have_responsed, have_rejected};
        // A limit of 3 keeps every page instantiated while swiping.
        vPager.setOffscreenPageLimit(titles.length);
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Step between tab positions. Example: a 1080 px screen and a 60 px line give offset
            // 100, so one = 100 * 3 + 60 = 360, a third of the screen.
            int one = offset * 3 + lineWidth;// 移动距离

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

                // arg0 is the leftmost visible page during a scroll; only that page can switch to
                // its placeholder, and every other page is put back to showing its list.
                if (arg0 == 0 && (list_nr.size() == 0 || list_nr == null)) {
                    no_date1.setVisibility(View.VISIBLE);
                    listview1.setVisibility(View.GONE);
                } else {
                    no_date1.setVisibility(View.GONE);
                    listview1.setVisibility(View.VISIBLE);
                }
                if (arg0 == 1 && (list_r.size() == 0 || list_r == null)) {
                    no_date2.setVisibility(View.VISIBLE);
                    listview2.setVisibility(View.GONE);
                } else {
                    no_date2.setVisibility(View.GONE);
                    listview2.setVisibility(View.VISIBLE);
                }
                if (arg0 == 2 && (list_reject.size() == 0 || list_reject == null)) {
                    no_date3.setVisibility(View.VISIBLE);
                    listview3.setVisibility(View.GONE);
                } else {
                    no_date3.setVisibility(View.GONE);
                    listview3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                /** 改变状态 */
                for (int i = 0; i < titles.length; i++) {
                    LogUtils.i("zzzzzposition="+arg0);
                    LogUtils.i("zzzzzi="+i+",titles[i]="+titles[i]);
                    // Resets every label to the tips colour before one is highlighted.
                    titles[i].setTextColor(getResources().getColor(R.color.tips_color));
                }
                // Page 0 highlights titles[1] and page 1 highlights titles[0]; page 2 maps
                // straight to titles[2].
                if (arg0 == 0) {
                    titles[1].setTextColor(getResources().getColor(R.color.sc_red));
                } else if (arg0 == 1) {
                    titles[0].setTextColor(getResources().getColor(R.color.sc_red));
                } else if (arg0 == 2) {
                    titles[2].setTextColor(getResources().getColor(R.color.sc_red));
                }
                /** 改变动画 */
                TranslateAnimation animation = null;
                // Slides the cursor from the previous tab to the new one. Example with one = 360:
                // moving from page 0 to page 2 animates x from 0 to 720.
                animation = new TranslateAnimation(one * current_index, one * arg0, 0, 0);

                // Keeps the cursor at its end position once the 200 ms animation finishes, instead
                // of returning to the matrix offset.
                animation.setFillAfter(true);
                animation.setDuration(200);
                cursorIv.startAnimation(animation);
                // Stored after the animation is built, so the next move starts from this tab.
                current_index = arg0;
                // Same placeholder rule as onPageScrolled, applied to the page that was just
                // selected.
                if (arg0 == 0 && (list_nr.size() == 0 || list_nr == null)) {
                    no_date1.setVisibility(View.VISIBLE);
                    listview1.setVisibility(View.GONE);
                } else {
                    no_date1.setVisibility(View.GONE);
                    listview1.setVisibility(View.VISIBLE);
                }
                if (arg0 == 1 && (list_r.size() == 0 || list_r == null)) {
                    no_date2.setVisibility(View.VISIBLE);
                    listview2.setVisibility(View.GONE);
                } else {
                    no_date2.setVisibility(View.GONE);
                    listview2.setVisibility(View.VISIBLE);
                }
                if (arg0 == 2 && (list_reject.size() == 0 || list_reject == null)) {
                    no_date3.setVisibility(View.VISIBLE);
                    listview3.setVisibility(View.GONE);
                } else {
                    no_date3.setVisibility(View.GONE);
                    listview3.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Runs when the aspect lets the click proceed through OnClickClosure.run; the join point is
     * passed along but not read here. Each tab label sets viewType and moves the pager only if it
     * is not already on that page, and the resulting onPageSelected updates label colours, cursor
     * and placeholders.
     */
    static final void handleClick(CooperationPublicFragment cooperationPublicFragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.have_not_responsed:
                cooperationPublicFragment.viewType = 1;
                if (cooperationPublicFragment.vPager.getCurrentItem() != 1) {
                    cooperationPublicFragment.vPager.setCurrentItem(1);
                }
                return;
            case R.id.have_rejected:
                cooperationPublicFragment.viewType = 2;
                if (cooperationPublicFragment.vPager.getCurrentItem() != 2) {
                    cooperationPublicFragment.vPager.setCurrentItem(2);
                }
                return;
            case R.id.have_responsed:
                cooperationPublicFragment.viewType = 0;
                if (cooperationPublicFragment.vPager.getCurrentItem() != 0) {
                    cooperationPublicFragment.vPager.setCurrentItem(0);
                }
                return;
            case R.id.address:
                // The city picker opens only when User.checkLogin accepts; otherwise the click
                // ends here.
                if (User.checkLogin(cooperationPublicFragment.ctx)) {
                    cooperationPublicFragment.startActivity(new Intent(cooperationPublicFragment.ctx, CityListActivity.class));
                    return;
                }
                return;
            // The search button has no action; searching happens through the keyboard's editor
            // action.
            case R.id.searchBtn:
                return;
            default:
                return;
        }
    }

    /**
     * ViewUtils.inject binds this to the five listed views. The click is packed with this
     * fragment, the view and a fresh join point into an OnClickClosure and handed to
     * AopClickEvent's annotationClick, which decides whether handleClick runs.
     */
    @OnClick({R.id.address, R.id.searchBtn, R.id.have_responsed, R.id.have_not_responsed, R.id.have_rejected})
    public void onClick(View view) {
        // 点击事件经切面处理后再执行 handleClick
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, view);
        AopClickEvent.aspectOf().annotationClick(new OnClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Tab labels in the order not-responded, responded, rejected; page positions do not follow
     * this order, as onPageSelected shows.
     */
    private TextView[] titles;
    /** 页卡总数 */
    private static final int TAB_COUNT = 3;
    /** 页卡1 */
    private static final int TAB_0 = 0;
    /** 页卡2 */
    private static final int TAB_1 = 1;
    /** 页卡3 */
    private static final int TAB_2 = 2;

    /**
     * 初始化动画
     */
    private void initImageView() {
        /** 获取横线的长度 */
        lineWidth = BitmapInjector.decodeResource(getResources(), R.drawable.ic_red_line,  "android.graphics.BitmapFactory", "decodeResource").getWidth();
        //获取当前屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        // Needs getActivity to be non-null, so initImageView only works while the fragment is
        // attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screen_width = dm.widthPixels;
        /** 页卡1 -> 页卡2 偏移量 */
        offset = ((screen_width / 3) - lineWidth) / 3;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);
    }


    /**
     * 未回复，公告列表
     */
    private void getPublicityAreaList() {
        Map map = new HashMap();
        String companyID;
        // With no user or an empty company ID the request is skipped entirely, and lists and views
        // stay as they are.
        if (User.getUser() != null) {
            companyID = User.getUser().getCompanyID();
        } else {
            companyID = "";
        }
        if (StringUtil.isNotNullOrEmpty(companyID)) {
            // The company ID is sent as LicenseNo, with the displayed city and the current keyword
            // as filters.
            map.put("LicenseNo", companyID);
            map.put("City", address.getText().toString());
            map.put("Keyword", keyword.getText().toString());
            BGYVolley.startRequest(ctx, Url.saleInterface + "/GetPublicityAreaList", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    // isSuccessForDialog judges the raw result; on failure only the refresh and
                    // load-more indicators stop, and the old items remain.
                    if (HouseService2.isSuccessForDialog(ctx, result, "")) {
                        LogUtils.i("zzzzzGetPublicityAreaList="+HouseService2.getPackage(result));
                        // listTemp is shared by all loader callbacks and is reassigned on each
                        // response.
                        listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(result), CooperatePublic.class);
                        // The placeholder check below reads list_nr after this call, relying on it
                        // to put the parsed items into list_nr.
                        listview1.setFootViewContent(list_nr, listTemp, 1000, "");
                        if (list_nr.size() == 0 || list_nr == null) {
                            no_date1.setVisibility(View.VISIBLE);
                            listview1.setVisibility(View.GONE);
                        } else {
                            no_date1.setVisibility(View.GONE);
                            listview1.setVisibility(View.VISIBLE);
                        }
                        adapter_nr.notifyDataSetChanged();
                    } else {
                        listview1.onRefreshComplete();
                        listview1.onLoadMoreComplete();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The toast text depends on whether the device has a connection; either way
                    // the indicators stop and page 0 falls back to its placeholder, even if it
                    // already held items.
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                    listview1.onRefreshComplete();
                    listview1.onLoadMoreComplete();
                    no_date1.setVisibility(View.VISIBLE);
                    listview1.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * 已回复，已拒绝
     */
    private void getResponseAreaList(final String Status) {
        Map map = new HashMap();
        String companyID;
        if (User.getUser() != null) {
            companyID = User.getUser().getCompanyID();
        } else {
            companyID = "";
        }
        // Same guard as getPublicityAreaList: without a company ID no request is sent.
        if (StringUtil.isNotNullOrEmpty(companyID)) {
            map.put("LicenseNo", companyID);
            map.put("City", address.getText().toString());
            map.put("Keyword", keyword.getText().toString());
            // Status goes to the server and also picks the target page in the callbacks: 响应 fills
            // list_r on page 1, and anything else fills list_reject on page 2.
            map.put("Status", Status);
            BGYVolley.startRequest(ctx, Url.saleInterface + "/GetResponseAreaList", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    String result_r = HouseService2.getPackage(result);
                    LogUtils.i("zzzzzzzGetResponseAreaList_map=" + map);
                    LogUtils.i("zzzzzzzGetResponseAreaList_r=" + result_r);
                    // On failure the chosen page only stops its indicators and keeps its old
                    // items.
                    if (HouseService2.isSuccessForDialog(ctx, result, "")) {
                        listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(result), CooperatePublic.class);
                        if ("响应".equals(Status)) {
                            listview2.setFootViewContent(list_r, listTemp, 1000, "");
                            if (list_r.size() == 0 || list_r == null) {
                                no_date2.setVisibility(View.VISIBLE);
                                listview2.setVisibility(View.GONE);
                            } else {
                                no_date2.setVisibility(View.GONE);
                                listview2.setVisibility(View.VISIBLE);
                            }
                            adapter_r.notifyDataSetChanged();
                        } else {
                            listview3.setFootViewContent(list_reject, listTemp, 1000, "");
                            if (list_reject.size() == 0 || list_r == null) {
                                no_date3.setVisibility(View.VISIBLE);
                                listview3.setVisibility(View.GONE);
                            } else {
                                no_date3.setVisibility(View.GONE);
                                listview3.setVisibility(View.VISIBLE);
                            }
                            adapter_reject.notifyDataSetChanged();
                        }
                    } else {
                        if ("响应".equals(Status)) {
                            listview2.onRefreshComplete();
                            listview2.onLoadMoreComplete();
                        } else {
                            listview3.onRefreshComplete();
                            listview3.onLoadMoreComplete();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same toast choice as the publicity loader; only the page picked by Status
                    // switches to its placeholder.
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                    if ("响应".equals(Status)) {
                        listview2.onRefreshComplete();
                        listview2.onLoadMoreComplete();
                        no_date2.setVisibility(View.VISIBLE);
                        listview2.setVisibility(View.GONE);
                    } else {
                        listview3.onRefreshComplete();
                        listview3.onLoadMoreComplete();
                        no_date3.setVisibility(View.VISIBLE);
                        listview3.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * EventBus delivers String events here on the main thread while the fragment is registered;
     * three message kinds are handled and any other string is ignored.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(String message) {
        if ("EVENT_LOCATIONSUCCESS".equals(message)) {
            MyLocation myRealLocation = MyLocation.getMyRealLocation();
            // A location result without a city is ignored.
            if (myRealLocation == null || !StringUtil.isNotNullOrEmpty(myRealLocation.getCity()))
                return;
            if (address.getText().toString().equals(myRealLocation.getCity())) {// 匹配当前定位城市
                return;
            }
            // This stored flag decides between adopting the located city silently and asking the
            // user first.
            String PRE_ISFIRSTOPEN = SharedPreferenceUtils.getPrefString(ctx, "PRE_ISFIRSTOPEN");
            if (PRE_ISFIRSTOPEN.equals("PRE_ISFIRSTOPEN_FALSE")) {/* 提示是否切换城市 */
                // 已经切换过一次
                if (!AppHelper.getCurrentActivity(ctx).equals("com.evlenor.tmh.MainTab") || User.getUser() == null || !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) || !"1".equals(User.getUser().getIsShowPub()))
                    return;
                // The dialog appears only when MainTab is the current activity, a user is logged
                // in, isFx is 1 and the user's IsShowPub is 1; otherwise the located city is
                // ignored.
                UIUtil.showAskDialog(ctx, String.format(getString(R.string.city_to_switch), myRealLocation.getCity()), new OnDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        // The location is read again at confirm time; only the label changes,
                        // MyLocation's stored location is left as it was, and all three lists
                        // reload.
                        MyLocation myRealLocation = MyLocation.getMyRealLocation();
                        address.setText(myRealLocation.getCity());
                        getPublicityAreaList();
                        getResponseAreaList("响应");
                        getResponseAreaList("拒绝");
                    }
                });
            } else { // 首次未切换过
                // On the first location the city is adopted silently and the flag is set, so later
                // locations go through the dialog instead. All three lists are then reloaded.
                SharedPreferenceUtils.setPrefString(MyApplication.ctx, "PRE_ISFIRSTOPEN", "PRE_ISFIRSTOPEN_FALSE");
                // Unlike the dialog path, this branch also stores the located city as the current
                // MyLocation.
                MyLocation.setMyLocation(myRealLocation);
                address.setText(myRealLocation.getCity());
                getPublicityAreaList();
                getResponseAreaList("响应");
                getResponseAreaList("拒绝");
            }
        } else if ("EVENT_SELECTLOCATION".equals(message)) {
            // Reads the stored location and ignores it when its city is empty.
            MyLocation location = MyLocation.getMyLocation();
            if (location == null || !StringUtil.isNotNullOrEmpty(location.getCity()))
                return;
            address.setText(location.getCity());
            getPublicityAreaList();
            getResponseAreaList("响应");
            getResponseAreaList("拒绝");
        } else if (Constant.REFRESH_COOPERATION_LIST.equals(message) || message.equals("FHTREFRESHLIST")) {
            LogUtils.i("Zzzzzzhash_cooperation="+hashCode());
            getPublicityAreaList();
            getResponseAreaList("响应");
            getResponseAreaList("拒绝");
        }
    }

    /**
     * Serves a fixed list of prebuilt page views; each view is its own page key, so
     * isViewFromObject is an identity check.
     */
    public class MyPgerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPgerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, int arg1) {
            // Returns the view itself as the key that isViewFromObject later matches.
            arg0.addView(mListViews.get(arg1), 0);
            return mListViews.get(arg1);
        }

        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            // Removes the prebuilt view, which stays in mListViews for reuse.
            arg0.removeView(mListViews.get(arg1));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
