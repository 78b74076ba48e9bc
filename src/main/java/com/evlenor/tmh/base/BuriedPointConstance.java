/*
 * Holds page and event identifier strings for usage tracking and one static method, buriedEvent,
 * that turns a page view or click into a flat parameter map and hands it to
 * WdUsageStats.trackEvent. The map combines the caller's arguments with the current time, user id
 * and phone from SystemUtils, location from MyLocation, previous and target pages from
 * AppPageManagerUtil and the network state. Nothing is sent while the "isFx" shared preference
 * equals "1". Every source is read again on each call, so nothing is kept between events.
 */
package com.evlenor.tmh.base;

import android.content.Context;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.model.MyLocation;
import com.evlenor.service.UtilTools;
import com.evlenor.utils.AppPageManagerUtil;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.caldevan.usagestats.WdUsageStats;

import java.util.HashMap;

public class BuriedPointConstance {


    /**
     * Values of names ending in PAGE_ID start with P, the LEAVE and CLICK values with E; not every
     * page has a matching LEAVE value (TJFY_PAGE_ID has none, and TJHF_PAGE_LEAVE_ID has no page).
     * As compile-time constants they are inlined into callers, so a changed value only takes
     * effect after callers are recompiled.
     */
    public static final String MAIN_PAGE_ID="P00211";
    public static final String MAIN_PAGE_LEAVE_ID="E00001";
    public static final String YJTJ_MAIN_PAGE_CLICK_ID="E00002";
    public static final String TJFY_PAGE_ID="P00212";
    public static final String HZLP_PAGE_ID="P00218";
    public static final String HZLP_PAGE_LEAVE_ID="E00003";
    public static final String YJTJ_HZLP_PAGE_CLICK_ID="E00004";
    public static final String LPXQ_PAGE_ID="P00223";
    public static final String LPXQ_PAGE_LEAVE_ID="E00005";
    public static final String YJTJ_LPXQ_PAGE_CLICK_ID="E00006";
    public static final String GZLP_PAGE_ID="P00224";
    public static final String GZLP_PAGE_LEAVE_ID="E00007";
    public static final String WXTG_PAGE_ID="P00225";
    public static final String WXTG_PAGE_LEAVE_ID="E00008";
    public static final String WXTG_PAGE_PYQ_CLICK_ID="E00009";
    public static final String WXTG_PAGE_WXHY_CLICK_ID="E00010";
    public static final String WXTG_PAGE_BCHB_CLICK_ID="E00011";
    public static final String WXTG_PAGE_FXLJ_CLICK_ID="E00012";
    public static final String WYTJ_PAGE_ID="P00226";
    public static final String WYTJ_PAGE_LEAVE_ID="E00014";
    public static final String SOUSUO_PAGE_ID="P00227";
    public static final String SOUSUO_PAGE_LEAVE_ID="E00013";
    public static final String TJKH_PAGE_ID="P00219";
    public static final String TJKH_PAGE_LEAVE_ID="E00015";
    public static final String TJHF_PAGE_LEAVE_ID="E00019";
    public static final String FDJSQ_PAGE_ID="P00217";
    /**
     * Some names break the usual suffix pattern (FDJSQ_PAGE_LEAVE, FJXX_PAGE_LEAVE,
     * FKTX_PAGE_LEEAVE_ID), so references must use them exactly as spelled.
     */
    public static final String FDJSQ_PAGE_LEAVE="E00026";
    public static final String FSRGS_XZKH_PAGE_CLICK_ID="E00176";
    public static final String HQYZM_DXDL_PAGE_CLICK_ID="E00185";
    public static final String QTFSDL_DXDL_PAGE_CLICK_ID="E00187";
    public static final String YZMDL_ZHMM_PAGE_CLICK_ID="E00190";
    public static final String TJ_WJMM_PAGE_CLICK_ID="E00192";
    public static final String WJMM_ZHMM_PAGE_CLICK_ID="E00189";
    public static final String XYB_ZHMM_PAGE_CLICK_ID="E00193";
    public static final String LDXZ_XSRG_PAGE_CLICK_ID="E00169";
    public static final String LCJFJ_XSRG_PAGE_CLICK_ID="E00170";
    public static final String SS_XSRG_PAGE_CLICK_ID="E00171";
    public static final String SS_LPSS_PAGE_CLICK_ID="E00174";
    public static final String SS_XZKH_PAGE_CLICK_ID="E00175";
    public static final String GD_WDXY_PAGE_CLICK_ID="E00319";
    public static final String WDKC_WDXY_PAGE_CLICK_ID="E00320";
    public static final String KCJR_WDXY_PAGE_CLICK_ID="E00321";
    public static final String KCSC_WDXY_WDKC_PAGE_CLICK_ID="E00376";
    public static final String SS_WDXY_PAGE_CLICK_ID="E00318";
    public static final String SS_WDXY_SS_PAGE_CLICK_ID="E00323";
    public static final String FXPYQ_WDXY_KCXQ_PAGE_CLICK_ID="E00370";
    public static final String FXWXHY_WDXY_KCXQ_PAGE_CLICK_ID="E00369";
    public static final String FX_WDXY_KCXQ_PAGE_CLICK_ID="E00325";
    public static final String XSKC_WDXY_GD_PAGE_CLICK_ID="E00372";
    public static final String CPGN_WDXY_GD_PAGE_CLICK_ID="E00373";
    public static final String XXJL_WDXY_WDKC_PAGE_CLICK_ID="E00375";
    public static final String LPSS_PAGE_ID="P00276";
    public static final String LPSS_PAGE_LEAVE_ID="E00173";
    public static final String FKTX_PAGE_ID="P00216";
    public static final String FKTX_PAGE_LEEAVE_ID="E00025";
    public static final String DXDL_PAGE_ID="P00277";
    public static final String DXDL_PAGE_LEAVE_ID="E00184";
    public static final String LPXQ_FJXX_PAGE_CLICK_ID="E00161";
    public static final String YJTJ_FJXX_PAGE_CLICK_ID="E00162";
    public static final String ZXRG_FJXX_PAGE_CLICK_ID="E00163";
    public static final String DFKH_PAGE_ID="P00220";
    public static final String DFKH_PAGE_LEAVE_ID="E00016";
    public static final String RGKH_PAGE_ID="P00221";
    public static final String RGKH_PAGE_LEAVE_ID="E00017";
    public static final String QYKH_PAGE_ID="P00222";
    public static final String QYKH_PAGE_LEAVE_ID="E00018";
    public static final String KHDT_PAGE_ID="P00215";
    public static final String KHDT_PAGE_LEAVE_ID="E00024";
    public static final String KHZY_PAGE_ID="P00214";
    public static final String KHZY_PAGE_LEAVE_ID="E00023";
    public static final String FJXX_PAGE_ID="P00273";
    public static final String FJXX_PAGE_LEAVE="E00160";
    public static final String XSRG_PAGE_ID="P00228";
    public static final String XSRG_PAGE_LEAVE_ID="E00022";
    public static final String XZKH_PAGE_ID="P00275";
    public static final String XZKH_PAGE_LEAVE_ID="E00172";
    public static final String YJTJ_FYXQ_PAGE_CLICK_ID="E00021";
    public static final String FYXQ_PAGE_ID="P00213";
    public static final String FYXQ_PAGE_LEAVE_ID="E00020";

