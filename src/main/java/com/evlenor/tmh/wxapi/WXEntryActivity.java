/*
 * Receives WeChat SDK responses and turns a successful authorization into either binding WeChat to
 * the current user or logging in with it. Control runs from onCreate through handleIntent to
 * onResp, then getOpenid (code to access token and openid), getPersonInfo (profile) and finally
 * binWx or getInfo. Each step issues the next request from its success callback, and every network
 * or parse failure shows a toast and finishes. The preference "wechartLoginEntrance" picks the
 * backend and the login screen, while "wechat", "Openid", "Unionid", "isFx" and "user" are written
 * here for other screens. A String event "CLOSE_ACTIVITY" posted on EventBus also closes the
 * activity.
 */
package com.evlenor.tmh.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.model.WXEntry;
import com.evlenor.model.WXperson;
import com.evlenor.service.CacheActivity;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.FXCodeLoginActivity;
import com.evlenor.tmh.LoginActivity;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.R;
import com.evlenor.view.WechatLoginDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Intent extra keys under which bind_account passes the WeChat openid and unionid to the login
     * screen.
     */
    public static final String OPEN_ID = "openID";
    public static final String UNION_ID = "unionID";
    /**
     * Compared with resp.getType(): the open SDK reports authorization responses as type 1 and
     * message sends such as shares as type 2.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;
    /**
     * Same object as this, used as the Context for preferences, requests and intents, including
     * inside the anonymous listeners.
     */
    private Context ctx = this;
    // 微信开放接口的主机取系统属性 wx.host（以 / 结尾），未设置时为微信的地址
    private String url = System.getProperty("wx.host", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    /**
     * Profile endpoint on the same host; its placeholders take the access token and then the
     * openid.
     */
    private String url_personinfo = System.getProperty("wx.host", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=%s&openid=%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The MobileDispatcher enter/insert pair brackets the body of onCreate, onStart and onStop
        // alike.
        MobileDispatcher.enterActivityLifeCycleMethod(this, "onCreate");

        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
        // Registration lets onEventMainThread receive posted Strings; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        // The SDK parses the launching intent and calls back onReq or onResp on this activity, so
        // the whole flow starts here.
        MyApplication.api.handleIntent(getIntent(), this);
        LogUtils.e("\tsavedInstanceState\t" + this.hashCode());

        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }


    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat to the app are only logged.
        LogUtils.i(req.transaction + "\t\t" + req.openId);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i(resp.transaction + "\t\topenId = " + resp.openId + "\t\terrStr = " + resp.errStr + "\t\terrCode = " + resp.errCode);
        // Denied or cancelled authorization and any unlisted error code close the activity without
        // a message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        SendAuth.Resp resp1 = ((SendAuth.Resp) resp);
                        String code = resp1.code;
                        // The code is the one-time authorization code that getOpenid exchanges;
                        // state is the value the app put in its request, echoed back, and later
                        // decides between binding and login.
                        if (StringUtil.isNotNullOrEmpty(code)) {
                            getOpenid(code, resp1.state);
                        }
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        break;
                }
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Exchanges the authorization code for an access token and openid, then chains to
     * getPersonInfo, passing the same state along.
     */
    private void getOpenid(String code, final String state) {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        // String.format fills the three placeholders of url in order, so appid A, secret S and
        // code "abc" give
        // ".../access_token?appid=A&secret=S&code=abc&grant_type=authorization_code".
        BGYVolley.startRequest(this, String.format(url, Constant.weiChatAPPId, Constant.weChatAppSecret, code), params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // WeiXinService turns the JSON reply into a WXEntry that carries the
                        // access token and openid used for the next request.
                        WXEntry wx = WeiXinService.parseWXEntryString(response);
                        if (StringUtil.isNotNullOrEmpty(response)) {
                            getPersonInfo(wx.getAccess_token(), wx.getOpenid(), state);

                        } else {
                            UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_intent));
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_net));
                        finish();
                    }
                });
    }

    /**
     * Fetches the WeChat profile with the token and openid; a parsed profile goes to binWx when
     * state equals Constant.TIXIAN_WEIXIN and to getInfo for any other state.
     */
    private void getPersonInfo(final String ACCESS_TOKEN, final String OPENID, final String state) {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        BGYVolley.startRequest(this, String.format(url_personinfo, ACCESS_TOKEN, OPENID), params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (StringUtil.isNotNullOrEmpty(response)) {
                            // A reply that does not map to a WXperson yields null and ends in the
                            // same failure toast as an empty reply.
                            WXperson wx = (WXperson) JsonUtil.jsonToObject(response, WXperson.class);
                            if (wx != null) {
                                if (Constant.TIXIAN_WEIXIN.equals(state)) {
                                    // 绑定微信
                                    binWx(wx, OPENID);
                                } else {
                                    getInfo(wx, OPENID);
                                }
                            } else {
                                UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_intent));
                                finish();
                            }
                        } else {
                            UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_intent));
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_net));
                        finish();
                    }
                });
    }

    /**
     * 绑定微信
     */
    private void binWx(final WXperson wx, final String OPENID) {
        Map<String, String> map = new HashMap<>();
        // With no logged-in user the UserId is sent as an empty string.
        map.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
        map.put("Unionid", wx.getUnionID());
        map.put("Name", wx.getCstName());
        map.put("Openid", OPENID);
        String wechartLoginEntrance = SharedPreferenceUtils.getPrefString(ctx, "wechartLoginEntrance");
        // Only the stored value "1" selects the WDTM variant of the request parameters; any other
        // or absent value does not.
        boolean WDTM = "1".equals(wechartLoginEntrance);
        BGYVolley.startRequest(ctx, false, Url.saleInterface_wd + "/BindWeiXin",
                UtilTools.getNetMapLogin(this, map, true, WDTM), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String result) {
                        LogUtils.i("ZzzzzGetIntentArea_r=" + HouseService2.getPackage(result));
                        // isSuccessForDialog2 receives finish as a callback, so the activity can
                        // also close from that path when the result is not a success.
                        if (HouseService2.isSuccessForDialog2(ctx, result, null, () -> finish())) {
                            com.alibaba.fastjson.JSONObject dic = JSON.parseObject(HouseService2.getPackage(result));
                            if (dic != null) {
                                // On success the in-memory user gets the unionid and is re-saved
                                // as JSON under "user" so the binding is kept in preferences.
                                User.getUser().setUnionid(wx.getUnionID());
                                SharedPreferenceUtils.setPrefString(MyApplication.ctx,
                                        "user", JSON.toJSONString(User.getUser()));
                                UIUtil.showToast(WXEntryActivity.this, getResources().getString(R.string.wechart_bin_success));
                                finish();
                            }
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_net));
                        finish();
                    }
                });
    }

    /**
     * 微信登录
     */
    private void getInfo(WXperson wx, String openId) {
        // Logs in with WeChat: posts openid and unionid to wxLogin, then either opens MainTab or
        // asks the user how to handle a WeChat account with no linked user.
        Map<String, String> map = new HashMap<>();
        map.put("Unionid", wx.getUnionID());
        map.put("Openid", openId);
        String url;
        boolean WDTM;
        String result = SharedPreferenceUtils.getPrefString(ctx, "wechartLoginEntrance");
        // Only "0" selects saleInterface_wd with WDTM false and a DeviceUnique suffix of "WDTM";
        // any other or missing value selects saleInterface, WDTM true and suffix "tmh". For
        // example, with "0" stored and device code D, DeviceUnique is "DWDTM".
        if ("0".equals(result)) {
            url = Url.saleInterface_wd;
            WDTM = false;
            map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "WDTM");
            LogUtils.i("getNetMap_wechat=" + UtilTools.getOnlyCode(ctx) + "WDTM");
        } else {
            url = Url.saleInterface;
            WDTM = true;
            map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "tmh");
            LogUtils.i("getNetMap_wechat=" + UtilTools.getOnlyCode(ctx) + "tmh");
        }
        LogUtil.i("Zzzzzmap_wxlogin=" + map);
        LogUtil.i("zzzzzwxLogin_url=" + url);
        BGYVolley.startRequest(ctx, false, url + "/wxLogin", UtilTools.getNetMapLogin(this, map, true, WDTM), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {
                LogUtil.i("ZzzzzwxLogin_r=" + result);
                LogUtil.i("ZzzzzwxLogin_p=" + HouseService2.getPackage(result));
                // The ids are stored before the result is examined, so they are available whether
                // the login succeeds or the user goes on to bind an account.
                SharedPreferenceUtils.setPrefString(ctx, "Openid", openId);
                SharedPreferenceUtils.setPrefString(ctx, "Unionid", wx.getUnionID());

                // The dialog is built for every response but shown only when the package is empty
                // or carries no UserID.
                WechatLoginDialog wechatLoginDialog = new WechatLoginDialog(ctx, getString(R.string.your_wechat_have_not_bind_account), new WechatLoginDialog.DiaClickListener() {
                    @Override
                    public void bind_account() {//绑定帐号
                        Intent intent1;
                        // Entrance "1" leads to FXCodeLoginActivity and anything else to
                        // LoginActivity; regist_new_account_and_bind makes the same choice.
                        String result1 = SharedPreferenceUtils.getPrefString(ctx, "wechartLoginEntrance");
                        if ("1".equals(result1)) {
                            intent1 = new Intent(ctx, FXCodeLoginActivity.class);
                        } else {
                            intent1 = new Intent(ctx, LoginActivity.class);
                        }

                        intent1.putExtra(OPEN_ID, openId);
                        intent1.putExtra(UNION_ID, wx.getUnionID());
                        // Sets "wechat" to "1", the opposite of the "0" written by the unbind
                        // paths: not_bind, a successful login, CLOSE_ACTIVITY and back press.
                        SharedPreferenceUtils.setPrefString(ctx, "wechat", "1");
                        startActivity(intent1);
                        finish();
                    }

                    @Override
                    public void regist_new_account_and_bind() {//注册新帐号
                        Intent intent1;
                        String result1 = SharedPreferenceUtils.getPrefString(ctx, "wechartLoginEntrance");
                        if ("1".equals(result1)) {
                            intent1 = new Intent(ctx, FXCodeLoginActivity.class);
                        } else {
                            intent1 = new Intent(ctx, LoginActivity.class);
                        }

                        // Unlike bind_account, no openid or unionid extras are attached; the ids
                        // remain only in the "Openid" and "Unionid" preferences written above.
                        SharedPreferenceUtils.setPrefString(ctx, "wechat", "1");
                        startActivity(intent1);
                        finish();
                    }

                    @Override
                    public void not_bind() {
                        // Declining to bind resets the flag to "0", then also ends any current
                        // login session before closing.
                        SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");

                        if (User.getUser() != null) {//若已登录，发出事件，页面更新登录状态
                            User.logout();
                            EventBus.getDefault().post("FHTLOGGOUT");
                        }
                        finish();
                    }
                });
                try {
                    if (StringUtil.isNotNullOrEmpty(HouseService2.getPackage(result))) {
                        // Malformed package JSON throws JSONException here, which is caught below
                        // with a failure toast and finish.
                        JSONObject object = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(result),
                                "com/evlenor/tmh/wxapi/WXEntryActivity$7", "onResponse");
                        if (StringUtil.isNotNullOrEmpty(object.optString("UserID"))) {//登录成功
                            // The raw package string itself becomes the stored user record.
                            SharedPreferenceUtils.setPrefString(MyApplication.ctx,
                                    "user", HouseService2.getPackage(result));
                            SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");//解绑
                            // isFx becomes "1" only when the entrance preference is "1", and "0"
                            // for any other or missing value.
                            String isFx = "1";
                            if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "wechartLoginEntrance"))) {
                                isFx = "0";
                            }
                            SharedPreferenceUtils.setPrefString(ctx, "isFx", isFx);

                            // The ids are also stored under keys prefixed with the user's id, so
                            // user "42" gets "42Openid" and "42Unionid".
                            if (User.getUser() != null && StringUtil.isNotNullOrEmpty(User.getUser().getUserID())) {
                                SharedPreferenceUtils.setPrefString(ctx, User.getUser().getUserID() + "Openid", openId);
                                SharedPreferenceUtils.setPrefString(ctx, User.getUser().getUserID() + "Unionid", wx.getUnionID());
                            }

                            LogUtils.i("isfxisfx:" + SharedPreferenceUtils.getPrefString(MyApplication.ctx, "isFx"));
                            LogUtils.i("zzzzzzsh_user=" + User.getUser());
                            Intent intent = new Intent(ctx, MainTab.class);
                            // NEW_TASK with CLEAR_TOP brings MainTab to the front and removes
                            // activities stacked above an existing instance of it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            wechatLoginDialog.show();
                            wechatLoginDialog.setCancelable(false);

                        }
                    } else {
                        // An empty package is treated like a missing UserID; setCancelable(false)
                        // keeps back presses and outside touches from dismissing the dialog, so
                        // one of its three choices must be made.
                        wechatLoginDialog.show();
                        wechatLoginDialog.setCancelable(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_intent));
                    finish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                UIUtil.showToast(WXEntryActivity.this, getString(R.string.pub_fail_net));
                finish();
            }
        });
    }

    /**
     * Called by EventBus on the main thread for every String posted while registered; only
     * "CLOSE_ACTIVITY" is acted on and other strings are ignored.
     */
    public void onEventMainThread(String message) {
        switch (message) {
            case "CLOSE_ACTIVITY":
                SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");//解绑
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced: the "wechat" flag is reset to "0" before closing.
        SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");//解绑
        finish();
    }

    @Override
    public void onStart() {
        MobileDispatcher.enterActivityLifeCycleMethod(this, "onStart");

        super.onStart();

        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }


    @Override
    public void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this, "onStop");

        super.onStop();

        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the bus from delivering events to, and keeping a reference to,
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
