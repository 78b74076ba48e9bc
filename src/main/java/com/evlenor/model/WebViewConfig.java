/*
 * Holds a flat set of string settings fetched from the server, many of them page addresses, plus
 * the WeChat app id and secret, and manages fetching and caching them. refreshConfig and
 * refreshConfigNoIMEI call the GetConfig endpoint, write the returned package into
 * SharedPreferences under "config", clear the static cache, copy the WeChat values into Constant
 * and post "EVENT_REFRESHCONFIG" on the default EventBus. getConfig lazily parses that stored
 * string with fastjson into one static instance, so readers see the last successfully stored
 * config. openCCZY and openSFJS each read one address and open it in HWebViewActivity, falling
 * back to a refresh when it is absent.
 */
package com.evlenor.model;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.JsonInject;

import de.greenrobot.event.EventBus;

public class WebViewConfig {
    /**
     * Tagged with two keys that differ only in the case of the first letter, unlike the single-key
     * fields below.
     */
    @JsonInject({"AppVersion","appVersion"})
    private String appVersion;
    @JsonInject("AppTheme ")
    private String AppTheme;
    @JsonInject("appVersionID")
    private String appVersionID;
    @JsonInject("appUpdateUrlID")
    private String appUpdateUrlID;
    @JsonInject("faqUrl")
    private String faqUrl;
    @JsonInject("sunAgent")
    private String sunAgent;
    @JsonInject("InviteNewStaff")//邀请新人
    private String inviteNewStaff;

    @JsonInject("SpecialCar")//特事特办
    private String SpecialCar;

    @JsonInject("CallSpecialCar")//热线号码
    private String CallSpecialCar;

    @JsonInject("CommissionPdfViewUrl")
    private String CommissionPdfViewUrl;

    @JsonInject("Floating")
    private String Floating;

    @JsonInject("NoviceMustSee")
    private String NoviceMustSee;

    @JsonInject("SevenActivity")
    private String SevenActivity;

    @JsonInject("DailyActivitiesUrl")//每日活动
    private String DailyActivitiesUrl;

    @JsonInject("JulyActivitySharePage")//7月份活动海报分享
    private String JulyActivitySharePage;

    @JsonInject("KingIcon")//国王图标
    private String KingIcon;


    @JsonInject("UserSignForBiJIang")//卖房合同比奖
    private String UserSignForBiJIang;

    @JsonInject("ZsAllRoom")//新盘详情
    private String ZsAllRoom;

    @JsonInject("UserContract")//新训短信协议
    private String UserContract;


    @JsonInject("LpDetails")
    private String LpDetails;

    @JsonInject("MapFindRoomUrl")
    private String MapFindRoomUrl;

    @JsonInject("MapFindRoom")//地图找房
    private String MapFindRoom;

    @JsonInject("FHYProjectDetailUrl")//确认报备的项目详情路径
    private String FHYProjectDetailUrl;

    @JsonInject("FHYHouseDetailUrl")//确认报备的房源详情路径
    private String FHYHouseDetailUrl;

    @JsonInject("FhtTaxComputeUrl")//蜂行图二手房买卖
    private String FhtTaxComputeUrl;

    @JsonInject("caliberUrl")//口径链接
    private String caliberUrl;

    @JsonInject("APPH5Url")//APP公用H5页面地址
    private String APPH5Url;

    @JsonInject("ContractSale ")
    private String ContractSale;

    @JsonInject("PrivacyProtocol")
    private String PrivacyProtocol;

    @JsonInject("UserProtocol")
    private String UserProtocol;

    @JsonInject("PrivacyProtocolCode")
    private String PrivacyProtocolCode;

    @JsonInject("UserProtocolCode")
    private String UserProtocolCode;

    /**
     * After each successful refresh this value is copied into Constant.weiChatAPPId.
     */
    @JsonInject("WXAppId")
    private String WXAppId;

    public String getWXAppId() {
        return WXAppId;
    }