    public static final String TC_PAGE_ID="P00282";
    public static final String TC_PAGE_LEAVE_ID="E00198";
    public static final String KP_PAGE_ID="P00283";
    public static final String KP_PAGE_LEAVE_ID="E00199";
    public static final String DJ_TC_PAGE_CLICK_ID="E00201";
    public static final String DJ_KP_PAGE_CLICK_ID="E00202";
    public static final String HDFB_MAIN_PAGE_CLICK_ID="E00196";
    public static final String HDXQ_PAGE_ID="P00281";
    public static final String HDXQ_PAGE_LEAVE_ID="E00206";

    public static final String WJMM_PAGE_ID="P00279";
    public static final String WJMM_PAGE_LEAVE_ID="E00191";
    public static final String ZHMMDL_PAGE_ID="P00278";
    public static final String ZHMM_DXDL_PAGE_CLICK_ID="E00186";
    public static final String ZHMM_PAGE_LEAVE_ID="E00188";

    public static final String WDXY_PAGE_ID="P00298";
    public static final String WDXY_PAGE_LEAVE_ID="E00317";
    public static final String WDXY_GD_PAGE_ID="P00309";
    public static final String GD_WDXY_PAGE_LEAVE_ID="E00371";
    public static final String WDXY_WDKC_PAGE_ID="P00310";
    public static final String WDKC_WDXY_PAGE_LEAVE_ID="E00374";
    public static final String WDXY_KCXQ_PAGE_ID="P00300";
    public static final String WDXY_SS_PAGE_ID="P00299";
    public static final String WDXY_SS_PAGE_LEAVE_ID="E00322";

