/*
 * Runs a project-list screen with three parts: a banner carousel, a horizontal strip of nearby hot
 * sales, and a paged vertical list of projects loaded from the server for the current city. Server
 * pages are kept in listTemp2, which holds every row loaded since the last refresh, and are copied
 * into list2, which backs the adapter. Keyword search and history chips filter listTemp2 into
 * list2 locally and send no request. The ifHistory flag, applied through isHistory, switches
 * between list mode and a search-history panel, and back() leaves that panel before it finishes
 * the activity. Searches are saved in shared preferences as one comma-joined string with the
 * newest first, and a dial from the list is logged to the server before the dialer opens.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.HousesDetailAdapterWD2;
import com.evlenor.adapter.SaleSurroundingAdapter;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.HWebViewActivityMillonList;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.HotSale;
import com.evlenor.model.MyLocation;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.service.EndLessOnScrollListener;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.AppPageManagerUtil;
import com.evlenor.view.ConfirmInfoDialog;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.FlowLayout;
import com.evlenor.view.ScreenWindow;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 楼盘列表
 */
@ContentView(R.layout.activity_project_wd)
public class ProjectListActivityWD extends BaseActivityForWhite {

    @ViewInject(R.id.city)
    TextView city;
    @ViewInject(R.id.listView)
    RecyclerView listView;
    @ViewInject(R.id.keyword)
    HEditText keyword;
    /**
     * Kept as a field so the anonymous listeners and request callbacks below can pass the activity
     * as a Context.
     */
    Context ctx = this;
    /**
     * Backing list of the main adapter: it mirrors listTemp2 after a load and holds only the
     * matching rows after a search.
     */
    @AutoList
    List<Area> list2 = new ArrayList<>();

