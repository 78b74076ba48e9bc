/*
 * A project-browsing screen for the user's current city: a banner carousel, a horizontal strip of
 * nearby hot-sale projects, and a paged, filterable project list. The list's backing data is
 * list2, shared by several paths: getAroundHotSale pins one item with view type 1002 at index 0,
 * getIntentAreaList appends pages of Area results, and clearData drops everything except that
 * pinned item. Search results, filter popups, EventBus string events and the back action all reset
 * pageIndex to 1 and reload with mode 0. Scrolling the outer NestedScrollView to the bottom
 * requests the next page with mode 2, which appends. Phone taps in the list are logged to the
 * server before the dialer opens.
 */
package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.HWebViewActivityMillonList;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.HotSale;
import com.evlenor.model.MyLocation;
import com.evlenor.model.ScreenWindowModel;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.AppPageManagerUtil;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.ConfirmInfoDialog;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.FlowLayout;
import com.evlenor.view.ScreenWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.AutoList;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.trello.rxlifecycle2.LifecycleTransformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
@Inflater(R.layout.activity_project_wd)
public class ProjectListFragmentWD extends BaseFragment3   implements HttpResult
{
    /**
     * Stays null when the no-argument constructor is used; onAttach fills it only if it is still
     * null, so a context given to the constructor wins.
     */
    Context ctx;
    /**
     * Set in onCreate and cleared in onDestroy or on the first setUserVisibleHint call.
     */
    private boolean isFirstView = false;


    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;
    @ViewInject(R.id.keyword)
    HEditText keyword;
    @ViewInject(R.id.keyword_tv)
    TextView keyword_tv;
    /**
     * Matched in onActivityResult; the city picker uses request code 0 instead, so its result is
     * ignored there.
     */
    private static final int SEARCH_REQUESTCODE = 101;
    /**
     * Never becomes null here, because onActivityResult only assigns a non-null extra;
     * getIntentAreaList calls trim() on it without a null check.
     */
    private String KeywordStr = "";

    /**
     * Banner items shown by mCycleViewPager; the banner click listener looks up the tapped entry
     * in this list by index.
     */
    private List<SlideList> list = new ArrayList<>();
    private List<SlideList> listTemp;
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener;
    /**
     * Backing list of the project adapter; index 0 may hold the pinned view-type-1002 item added
     * by getAroundHotSale.
     */
    @AutoList
    List<Area> list2 = new ArrayList<>();
    /**
     * Last page parsed by getIntentAreaList; HotNameClickListener filters this page locally
     * instead of querying the server.
     */
    List<Area> listTemp2;
    private Area fastArray;
    /**
     * Set when a page request starts and cleared on every response or error, so bottom-of-scroll
     * events do not stack page requests.
     */
    private boolean isLoading;
    private boolean isChangeSkin;

    @ViewInject(R.id.listView)
    RecyclerView listView;
    @ViewInject(R.id.city)
    TextView city;
    @ViewInject(R.id.background)
    private TextView background;
    @ViewInject(R.id.background_zbrx)
    private TextView background_zbrx;
    HousesDetailAdapterWD2 adapter;

    /**
     * Next page to request; starts at 1 and goes up only after a page that returned at least one
     * item.
     */
    int pageIndex = 1;
    /**
     * The request itself sends the literal string "10" as PageSize.
     */
    private final int pagesize = 10;

    @ViewInject(R.id.scroll)
    private NestedScrollView scroll;
    /**
     * Filter selection returned by ScreenWindow; null means no filter, and otherwise it is sent as
     * QueryCondition.
     */
    ScreenWindowModel model;

    @ViewInject(R.id.root)
    private RelativeLayout root;

    @ViewInject(R.id.history_rl)
    ConstraintLayout history_rl;

    /**
     * True shows the search-history panel and the editable keyword box; isHistory applies it to
     * the views.
     */
    private boolean ifHistory = false;
    @ViewInject(R.id.history_fl)
    private FlowLayout history_fl;

    private ScreenWindow screenWindow;

    @ViewInject(R.id.rabbitsh)
    private TextView rabbitsh;
    @ViewInject(R.id.sale_hot_surrounding)
    private TextView sale_hot_surrounding;

    private SaleSurroundingAdapter mSaleSurroundingAdapter;
    private List<HotSale.HostSaleAreaBean> saleList = new ArrayList<>();
    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;
    @ViewInject(R.id.cycle_view_default)
    private ImageView cycle_view_default;

