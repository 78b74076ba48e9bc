package com.evlenor.tmh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.BaseFragment3;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.MyLocation;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.LocationService;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WdUsageStatsUtil;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.tmh.net.service.YJApi;
import com.evlenor.utils.AppPageManagerUtil;
import com.evlenor.view.AdvertiseDialog2;
import com.evlenor.view.ViewPagerIndicator;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Map;

import wg.lcy.http.APIException;

/**
 * 首页Fragment
 */
@Inflater(R.layout.activity_main)
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment3 implements HttpResult {
    Context ctx;

    @ViewInject(R.id.city)
    private TextView city;
    @ViewInject(R.id.background_qgrx)
    private TextView background_qgrx;
    @ViewInject(R.id.sale_hot_nationally)
    private TextView sale_hot_nationally;
    @ViewInject(R.id.get_bonus)
    private TextView get_bonus;
    @ViewInject(R.id.more)
    private TextView more;
    @ViewInject(R.id.background_wlxm)
    private TextView background_wlxm;
    @ViewInject(R.id.cultural_tourism_project)
    private TextView cultural_tourism_project;
    @ViewInject(R.id.more2)
    private TextView more2;
    @ViewInject(R.id.recyclerView_sale)
    private RecyclerView recyclerView_sale;
    private RecyclerView.Adapter promoteAdapter;
    @ViewInject(R.id.recyclerView_cultural)
    private RecyclerView recyclerView_cultural;
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;

    @ViewInject(R.id.wdyj_iv)
    private ImageView wdyj_iv;
    @ViewInject(R.id.wdyj_tv)
    private TextView wdyj_tv;
    @ViewInject(R.id.my_yj_tip)
    private TextView my_yj_tip;

    @ViewInject(R.id.advertising_fl)
    private FrameLayout advertising_fl;

    Intent intent;

    private ViewPagerIndicator viewPagerIndicator2;

    @ViewInject(R.id.hotlayout)
    private LinearLayout hotlayout;

    @ViewInject(R.id.line)
    private View line;

    @ViewInject(R.id.msg_cl)
    ConstraintLayout msg_cl;

    @ViewInject(R.id.qyjm)
    private TextView qyjm;

    @ViewInject(R.id.unread)
    private TextView unread;

    private boolean first_from_yggy;

    private int pageIndex;


    /**
     * EventBus calls this on the main thread for every posted String. Strings that match no branch
     * are ignored.
     */
    public void onEventMainThread(String object) {
        if ("FHTLOGGOUT".equals(object)) {
            //注销
            LogUtils.i("Zzzzzuser557=");

            boolean isRefresh = false;

            // The stored user is emptied before getMenu and the login check run.
            viewPagerIndicator2 = null;
            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", "");

            if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销
                hotlayout.setVisibility(View.GONE);
            }

            getMenu();

            if (!User.isLogin()) {
                LogUtil.i("zzzzzzLogout3");
                // isFx "1" goes to the code login, anything else to the normal login.
                startActivity("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))?new Intent(ctx, FXCodeLoginActivity.class):new Intent(ctx, LoginActivity.class));
            }

            WebViewConfig.getConfig();

            qyjm.setVisibility(View.GONE);
            unread.setVisibility(View.GONE);
            msg_cl.setVisibility(View.GONE);

            GetSlideList(isRefresh, true);

            getAreaListByCity();
            // After logout the home sections are shown again no matter the isFx value.
            setVisible(View.VISIBLE, background_qgrx, sale_hot_nationally, more, background_wlxm, cultural_tourism_project, more2, recyclerView_sale, recyclerView_cultural);
            // Without a location, empty city and province strings are sent.
            getAreaListByAreaType("4", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "", MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getProvince() : "");
            advertising_fl.setVisibility(View.GONE);
            resetWdYj();
            //刷新楼盘列表
        } else if ("FHTREFRESHLIST".equals(object)) {
            // isRefresh is always false in this branch. So the sections below are VISIBLE for a
            // logged-in user and GONE for a logged-out one.
            boolean isRefresh = false;

            LogUtils.i("zzzzzuser552=");

            User.getUser();

            getMenu();

            GetSlideList(isRefresh, true);

            // With isFx "1" and a logged-in user, neither branch runs, so hotlayout keeps its
            // current visibility.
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

            // isFx "0" and "1" are tested separately. An unset or other value takes the else
            // branch below, hiding the ad, city and line. It also still counts as not "1" for the
            // recommend and menu checks.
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


                // Shown only to an admin whose approve status is not "1". A null user hides it.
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
                request(getService(Api.class).getCompanyInfo(User.getUser().getCompanyID()), true, "getCompanyInfo", (signing,obj)->{
                    // A null response leaves the stored IsViewCommission flag unchanged.
                    if(signing != null){
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "IsViewCommission",""+signing.getIsViewCommission());
                        promoteAdapter.notifyDataSetChanged();
                    }
                });
            }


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


                // The Handler is created on the main thread, because this method receives
                // main-thread events. The delayed run therefore also executes there, 800 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Start and End must stay paired around the whole body.
                        MobileDispatcher.CloudwiseThreadStart();

                        getAppMsgNoReadCount();

                        // Login is checked again here because it may have changed during the
                        // delay. The unread count above runs without that recheck.
                        if(User.isLogin() && !"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                            getAppMsg();
                        }

                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                    }
                }, 800);


            }

        } else if ("FIRST_FROM_YGGY".equals(object)) {
            LogUtil.i("zzzzzFIRST_FROM_YGGY");
            first_from_yggy = true;
            init();
        } else if ("AGREEE_PRIVACY".equals(object)) {
            init();
        } else if ("EVENTBUS_REFRESH_CLIENT_UPLOAD_NOTIFY".equals(object) || "FROM_BACKGROUND_TO_FRONT".equals(object)) {
            if (User.isLogin()) {
                getFaceVerifyCount(true);
            }

        } else if ("EVENT_LOCATIONSUCCESS".equals(object)&&!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
            LogUtils.i("zzzzzEVENT_LOCATIONSUCCESS11=");
            // The location service is stopped as soon as any fix arrives.
            stopService(ctx);
            MyLocation myLocation = MyLocation.getMyRealLocation();
            if (myLocation != null) {
                // Same city as the stored one: only the label is refreshed. Different city: the
                // stored location is switched only until PRE_ISFIRSTOPEN is marked false, so a
                // later fix never overrides a city the user picked. The posted
                // EVENT_SELECTLOCATION is handled by the city-switch branch below.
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
            // A failed fix also ends the first-open window, so a later successful fix will not
            // switch the city by itself.
            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "PRE_ISFIRSTOPEN", "PRE_ISFIRSTOPEN_FALSE");
            if (MyLocation.getMyLocation() != null && StringUtil.isNotNullOrEmpty(MyLocation.getMyLocation().getCity())) {
                city.setText(MyLocation.getMyLocation().getCity());
            } else {
                city.setText(ctx.getResources().getString(R.string.locating_failure));
            }


            //切换城市
        } else if ("EVENT_SELECTLOCATION".equals(object)) {
            boolean isRefresh = false;

            User.getUser();
            String city;
            // The local city shadows the TextView field, so the view is reached through this.city.
            city = MyLocation.getMyLocation().getCity();
            this.city.setText(city);
            // A new city restarts paging from the first page.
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

            User.getUser();

            if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销
                getIntentAreaList(MyLocation.getMyLocation() != null ? MyLocation.getMyLocation().getCity() : "");
            }else {//多实例
                getrecommendData();
            }

        } else if ("STORELEVELPOPUP".equals(object)) {
            // The popup needs isFx exactly "0". An unset value shows nothing.
            if("0".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//多实例
                LogUtils.i("Zzzzzzhash_Homehash=" + hashCode());
                LogUtils.i("zzzzzSTORELEVELPOPUP");

                User user = User.getUser();
                if (user != null) {
                    // Both button callbacks do nothing. setCancelable(false) keeps back presses
                    // from closing the dialog.
                    new AdvertiseDialog2(ctx, user.getCreditLevelValue(), new AdvertiseDialog2.DiaClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void closeClick() {

                        }
                    }).setCancelable(false);

                    LogUtils.i("zzzzzSTORELEVELPOPUP55");
                }
            }

            /**
             * 首页点击事件
             */
        } else if ("HOME_FRAGMENT_CLICK".equals(object)) {
            TopBarUtil.setBarTextColorDark(getActivity(), true);
            AppPageManagerUtil.getAppManager().setEntryTime(String.valueOf(System.currentTimeMillis()), getClass().getName());
            if (User.isLogin()) {
                getMenu();
                getAppMsgNoReadCount();
            }

        } else if ("SHOW_MOON_ACTIVITY_DIALOG".equals(object)) {
            LogUtils.i("zzzzzzzadPopup2");
        } else if ("finishRefresh".equals(object)) {
            refresh.finishRefresh();
        } else if ("adPopup".equals(object)) {
            // Suppressed while BaseConstance.isShowTP is true, or when isFx is "1".
            if (!BaseConstance.isShowTP &&!"1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))) {
                adPopup();
            }
        }else if ("EVENT_LOCATIONRIGHT".equals(object)) {
            getLocation();
        }
    }

    /**
     * Admins get the commission entry and its badge count. Everyone else gets the bonus entry with
     * the badge hidden.
     */
    private void resetWdYj() {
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

    /**
     * Badge text is capped: 42 shows "42", 150 shows "99+". Zero or less hides the badge, and so
     * does a non-admin user, who sends no request.
     */
    private void getCommissionMsgCount() {
        User user = User.getUser();
        if(user != null && user.isAdmin()) {
            // The client tag is "WDTM" when isWD() is true, otherwise "tmh".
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

    /**
     * An empty error message shows nothing. Commission-count errors use a toast on the application
     * context, other errors use showInfo. otherError is always called.
     */
    @Override
    public void apiError(APIException e, Object object) {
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
        Map map = new HashMap();
        map.put("CallDate", "" + System.currentTimeMillis());
        map.put("CallMan", "" + User.getUser().getName());
        map.put("LicenseNo", User.getUser().getCompanyID());
        map.put("PhoneNumber", phone);

        map.put("AreaId", bean.getAreaid());
        String saleInterface;
        if("1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))){//分销

            // isFx "1" logs to saleInterface, anything else to saleInterface_wd.
            saleInterface = Url.saleInterface ;

        }else{
            saleInterface = Url.saleInterface_wd;
        }


        LogUtils.i("LogCallMsg_r_url=" + saleInterface);


        // The dialer opens only from the success listener. The error listener is null, so if
        // LogCallMsg fails, no dial screen appears.
        BGYVolley.startRequest(ctx, saleInterface + "/LogCallMsg", UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i("zzzzzLogCallMsg_r=" + response);
                // ACTION_DIAL fills the number into the dialer without placing the call. NEW_TASK
                // lets it start from this context.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, null);
    }

    /**
     * Static so it can be called with any context. Stopping a service that is not running has no
     * effect.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }


}