    /**
     * One-based page number sent as PageIndex; refreshes reset it to 1 and load-more adds 1 before
     * its request.
     */
    private int pageIndex = 1;
    private final int pagesize = 10;
    @ViewInject(R.id.cycle_view_default)
    private ImageView cycle_view_default;
    @ViewInject(R.id.cycle_view)
    private CycleViewPager mCycleViewPager;
    /**
     * Last slide list parsed by GetSlideList; it can be null when parsing yields nothing.
     */
    private List<SlideList> listTemp;
    /**
     * True while the search-history panel is shown; back() reads it to decide between leaving the
     * panel and finishing.
     */
    private boolean ifHistory = false;
    @ViewInject(R.id.history_rl)
    android.support.constraint.ConstraintLayout history_rl;
    @ViewInject(R.id.keyword_tv)
    TextView keyword_tv;
    @ViewInject(R.id.history_fl)
    private FlowLayout history_fl;

    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;
    @ViewInject(R.id.sale_hot_surrounding)
    private TextView sale_hot_surrounding;
    @ViewInject(R.id.background_zbrx)
    private TextView background_zbrx;
    @ViewInject(R.id.more)
    private TextView more;
    @ViewInject(R.id.rabbitsh)
    private TextView rabbitsh;
    /**
     * Slides given to the carousel; onImageClick indexes into this list, so it must stay in step
     * with what setData received.
     */
    private List<SlideList> list = new ArrayList<SlideList>();
    /**
     * Backing list of the hot-sale strip; getAroundHotSale replaces its contents on each non-empty
     * result.
     */
    private List<HotSale.HostSaleAreaBean> saleList = new ArrayList<>();
    private SaleSurroundingAdapter mSaleSurroundingAdapter;
    /**
     * 轮播事件监听
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(SlideList info, int postion, View imageView) {
            // In cycle mode the reported position is one ahead of the index in list, so position 1
            // maps to list.get(0).
            if (mCycleViewPager.isCycle()) {
                postion = postion - 1;
            }
            Intent intent;
            // A slide with an empty link does nothing when tapped.
            if (StringUtil.isNotNullOrEmpty(list.get(postion).getLink())) {
                // Links containing "?q=" get a user token and open the list web view; for users
                // who fail checkLogin or have no User, the tap does nothing.
                if (list.get(postion).getLink().contains("?q=")) {
                    if (User.checkLogin(ctx) && User.getUser() != null) {
                        // Joins company id, user id and the current epoch seconds with "&",
                        // encodes the result with getDESedeEncode using Url.DESkey and Url.DESIV,
                        // and then passes it through getDESReplaceString.
                        String token = StringUtil.getDESedeEncode("C".equals(User.getUser().getRole()) ? (User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + System.currentTimeMillis() / 1000) : (User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + System.currentTimeMillis() / 1000), Url.DESkey, Url.DESIV);
                        token = UtilTools.getDESReplaceString(token);
                        token = token + "&role=" + User.getUser().getRole();
                        String link = list.get(postion).getLink();
                        // The token goes straight onto the end of the link with no separator, so
                        // it follows whatever the link ends with.
                        link = link + token;
                        LogUtils.i("zzzzzzMillionCycleViewPager=" + list.get(postion).getLink());
                        intent = new Intent(ctx, HWebViewActivityMillonList.class);
                        intent.putExtra("URL", link);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(ctx, HWebViewActivity.class);
                    // Users whose isTwo is "1" get "&isTwo=1" added to the end of the link.
                    if (User.getUser() != null && "1".equals(User.getUser().getIsTwo())) {
                        intent.putExtra("URL", list.get(postion).getLink() + "&isTwo=1");
                    } else {
                        intent.putExtra("URL", list.get(postion).getLink());
                    }
                    startActivity(intent);
                }
            }
        }
    };
    private ScreenWindow screenWindow;
    HousesDetailAdapterWD2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts LocationService each time the screen is created.
        startService(new Intent(ctx, LocationService.class));
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        View headerView = View.inflate(ctx, R.layout.project_list_header, null);
        TextView tv = (TextView) headerView.findViewById(R.id.tv);
        tv.setText(getString(R.string.yjd_tips));
        //进来之前 一定是false
        isHistory(ifHistory);
        // The "city" extra only sets the label; list requests still use MyLocation's city.
        if (StringUtil.isNotNullOrEmpty(getIntent().getStringExtra("city"))) {
            city.setText(getIntent().getStringExtra("city"));
        } else {
            city.setText(MyLocation.getMyLocation().getCity());
        }
        // Routes the adapter's tel callback through onLogCallMsg, so each dial from a row is
        // logged before the dialer opens.
        adapter =new HousesDetailAdapterWD2(ctx, list2, 1) {
            @Override
            protected void tel(Area a, String tel) {
                onLogCallMsg(a, tel);
            }
        }.setHideTel();
        // The hot-sale strip scrolls horizontally; the main list gets its own vertical manager,
        // which the endless-scroll listener also needs.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ctx);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_sale.setLayoutManager(linearLayoutManager);
        mSaleSurroundingAdapter = new SaleSurroundingAdapter(ctx, saleList);
        recyclerView_sale.setAdapter(mSaleSurroundingAdapter);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(ctx);
        listView.setLayoutManager(linearLayoutManager2);
        listView.setAdapter(adapter);
        LogUtils.i("zzzzzzmylocation=" + MyLocation.getMyLocation().getCity());
        // First load uses mode 0, which replaces both lists, on page 1; an empty city is sent when
        // MyLocation is null.
        getIntentAreaList(null != MyLocation.getMyLocation() ? MyLocation.getMyLocation().getCity() : "", 0);
        // isRefresh is false, so a failed request shows the default image in place of the
        // carousel.
        GetSlideList(false, true);
        getAroundHotSale();

        // The listener's current_page argument is not used; pageIndex is advanced here, and mode 2
        // appends the next page to both lists.
        listView.addOnScrollListener(new EndLessOnScrollListener(linearLayoutManager2) {
            @Override
            public void onLoadMore(int current_page) {
                pageIndex += 1;
                getIntentAreaList(null != MyLocation.getMyLocation() ? MyLocation.getMyLocation().getCity() : "", 2);
            }
        });

        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ifHistory = false;
                    // Switching back to list mode copies the typed keyword into keyword_tv before
                    // the list is filtered.
                    isHistory(ifHistory);
                    //缓存历史热门搜索
                    String historySearch2 = SharedPreferenceUtils.getPrefString(ctx, Constant.HISTORY_SEARCH);
                    LogUtils.i("zzzzzhistorySearch2=" + historySearch2);
                    // Prepends a non-empty keyword to the stored history; stored "a,b" plus
                    // keyword "c" becomes "c,a,b", and repeated keywords are kept.
                    if (StringUtil.isNotNullOrEmpty(keyword.getText().toString())) {
                        SharedPreferenceUtils.setPrefString(ctx, Constant.HISTORY_SEARCH, keyword.getText().toString() + "," + historySearch2);
                    }
                    LogUtils.i("zzzzzhistorySearch3=" + SharedPreferenceUtils.getPrefString(ctx, Constant.HISTORY_SEARCH));
                    // Filters locally: list2 is rebuilt from listTemp2 rows whose address or
                    // show-area name contains the keyword; an empty keyword matches every row
                    // because contains("") is true.
                    list2.clear();
                    for (int j = 0; j < listTemp2.size(); j++) {
                        if (listTemp2.get(j).getAddress().contains(keyword.getText().toString()) || listTemp2.get(j).getShowAreaName().contains(keyword.getText().toString())) {
                            list2.add(listTemp2.get(j));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    AppHelper.hideBoard(ctx);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    @OnClick({R.id.backBtn, R.id.city,
            R.id.region, R.id.price, R.id.house_type, R.id.more2, R.id.imageView1, R.id.attention_project,
            R.id.wlxm_iv, R.id.cultural_tourism_project, R.id.gyxm_iv, R.id.project_with_high_commission,
            R.id.qgrx_iv, R.id.sale_hot_nationally,R.id.keyword_tv, R.id.gzlp_iv,R.id.rabbitsh})
    public void onClick(View v) {
        // Icon ids and label ids that lead to the same screen share a case.
        switch (v.getId()) {
            case R.id.backBtn://返回
                back();
                break;
            case R.id.city://选城市
                // The city picker opens only for logged-in users, with request code 0.
                if (User.checkLogin(ctx)) {
                    Intent intent = new Intent(this, CityListActivity.class);
                    intent.putExtra("from", ProjectListActivityWD.class.getCanonicalName());
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.region://按区域找房
                // Each filter tap builds a new ScreenWindow with a mode argument and shows it
                // under the tapped view, replacing the previous reference.
                screenWindow = new ScreenWindow(this, 0, null);
                screenWindow.showAsDropDown(v);
                break;
            case R.id.price://按价格找房
                screenWindow = new ScreenWindow(this, 1, null);
                screenWindow.showAsDropDown(v);
                break;
            case R.id.house_type://按户型找房
                screenWindow = new ScreenWindow(this, 2, null);
                screenWindow.showAsDropDown(v);
                break;
            case R.id.more2://按其他找房
                screenWindow = new ScreenWindow(this, 3, null);
                screenWindow.showAsDropDown(v);
                break;
            case R.id.imageView1://搜索
                ifHistory = false;
                isHistory(ifHistory);
                // Reloads page 1 from the server for MyLocation's city; the request carries no
                // keyword.
                pageIndex = 1;
                getIntentAreaList(null != MyLocation.getMyLocation() ? MyLocation.getMyLocation().getCity() : "", 0);
                break;
            case R.id.gyxm_iv://高佣楼盘
            case R.id.project_with_high_commission://高佣楼盘
                // Opens BuildingListActivity with a category code; the codes 0 to 3 match the
                // labels in the comments.
                BuildingListActivity.lauchBLActivity(ctx, 2);
                break;
            case R.id.wlxm_iv://文旅楼盘
            case R.id.cultural_tourism_project://文旅楼盘
                BuildingListActivity.lauchBLActivity(ctx, 1);
                break;
            case R.id.gzlp_iv://关注楼盘
            case R.id.attention_project://关注楼盘
                BuildingListActivity.lauchBLActivity(ctx, 3);
                break;
            case R.id.qgrx_iv://全国热销
            case R.id.sale_hot_nationally:
                BuildingListActivity.lauchBLActivity(ctx, 0);
                break;
            case R.id.keyword_tv://搜索框
                // Enters the history panel; isHistory(true) clears the keyword field before the
                // chips are rebuilt from preferences.
                ifHistory = true;
                isHistory(ifHistory);
                historySearch();
                break;
            case R.id.rabbitsh:
                // After confirmation, stores "" as the history and removes every chip;
                // setCancelable(false) means back or an outside tap cannot dismiss the dialog.
                ConfirmInfoDialog confirmInfoDialog = new ConfirmInfoDialog(this, "", getString(R.string.if_delete), () -> {
                    SharedPreferenceUtils.setPrefString(ctx, Constant.HISTORY_SEARCH, "");
                    history_fl.removeAllViews();
                });
                confirmInfoDialog.setCancelable(false);
                confirmInfoDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Swaps visibility between list mode and the history panel; in list mode keyword_tv takes the
     * keyword text, so the bar shows the last typed search.
     */
    private void isHistory(Boolean ifHistory) {
        if (ifHistory) {//进入搜索历史页面
            city.setVisibility(View.GONE);
            keyword.setVisibility(View.VISIBLE);
            keyword.setText("");
            keyword_tv.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            history_rl.setVisibility(View.VISIBLE);
        } else {//恢复
            city.setVisibility(View.VISIBLE);
            keyword.setVisibility(View.GONE);
            keyword_tv.setVisibility(View.VISIBLE);
            keyword_tv.setText(keyword.getText().toString());
            listView.setVisibility(View.VISIBLE);
            history_rl.setVisibility(View.GONE);
        }
    }

