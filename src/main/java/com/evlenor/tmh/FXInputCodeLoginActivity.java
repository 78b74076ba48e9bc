/*
 * Second step of a phone-number login: shows the number the code goes to, runs a 59-second resend
 * countdown and submits the code once the VerifyCodeView reports it complete. The countdown is a
 * loop between mRunnable and TimerHandler, each tick re-posting the runnable one second later, and
 * onDestroy breaks the loop by removing callbacks and nulling both fields. A completed code goes
 * to the SmsLogin endpoint: a "0" reply persists the user, starts services and opens MainTab, a
 * "1002" reply hands the phone to FxRegisterActivity, and anything else shows the server's error
 * text. EventBus string and integer events let other screens close this page.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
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
import com.evlenor.service.HouseService2;
import com.evlenor.service.LocationService;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.register.FxRegisterActivity;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.VerifyCodeView;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FXInputCodeLoginActivity extends AppCompatActivity implements View.OnClickListener {
    private VerifyCodeView verifyCodeView;
    private TextView title, tv_obtain_again;
    private String phone;
    /**
     * ctx is this activity itself, kept so anonymous listeners and lambdas can pass a Context
     * without qualifying this.
     */
    private Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override is bracketed by a monitoring call on entry and another after
        // its body; the body in between is the real work.
        com.cloudwise.agent.app.mobile.events.MobileDispatcher.enterActivityLifeCycleMethod(this, "onCreate");
        super.onCreate(savedInstanceState);
        init();
        setContentView(R.layout.activity_login_by_code);
        findViewById(R.id.toolbar);
        TopBarUtil.setTopStyle(this, R.color.white, true);
        initViews();
        // The activity registers for EventBus before the timer exists, and onDestroy unregisters
        // it, so the two onEventMainThread handlers are live for the whole visible life of the
        // page.
        EventBus.getDefault().register(this);
        mHandler = new TimerHandler(this);
        // The countdown starts at once here, but no code is sent from onCreate; a request goes out
        // only from the resend tap in onClick.
        handlerPostDelayed();
        com.cloudwise.agent.app.mobile.events.MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }
    private void init() {
        // PHONE is a required extra: showMobilePhone calls phone.length(), and both requests send
        // phone as the number.
        phone = getIntent().getStringExtra("PHONE");
        if (!UtilTools.isZh(this)) {
            UtilTools.selectLanguage(this, "en");
        } else {
            UtilTools.selectLanguage(this, "zh");
        }
        // When a Wi-Fi proxy is detected, a dialog is shown, and both confirming and cancelling it
        // finish this page and exit the whole app through AppHelper.
        if (UtilTools.isWifiProxy(this)) {
            UIUtil.showInfo(this, "此应用暂不支持代理网络", new OnDialogListener() {
                @Override
                public void onConfirmClick() {
                    super.onConfirmClick();
                    finish();
                    AppHelper.getInstance().exit();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    finish();
                    AppHelper.getInstance().exit();
                }
            });
        }
    }
    private TimerHandler mHandler;
    /**
     * Each run sends a what=0 message, and TimerHandler reacts by posting this same runnable again
     * after 1000 ms, so one post keeps the countdown ticking until the handler removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            com.cloudwise.agent.app.mobile.events.MobileDispatcher.CloudwiseThreadStart();
            Message message = mHandler.obtainMessage(0);
            mHandler.sendMessage(message);

            com.cloudwise.agent.app.mobile.events.MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
        }
    };

    /**
     * The null check makes this a no-op once onDestroy has cleared mHandler.
     */
    private void handlerPostDelayed() {
        if (mHandler != null) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Static with a WeakReference, so messages still queued on the main looper do not keep a
     * destroyed activity reachable; TOTAL_TIME_SEC lives here and survives between countdowns.
     */
    private static class TimerHandler extends Handler {
        WeakReference<FXInputCodeLoginActivity> mWeakReference;
        //倒计时总时间（单位秒）
        private int TOTAL_TIME_SEC = 59;

        TimerHandler(FXInputCodeLoginActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FXInputCodeLoginActivity activity = mWeakReference.get();
            //mId==0需要倒计时
            int mId = 0;
            // The tick is ignored if the activity has been collected or mHandler was nulled in
            // onDestroy, which stops a message already in the queue from restarting the loop.
            if (msg.what == mId && activity != null && activity.mHandler != null) {
                // The next tick is scheduled before the zero check, so the finishing branch must
                // remove it again with removeCallbacks.
                activity.mHandler.postDelayed(activity.mRunnable, 1000);

                //更新界面倒计时文本
                activity.tv_obtain_again.setEnabled(false);
                // Example: on the first tick the counter is 59, the label reads "59秒后重新发送" and the
                // counter becomes 58; the 60th tick, about a minute in, sees 0 and restores the
                // resend text.
                activity.tv_obtain_again.setText(String.valueOf(TOTAL_TIME_SEC).concat("秒后重新发送"));

                //判断倒计时结束
                if (TOTAL_TIME_SEC <= 0) {
                    //倒计时结束的时候，停止计时器
                    activity.mHandler.removeCallbacks(activity.mRunnable);

                    //恢复TextView的初始文本
                    final String nameId = activity.getResources().getString(R.string.to_obtain_once_more);
                    activity.tv_obtain_again.setText(nameId);
                    activity.tv_obtain_again.setEnabled(true);

                    // The reset returns before the decrement below, so a second countdown starts
                    // from 59. At zero, "0秒后重新发送" is set and then replaced by the resend text in
                    // the same call.
                    TOTAL_TIME_SEC = 59;
                    return;
                }
                //每次减1
                TOTAL_TIME_SEC--;
            }
        }
    }

    private void agreePrivacy() {
        Map<String, Object> map = new HashMap<>();
        // The consent record is keyed by the logged-in user id with name and mobile when one is
        // stored, and otherwise by a device code under type "deviceId".
        if (StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
            map.put("type", "userId");
            map.put("userId", SystemUtils.getUserIdStr());
            map.put("userName", SystemUtils.getUserNameStr());
            map.put("mobile", SystemUtils.getUserPhoneStr());
        } else {
            map.put("type", "deviceId");
            map.put("userId", UtilTools.getOnlyCode(ctx));
        }
        // Both protocol codes are recorded in one request, as an array under protocolCodeList.
        String[] code = new String[]{"FHTMH001", "FHTMH002"};
        map.put("protocolCodeList", code);
        // Fire-and-forget: the reply is only logged and network errors are ignored, so the login
        // flow never waits on or reacts to this call.
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/ProtocolUserRecord", UtilTools.getNetObjectMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i("ztemp=" + HouseService2.getPackage(response));
                LogUtils.i("zzzzzRgScrollList_map=" + map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before mHandler is nulled because removeCallbacks needs the
        // handler; nulling afterwards makes any later tick and handlerPostDelayed do nothing.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mRunnable);
        mHandler = null;
        mRunnable = null;
        super.onDestroy();
    }

    /**
     * 收到关闭事件时关闭当前页面并跳转到首页
     */
    public void onEventMainThread(String closeActivity) {
        // Only the exact string "CLOSE_ACTIVITY" acts; it finishes this page and opens MainTab,
        // and any other string event is ignored.
        if ("CLOSE_ACTIVITY".equals(closeActivity)) {
            finish();
            Intent intent = new Intent(this, MainTab.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainTab in its task
            // instead of stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public void onEventMainThread(Integer integer) {
        // An Integer event of 1 just finishes this page with no navigation; other values are
        // ignored.
        if (integer == 1) {
            finish();
        }
    }

    /**
     * 初始化页面各控件
     */
    private void initViews() {
        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.fxlogin));
        findViewById(R.id.iv_return).setOnClickListener(this);
        tv_obtain_again = (TextView) findViewById(R.id.tv_obtain_again);
        // The resend label doubles as the countdown display; TimerHandler disables it while
        // counting and enables it again at zero.
        tv_obtain_again.setOnClickListener(this);
        TextView tv_code_send_phone = (TextView) findViewById(R.id.tv_code_send_phone);
        verifyCodeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
        //设置收取验证码的手机号码
        showMobilePhone(tv_code_send_phone);
        //验证码输入完成
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            //当验证码输入完成的时候,回调此处
            @Override
            public void inputComplete() {
                // The login request fires as soon as the last digit is entered, with no separate
                // submit button; invalidContent is left empty, so incomplete input sends nothing.
                checkRegistCode(verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {
            }
        });

    }

    private void checkRegistCode(String code) {
        UIUtil.showProgressDialog(this, null);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tel", phone);
        map.put("code", code);
        // WeChat identifiers are added only when the "wechat" preference is "1", binding that
        // account during the SMS login.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "wechat"))) {
            map.put("unionId", SharedPreferenceUtils.getPrefString(ctx, "Unionid"));
            map.put("openId", SharedPreferenceUtils.getPrefString(ctx, "Openid"));
        }
        BGYVolley.startRequest(
                this,
                Url.saleInterface + "/SmsLogin",
                UtilTools.getNetMap(this, map, true, true),
                response -> {
                    // The raw reply is parsed into the generic Response model, and its ret code
                    // alone chooses one of the three branches below.
                    com.android.model.Response model = (com.android.model.Response) JsonUtil.jsonToObject(response,
                            com.android.model.Response.class);
                    Log.d("kratos", "CheckRegistCcode:" + HouseService2.getPackage(response));
                    if ("0".equals(model.getRet())) {
                        // isFx is set to "1" and the user package is stored under "user" before
                        // User.getUser() is read below.
                        SharedPreferenceUtils.setPrefString(ctx, "isFx", "1");
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", HouseService2
                                .getPackage(response));
                        LogUtils.i("zzzzzgetIsNewDevice2=" + User.getUser().getIsNewDevice());
                        LogUtils.i("zzzzzgetUserID2=" + User.getUser().getUserID());
                        LogUtils.i("zzzzzuser2=" + SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user"));
                        User user = User.getUser();
                        if (user != null) {//登陆成功,记录登陆状态
                            user.setIsNewDevice(user.getIsNewDevice());
                            LogUtils.i("zzzzzgetIsNewDevice7=" + User.getUser().getIsNewDevice());
                            LogUtils.i("zzzzzgetApprostatus1=" + User.getUser().getApproveStatus());
                            LogUtils.i("zzzzzgetUserID7=" + User.getUser().getUserID());
                            // The stored id is "TMH" plus the user id with hyphens removed; for
                            // example "ab-12-cd" becomes "TMHab12cd".
                            SharedPreferenceUtils.setPrefString(ctx, "tmhUserID", "TMH" + user.getUserID().replace("-", ""));
                        }
                        // The user object is serialized back with fastjson and overwrites the
                        // package saved a few lines earlier under the same "user" key.
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx,
                                "user", JSON.toJSONString(user));
                        //同意下隐私
                        agreePrivacy();
                        LogUtils.i("zzzzzgetApprostatus2=" + User.getUser().getApproveStatus());
                        LogUtils.i("zzzzzzisFx3=" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
                        // After the consent request goes out, the WeChat API is created and
                        // registered on the application context and the location service starts,
                        // so both outlive this activity.
                        MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
                        MyApplication.api.registerApp(Constant.weiChatAPPId);
                        startService(new Intent(MyApplication.ctx, LocationService.class));
                        JPushInterface.setDebugMode(false);
                        // Push is initialised only when the "ifPush" preference is "1"; debug mode
                        // is switched off either way.
                        if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "ifPush")))
                            JPushInterface.init(MyApplication.ctx);
                        // On success this page is not finished directly; MainTab opens with
                        // NEW_TASK and CLEAR_TOP.
                        Intent intent = new Intent(this, MainTab.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if ("1002".equals(model.getRet())) {
                        // This page is closed before registration opens, and the phone number
                        // travels as the "phoneNum" extra.
                        finish();
                        Intent intent = new Intent(ctx, FxRegisterActivity.class);
                        intent.putExtra("phoneNum", phone);
                        startActivity(intent);
                    } else {
                        // Other codes show the server's err text as a toast, or nothing if it is
                        // empty, leaving the page open for another try.
                        if (StringUtil.isNotNullOrEmpty(model.getErr())) {
                            UIUtil.showToast(ctx, model.getErr());
                        }
                    }
                    // The progress dialog shown at the start is dismissed after every branch, and
                    // in the error listener too.
                    UIUtil.dismissProgressDialog();
                }, error -> {
                    // A failed request reports "no network" when the device has no connection and
                    // a generic network failure otherwise.
                    if (!HouseService2.isNetworkConnected(this)) {
                        UIUtil.showToast(this, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(this, getString(R.string.pub_fail_net));
                    }
                    UIUtil.dismissProgressDialog();
                }
        );
    }


    /**
     * 设置收取验证码的手机号码
     */
    private void showMobilePhone(TextView tv) {
        // An 11-character number is shown in 3-4-4 groups with a leading space, for example
        // "12345678901" becomes " 123 4567 8901"; any other length is shown unchanged.
        if (phone.length() == 11) {
            tv.setText(new StringBuilder().append(" ").append(phone.substring(0, 3)).append(" ").append(phone.substring(3, 7)).append(" ").append(phone.substring(7, 11)).toString());
        } else {
            tv.setText(phone);
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed to the monitoring dispatcher before the id switch does the
        // real handling.
        List<Object> list = new ArrayList<>();
        list.add(view);
        com.cloudwise.agent.app.mobile.events.MobileDispatcher.monitorListener(list, "com/evlenor/tmh/FXInputCodeLoginActivity", "onClick", "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_obtain_again:
                // The label is disabled and the countdown restarted before the request goes out,
                // so the timer runs whether or not the send succeeds.
                tv_obtain_again.setEnabled(false);
                //开始倒计时
                handlerPostDelayed();
                //发送验证码
                sendVerificationCode();
                break;
        }
    }

    private void sendVerificationCode() {
        UIUtil.showProgressDialog(this, null);
        Map<String, Object> regParam = new HashMap<String, Object>();
        // The request carries the number as handTel with codeType "Login", so the server issues a
        // login code rather than a registration one.
        regParam.put("handTel", phone);
        regParam.put("codeType", "Login");
        regParam.put("msg", "您正在登录同盟汇");
        BGYVolley.startRequest(
                this,
                Url.saleInterface + "/SendSimpleCode",
                UtilTools.getNetMap(this, regParam, true),
                response -> {
                    // A successful reply is only logged; the countdown already running is the sole
                    // feedback, and failure handling inside isSuccess is left to HouseService2.
                    if (HouseService2.isSuccess(this, response, null)) {
                        Log.d("kratos", "RegistSendcode:" + response);
                    }
                    UIUtil.dismissProgressDialog();
                }, error -> {
                    if (!HouseService2.isNetworkConnected(this)) {
                        UIUtil.showToast(this, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(this, getString(R.string.pub_fail_net));
                    }
                    UIUtil.dismissProgressDialog();
                }
        );
    }

    @Override
    public void onStart() {
        // onStart and onStop add nothing beyond the monitoring calls around the superclass method.
        com.cloudwise.agent.app.mobile.events.MobileDispatcher.enterActivityLifeCycleMethod(this, "onStart");
        super.onStart();
        com.cloudwise.agent.app.mobile.events.MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }

    @Override
    public void onStop() {
        com.cloudwise.agent.app.mobile.events.MobileDispatcher.enterActivityLifeCycleMethod(this, "onStop");
        super.onStop();
        com.cloudwise.agent.app.mobile.events.MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
    }
}