    /**
     * page_id, even_id, room_id, area_id, activity_id and currentUrl are copied into the map
     * unchanged, so a null argument is sent as a null value.
     */
    public static void buriedEvent(Context context, String page_id,String who_id,String even_id,boolean isClick,String currentUrl,String client,String stage_id,String area_id,String room_id,String activity_id){

        if (!"1".equals(SharedPreferenceUtils.getPrefString(context, "isFx"))) {//分享进入时不上报
            // Despite its name, duration holds the current epoch time in milliseconds; that one
            // value stamps the click or leave time and the session id.
            long duration = System.currentTimeMillis();
            HashMap params = new HashMap();
            params.put("page_id", page_id);//页面埋点唯一标识	Y
            params.put("even_id", even_id);//事件埋点唯一标识	Y
            String eventName;//事件的名称	Y
            // A click fills only click_time, while a page view fills leave_time with now and
            // enter_time with the entry time AppPageManagerUtil holds for currentUrl; the unused
            // timestamp keys are still sent as empty strings, so both kinds carry the same key
            // set.
            if (isClick) {
                eventName = "personal_click";
                params.put("click_time", String.valueOf(duration));//点击时间戳，由页面事件决定	Y
                params.put("leave_time", "");//页面离开时间戳，由页面事件决定	Y
                params.put("enter_time", "");//页面进入时间戳，由页面事件决定	N
            } else {
                eventName = "page_view";
                params.put("click_time", "");//点击时间戳，由页面事件决定	Y
                params.put("leave_time", String.valueOf(duration));//页面离开时间戳，由页面事件决定	Y
                params.put("enter_time", AppPageManagerUtil.getAppManager().getEntryTime(currentUrl));//页面进入时间戳，由页面事件决定	N
            }
            params.put("carrier_id", "");//运营商ID	N
            params.put("carrier_name", "");//运营商名称	N
            params.put("buries_version", "3");//埋点版本号	Y
            // For a time of 1000 and user id "7" the session id is "1000_7"; it changes on every
            // call because the timestamp does.
            params.put("session_Id", duration + "_" + SystemUtils.getUserIdStr());//会话标识（毫秒时间戳 + "_" + 用户ID）	Y
            params.put("checkclinet", "android");//上报客户端	Y
            // The version string is appended straight after "android" with no separator.
            params.put("sys_version", "android" + SystemUtils.getSystemVersion());//上报客户端系统版本（参照End埋点方案）	Y
            // Location fields take MyLocation's values at the moment of the call.
            params.put("location_province", MyLocation.getMyLocation().getProvince());//上报地（省）	N
            params.put("location_city", MyLocation.getMyLocation().getCity());//上报地（市）	N
            params.put("location_district", "");//上报地（区）	N
            params.put("location_town", "");//上报地（镇）	N
            params.put("location_street", "");//上报地详细地址（精确到门牌号）	N
            params.put("location_lat", MyLocation.getMyLocation().getLat());//上报地纬度	N
            params.put("location_lon", MyLocation.getMyLocation().getLog());//上报地经度	N
            params.put("phone", SystemUtils.getUserPhoneStr());//上报者手机号
            params.put("user_id", SystemUtils.getUserIdStr());//上报者ID
            params.put("last_user_id", "");//被上报者ID
            params.put("delivery_id", "");//投放流量ID	N
            params.put("channel_id", "");//投放渠道ID	N
            params.put("ip", "");//执行行为的IP地址	Y
            params.put("portal_id", "");//动作缓存ID（多个动作使用一个UUID）	Y
            params.put("room_id", room_id);//房间ID	N
            params.put("area_id", area_id);//区域ID	N
            // Only reached when isFx is not "1": the suffix is "WDTM" when it is "0" and "tmh" for
            // anything else, including an unset preference.
            params.put("device_Id", UtilTools.getOnlyCode(context) + ("0".equals(SharedPreferenceUtils.getPrefString(context, "isFx")) ? "WDTM" : "tmh"));//移动设备ID	Y
            params.put("bounce_time", "");//页面停留时间戳，由页面事件决定	N
            params.put("activity_id", activity_id);//活动ID	N
            params.put("activity_type", "");//活动类型	N
            params.put("personal_parm", "");//行为参数	N
            params.put("current_url", currentUrl);//		当前页面url
            // The previous page name is sent as frompage_url and also resolved to an id through
            // preID; the target page name is resolved with that same preID method.
            String preName = AppPageManagerUtil.getAppManager().preName();
            params.put("frompage_id", AppPageManagerUtil.getAppManager().preID(preName));//			上一个页面id
            params.put("frompage_url", preName);//			上一个页面url
            String targetName = AppPageManagerUtil.getAppManager().targetName();
            params.put("targetpage_id",(AppPageManagerUtil.getAppManager().preID(targetName)));//			目标页面id
            params.put("targetpage_url", targetName);//			目标页面url
            //网络类型
            String network = "";
            if (SystemUtils.checkNet(context)) {
                if (SystemUtils.isWiFi(context)) {
                    network = "wifi";
                } else {
                    network = "other";
                }
            }
            params.put("network_type", network);
            // The whole map is logged as JSON at error level before it is tracked.
            LogUtils.e("埋点参数:" + JSONObjectInjector.JSONObjectInjector(params, "com/evlenor/tmh/base/BuriedPointConstance", "buriedEvent").toString());
            // eventName is "personal_click" or "page_view", as chosen by isClick above.
            WdUsageStats.getInstance().trackEvent(eventName, params);
        }
    }

}