    private void back() {
        // In the history panel, back returns to list mode and reloads page 1 and the slides, and
        // the activity stays open.
        if (ifHistory) {//是历史频幕
            ifHistory = false;
            isHistory(ifHistory);
            pageIndex = 1;
            getIntentAreaList(null != MyLocation.getMyLocation() ? MyLocation.getMyLocation().getCity() : "", 0);
            GetSlideList(false, true);
        } else {
            // Otherwise returns the city label to the caller with RESULT_OK on the launching
            // intent and finishes.
            Intent intent = getIntent();
            intent.putExtra("city", city.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the entry time for this class in AppPageManagerUtil on every resume.
        AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), this.getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // System back goes through back() so the history panel is closed first.
        back();
    }

    List<Area> listTemp2 = new ArrayList<>(); // 自上次刷新起载入的全部楼盘，搜索在其中筛

    /**
     * 获取意向楼盘列表
     *
     * @param city
     */
    private void getIntentAreaList(String city, final int RefreshOrLoad) {

        // RefreshOrLoad 2 appends a page, and any other value replaces the list; pageIndex must
        // already be set by the caller.
        Map<String, String> map = new HashMap<>();
        User user = User.getUser();
        String companyid = "";
        String userid = "";
        if (null != user) {
            companyid = user.getCompanyID();
            userid = user.getUserID();
        }
        // When the isFx preference is "1" and no company id is known, no request is sent and the
        // list stays as it is.
        if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) || StringUtil.isNotNullOrEmpty(companyid)) {
            map.put("LicenseNo", companyid);
            map.put("UserId", userid);
            map.put("City", city);
            map.put("PageIndex", Integer.toString(pageIndex));
            map.put("PageSize", "10");
            map.put("SearchType", "3");
            String theUrl = "";
            // The base URL follows isFx: saleInterface when it is "1", saleInterface_wd otherwise;
            // GetSlideList uses the same choice.
            theUrl = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
            LogUtils.i("zzzzzzGetIntentAreaList_map4=" + map);
            BGYVolley.startRequest(ctx, theUrl + "/GetIntentAreaList", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    HouseService2.getPackage(response);
                    LogUtils.i("wd_ZzzzzGetIntentAreaList_r=" + response);
                    LogUtils.i("ZzzzzGetIntentAreaList=" + HouseService2.getPackage(response));
                    if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                        List<Area> page = (List<Area>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), Area.class);
                        // On a refresh both lists are cleared first, so page 1 replaces earlier
                        // rows; in load mode the page is added to the end of both.
                        if (RefreshOrLoad != 2) {
                            list2.clear();
                            listTemp2.clear();
                        }
                        listTemp2.addAll(page);
                        list2.addAll(page);
                        // Hides the list when no rows remain after the update.
                        if (null == list2 || list2.size() == 0) {
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                    // A failed refresh hides the list, while a failed load-more keeps the rows
                    // already shown; a toast tells the user whether the network was off or the
                    // request failed.
                    if (RefreshOrLoad != 2) {
                        listView.setVisibility(View.GONE);
                    }
                }

            });
        }

    }

    /**
     * 获取轮播图
     */
    private void GetSlideList(final boolean isRefresh, boolean isShowDialog) {
        // The slide request sends no parameters beyond what getNetMap adds to a null map.
        String s = "";
        s = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, isShowDialog, s + "/GetSlideList", UtilTools.getNetMap(ctx, null, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i("zzzzzGetSlideList_r=" + response);
                LogUtils.i("zzzzzGetSlideList_p=" + HouseService2.getPackage(response));
                HouseService2.getPackage(response);
                if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                    // Clears the old slides before parsing; a null or empty result shows the
                    // default image and leaves the carousel hidden.
                    list.clear();
                    listTemp = (List<SlideList>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), SlideList.class);
                    if (null == listTemp || listTemp.size() <= 0) {
                        mCycleViewPager.setVisibility(View.GONE);
                        cycle_view_default.setVisibility(View.VISIBLE);
                    } else {
                        list.addAll(listTemp);
                        mCycleViewPager.setVisibility(View.VISIBLE);
                        cycle_view_default.setVisibility(View.GONE);
                        // Each successful load passes the new slides to the carousel again through
                        // initView.
                        initView();
                    }
                } else {
                    mCycleViewPager.setVisibility(View.GONE);
                    cycle_view_default.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // When isRefresh is true the current carousel stays visible on error; in both
                // cases a toast is shown.
                if (!isRefresh) {//轮播图请求失败默认显示
                    mCycleViewPager.setVisibility(View.GONE);
                    cycle_view_default.setVisibility(View.VISIBLE);
                }
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }

        });
    }

    /**
     * 周边热销
     */
    public void getAroundHotSale() {
        // Asks for hot sales by MyLocation's city and province; a null result or an empty list
        // hides the strip, its background, the title and the "more" link together.
        request(getService(Api.class).getAroundHotSale(MyLocation.getMyLocation().getCity(), MyLocation.getMyLocation().getProvince()), false, null, (data, o) -> {
            if (data == null || data.getHostSaleArea() == null || data.getHostSaleArea().size() == 0) {
                recyclerView_sale.setVisibility(View.GONE);
                background_zbrx.setVisibility(View.GONE);
                sale_hot_surrounding.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                return;
            }
            recyclerView_sale.setVisibility(View.VISIBLE);
            background_zbrx.setVisibility(View.VISIBLE);
            sale_hot_surrounding.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
            saleList.clear();
            saleList.addAll(data.getHostSaleArea());
            mSaleSurroundingAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 填充广告数据
     */
    private void initView() {
        // Sets the indicator dots and passes 3000 as the delay, then gives the carousel the slides
        // and the click listener.
        mCycleViewPager.setIndicators(R.drawable.dots1_m, R.drawable.dots2_m);
        mCycleViewPager.setDelay(3000);
        mCycleViewPager.setData(list, mAdCycleViewListener);
    }

    /**
     * 搜索历史
     */
    private void historySearch() {
        // Removes old chips first so that repeat visits do not duplicate them.
        history_fl.removeAllViews();
        String historySearch1 = SharedPreferenceUtils.getPrefString(ctx, Constant.HISTORY_SEARCH);
        LogUtils.i("zzzzzhistorySearch1=" + historySearch1);
        if (StringUtil.isNotNullOrEmpty(historySearch1)) {
            // "c,a,b" gives chips c, a and b, newest first; split drops trailing empty strings, so
            // "c," yields only c.
            String[] names = historySearch1.split(",");
            for (int i = 0; i < names.length; i++) {
                if (StringUtil.isNotNullOrEmpty(names[i])) {
                    LogUtils.i("zzzzzhistory=" + names[i]);
                }
                addHotName(names[i]);
            }
        }
        // Toggles the soft keyboard, so it is hidden if it is already showing.
        showKeyboard();
    }

    /**
     * 历史记录
     *
     * @param nameString
     */
    private void addHotName(final String nameString) {
        // Builds one grey chip with 10 dp horizontal and 5 dp vertical padding.
        TextView textView = new TextView(ctx);
        textView.setBackgroundResource(R.drawable.bg_gray3);
        textView.setPadding(AppHelper.dip2px(ctx, 10), AppHelper.dip2px(ctx, 5), AppHelper.dip2px(ctx, 10), AppHelper.dip2px(ctx, 5));
        textView.setText(nameString);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.gray2));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filters listTemp2 by the chip text in the same way as a typed search, then shows
                // list mode with the chip text in keyword_tv.
                list2.clear();
                for (int j = 0; j < listTemp2.size(); j++) {
                    if (listTemp2.get(j).getAddress().contains(nameString) || listTemp2.get(j).getShowAreaName().contains(nameString)) {
                        list2.add(listTemp2.get(j));
                    }
                }
                adapter.notifyDataSetChanged();
                AppHelper.hideBoard(ctx);
                city.setVisibility(View.VISIBLE);
                keyword.setVisibility(View.GONE);
                keyword_tv.setVisibility(View.VISIBLE);
                keyword_tv.setText(nameString);
                listView.setVisibility(View.VISIBLE);
                history_rl.setVisibility(View.GONE);
            }
        });
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        history_fl.addView(textView);
    }

    public void showKeyboard() {
        // toggleSoftInput flips the keyboard state, with HIDE_NOT_ALWAYS as the hide flag.
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onEventMainThread(String event) {
        // Handles string events: CLOSE_ACTIVITY finishes the screen, and EVENT_SELECTLOCATION
        // takes the city from MyLocation, clears the search label, and reloads page 1 and the hot
        // sales without reloading the slides.
        switch (event) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
            case "EVENT_SELECTLOCATION"://获取当前城市
                String city2 = MyLocation.getMyLocation().getCity();
                city.setText(city2);
                keyword_tv.setText("");
                pageIndex = 1;
                getIntentAreaList(city2, 0);
                getAroundHotSale();
                break;
        }
    }

    /**
     * 拨打电话记录接口
     *
     * @param tel
     */
    private void onLogCallMsg(Area a, final String tel) {
        // Sends the call time as epoch milliseconds, the caller's name and company, the number and
        // the area id, always to saleInterface_wd whatever isFx holds.
        Map<String, String> map = new HashMap<>();
        map.put("CallDate", System.currentTimeMillis() + "");
        map.put("CallMan", User.getUser() != null ? (User.getUser().getName() + "") : "");
        map.put("LicenseNo", User.getUser() != null ? (User.getUser().getCompanyID() + "") : "");
        map.put("PhoneNumber", tel);
        map.put("AreaId", a.getAreaid());
        String s = "";
        s = Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, s + "/LogCallMsg", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialer opens on success and on error alike, so logging never blocks a call;
                // ACTION_DIAL fills in the number without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
