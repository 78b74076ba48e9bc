package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.CulturalTourismAdapter;
import com.evlenor.adapter.MenuGridAdapter;
import com.evlenor.adapter.SaleNaturallyAdapter;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.MenuModel;
import com.evlenor.model.MyLocation;
import com.evlenor.model.ScreenPictureUrl;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.AdPopUpDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.trello.rxlifecycle2.LifecycleTransformer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {

    Context ctx;
    @ViewInject(R.id.sale_hot_nationally)
    private TextView sale_hot_nationally;
    @ViewInject(R.id.background_qgrx)
    private TextView background_qgrx;
    @ViewInject(R.id.background_wlxm)
    private TextView background_wlxm;
    @ViewInject(R.id.cultural_tourism_project)
    private TextView cultural_tourism_project;
    @ViewInject(R.id.find_house_iv)
    private ImageView find_house_iv;
    @ViewInject(R.id.hzlp_iv)
    private ImageView hzlp_iv;
    @ViewInject(R.id.want_promote_iv)
    private ImageView want_promote_iv;
    @ViewInject(R.id.my_promote_iv)
    private ImageView my_promote_iv;
    @ViewInject(R.id.wdyj_iv)
    private ImageView wdyj_iv;
    @ViewInject(R.id.recyclerView_cultural)
    private RecyclerView recyclerView_cultural;
    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;
    private CulturalTourismAdapter mCulturalTourismAdapter;
    private List<SlideList> list;
    private List<Area> saleList;
    private List<Area> culturalList;
    @ViewInject(R.id.more)
    private TextView more;
    @ViewInject(R.id.more2)
    private TextView more2;
    private SaleNaturallyAdapter saleNaturallyAdapter;
    private AdPopUpDialog dialog;
    private MenuGridAdapter menuGridAdapter;
    private List<MenuModel> unExpendMenuList = new ArrayList<MenuModel>();
    private List<MenuModel> expendMenuList = new ArrayList<MenuModel>();
    private StateListDrawable drawable;
    Intent intent;

    /**
     * 广告弹屏
     */
    public synchronized void adPopup() {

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
                        if (list != null && StringUtil.isNotNullOrEmpty(JSON.toJSONString(list))) {
                            String result = JSON.toJSONString(list);
                            List<ScreenPictureUrl> screenPictureList = (List<ScreenPictureUrl>) new Gson().fromJson(result, new TypeToken<List<ScreenPictureUrl>>() {
                            }.getType());
                            boolean isadd = false;
                            // 先弹出从未弹过的广告
                            for (int i = 0; i < screenPictureList.size(); i++) {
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
        dialog = new AdPopUpDialog(getActivity(), screenPictureUrl.getImgUrl(), new AdPopUpDialog.AdListener() {
            @Override
            public void ivClick() {
                BuriedPointConstance.buriedEvent(getActivity(), "P00282", "弹窗页", "E00201", true, getClass().getName(),
                        "", "", "", "", screenPictureUrl.getActivityId());
                if (screenPictureUrl != null) {
                    cAd(screenPictureUrl.getRecordId(), "1");
                    String urlStr = "";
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
                                        if (i > 8 && menuSize > 10) {
                                            expendMenuList.add(list.get(i));
                                        } else {
                                            unExpendMenuList.add(list.get(i));
                                        }
                                    }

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
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

}