    public void setWXAppId(String WXAppId) {
        this.WXAppId = WXAppId;
    }

    public String getWXSecret() {
        return WXSecret;
    }

    public void setWXSecret(String WXSecret) {
        this.WXSecret = WXSecret;
    }

    /**
     * Read right after a successful fetch by both refresh methods and copied into
     * Constant.weChatAppSecret; toString leaves it out, as it does the app id.
     */
    @JsonInject("WXSecret")
    private String WXSecret;
    public String getContractSale() {
        return ContractSale;
    }

    public void setContractSale(String contractSale) {
        ContractSale = contractSale;
    }

    public String getPrivacyProtocol() {
        return PrivacyProtocol;
    }

    public void setPrivacyProtocol(String privacyProtocol) {
        PrivacyProtocol = privacyProtocol;
    }

    public String getUserProtocol() {
        return UserProtocol;
    }

    public void setUserProtocol(String userProtocol) {
        UserProtocol = userProtocol;
    }

    public String getPrivacyProtocolCode() {
        return PrivacyProtocolCode;
    }

    public void setPrivacyProtocolCode(String privacyProtocolCode) {
        PrivacyProtocolCode = privacyProtocolCode;
    }

    public String getUserProtocolCode() {
        return UserProtocolCode;
    }

    public void setUserProtocolCode(String userProtocolCode) {
        UserProtocolCode = userProtocolCode;
    }

    public String getAppTheme() {
        return AppTheme;
    }

    public void setAppTheme(String appTheme) {
        AppTheme = appTheme;
    }

    public String getSpecialCar() {
    return SpecialCar;
}

    public void setSpecialCar(String specialCar) {
        SpecialCar = specialCar;
    }

    public String getCallSpecialCar() {
        return CallSpecialCar;
    }

    public void setCallSpecialCar(String callSpecialCar) {
        CallSpecialCar = callSpecialCar;
    }

    public String getCommissionPdfViewUrl() {
        return CommissionPdfViewUrl;
    }

    public void setCommissionPdfViewUrl(String commissionPdfViewUrl) {
        CommissionPdfViewUrl = commissionPdfViewUrl;
    }

    public String getFloating() {
        return Floating;
    }

    public void setFloating(String floating) {
        Floating = floating;
    }

    public String getNoviceMustSee() {
        return NoviceMustSee;
    }

    public void setNoviceMustSee(String noviceMustSee) {
        NoviceMustSee = noviceMustSee;
    }

    public String getSevenActivity() {
        return SevenActivity;
    }

    public void setSevenActivity(String sevenActivity) {
        SevenActivity = sevenActivity;
    }

    public String getJulyActivitySharePage() {
        return JulyActivitySharePage;
    }

    public void setJulyActivitySharePage(String julyActivitySharePage) {
        JulyActivitySharePage = julyActivitySharePage;
    }

    public String getKingIcon() {
        return KingIcon;
    }

    public void setKingIcon(String kingIcon) {
        KingIcon = kingIcon;
    }

    public String getZsAllRoom() {
        return ZsAllRoom;
    }

    public void setZsAllRoom(String zsAllRoom) {
        ZsAllRoom = zsAllRoom;
    }

    public String getUserSignForBiJIang() {
        return UserSignForBiJIang;
    }

    public void setUserSignForBiJIang(String userSignForBiJIang) {
        UserSignForBiJIang = userSignForBiJIang;
    }



    public String getMapFindRoomUrl() {
        return MapFindRoomUrl;
    }

    public void setMapFindRoomUrl(String mapFindRoomUrl) {
        MapFindRoomUrl = mapFindRoomUrl;
    }

    public String getLpDetails() {
        return LpDetails;
    }

    public void setLpDetails(String lpDetails) {
        LpDetails = lpDetails;
    }

    public String getMapFindRoom() {
        return MapFindRoom;
    }