    @ViewInject(R.id.qgrx_iv)
    private ImageView qgrx;
    @ViewInject(R.id.wlxm_iv)
    private ImageView wlxm;
    @ViewInject(R.id.gyxm_iv)
    private ImageView gyxm;
    @ViewInject(R.id.gzlp_iv)
    private ImageView gzlp;

    @ViewInject(R.id.cycle_view)
    private CycleViewPager mCycleViewPager;

    /**
     * Delegates with a null context; onAttach then supplies one before the views are built.
     */
    public ProjectListFragmentWD()
    {
        this(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (ctx == null) {
            ctx = context;
        }
    }

    @SuppressLint("ValidFragment")
    public ProjectListFragmentWD(Context context)
    {
        ctx = context;
        // Banner click handler, built here so initView can pass it to the pager together with the
        // slide list.
        mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(SlideList info, int position, View imageView) {

                // In cyclic mode the code subtracts one from the pager position before indexing
                // list, so pager position 1 maps to list entry 0.
                if(mCycleViewPager.isCycle()){
                    position = position - 1;
                }
                if(StringUtil.isNotNullOrEmpty(list.get(position).getLink())){
                    // Links containing "?q=" open only for a logged-in user and get an encoded
                    // identity parameter appended.
                    if(list.get(position).getLink().contains("?q=")){
                        if(User.checkLogin(ctx)){
                            if(User.getUser()!=null){
                                String param = null;
                                // Role "C" encodes "userId&userId&seconds"; any other role encodes
                                // "companyId&userId&seconds", where seconds is the current time in
                                // whole seconds.
                                if ("C".equals(User.getUser().getRole())) {
                                    param = StringUtil.getDESedeEncode(User.getUser().getUserID() + "&" + User.getUser().getUserID() + "&" + (System.currentTimeMillis() / 1000), Url.DESkey, Url.DESIV);
                                } else {
                                    param = StringUtil.getDESedeEncode(User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + (System.currentTimeMillis() / 1000), Url.DESkey, Url.DESIV);
                                }
                                // The encoded value goes through getDESReplaceString before
                                // "&role=" plus the user's role is appended to it.
                                param = UtilTools.getDESReplaceString(param);
                                param = param + "&role=" + User.getUser().getRole();
                                String link = list.get(position).getLink() + param;
                                // 只记录不含加密参数的地址
                                LogUtils.i("zzzzzzMillionCycleViewPager="+list.get(position).getLink());
                                Intent intent = new Intent(ctx, HWebViewActivityMillonList.class);
                                intent.putExtra("URL", link);
                                startActivity(intent);
                            }

                        }
                    }else{
                        Intent intent = new Intent(ctx, HWebViewActivity.class);
                        // When the user's isTwo flag is "1", the link opens with "&isTwo=1"
                        // appended; this assumes the link already has a query string.
                        if(User.getUser()!=null && "1".equals(User.getUser().getIsTwo())){
                            intent.putExtra("URL", list.get(position).getLink()+"&isTwo=1");
                        }else{
                            intent.putExtra("URL", list.get(position).getLink());
                        }

                        startActivity(intent);
                    }


                }
            }
        };

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstView = true;
        // Registers for the string events handled by onEventMainThread; onDestroy unregisters, so
        // events stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirstView = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onView(View v) {
        // Must run first: every @ViewInject field is null until injection fills it from the
        // inflated view.
        ViewUtils.inject(this, v);
        TopBarUtil.setBarTextColorDark(getActivity(), true);
        backBtn.setVisibility(View.GONE);
        if (SystemUtils.isChangeSkin(getActivity())) {
            qgrx.setBackgroundResource(R.drawable.qgrx_xinchun);
            wlxm.setBackgroundResource(R.drawable.wlxm_xinchun);
            gyxm.setBackgroundResource(R.drawable.gyxm_xinchun);
            gzlp.setBackgroundResource(R.drawable.gzlp2_xinchun);

        }

        // The nearby hot-sale strip scrolls horizontally and shares saleList with its adapter, so
        // getAroundHotSale only has to change saleList and notify.
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        /**实现recycleview 横向滑动 */
        recyclerView_sale.setLayoutManager(manager);
        mSaleSurroundingAdapter = new SaleSurroundingAdapter(ctx, saleList);
        recyclerView_sale.setAdapter(mSaleSurroundingAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(linearLayoutManager);
        listView.setHasFixedSize(true);
        listView.setItemViewCacheSize(20);
        listView.setDrawingCacheEnabled(true);
        // Nested scrolling is off so the outer NestedScrollView does all scrolling; that is why
        // paging is detected on the scroll view and not on the RecyclerView.
        listView.setNestedScrollingEnabled(false);
        listView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (scrollY > oldScrollY) {
                    Log.i("TAG", "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i("TAG", "Scroll UP");
                }
                if (scrollY == 0) {
                    Log.i("TAG", "TOP SCROLL");
                }
                // Bottom is reached when scrollY equals the content height minus the viewport
                // height, e.g. 2400 - 1800 = 600; mode 2 then appends the next page unless a
                // request is running.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading) {
                    //拖动到底部了 加载更多
                    Log.i("TAG", "BOTTOM SCROLL");
                    getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "", 2);
                }
            }
        });

        // Starts in list mode: history panel hidden, city and keyword label visible.
        isHistory(ifHistory);
        city.setText(MyLocation.getMyLocation().getCity());
        // Phone taps from a list row go through onLogCallMsg, which logs the call before opening
        // the dialer.
        adapter = new HousesDetailAdapterWD2(ctx, list2, 1) {
            @Override
            protected void tel(Area detail, String tel) {
                onLogCallMsg(detail, tel);
            }
        }.setHideTel();
        listView.setAdapter(adapter);
        // Only the hot-sale data is requested here; project pages arrive later through
        // getIntentAreaList, triggered by events, search, filters or scrolling.
        clearData();
        getAroundHotSale();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Records the time this page was entered in the shared page manager, keyed by this class
        // name; onResume does the same.
        AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), this.getClass().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case SEARCH_REQUESTCODE:
                if(data==null){
                    return;
                }

                // The keyword changes only when the search screen returns a "keyWord" extra;
                // otherwise the previous KeywordStr is searched again.
                if (data.getExtras() != null && data.getStringExtra("keyWord") != null) {
                    KeywordStr = data.getStringExtra("keyWord");
                }
                clearData();
                pageIndex = 1;
                if (null != KeywordStr)
                {
                    keyword_tv.setText(KeywordStr);
                }

                // Mode 0 replaces the list, so the new keyword starts again from page 1.
                getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "", 0);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.searchBtn, R.id.backBtn, R.id.city, R.id.wlxm_iv, R.id.map, R.id.sale_hot_nationally, R.id.qgrx_iv, R.id.rabbitsh, R.id.gzlp_iv, R.id.gyxm_iv, R.id.cultural_tourism_project, R.id.attention_project, R.id.price, R.id.region, R.id.house_type, R.id.more2, R.id.keyword, R.id.imageView1, R.id.keyword_tv, R.id.project_with_high_commission, R.id.cycle_view_default})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBtn:
            case R.id.keyword_tv:
            case R.id.keyword:
                // The search button, the keyword label and the keyword box all open the same
                // search screen; its result is handled under SEARCH_REQUESTCODE.
                Intent intent = new Intent(ctx, SearchActivity.class);
                startActivityForResult(intent, SEARCH_REQUESTCODE);
                break;
            case R.id.backBtn:

                back();
                break;
            case R.id.city:
                // The city picker opens only for a logged-in user; checkLogin decides this.
                if (User.checkLogin(ctx)) {
                    Intent intent1 = new Intent(ctx, CityListActivity.class);
                    intent1.putExtra("from", ProjectListFragmentWD.class.getCanonicalName());
                    startActivityForResult(intent1, 0);
                }
                break;
            case R.id.imageView1:

                // Leaves history mode and reloads page 1 of the list; back() does the same steps.
                ifHistory = false;
                isHistory(ifHistory);
                pageIndex = 1;
                clearData();
                getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "", 0);
                break;
            case R.id.price:
            case R.id.region:
            case R.id.house_type:
            case R.id.more2:

                // Popup type comes from the tapped header: 0 for region, 1 for price, 2 for house
                // type, 3 for more.
                int typeIn1 = 0;
                if (v.getId() == R.id.price) {
                    typeIn1 = 1;
                } else if (v.getId() == R.id.house_type) {
                    typeIn1 = 2;
                } else if (v.getId() == R.id.more2) {
                    typeIn1 = 3;
                }

                screenWindow = new ScreenWindow(getActivity(), typeIn1, model);
                screenWindow.setInterface(new ScreenWindow.ScreenInterface() {

                    @Override
                    public void getScreenData(String data, ScreenWindowModel screenModel) {
                        // The chosen filter replaces model and the list reloads from page 1 with
                        // it as QueryCondition.
                        model = screenModel;
                        clearData();
                        pageIndex = 1;
                        getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "", 0);
                    }

                });
                screenWindow.showPopupWindow(background);
                break;

            case R.id.attention_project:
            case R.id.gzlp_iv:

                // Each shortcut opens the building list with its own type: 3 here, 1 for the
                // cultural-tourism items and the default banner image, 2 for the high-commission
                // items, 0 for the nationwide hot-sale items.
                BuildingListActivity.lauchBLActivity(ctx, 3);
                break;
            case R.id.cultural_tourism_project:
            case R.id.wlxm_iv:

                BuildingListActivity.lauchBLActivity(ctx, 1);
                break;
            case R.id.project_with_high_commission:
            case R.id.gyxm_iv:

                BuildingListActivity.lauchBLActivity(ctx, 2);
                break;

            case R.id.sale_hot_nationally:
            case R.id.qgrx_iv:

                BuildingListActivity.lauchBLActivity(ctx, 0);
                break;
            case R.id.cycle_view_default:

                BuildingListActivity.lauchBLActivity(ctx, 1);
                break;
            case R.id.map:
                    String isViewCommission=null;
                    // "true" maps to "1" and any other non-blank value to "0"; with no user or a
                    // blank value the variable stays null and string concatenation adds the text
                    // "null" to the URL.
                    if(User.getUser()!=null && User.getUser().getIsViewCommission()!=null && User.getUser().getIsViewCommission().trim().length()>0) {
                        isViewCommission = "true".equals(User.getUser().getIsViewCommission()) ? 1 + "" : 0 + "";
                    }
                    String qparames= SystemUtils.getQparames();
                    LWebViewActivity.start(ctx, WebViewConfig.getConfig().getMapFindRoomUrl()+qparames+"&IsViewCommission="+isViewCommission ,"",true,null);
                break;

            case R.id.rabbitsh:

                ConfirmInfoDialog mConfirmInfoDialog;
                mConfirmInfoDialog = new ConfirmInfoDialog(ctx,
                        "", getString(R.string.if_delete), () -> {
                    // Confirming clears the stored history string and removes every history chip;
                    // the dialog cannot be dismissed without choosing.
                    SharedPreferenceUtils.setPrefString(ctx, Constant.HISTORY_SEARCH, "");
                    history_fl.removeAllViews();
                });
                mConfirmInfoDialog.setCancelable(false);
                mConfirmInfoDialog.show();
                break;

        }
    }

    /**
     * Toggles between history mode (editable keyword box, history panel, back button) and list
     * mode; leaving history copies the typed text into the keyword label.
     */
    private void isHistory(Boolean ifHistory) {
        if (ifHistory) {
            city.setVisibility(View.GONE);
            keyword.setVisibility(View.VISIBLE);
            keyword.setText("");
            keyword_tv.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            history_rl.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.VISIBLE);
        } else {
            city.setVisibility(View.VISIBLE);
            keyword.setVisibility(View.GONE);
            keyword_tv.setVisibility(View.VISIBLE);
            keyword_tv.setText(keyword.getText().toString());
            listView.setVisibility(View.VISIBLE);
            history_rl.setVisibility(View.GONE);
            backBtn.setVisibility(View.GONE);
        }
    }


    private void GetSlideList(boolean ifClear, boolean IFNET) {
        final String baseUrl;
        // A stored "isFx" value of "1" selects saleInterface as the server; any other value
        // selects saleInterface_wd.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
            baseUrl = Url.saleInterface;
        else
            baseUrl = Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, IFNET, baseUrl + "/GetSlideList", UtilTools.getNetMap(ctx, null, true), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                LogUtils.i("zzzzzGetSlideList_r=" + response);
                LogUtils.i("zzzzzGetSlideList_p=" + HouseService2.getPackage(response));

                HouseService2.getPackage(response);

                // On success the banner list is replaced; an empty result or a failed response
                // shows the static default image instead of the pager.
                if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                    list.clear();
                    listTemp = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), SlideList.class);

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
                // ifClear only matters for errors: when it is false the carousel is swapped for
                // the default image, when true the current banner stays.
                if (!ifClear) {
                    mCycleViewPager.setVisibility(View.GONE);
                    cycle_view_default.setVisibility(View.VISIBLE);
                }

                if (!HouseService2.isNetworkConnected(ctx))
                    UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                else
                    UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
            }

        });

    }



    /**
     * Mode 2 appends to the current list; any other mode clears the unpinned items and restarts
     * paging at 1 once the response arrives.
     */
    final void getIntentAreaList(String city, String province, final int RefresfOrLoad)
    {
        isLoading = true;

        Map<String, Object> map = new HashMap<String, Object>();
        User user = User.getUser();
        String licenseNo = "";
        String UserId = "";
        if (user != null)
        {
            licenseNo = user.getCompanyID();
            UserId = user.getUserID();
        }

        // A request is sent when "isFx" is not "1", or when it is "1" and the user has a company
        // ID; otherwise nothing is requested.
        if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) || ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) && StringUtil.isNotNullOrEmpty(licenseNo)))
        {

            map.put("LicenseNo", licenseNo);
            map.put("UserId", UserId);
            map.put("City", city);
            map.put("Province", province);
            // Keyword is sent only when it has non-blank text; the filter model is sent only when
            // one is set.
            if (KeywordStr.trim().length() > 0)
            {
                map.put("Keyword", KeywordStr);
            }

            map.put("PageIndex", Integer.toString(pageIndex));
            map.put("PageSize", "10");
            if (model != null)
            {
                map.put("QueryCondition", model);
            }
            String baseUrl = Url.saleInterface_wd;
            map.put("SearchType", "3");

            BGYVolley.startRequest(ctx, baseUrl + "/GetIntentAreaList", UtilTools.getNetObjectMap(ctx, map, true), new Response.Listener<String>()
            {

                @Override
                public void onResponse(String response)
                {
                    HouseService2.getPackage(response);
                    LogUtils.i("ZzzzzGetIntentAreaList_r2=" + response);
                    LogUtils.i("ZzzzzGetIntentAreaList=" + HouseService2.getPackage(response));

                    // An empty package or an unsuccessful response leaves the list unchanged and
                    // only clears isLoading.
                    if (HouseService2.getPackage(response) == null || HouseService2.getPackage(response).trim().length() <= 0 || !HouseService2.isSuccessForDialog(ctx, response, null))
                    {
                        isLoading = false;
                        return;


                    }
                    listTemp2 = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(response), Area.class);
                    //刷新列表
                    if (RefresfOrLoad != 2 && RefresfOrLoad != 2)
                    {
                        //去掉list2中viewtype不等于1002的item
                        clearData();
                        // Resetting to 1 here and incrementing below leaves pageIndex at 2 after a
                        // non-empty first page, so the next scroll-bottom load asks for page 2.
                        pageIndex = 1;
                    }
                    list2.addAll(listTemp2);
                    Log.d("TAG", "list2 size:" + list2.size());


                    if (list2 == null || list2.size() == 0)
                    {
                        listView.setVisibility(View.GONE);

                    } else
                    {
                        // An empty page does not advance pageIndex, so the next scroll to the
                        // bottom asks for the same page again.
                        if (listTemp2.size() > 0)
                        {
                            pageIndex++;
                        }
                        listView.setVisibility(View.VISIBLE);

                    }
                    if (isLoading)
                    {
                        isLoading = false;
                    }

                    adapter.notifyDataSetChanged();

                }

            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    if (!HouseService2.isNetworkConnected(ctx))
                        UIUtil.showToast(ctx, ctx.getString(R.string.no_network));
                    else
                        UIUtil.showToast(ctx, ctx.getString(R.string.pub_fail_net));
                    // Only a replacing load hides the list on error; a failed append keeps the
                    // rows already shown.
                    if (RefresfOrLoad != 2) {
                        listView.setVisibility(View.GONE);
                    }
                    isLoading = false;
                }

            });
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), this.getClass().getName());
    }


    /**
     * Sets the indicator dots, a 3000 ms slide interval, and hands the banner list with the click
     * listener to the pager.
     */
    private void initView() {
        //1、图片轮播
        mCycleViewPager.setIndicators(R.drawable.dots1_m, R.drawable.dots2_m);
        //配置图片轮播间隔时间
        mCycleViewPager.setDelay(3000);
        mCycleViewPager.setData(list, mAdCycleViewListener);

    }

    /**
     * Called by EventBus on the main thread for String events; the text is mapped to a type and
     * unknown strings leave type at -1 and do nothing.
     */
    public void onEventMainThread(final String extra)
    {

        int type = -1;

        switch (extra)
        {
            case "REFRESHBUILDINGLIST":

                type = 1;
                break;
            case "FHTREFRESHLIST":

                type = 2;
                break;
            case "PROJECT_LIST_CLICK":

                type = 3;
                break;
            case "EVENT_SELECTLOCATION":

                type = 0;
                break;
        }
        switch (type)
        {

            case 2:
            // List refresh events clear the keyword label and unpinned items, then reload page 1.
            case 1:
                LogUtils.i("Zzzzzzhash_projectWDlist=" + hashCode());
                pageIndex = 1;
                keyword_tv.setText("");
                clearData();
                getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "", 0);

                break;
            case 0:
                // Location change: shows the new city, drops the filter and every list item
                // including the pinned one, then reloads the list and the hot-sale data for the
                // new city.
                final String majorCityNo = MyLocation.getMyLocation().getCity();
                this.city.setText(majorCityNo);

                keyword_tv.setText("");
                model = null;
                pageIndex = 1;
                list2.clear();
                adapter.notifyDataSetChanged();

                getIntentAreaList(majorCityNo, MyLocation.getMyLocation().getProvince(), 0);


                // Refetching hot-sale data puts a pinned item for the new city back at index 0.
                getAroundHotSale();
                break;

            case 3:
                // Project-list click: restores dark bar text, records a new entry time and reloads
                // page 1; this case falls into default, which only breaks.
                TopBarUtil.setBarTextColorDark(getActivity(), true);
                pageIndex = 1;
                keyword_tv.setText("");
                AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), this.getClass().getName());
                clearData();
                getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "", 0);

            default:
                break;

        }

    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        // Always returns null, so no lifecycle transformer is supplied to HttpResult callers.
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only clears the flag; visibility changes do not trigger any loading here.
        if (isFirstView) {
            isFirstView = false;
        }
    }

    /**
     * Removes every item whose view type is not 1002, so the pinned hot-sale item survives; e.g.
     * [pinned, A, B] becomes [pinned]. An empty list is left alone without notifying.
     */
    final void clearData()
    {
        if (list2.size() > 0)
        {

            Iterator<Area> iter = list2.iterator();

            while (iter.hasNext())
            {
                if (iter.next().getViewType() != 1002)
                {
                    iter.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("onHiddenChanged:" + hidden);


    }

    /**
     * 拨打电话 记录访问电话
     */
    private void onLogCallMsg(Area detail, final String tel)
    {

        // Sends the call time in milliseconds, caller name, company ID, dialed number and the
        // row's area ID to LogCallMsg.
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("CallDate", System.currentTimeMillis() + "");
        String CallMan = "";
        if (User.getUser() != null)
            CallMan = User.getUser().getName() + "";
        parameter.put("CallMan", CallMan);
        String LicenseNo = "";
        if (User.getUser() != null)
            LicenseNo = User.getUser().getCompanyID() + "";
        parameter.put("LicenseNo", LicenseNo);
        parameter.put("PhoneNumber", tel);
        parameter.put("AreaId", detail.getAreaid());

        String url = Url.saleInterface_wd;
        BGYVolley.startRequest(ctx, url + "/LogCallMsg", UtilTools.getNetMap(ctx, parameter, true), new Response.Listener<String>()
        {

            @Override
            public void onResponse(String response)
            {
                // The dialer opens on success and on error alike, so a failed log never blocks the
                // call; ACTION_DIAL only fills in the number and leaves the user to place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }

        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


    }

    /**
     * Same as the imageView1 tap: leave history mode, clear unpinned items and reload page 1.
     */
    private void back() {

        ifHistory = false;
        isHistory(ifHistory);
        pageIndex = 1;
        clearData();
        getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "", 0);

    }

    public void getAroundHotSale()
    {
        saleList.clear();
        // An existing pinned item at index 0 is removed first so that a repeated call does not
        // stack two pinned items.
        if (list2!=null && list2.size()>0 && list2.get(0).getViewType() == 1002) {

            list2.remove(0);
            adapter.notifyDataSetChanged();
        }
        request(getService(Api.class).getAroundHotSale(MyLocation.getMyLocation().getCity(), MyLocation.getMyLocation().getProvince()), false,
                null, (entity, extra) ->
                {
                    if (null != entity && null != entity.getFastArea())
                    {
                        // fastArea is parsed into an Area, tagged with view type 1002 and inserted
                        // at index 0, the marker that clearData and HotNameClickListener keep.
                        fastArray = JsonUtil.jsonToObject(entity.getFastArea().toString(), Area.class);
                        if (null != fastArray)
                        {
                            fastArray.setViewType(1002);


                            list2.add(0, fastArray);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // With at least one hot-sale entry the strip, its background and its title are
                    // shown; otherwise all three are hidden.
                    if (null != entity && null != entity.getHostSaleArea() && 0 != entity.getHostSaleArea().size())
                    {
                        recyclerView_sale.setVisibility(View.VISIBLE);
                        background_zbrx.setVisibility(View.VISIBLE);
                        sale_hot_surrounding.setVisibility(View.VISIBLE);
                        saleList.addAll(entity.getHostSaleArea());
                        mSaleSurroundingAdapter.notifyDataSetChanged();
                    } else
                    {
                        recyclerView_sale.setVisibility(View.GONE);
                        background_zbrx.setVisibility(View.GONE);
                        sale_hot_surrounding.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Rebuilds the history chips from the comma-separated string stored under HISTORY_SEARCH, then
     * toggles the keyboard.
     */
    private void historySearch() {
        history_fl.removeAllViews();
        String prefString = SharedPreferenceUtils.getPrefString(ctx, Constant.HISTORY_SEARCH);
        LogUtils.i("zzzzzhistorySearch1=" + prefString);
        if (StringUtil.isNotNullOrEmpty(prefString)) {
            for (String name : prefString.split(",")) {
                if (StringUtil.isNotNullOrEmpty(name)) {
                    LogUtils.i("zzzzzhistory=" + name);
                }
                addHotName(name);
            }
        }
        showKeyboard();
    }

    /**
     * One chip per history entry, padded 10dp by 5dp; tapping it runs the local name filter below.
     */
    private void addHotName(String name) {
        TextView textView = new TextView(ctx);
        textView.setBackgroundResource(R.drawable.bg_gray3);
        textView.setPadding(AppHelper.dip2px(ctx, 10f), AppHelper.dip2px(ctx, 5f), AppHelper.dip2px(ctx, 10f), AppHelper.dip2px(ctx, 5f));
        textView.setText(name);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(R.color.gray2));
        textView.setOnClickListener(new HotNameClickListener(name));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        history_fl.addView(textView);
    }

    // 点击历史记录，按名称筛选列表
    private class HotNameClickListener implements View.OnClickListener
    {
        final String nameString;

        HotNameClickListener(String name)
        {
            nameString = name;
        }

        @Override
        public void onClick(View v) {
            // Works on the client only: unpinned items are dropped, then rows from the last
            // fetched page whose address or display name contains the tapped text are added back.
            if (list2.size() > 0) {

                Iterator<Area> iter = list2.iterator();

                while (iter.hasNext()) {
                    if (iter.next().getViewType() != 1002) {
                        iter.remove();
                    }
                }
            }
            //模糊查询特殊处理
            for (int i = 0; i < listTemp2.size(); i++) {
                if (listTemp2.get(i).getAddress().contains(nameString) || listTemp2.get(i).getShowAreaName().contains(nameString)) {
                    list2.add(listTemp2.get(i));
                }
            }
            adapter.notifyDataSetChanged();
            AppHelper.hideBoard(ctx);

            // Returns to list mode by hand, showing the tapped name in the keyword label instead
            // of the typed text.
            city.setVisibility(View.VISIBLE);
            keyword.setVisibility(View.GONE);
            keyword_tv.setVisibility(View.VISIBLE);
            keyword_tv.setText(nameString);
            listView.setVisibility(View.VISIBLE);
            history_rl.setVisibility(View.GONE);

        }

    }

    /**
     * toggleSoftInput flips the keyboard's state, so it shows the keyboard only when it is
     * currently hidden.
     */
    public void showKeyboard() {
        ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
