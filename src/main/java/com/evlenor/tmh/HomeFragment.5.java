package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.SingleClick;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.ExModule;
import com.evlenor.model.GridItem;
import com.evlenor.model.MyLocation;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AdPopUpDialog;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.PermissionDialog;
import com.evlenor.view.PermissionDialogListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab fragment inflated from activity_main. Its click handlers cast getActivity() to MainTab,
 * so it must be hosted by MainTab.
 */
@SuppressLint("ValidFragment")
@Inflater(R.layout.activity_main)
public class HomeFragment extends BaseFragment3 implements HttpResult {

    @ViewInject(R.id.cycle_view_default)
    private ImageView cycle_view_default;

    @ViewInject(R.id.cycle_view)
    private CycleViewPager mCycleViewPager;

    @ViewInject(R.id.searchBtn)
    private ImageView searchBtn;

    @ViewInject(R.id.hzlp_iv)
    private ImageView hzlp_iv;

    @ViewInject(R.id.qyjm)
    private TextView qyjm;

    @ViewInject(R.id.more)
    private TextView more;

    @ViewInject(R.id.more2)
    private TextView more2;

    @ViewInject(R.id.find_house_iv)
    private ImageView find_house_iv;

    @ViewInject(R.id.want_promote_iv)
    private ImageView want_promote_iv;//想要推广

    @ViewInject(R.id.my_promote_iv)
    private ImageView my_promote_iv;//我的推广

    @ViewInject(R.id.city)
    private TextView city;

    @ViewInject(2131231991)
    private SmartRefreshLayout refresh;

    @ViewInject(R.id.wdyj_iv)
    private ImageView wdyj_iv;

    @ViewInject(R.id.wdyj_tv)
    private TextView wdyj_tv;

    @ViewInject(R.id.focusRe)
    private RelativeLayout focusRe;

    @ViewInject(R.id.zsRe)
    private RelativeLayout zsRe;

    @ViewInject(R.id.hzRe)
    private RelativeLayout hzRe;

    @ViewInject(R.id.customRe)
    private RelativeLayout customRe;

    @ViewInject(R.id.float_activity)
    ImageView float_activity;

    @ViewInject(R.id.guid)
    private ImageView guid;

    /**
     * list backs the slide pager. GetSlideList's reply clears it, so it must exist before that
     * reply arrives.
     */
    private List<GridItem> dataList;
    private List<SlideList> list;
    private List<SlideList> listTemp;
    private List<ExModule> listTemp3;

    private AdPopUpDialog dialog;
    Intent intent;
    private WebViewConfig config;
    Context ctx;

