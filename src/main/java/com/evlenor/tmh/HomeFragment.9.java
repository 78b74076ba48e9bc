package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.GridViewAdapter;
import com.evlenor.adapter.HousesDetailAdapter;
import com.evlenor.adapter.HousesDetailAdapter2;
import com.evlenor.adapter.SaleNaturallyAdapter;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.GridItem;
import com.evlenor.model.MyLocation;
import com.evlenor.model.SlideList;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.CycleViewPager;
import com.evlenor.view.MyGrideView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {
    HomeModel homeModel;
    @ViewInject(R.id.more)
    private TextView more;
    @ViewInject(R.id.msg_cl)
    ConstraintLayout msg_cl;
    @ViewInject(R.id.unread)
    private TextView unread;
    @ViewInject(R.id.msg)
    private TextView msg;
    @ViewInject(R.id.hotlayout)
    private LinearLayout hotlayout;
    @ViewInject(R.id.exmodel)
    private MyGrideView exmodel;
    @ViewInject(R.id.cycle_view)
    private CycleViewPager mCycleViewPager;
    @ViewInject(R.id.promote_houses)
    private RecyclerView promotehouses;

    @ViewInject(R.id.sale_hot_nationally)
    private TextView sale_hot_nationally;
    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;

    @ViewInject(R.id.background_qgrx)
    private TextView background_qgrx;

    //下拉刷新的那个控件
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;
    //轮播的数据源
    private List<SlideList> list;

    private List<Area> listTemp2;
    private int count;//角标的条数

    private RecyclerView.Adapter promoteAdapter;
    private List<Area> list2, list4;

    private SaleNaturallyAdapter saleNaturallyAdapter;

    private List<Area> saleList;

    private List<Cede> mDatas;

    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener;

    private int pageIndex;

    private List<GridItem> dataList;

    Context ctx;


    /**
     * 创建模块
     */
    public void addExModule(List<ExModuleIcon> listIcon) {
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
        exmodel.setSelector(new ColorDrawable(0));
        exmodel.setAdapter(adapter);
        exmodel.setOnItemClickListener((adapterView, view, position, id) -> {
            homeModel.onItemClick(position, listIcon, ctx);
        });
    }

    private void getrecommendData() {
        MyLocation myLocation = MyLocation.getMyLocation();

        request(getService(Api.class).getRecommendAreaList(myLocation.getCity(), myLocation.getProvince()), true, null,
                (list, o) -> {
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
                    promoteAdapter = new HousesDetailAdapter(ctx, list4, 0) {
                        @Override
                        protected void onChildClick(RecyclerView.ViewHolder holder, HousesDetailAdapter.ViewHolder mHolder) {
                            Intent intent = new Intent(ctx, Promote_HouseDetailsActivity.class);
                            intent.putExtra("id", mHolder.bean.getAreaCode());
                            ctx.startActivity(intent);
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
        if (saleNaturallyAdapter != null) {
            saleNaturallyAdapter.clearData();
        }
        MyLocation myLocation = MyLocation.getMyLocation();
        request(getService(Api.class).getAreaListByCity(myLocation.getCity(), myLocation.getProvince()), true, null,
                (list, o) -> {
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
                map.put("AgentSalesType", SharedPreferenceUtils.getPrefString(ctx, "fx_type"));
            }

        } else {
            url = Url.saleInterface_wd;
            map.put("City", response);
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
                            list2.clear();

                            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                                //分销
                                listTemp2 = (List<Area>) JsonUtil.jsonArrayToObjectList(
                                        HouseService2.getPackage(response),
                                        Area.class);

                                Type type = new TypeToken<List<Area>>() {
                                }.getType();
                                Gson gson = new Gson();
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

                                JSONObject obj = JSONObject
                                        .parseObject(HouseService2
                                                .getPackage(response));

                                int allCount = obj.getIntValue("AllCount");
                                int readCount = obj.getIntValue("ReadCount");
                                final int unReadCount = obj.getIntValue("UnReadCount");

                                if (unReadCount > 0) {

                                    LogUtils.i("zzzzzzzMsgCount_="
                                            + unReadCount);
                                    unread.setVisibility(View.VISIBLE);
                                    unread.setText((unReadCount < 100) ? (""
                                            + unReadCount) : "99+");
                                    ((MainTab) getActivity()).setUnreadNum(unReadCount+"");
                                } else {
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
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            mDatas.clear();
                            if (HouseService2.isSuccessForDialog(ctx,
                                    response, null)) {

                                // 解析包
                                mDatas = JsonUtil
                                        .jsonArrayToObjectList(
                                                HouseService2
                                                        .getPackage(response),
                                                Cede.class);

                                if (mDatas.size() != 0) {
                                    if (mDatas.size() == 1) {

                                        msg.setText("您有" + mDatas.size()
                                                + "条公告");
                                        msg.setTextColor(getResources()
                                                .getColor(R.color.red));
                                        msg_cl.setVisibility(View.VISIBLE);
                                    } else {
                                        msg.setText("您有" + mDatas.size()
                                                + "条公告");
                                        msg.setTextColor(getResources()
                                                .getColor(R.color.red));
                                        msg_cl.setVisibility(View.VISIBLE);
                                    }

                                }else {
                                    msg_cl.setVisibility(View.GONE);
                                }
                            } else {
                                msg_cl.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

                        msg_cl.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 初始化轮播
     */
    private void initView() {
        mCycleViewPager.setIndicators(R.drawable.dots1_m,R.drawable.dots2_m);
        mCycleViewPager.setDelay(3000);//前后停留的时间
        mCycleViewPager.setData(list,mAdCycleViewListener);
    }

    @SuppressLint("StringFormatInvalid")
    public void requestPermission() {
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

}
