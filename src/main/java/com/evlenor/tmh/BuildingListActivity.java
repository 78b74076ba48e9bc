/*
 * Shows a list of building projects in one of four modes, chosen by an int extra passed at launch.
 * Hot, cultural and commission modes load one whole list through getData, which sends a state code
 * to the Api service. Hot mode also adds a three-tab radio group that switches the state between 1
 * and 3 and moves an underline under the chosen tab. Follow mode pages through getIntentArea with
 * pull-to-refresh and load-more, keeps only followed items, and turns each Area into a
 * NewProperty; tapping an item's focus control calls addOrCancelIntentionProject to toggle it.
 * onView creates the binding and adapter that every later callback uses.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.BuildingListRVAdapter;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.MyLocation;
import com.evlenor.model.NewProperty;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.databinding.ActivityBuildinglistBinding;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildingListActivity extends BaseToolbarActivity implements OnRefreshListener,OnLoadMoreListener {
    /**
     * Created in onView. It holds the rows shown in every mode, and setType gives it a code for
     * each mode or tab.
     */
    private BuildingListRVAdapter adapter;
    private ActivityBuildinglistBinding binding;

    /**
     * One-based page requested next by getIntentArea in follow mode. onRefresh resets it to 1, and
     * it moves forward only when a response holds at least one followed item.
     */
    private int pageIndex = 1;
    private final int pagesize = 10;
    /**
     * Extra key written by lauchBLActivity and read in onView, so both sides use this same
     * constant.
     */
    private static final String ENTRANCETYPPE_EXTRA = "entranceTyoe";   //跳转来源标识
    /**
     * Stays HOT_ENTRANCE (0) when the launching intent carries no extra.
     */
    @EntranceType
    private int type = 0;

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    /**
     * Bound to the layout through binding.setClick, so the layout's back action closes the
     * activity.
     */
    public class Click {
        public void back(View view) {
            finish();
        }
    }

    /**
     * Lets lint limit type to the four entrance constants. With SOURCE retention the annotation is
     * gone after compiling.
     */
    @IntDef({HOT_ENTRANCE,CULTURAL_ENTRANCE,COMMISSION_ENTRANCE,FOLLOW_ENTRANCE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {}


    public static final int HOT_ENTRANCE = 0;
    public static final int CULTURAL_ENTRANCE = 1;
    public static final int COMMISSION_ENTRANCE = 2;
    public static final int FOLLOW_ENTRANCE = 3;


    /**
     * Starts the screen with request code 0.
     */
    public static void lauchBLActivity(Context context, int entranceTyoe){
        lauchBLActivity(context,entranceTyoe,0);
    }

    /**
     * Casts context to Activity, so passing any other Context, such as an application context,
     * throws ClassCastException.
     */
    public static void lauchBLActivity(Context context, int entranceTyoe,int requestCode){
        Intent intent = new Intent();
        intent.setClass(context, BuildingListActivity.class);
        intent.putExtra(ENTRANCETYPPE_EXTRA,entranceTyoe);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onView() {
        super.onView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buildinglist);
        binding.setClick(new Click());
        // Each level is checked because a missing extra would fail. Without the key, type keeps
        // its default and the hot mode opens.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get(ENTRANCETYPPE_EXTRA) != null){
            type = getIntent().getExtras().getInt(ENTRANCETYPPE_EXTRA);
        }
        adapter = new BuildingListRVAdapter(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.listView.setLayoutManager(manager);

        binding.listView.setAdapter(adapter);
        // Read before the switch because the banners, tab text colours and underline of hot and
        // commission modes depend on it.
        isChangeSkin = SystemUtils.isChangeSkin(this);
        switch (type) {
            case HOT_ENTRANCE:
                adapter.setType(0);
//        我的热销
                binding.groupFrame.setVisibility(View.VISIBLE);
                if (isChangeSkin) {
                    binding.popu.setTextColor(getResources().getColorStateList(R.drawable.building_radio_text_xinchun_style));
                    binding.prom.setTextColor(getResources().getColorStateList(R.drawable.building_radio_text_xinchun_style));
                    binding.deal.setTextColor(getResources().getColorStateList(R.drawable.building_radio_text_xinchun_style));
                    binding.line.setBackgroundResource(R.drawable.bg_line_xinchun);//下面滚动条
                }
                // Each tab sets the banner and texts, gives the adapter its tab index (0 to 2),
                // moves the underline, clears the list and requests state index + 1. For example,
                // the deal tab sets adapter type 2 and requests state 3.
                binding.cGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int xinchunBanner = R.mipmap.bl_banner1_xinchun;//新春banner
                        switch (checkedId) {
                            case R.id.popu:
                                binding.topImage.setImageResource(isChangeSkin ? xinchunBanner : R.mipmap.bl_banner1);
                                binding.topTitle.setText(getResources().getString(R.string.wdrq));
                                binding.topDes.setText(getResources().getString(R.string.reDes));
                                adapter.setType(0);
                                lineAnimotion(binding.line, 0, 3);
                                adapter.clearData();
                                getData(1);
                                break;
                            case R.id.prom:
                                binding.topImage.setImageResource(isChangeSkin ? xinchunBanner : R.mipmap.bl_banner1);
                                binding.topTitle.setText(getResources().getString(R.string.wdtj));
                                binding.topDes.setText(getResources().getString(R.string.tjDes));
                                adapter.setType(1);
                                lineAnimotion(binding.line, 1, 3);
                                adapter.clearData();
                                getData(2);
                                break;
                            case R.id.deal:
                                binding.topImage.setImageResource(isChangeSkin ? xinchunBanner : R.mipmap.bl_banner1);
                                binding.topTitle.setText(getResources().getString(R.string.wdcj));
                                binding.topDes.setText(getResources().getString(R.string.dealDes));
                                adapter.setType(2);
                                adapter.clearData();
                                getData(3);
                                lineAnimotion(binding.line, 2, 3);
                                break;
                        }
                    }
                });
                // Checking the first tab fires the listener above, so the first hot-mode request
                // starts here. The listener must be registered before this call.
                binding.popu.setChecked(true);
                // Refresh and load-more are off, so onRefresh and onLoadMore never run in this
                // mode.
                binding.refresh.setEnableRefresh(false);//关闭下拉刷新
                binding.refresh.setEnableLoadMore(false);//上拉加载
                binding.title.setText(getResources().getString(R.string.hot_sale));
                break;
            case CULTURAL_ENTRANCE:
                binding.groupFrame.setVisibility(View.GONE);
                binding.topImage.setImageResource(R.mipmap.bl_banner2);
                binding.topTitle.setText(getResources().getString(R.string.wdwl));
                binding.topDes.setText(getResources().getString(R.string.wlDes));
                // Cultural mode uses adapter type 4 and data state 4, with no tab bar.
                adapter.setType(4);
                getData(4);
                binding.refresh.setEnableRefresh(false);//关闭下拉刷新
                binding.refresh.setEnableLoadMore(false);//上拉加载
                binding.title.setText(getResources().getString(R.string.cultural_project));
                break;
            case COMMISSION_ENTRANCE:
                binding.groupFrame.setVisibility(View.GONE);
                binding.topImage.setImageResource(isChangeSkin ? R.mipmap.bl_banner3_xinchun: R.mipmap.bl_banner3);
                binding.topTitle.setText(getResources().getString(R.string.wdgy));
                binding.topDes.setText(getResources().getString(R.string.gyDes));
                // Commission mode uses type 5 and state 5. Only the banner follows the skin flag.
                adapter.setType(5);
                getData(5);
                binding.refresh.setEnableRefresh(false);//关闭下拉刷新
                binding.refresh.setEnableLoadMore(false);//上拉加载
                binding.title.setText(getResources().getString(R.string.commision_project));
                break;
            case FOLLOW_ENTRANCE:
                binding.groupFrame.setVisibility(View.GONE);
                binding.topRe.setVisibility(View.GONE);
                // Follow mode hides the tab bar and header and uses adapter type 3.
                adapter.setType(3);
                adapter.setFocuslickListener(new BuildingListRVAdapter.OnFocusClickListener() {
                    @Override
                    public void onItemClick(NewProperty item) {
                        // Flips the follow flag: an item marked "1" is sent "0" (cancel), and any
                        // other value is sent "1" (follow).
                        if ("1".equals(item.getIsIntetion())){
                            addOrCancelIntentionProject(item,"0");
                        }else{
                            addOrCancelIntentionProject(item,"1");
                        }
                        // Runs before the request completes. The request callback updates the list
                        // again when the server answers.
                        adapter.notifyDataSetChanged();

                    }
                });
                binding.refresh.setEnableRefresh(true);//开启下拉刷新
                binding.refresh.setEnableLoadMore(true);//开启上拉加载
                // The activity's onRefresh and onLoadMore handle both gestures, and both end in
                // getIntentArea.
                binding.refresh.setOnRefreshListener(this);
                binding.refresh.setOnLoadMoreListener(this);
                binding.topImage.setVisibility(View.GONE);
                binding.title.setText(getResources().getString(R.string.follow_building));
                // Starts a refresh through onRefresh, which loads page 1. The layout is therefore
                // in the Refreshing state when that first response arrives.
                binding.refresh.autoRefresh();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only follow mode records the page event on pause. The other modes do nothing.
        switch (type){
            case HOT_ENTRANCE:
            case CULTURAL_ENTRANCE:
            case COMMISSION_ENTRANCE:
                break;
            case FOLLOW_ENTRANCE:
                BuriedPointConstance.buriedEvent(this,"P00224",getResources().getString(R.string.gzlp_page),
                        "E00007",false,getClass().getName(),"","","","","");
                break;
        }
    }

    /**
     * Set in onView and read later by the tab listener, so a tab switch uses the value found at
     * creation.
     */
    private boolean isChangeSkin;

    /**
     * 按类型请求楼盘数据
     * @param state
     */
    private void getData(int state) {
        // Goes through the base request helper with the current city and province. The callback
        // clears the adapter again, so the response replaces what is shown, and an empty or null
        // list shows the empty view.
        MyLocation myLocation = MyLocation.getMyLocation();
        request(this.getService(Api.class).getAreaListByAreaType(state, myLocation.getCity(), myLocation.getProvince()), true, null,
                (list, o) -> {
                    adapter.clearData();
                    if (list != null && list.size() > 0) {
                        adapter.setData(list);
                        binding.empty.setVisibility(View.GONE);
                    } else
                        binding.empty.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Asks for the region list of the current city and only logs what comes back.
     */
    private void getData2() {
        MyLocation myLocation = MyLocation.getMyLocation();
        request(this.getService(Api.class).getRegionListByCity(myLocation.getCity()), true, null,
                (list, o) -> {
                    LogUtils.i("zzzzzGetAppMsgNoReadCount2=" + list.toString());
                });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Requests the current pageIndex. This value moves forward in the refresh and load-more
        // paths of getIntentArea.
        getIntentArea();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to page 1 and clearing the adapter first means the refresh response becomes
        // the whole list.
        pageIndex = 1;
        adapter.clearData();
        getIntentArea();
    }

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }


    /**
     * Places a dp20-wide underline centred under tab position of total. With a 1080 px screen, 3
     * tabs and dp10 = 30 px, position 1 gives 1080/6 − 30 + 360 = 510, so the 60 px line spans 510
     * to 570 around the centre at 540. The params are set on binding.line.
     */
    protected void lineAnimotion(View view, int position, int total) {
        WindowManager wm = this.getWindowManager();
        int lineW = wm.getDefaultDisplay().getWidth();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dp20), getResources().getDimensionPixelOffset(R.dimen.dp3));
        lp.gravity = Gravity.BOTTOM;
        lp.setMargins(lineW / (total * 2) - getResources().getDimensionPixelOffset(R.dimen.dp10) +
                (lineW / total) * position, 0, 0, 0);
        binding.line.setLayoutParams(lp);
    }


    /**
     * Builds the request for one page of follow-mode projects and sends it with Volley. The
     * layout's refresh state at response time decides whether refresh or load-more finishing runs.
     */
    private void getIntentArea() {
        Map<String, String> map = new HashMap<String, String>();
        // Empty strings are sent when no user is logged in.
        String licenseNo = "", userId = "";
        User loginuser = User.getUser();
        if (loginuser != null) {
            licenseNo = loginuser.getCompanyID();
            userId = loginuser.getUserID();
        }

        map.put("LicenseNo", licenseNo);
        map.put("UserId", userId);
        map.put("PageIndex", Integer.toString(pageIndex));
        // The page size goes as the literal "10".
        map.put("PageSize", "10");

        String url;
        // When the "isFx" preference is "1", the saleInterface endpoint is used and a non-empty
        // "fx_type" preference is added as AgentSalesType. Otherwise the saleInterface_wd endpoint
        // is used without it.
        if ("1".equals(SharedPreferenceUtils.getPrefString(this, "isFx"))) {//是否是分销
            url = Url.saleInterface + "/GetIntentArea";
            if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(BuildingListActivity.this, "fx_type"))){
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(BuildingListActivity.this, "fx_type"));
            }
        }else {
            url = Url.saleInterface_wd + "/GetIntentArea";
        }
        LogUtils.i("zzzzzzGetIntentArea_map=" + map);

        BGYVolley.startRequest(BuildingListActivity.this, url, UtilTools.getNetMap(this, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                String islogin = HouseService2.getPackage(json);

                LogUtils.i("ZzzzzGetIntentArea_r=" + islogin);
                // isSuccess decides the branch. On failure the rows stay unchanged and only the
                // running refresh or load-more animation is stopped.
                boolean state = HouseService2.isSuccess(BuildingListActivity.this, json, null);
                if (state) {
                    List<Area> result = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(json), Area.class);
                    NewProperty np = null;
                    List<NewProperty> listnp = new ArrayList<NewProperty>();
                    for (int i = 0; i < result.size(); i++) {
                        // Only items whose IsIntetion is "1" are kept. A page whose items are all
                        // unfollowed counts as empty and does not advance pageIndex.
                        if ("1".equals(result.get(i).getIsIntetion())) {
                            Area area = result.get(i);
                            np = new NewProperty();
                            np.setLables(area.getLables());
                            np.setAreaname(area.getAreaname());
                            np.setAddress(area.getAddress());
                            np.setAveragePrice(area.getAveragePrice());
                            np.setProductType(area.getProductType());
                            np.setYjd(area.getYjd());
                            np.setIsDy(area.getIsDy());
                            np.setCount(area.getCount());
                            np.setLogourl(area.getLogourl());
                            np.setLpPic(area.getLpPic());
                            np.setVrCnt(area.getVrCnt());
                            np.setVideoCnt(area.getVideoCnt());
                            np.setAreaid(area.getAreaid());
                            np.setIsIntetion(area.getIsIntetion());
                            np.setFaid(area.getFaid());
                            np.setCity(area.getCity());
                            np.setRealCity(area.getRealCity());
                            np.setRegion(area.getRegion());
                            // An exception from getYjdNumber is swallowed, so that field stays
                            // unset but the item is still added.
                            try {
                                np.setYjdNumber(area.getYjdNumber());
                            } catch (Exception e) {
                            }
                            np.setShowAreaName(area.getShowAreaName());
                            listnp.add(np);
                        }
                    }
                    // The state has to be read before finishLoadMore or finishRefresh, because
                    // finishing changes it. Only a refresh or load-more that returned at least one
                    // followed item advances pageIndex.
                    if (binding.refresh.getState() == RefreshState.Loading){
                        if (listnp.size()>0) {
                            pageIndex += 1;
                        }
                        binding.refresh.finishLoadMore();
                    }else if (binding.refresh.getState() == RefreshState.Refreshing){
                        if (listnp.size()>0) {
                            pageIndex += 1;
                            binding.empty.setVisibility(View.GONE);
                            binding.listView.setVisibility(View.VISIBLE);
                        }else{
                            //为空或者没有
                            binding.empty.setVisibility(View.VISIBLE);
                            binding.listView.setVisibility(View.GONE);
                        }
                        binding.refresh.finishRefresh();
                    }
                    // The filtered page goes to the adapter in both states. On a refresh,
                    // onRefresh has already cleared the old rows.
                    adapter.setData(listnp);

                } else {
                    // Stops whichever gesture is running so the layout does not stay stuck in a
                    // loading state.
                    if (binding.refresh.getState() == RefreshState.Loading){
                        binding.refresh.finishLoadMore();
                    }else if (binding.refresh.getState() == RefreshState.Refreshing){
                        binding.refresh.finishRefresh();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast text depends on whether a network is connected. After it, the
                // animation is stopped the same way as in the failure branch.
                if (!HouseService2.isNetworkConnected(BuildingListActivity.this)) {
                    UIUtil.showToast(BuildingListActivity.this,
                            BuildingListActivity.this.getString(R.string.no_network));
                } else {
                    UIUtil.showToast(BuildingListActivity.this,
                            BuildingListActivity.this.getString(R.string.pub_fail_net));
                }
                if (binding.refresh.getState() == RefreshState.Loading){
                    binding.refresh.finishLoadMore();
                }else if (binding.refresh.getState() == RefreshState.Refreshing){
                    binding.refresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 添加或取消意向项目
     * @param np
     */
    public void addOrCancelIntentionProject(final NewProperty np,String status){
        // Sends an empty user id when nobody is logged in.
        String userId = "";
        if (User.getUser() != null)
            userId = User.getUser().getUserID();
        // Status "1" adds the project as an intention and "0" cancels it. The source code "WDTM"
        // and the project's name, area id and faid are sent with it.
        request(this.getService(Api.class).addOrCancelIntentionProject("WDTM",np.getAreaname(),np.getAreaid(),np.getFaid()
                ,status, userId), true, null,
                (String, o) -> {
                    // Posts the "REFRESHBUILDINGLIST" string on the default EventBus for any
                    // subscriber that reloads its building list.
                    EventBus.getDefault().post("REFRESHBUILDINGLIST");

                    // Stores the new flag on the item so the next tap sends the opposite status.
                    np.setIsIntetion(status);
                    // A cancel removes the item from the adapter's list by reference, so the
                    // change appears only if getList returns the list the adapter draws from.
                    if(status.equals("0")){
                        adapter.getList().remove(np);
                    }
                    // When nothing is left, the empty view replaces the list.
                    if (adapter.getList() == null || adapter.getList().size() == 0){
                        binding.empty.setVisibility(View.VISIBLE);
                        binding.listView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                });
    }
}