    public void setMapFindRoom(String mapFindRoom) {
        MapFindRoom = mapFindRoom;
    }

    public String getFHYProjectDetailUrl() {
        return FHYProjectDetailUrl;
    }

    public void setFHYProjectDetailUrl(String FHYProjectDetailUrl) {
        this.FHYProjectDetailUrl = FHYProjectDetailUrl;
    }

    public String getFHYHouseDetailUrl() {
        return FHYHouseDetailUrl;
    }

    public void setFHYHouseDetailUrl(String FHYHouseDetailUrl) {
        this.FHYHouseDetailUrl = FHYHouseDetailUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionID() {
        return appVersionID;
    }

    public void setAppVersionID(String appVersionID) {
        this.appVersionID = appVersionID;
    }

    public String getAppUpdateUrlID() {
        return appUpdateUrlID;
    }

    public void setAppUpdateUrlID(String appUpdateUrlID) {
        this.appUpdateUrlID = appUpdateUrlID;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getInviteNewStaff() {
        return inviteNewStaff;
    }

    public String getSunAgent() {
        return sunAgent;
    }

    public void setSunAgent(String sunAgent) {
        this.sunAgent = sunAgent;
    }

    public String getFhtTaxComputeUrl() {
        return FhtTaxComputeUrl;
    }

    public void setFhtTaxComputeUrl(String fhtTaxComputeUrl) {
        FhtTaxComputeUrl = fhtTaxComputeUrl;
    }

    public String getCaliberUrl() {
        return caliberUrl;
    }

    public String getTmhLogoUrl() {
        return tmhLogoUrl;
    }

    public void setTmhLogoUrl(String tmhLogoUrl) {
        this.tmhLogoUrl = tmhLogoUrl;
    }

    public void setCaliberUrl(String caliberUrl) {
        this.caliberUrl = caliberUrl;
    }

    @JsonInject("tmhLogoUrl")
    private String tmhLogoUrl;

    public String getGetCotract() {
        return GetCotract;
    }

    public void setGetCotract(String getCotract) {
        GetCotract = getCotract;
    }

    //带看广告合同签署界面
    @JsonInject("GetCotract")
    private String GetCotract;

    public String getGetCotractView() {
        return GetCotractView;
    }

    public void setGetCotractView(String getCotractView) {
        GetCotractView = getCotractView;
    }

    @JsonInject("GetCotractView")
    private String GetCotractView;
    //网电TM隐私政策
    @JsonInject("WDTMPrivacyPolicy")
    private String WDTMPrivacyPolicy;

    public String getWDTMPrivacyPolicy() {
        return WDTMPrivacyPolicy;
    }

    public void setWDTMPrivacyPolicy(String WDTMPrivacyPolicy) {
        this.WDTMPrivacyPolicy = WDTMPrivacyPolicy;
    }

    public String getUserContract() {
        return UserContract;
    }

    public void setUserContract(String userContract) {
        UserContract = userContract;
    }


    //扫码注册h5页面地址
    @JsonInject("LandingPageUrl")
    public String LandingPageUrl;
    //分享注册h5页面
    @JsonInject("LandingPageShareUrl")
    public String LandingPageShareUrl;

    /**
     * LandingPageUrl and LandingPageShareUrl are public, so code can read or write them directly
     * as well as through these accessors.
     */
    public String getLandingPageUrl() {
        return LandingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        LandingPageUrl = landingPageUrl;
    }

    public String getLandingPageShareUrl() {
        return LandingPageShareUrl;
    }

    public void setLandingPageShareUrl(String landingPageShareUrl) {
        LandingPageShareUrl = landingPageShareUrl;
    }

    public String getTMHAIServiceUrl() {
        return TMHAIServiceUrl;
    }

    public void setTMHAIServiceUrl(String TMHAIServiceUrl) {
        this.TMHAIServiceUrl = TMHAIServiceUrl;
    }

    //TM好AI服务
    @JsonInject("TMHAIServiceUrl")
    private String TMHAIServiceUrl;

    /** 配置：开屏图 */
    @JsonInject("OpenScreenImage")
    private String OpenScreenImage;

    @JsonInject("ActivityImage")
    private String ActivityImage;

    /** 配置：开屏图 */
    @JsonInject("PopUpOpenScreen")
    private String PopUpOpenScreen;

    //图解账单手续费截图指引H5
    @JsonInject("BillGuideUrl")
    private String BillGuideUrl;

    public String getBillGuideUrl() {
        return BillGuideUrl;
    }

    public void setBillGuideUrl(String billGuideUrl) {
        BillGuideUrl = billGuideUrl;
    }
    //注销账号提示
    @JsonInject("DeleteAccountTips")
    private String DeleteAccountTips;

    public String getDeleteAccountTips() {
        return DeleteAccountTips;
    }

    public void setDeleteAccountTips(String deleteAccountTips) {
        DeleteAccountTips = deleteAccountTips;
    }

    //风控用户存活顶针页
    @JsonInject("AliveCheckHtml")
    private String AliveCheckHtml;

    public String getAliveCheckHtml() {
        return AliveCheckHtml;
    }

    public void setAliveCheckHtml(String aliveCheckHtml) {
        AliveCheckHtml = aliveCheckHtml;
    }

    //推介人 好友认证
    @JsonInject("TuiJieVeriFace")
    private String TuiJieVeriFace;

    public String getTuiJieVeriFace() {
        return TuiJieVeriFace;
    }

    public void setTuiJieVeriFace(String tuiJieVeriFace) {
        TuiJieVeriFace = tuiJieVeriFace;
    }

    public String getOpenScreenImage() {
        return OpenScreenImage;
    }

    public void setOpenScreenImage(String openScreenImage) {
        OpenScreenImage = openScreenImage;
    }



    public String getActivityImage() {
        return ActivityImage;
    }

    public void setActivityImage(String activityImage) {
        ActivityImage = activityImage;
    }

    public String getPopUpOpenScreen() {
        return PopUpOpenScreen;
    }

    public void setPopUpOpenScreen(String popUpOpenScreen) {
        PopUpOpenScreen = popUpOpenScreen;
    }

    public String getAPPH5Url() {
        return APPH5Url;
    }

    public void setAPPH5Url(String APPH5Url) {
        this.APPH5Url = APPH5Url;
    }

    public String getDailyActivitiesUrl() {
        return DailyActivitiesUrl;
    }

    public void setDailyActivitiesUrl(String dailyActivitiesUrl) {
        DailyActivitiesUrl = dailyActivitiesUrl;
    }

    /**
     * Lists only a subset of the fields; WXSecret, WXAppId, appUpdateUrlID and the protocol
     * addresses, among others, do not appear, so printing it does not show the WeChat values.
     */
    @Override
    public String toString() {
        return "WebViewConfig{" +
                "appVersion='" + appVersion + '\'' +
                ", AppTheme='" + AppTheme + '\'' +
                ", appVersionID='" + appVersionID + '\'' +
                ", faqUrl='" + faqUrl + '\'' +
                ", sunAgent='" + sunAgent + '\'' +
                ", FhtTaxComputeUrl='" + FhtTaxComputeUrl + '\'' +
                ", caliberUrl='" + caliberUrl + '\'' +
                ", tmhLogoUrl='" + tmhLogoUrl + '\'' +
                ", GetCotract='" + GetCotract + '\'' +
                ", GetCotractView='" + GetCotractView + '\'' +
                ", WDTMPrivacyPolicy='" + WDTMPrivacyPolicy + '\'' +
                ", UserContract='" + UserContract + '\'' +
                ", TMHAIServiceUrl='" + TMHAIServiceUrl + '\'' +
                ", OpenScreenImage='" + OpenScreenImage + '\'' +
                ", ActivityImage='" + ActivityImage + '\'' +
                ", PopUpOpenScreen='" + PopUpOpenScreen + '\'' +
                ", LandingPageShareUrl='" + LandingPageShareUrl + '\'' +
                ", LandingPageUrl='" + LandingPageUrl + '\'' +
                ", DailyActivitiesUrl='" + DailyActivitiesUrl + '\'' +
                '}';
    }

    /**
     * Process-wide cache of the parsed config, shared by getConfig and both refresh methods; null
     * means the stored preference string is parsed again on the next getConfig call.
     */
    private static WebViewConfig config;

    /**
     * Returns the cached instance, parsing the "config" preference string with fastjson on first
     * use or after a refresh has cleared the cache. If parsing yields null the cache stays null,
     * so each later call parses again and callers must handle a null result, as openCCZY and
     * openSFJS do.
     */
    public static WebViewConfig getConfig() {
        if (config == null)
            config = JSON.parseObject(SharedPreferenceUtils.getPrefString(
                    MyApplication.ctx, "config"), WebViewConfig.class);
        return config;
    }

    /**
     * 刷新协议地址
     */
    public static void refreshConfig(final Context ctx, boolean dialog) {
        // Clearing the cache first means getConfig calls made while the request is in flight
        // re-parse the previously stored string, which is only replaced once a successful response
        // arrives.
        config = null;

        String url;
        // Any value of "isFx" other than "1", a missing one included, selects saleInterface_wd;
        // only "1" selects saleInterface.
        if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
        }
        LogUtil.i("zzzzzGetConfig_url=" + url);
        // Requests the chosen base URL plus "/GetConfig", passing dialog through to the request
        // helper; the request differs from the one in refreshConfigNoIMEI only in taking its
        // parameters from UtilTools.getNetMap.
        BGYVolley.startRequest(ctx, dialog, url + "/GetConfig",
                UtilTools.getNetMap(ctx, null, true),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // 响应中含微信密钥，不写入日志
                        LogUtil.i("zzzzzGetConfig_r");
                        // Nothing is stored or posted unless HouseService2.isSuccess accepts the
                        // response, so an unsuccessful reply leaves the old stored string in
                        // place.
                        if (HouseService2.isSuccess(ctx, response, null)) {
                            LogUtil.i("zzzzzconfig");
                            // The new string must be stored before the cache is cleared, so that
                            // the getConfig calls below parse the new payload and not a stale
                            // copy.
                            SharedPreferenceUtils.setPrefString(ctx, "config",
                                    HouseService2.getPackage(response));
                            // Cleared again because a getConfig call between the start of the
                            // request and now would have cached the old payload; clearing forces
                            // the next read to parse what was just stored.
                            config = null;

                            // The first getConfig call parses and caches the new config and the
                            // second reuses it, so both WeChat values come from the same payload.
                            Constant.weChatAppSecret=WebViewConfig.getConfig().getWXSecret();
                            Constant.weiChatAPPId=WebViewConfig.getConfig().getWXAppId();
                            /**
                             * 获取配置信息后，发起更新配置信息的通知
                             */
                            EventBus.getDefault().post("EVENT_REFRESHCONFIG");

                        }

                    }
                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures only show a toast: the no-network message when there is no
                        // connection, the generic network failure message otherwise. The cache
                        // stays cleared, so readers fall back to the stored string.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx,
                                    ctx.getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx,
                                    ctx.getString(R.string.pub_fail_net));
                        }
                    }
                });
    }




    /**
     *刷新协议地址
     */
    public static void refreshConfigNoIMEI(final Context ctx, boolean dialog) {
        // Same flow as refreshConfig: clear the cache, pick the base URL from "isFx", fetch
        // GetConfig, store the package, clear again, copy the WeChat values and post the event.
        config = null;
        String url;
        //type 1财务版 2网电版
        if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = Url.saleInterface_wd;
        } else {
            url = Url.saleInterface;
        }
        // Takes its parameters from UtilTools.getNetMapNoIMEI, the only difference in the request
        // from refreshConfig.
        BGYVolley.startRequest(ctx, dialog, url + "/GetConfig",
                UtilTools.getNetMapNoIMEI(ctx, null, true),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // 响应中含微信密钥，不写入日志
                        LogUtils.i("zzzzzzGetConfig_r");
                        // Same success check as refreshConfig; on a rejected response nothing is
                        // stored and no event is posted.
                        if (HouseService2.isSuccess(ctx, response, null)) {
                            LogUtil.i("zzzzzconfig3");
                            LogUtil.i("zzzzzconfig2");
                            SharedPreferenceUtils.setPrefString(ctx, "config",
                                    HouseService2.getPackage(response));
                            // Cleared after storing for the same reason as in refreshConfig, so
                            // the getConfig calls below see the new payload.
                            config = null;

                            Constant.weChatAppSecret=WebViewConfig.getConfig().getWXSecret();
                            Constant.weiChatAPPId=WebViewConfig.getConfig().getWXAppId();
                            /**
                             * 获取配置信息后，发起更新配置信息的通知
                             */
                            EventBus.getDefault().post("EVENT_REFRESHCONFIG");

                        }

                    }
                }, new ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same error toasts as refreshConfig, chosen by whether a network
                        // connection exists.
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx,
                                    ctx.getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx,
                                    ctx.getString(R.string.pub_fail_net));
                        }
                    }
                });
    }

    /**
     * 打开常见问题页；配置路径无值时刷新数据
     * @param ctx
     */
    public static void openCCZY(Context ctx) {

        // Reads faqUrl into the local caliberUrl and, when present, opens it in HWebViewActivity
        // under the "URL" extra.
        WebViewConfig wvConfig = WebViewConfig.getConfig();
        if (wvConfig != null) {
            String caliberUrl = wvConfig.getFaqUrl();
            // Only a null address triggers the fallback; a non-null value of any content is passed
            // on to HWebViewActivity.
            if (caliberUrl != null) {
                Intent intent = new Intent(ctx,
                        HWebViewActivity.class);
                intent.putExtra("URL", caliberUrl);
                ctx.startActivity(intent);

            } else {
                // The fallback starts an asynchronous refresh with dialog set to true and at once
                // shows the operation-failed dialog, so nothing opens now; the user has to try
                // again once the refresh has stored a config.
                WebViewConfig.refreshConfig(ctx, true);
                UIUtil.showAskDialog(ctx,
                        ctx.getResources().getString(R.string.operation_failed), null);
            }
        } else {
            // A missing config takes the same fallback as a missing address.
            refreshConfig(ctx, true);
            UIUtil.showAskDialog(ctx,
                    ctx.getResources().getString(R.string.operation_failed), null);
        }
    }

    /**
     * 蜂行图二手房地址
     * @param ctx
     */
    public static void openSFJS(Context ctx) {

        // Same pattern as openCCZY, using FhtTaxComputeUrl: open it if set, otherwise refresh and
        // report failure.
        WebViewConfig wvConfig = WebViewConfig.getConfig();
        if (null != wvConfig) {
            String sfjsUrl = wvConfig.getFhtTaxComputeUrl();
            // As in openCCZY, only null counts as missing.
            if (null != sfjsUrl) {
                Intent intent = new Intent(ctx,
                        HWebViewActivity.class);
                intent.putExtra("URL", sfjsUrl);
                ctx.startActivity(intent);

            } else {
                WebViewConfig.refreshConfig(ctx, true);
                UIUtil.showAskDialog(ctx,
                        ctx.getResources().getString(R.string.operation_failed), null);
            }
        } else {
            // A null config gets the same refresh-and-report fallback as a null address.
            WebViewConfig.refreshConfig(ctx, true);
            UIUtil.showAskDialog(ctx,
                    ctx.getResources().getString(R.string.operation_failed), null);
        }
    }
}
