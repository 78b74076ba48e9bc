/*
 * Submits the registration form of FxRegisterActivity when the confirm button is tapped. onClick
 * routes the click through the monitoring dispatcher and a ConfirmClosure to onClick_aroundBody0.
 * That method checks name, ID card, company account and the agreement box in that order, and shows
 * a toast for the first failure. With all four set it posts the form to the Regist endpoint
 * through BGYVolley. On success it stores the returned user in shared preferences, records privacy
 * consent through agreePrivacy, starts location and push services and opens MainTab; both response
 * paths end by dismissing the progress dialog.
 */
package com.evlenor.tmh.register;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.model.Response;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.LocationService;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    final FxRegisterActivity activity;

    ConfirmClickListener(FxRegisterActivity fxRegisterActivity) {
        this.activity = fxRegisterActivity;
    }

    static final void onClick_aroundBody0(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // Each check trims its input, so a field holding only spaces counts as empty; only the
        // first failing check shows its toast and no request is sent.
        if (listener.activity.binding.fillInCustomerName.getText().toString().trim().length() == 0) {
            UIUtil.showToast(listener.activity.ctx, listener.activity.ctx.getResources().getString(R.string.fill_in_your_name));
        } else if (listener.activity.binding.pleaseInputIdCard.getText().toString().trim().length() == 0) {
            UIUtil.showToast(listener.activity.ctx, listener.activity.ctx.getResources().getString(R.string.please_input_id_card6));
        } else if (listener.activity.binding.fillInCompanyAccount.getText().toString().trim().length() == 0) {
            UIUtil.showToast(listener.activity.ctx, listener.activity.ctx.getResources().getString(R.string.fill_in_company_account));
        } else if (!listener.activity.binding.tmhUserAgreementTip.isChecked()) {
            // The agreement box is checked last, so a missing name is reported before an unticked
            // agreement.
            UIUtil.showToast(listener.activity.ctx, listener.activity.ctx.getResources().getString(R.string.reg_red_tip2));
        } else {

            Map<String, Object> map = new HashMap<>();
            map.put("cstName", listener.activity.binding.fillInCustomerName.getText().toString().trim());
            map.put("cardID", listener.activity.binding.pleaseInputIdCard.getText().toString().trim());
            // phoneNum comes from the launching intent; a null value is sent as an empty string
            // rather than left out.
            map.put("tel", listener.activity.phoneNum == null ? "" : listener.activity.phoneNum);
            // model is set only after a company is picked in CompanyIdSearchActivity, and the
            // account text field itself is never read here, so with no pick companyID is sent
            // empty even if the field has text.
            map.put("companyID", listener.activity.model != null ? listener.activity.model.getCompanyId() : "");
            // WeChat identifiers are added only when the wechat preference equals "1"; any other
            // stored value leaves unionId and openId out of the request.
            if ("1".equals(SharedPreferenceUtils.getPrefString(listener.activity.ctx, "wechat"))) {
                map.put("unionId", SharedPreferenceUtils.getPrefString(listener.activity.ctx, "Unionid"));
                map.put("openId", SharedPreferenceUtils.getPrefString(listener.activity.ctx, "Openid"));
            }

              // The URL is Url.saleInterface plus /Regist; the reply is handled asynchronously in
              // the two callbacks below, each of which ends by dismissing the progress dialog.
              BGYVolley.startRequest(listener.activity.ctx, Url.saleInterface + "/Regist", UtilTools.getNetMap(listener.activity.ctx, map, true, true),
                      new com.android.volley.Response.Listener<String>() {
                          public void onResponse(String response) {
                              Response response2 = (Response) JsonUtil.jsonToObject(response, Response.class);
                              Log.d("kratos", "CheckRegistCcode:" + HouseService2.getPackage(response));
                              // isSuccessForDialog judges the raw reply; when it fails nothing is
                              // stored and only the dialog is dismissed.
                              if (HouseService2.isSuccessForDialog(listener.activity.ctx, response, null)) {
                                  SharedPreferenceUtils.setPrefString(listener.activity.ctx, "isFx", "1");
                                  // The raw package is stored under "user" first and, when it
                                  // gives a user, is overwritten below with the serialised user.
                                  SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", HouseService2.getPackage(response));
                                  User user = User.getUser();
                                  if (user != null) {
                                      user.setIsNewDevice(user.getIsNewDevice());
                                      LogUtils.i("zzzzzgetIsNewDevice7="+  User.getUser().getIsNewDevice());
                                      LogUtils.i("zzzzzgetApprostatus1="+  User.getUser().getApproveStatus());
                                      LogUtils.i("zzzzzgetUserID7="+  User.getUser().getUserID());
                                      // tmhUserID is "TMH" followed by the user ID with hyphens
                                      // removed, so an ID of ab-12-cd becomes TMHab12cd.
                                      SharedPreferenceUtils.setPrefString(listener.activity.ctx, "tmhUserID", "TMH" + user.getUserID().replace("-", ""));
                                      SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                                  }
                                  // agreePrivacy runs whether or not a user was parsed; it then
                                  // chooses its userId or deviceId form by itself.
                                  listener.activity.agreePrivacy();
                                  LogUtils.i("zzzzzgetApprostatus2="+  (user != null ? User.getUser().getApproveStatus() : null));
                                  // The WXAPI instance is created and registered with
                                  // Constant.weiChatAPPId and kept in MyApplication.api for use
                                  // elsewhere.
                                  MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
                                  MyApplication.api.registerApp(Constant.weiChatAPPId);
                                  listener.activity.startService(new Intent(MyApplication.ctx, LocationService.class));
                                  // Push debug mode is switched off every time, but the push SDK
                                  // is initialised only when the ifPush preference is "1".
                                  JPushInterface.setDebugMode(false);
                                  if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "ifPush"))) {
                                      JPushInterface.init(MyApplication.ctx);
                                  }
                                  Intent intent = new Intent(listener.activity.ctx, MainTab.class);
                                  // CLEAR_TOP removes any activities above an existing MainTab in
                                  // its task; this activity is not finished explicitly here.
                                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                  listener.activity.startActivity(intent);
                              }
                              UIUtil.dismissProgressDialog();
                          }
                      }, new com.android.volley.Response.ErrorListener() {
                          public void onErrorResponse(VolleyError volleyError) {
                              // A failed request is reported as no network when the device is
                              // offline, and as a general network failure otherwise.
                              if (!HouseService2.isNetworkConnected(listener.activity.ctx)) {
                                  UIUtil.showToast(listener.activity.ctx, listener.activity.getString(R.string.no_network));
                              } else {
                                  UIUtil.showToast(listener.activity.ctx, listener.activity.getString(R.string.pub_fail_net));
                              }
                              UIUtil.dismissProgressDialog();
                          }
                      });
        }
    }

    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/register/ConfirmClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // clickJoinPoint is filled by the static block before any instance exists, so it is set by
        // the time a click arrives.
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent instance = AopClickEvent.aspectOf();
        ConfirmClosure confirmClosure = new ConfirmClosure(new Object[]{this, view, makeJP});
        instance.setClick(confirmClosure.linkClosureAndJoinPoint(69648));
    }

    /**
     * The null initialiser runs before the static block because static initialisers execute in
     * textual order; moving this declaration below the block would overwrite the join point with
     * null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    /**
     * Builds the method-execution static part for onClick once, when the class is first
     * initialised.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("FxRegisterActivity.java", ConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.register.ConfirmClickListener", "android.view.View", "v", "", "void"), 147);
    }

}