    /**
     * Every id handled in the switch must be listed here, or its view never reaches onClick.
     */
    @OnClick({2131231541, 2131231026, 2131232095, 2131231421, 2131231101, 2131232524, 2131232523, 2131231709, 2131231708, 2131232532, 2131232533, 2131231962, 2131231695, 2131231691, 2131231692, 2131231282, 2131231283, 2131231418, 2131231121, 2131232578, 2131231301})
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131231541:
            case R.id.searchBtn:
                    // When "isFx" is "1", a logged-in user of role "A" goes to the project list;
                    // every other case opens search.
                    if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ) {
                        if(User.getUser() != null) {
                            if("A".equals(User.getUser().getRole())){
                                intent = new Intent(ctx, ProjectListActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK lets ctx.startActivity work even when ctx
                                // is not an Activity context.
                                intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                ctx.startActivity(intent);
                            }else {
                                startActivity(new Intent(ctx, SearchActivity.class));
                            }
                        }else {
                            startActivity(new Intent(ctx, SearchActivity.class));
                        }
                    } else {
                        startActivity(new Intent(ctx, SearchActivity.class));
                    }
                break;
            case R.id.qyjm:
                if (User.checkLogin(MyApplication.ctx)) {
                    intent = new Intent(ctx, SigningUpActivity.class);
                    intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);

                }
                break;
            case R.id.hzlp_iv:
            case R.id.cooperate_project:
                // This needs a logged-in user, "isFx" set to "1" and getIsShowPub() equal to "1";
                // otherwise the host MainTab switches to tab 1.
                if(User.getUser() != null
                        && "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))
                        && "1".equals(User.getUser().getIsShowPub())){
                    intent = new Intent(ctx, ProjectListActivity.class);
                    intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }else {
                    ((MainTab)getActivity()).setIndex(1);
                }
                break;
            case R.id.msg://消息中心
                if (User.checkLogin(ctx)) {
                    startActivity(new Intent(ctx, MessageCenterActivityWd.class));
                }
                break;
            case R.id.city:
                if (User.checkLogin(ctx)) {
                    intent = new Intent(ctx, CityListActivity.class);
                    // The chosen city comes back with request code 0.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.more:
                BuildingListActivity.lauchBLActivity(ctx, 0);
                break;
            case R.id.more2:
                BuildingListActivity.lauchBLActivity(ctx, 1);
                break;
            case R.id.my_promote:
            case R.id.my_promote_iv:
                if (User.checkLogin(ctx)) {
                   ((MainTab)getActivity()).setIndex(2);
                }
                break;
            case R.id.want_promote:
            case R.id.want_promote_iv://推广
                if (User.checkLogin(MyApplication.ctx)) {
                    ClientPoolActivity.Companion.startPromote(ctx);
                }
                break;
            case R.id.customRe://本地客户
                if (User.checkLogin(MyApplication.ctx)) {
                        intent = new Intent(ctx, ClientResourceActivity.class);
                        startActivity(intent);
                }
                break;
            case R.id.focusRe://我的关注
                // When "isFx" is "1", followed projects need a login; otherwise the building list
                // opens with type 3 and no login check.
                if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))){
                    if(User.checkLogin(MyApplication.ctx)){
                        intent = new Intent(ctx, AttentionProjectActivity.class);
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                    }
                }else {
                    BuildingListActivity.lauchBLActivity(ctx, 3);
                }
                break;
            case R.id.zsRe://专属楼盘
                if (User.checkLogin(MyApplication.ctx)) {
                    // Role "C" users get a prompt to join a company instead of the dedicated
                    // buildings page.
                    if(User.getUser() != null && "C".equals(User.getUser().getRole())){
                        PermissionDialog dialog =new PermissionDialog(getActivity(),getString(R.string.you_have_not_join_any_store2),getString(R.string.apply_to_join_the_company),getString(R.string.not_now),new PermissionDialogListener(){
                            @Override
                            public void OnlyOne() {

                            }

                            @Override
                            public void Confrim() {
                                //申请入驻公司
                                if(User.getUser() != null){
                                    // Only an empty-string company ID switches tabs; a null one
                                    // leaves the user on this page.
                                    if("C".equals(User.getUser().getRole())
                                            && "".equals(User.getUser().getCompanyID())){// 申请入驻的C角色没有公司ID
                                        ((MainTab)getActivity()).setIndex(4);
                                    }
                                }
                            }

                            @Override
                            public void Cancel() {
                            }
                        });
                        dialog.setConfrim(getString(R.string.apply_to_join_the_company));
                        dialog.setCancel(getString(R.string.not_now));
                        dialog.show();
                    }else {
                        SpecialRoomActivity.lauchBLActivity(ctx);
                    }
                }
                break;
            case  R.id.hzRe://合作分红
                if (User.checkLogin(MyApplication.ctx)) {
                    ((MainTab) getActivity()).setIndex(3);
                }
                break;
            case R.id.wdyj_iv:
            case R.id.wdyj_tv:
                LogUtils.d("TAG:"+wdyj_tv.getText().toString());
                // The label text decides the route. When wdyj_tv shows the bonus_activity string,
                // the tap opens the activity page without a login check; any other text leads to
                // MyComActivity after login. Changing that string or the label changes which page
                // opens.
                if(getResources().getString(R.string.bonus_activity).equals(wdyj_tv.getText().toString())){
                    //该跳转 活动链接 H5
                    String url = WebViewConfig.getConfig().getDailyActivitiesUrl();
                    // Makes sure the URL ends with a q parameter so the getQparames string can
                    // follow it. For example "…/a" becomes "…/a?q=" and "…/a?x=1" becomes
                    // "…/a?x=1&q=". A URL that already holds q is left as it is.
                    if (!url.contains("?q=") && !url.contains("&q=")) {
                        //链接中没有 q 参数
                        if (!url.contains("?"))//前面无参数没？
                        {
                            url = url + "?q=";
                        } else {
                            url = url + "&q=";
                        }
                    }
                    LWebViewActivity.start(ctx, url + SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity() + "&role=" + SystemUtils.getRoleStr() + "&assetsType=3" + SystemUtils.getIsViewCommissionULRP(), "", true, null);
                } else if (User.checkLogin(MyApplication.ctx)) {
                    startActivity(new Intent(ctx,MyComActivity.class));
                }
                break;
            case R.id.find_house_iv:
            case R.id.find_house_on_map:
                //跳转地图找房 url
                String config = null;
                String isViewCommission1 = "";
                if (User.getUser() != null) {
                    // "true" maps to "1" and any other non-blank value to "0"; a missing or blank
                    // flag leaves config null.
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
                // The parts are joined as they are, with no URL encoding.
                LWebViewActivity.start(ctx, WebViewConfig.getConfig().getMapFindRoomUrl() + pronge1 + "&IsViewCommission=" + isViewCommission + "&handTel=" + SystemUtils.getUserPhoneStr() + "&role=" + SystemUtils.getRoleStr() + "&Province=" + MyLocation.getMyLocation().getProvince() + "&City=" + MyLocation.getMyLocation().getCity(), "", true, null);
                break;
        }
    }

    /**
     * Loads the top banner slides with Type "3"; isRefresh only changes what the error path does.
     */
    private void GetSlideList(boolean isRefresh, boolean isNeedProgress) {//广告轮播语
        Map<String, String> param = new HashMap<>();
        String url = null;
        // When the "isFx" preference is "1", saleInterface is used and no location is sent;
        // otherwise saleInterface_wd is queried with the current province and city.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface + "/GetSlideList";
        } else {
            url = Url.saleInterface_wd + "/GetSlideList";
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
                    // Old slides are dropped before parsing, so an empty reply falls back to the
                    // default image rather than keeping the last banner.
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
                // This stops the pull-to-refresh spinner even when the fragment is detached. The
                // view work below needs isAdded(), because getString on a detached fragment
                // throws.
                refresh.finishRefresh();
                if (isAdded()) {
                    // After a failed pull-to-refresh the banner already on screen stays; only a
                    // first load falls back to the default image.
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
    /**
     * Shows the floating invite banner, or the guide image for role "C" and logged-out users.
     */
    private void getBringNewPeople() {//获取拉新活动 弹窗
        // 加密字段格式: DES3(CompanyID + "&" + UserID + "&" + UNIX时间戳)
        if (User.getUser() != null) {
            // Blank IDs stay null, and string concatenation writes null as the text "null", so a
            // user without a company gives "null&<UserID>&<seconds>".
            String CompanyID = null;
            if (User.getUser().getCompanyID() != null && User.getUser().getCompanyID().trim().length() > 0) {
                CompanyID = User.getUser().getCompanyID();
            }
            String UserID = null;
            if (User.getUser().getUserID() != null && User.getUser().getUserID().trim().length() > 0) {
                UserID = User.getUser().getUserID();
            }
            // The timestamp is in seconds, not milliseconds: 1700000000123 ms becomes
            // "1700000000".
            String currentTimeMillis = System.currentTimeMillis() / 1000L + "";
            String qparamesEncodeStr = null;
            qparamesEncodeStr = CompanyID + "&" + UserID + "&" + currentTimeMillis;
            String qparamesDESedeEncode = StringUtil.getDESedeEncode(qparamesEncodeStr, Url.DESkey, Url.DESIV);
            UtilTools.getDESReplaceString(qparamesDESedeEncode, Url.DESkey, Url.DESIV);
        }
        // This reduces to a logged-in user whose role is not "C". Everyone else, including
        // logged-out users, gets the guide image instead of the floating banner, and tapping it
        // finishes the host activity.
        if (User.getUser() != null
                && (User.getUser() == null || !"C".equals(User.getUser().getRole()))) {

            Map<String, String> param = new HashMap<String, String>();
            param.put("Type", "5");
            param.put("Province",MyLocation.getMyLocation().getProvince());
            param.put("City",MyLocation.getMyLocation().getCity());
            // This request always goes to saleInterface_wd with Type "5", whatever the "isFx"
            // preference says.
            BGYVolley.startRequest(ctx, true, Url.saleInterface_wd + "/GetSlideList", UtilTools.getNetMap(ctx, param, true), new Response.Listener<String>() {

                @Override
                public void onResponse(String r) {
                    LogUtils.d("zzzzrecommend：" + r);
                    if (HouseService2.isSuccess(r)) {
                        config = WebViewConfig.getConfig();

                        String url = null;
                        String r1 = r;
                        try {
                            // The reply is expected as {"content":{"data":[{"ImgUrl":...}]}}. Only
                            // the first entry is used, and an empty array or a parse error leaves
                            // url null, which hides the floating banner.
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
                            BGYVolley.imageLoder.displayImage(url, float_activity, CycleViewPager.getOptionsHomeBG2());

                            float_activity.setOnClickListener(new OnClickListener() {
                                private String isViewCommission;

                                @SingleClick
                                @Override
                                public void onClick(View v) {
                                    String isViewCommission1 = "";
                                    if(User.getUser() != null) {
                                        if (User.getUser().getIsViewCommission() != null && User.getUser().getIsViewCommission().trim().length() > 0) {
                                            // Same mapping as the map-search link; the result is
                                            // kept on the listener between clicks.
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
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Loads the extra modules into listTemp3 and makes sure the web config is cached before the
     * views are set up.
     */
    private void getExModule(boolean isNeedProgress) {
        Map<String, String> param = new HashMap<>();
        // Logged-out users send an empty UserId.
        param.put("UserId", User.getUser() == null ? "" : User.getUser().getUserID());
        String url = null;
        // Same "isFx" switch between the two base URLs as in GetSlideList.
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
                    // A missing config, or one without a sunAgent value, triggers a reload;
                    // initViews runs only when a config was cached.
                    if(config != null) {
                        String sysAgent = config.getSunAgent();
                        config.getCaliberUrl();
                        //配置未缓存时重新获取
                        if(sysAgent == null) {
                            WebViewConfig.refreshConfig(ctx, isNeedProgress);
                        }
                        initViews(isNeedProgress);
                    } else {
                        WebViewConfig.refreshConfig(ctx, isNeedProgress);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refresh.finishRefresh();

                // On failure initViews runs whatever the network state; only the toast text
                // differs.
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

    /**
     * Reloads the web config when the cached one lacks sunAgent. dataList is replaced with a new
     * empty list on every call.
     */
    private void initViews(boolean isNeedProgress) {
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
}
