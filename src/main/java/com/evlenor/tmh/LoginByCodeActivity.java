/*
 * Runs the phone-code step of a login: it shows the number the code went to, runs a 59-second
 * resend countdown and sends the typed code to the server. A completed code goes to
 * CheckRegistCcode and, if accepted, to HandTelCheck. A response with a Name is logged in through
 * doLogin, and any other goes on to RegisterCardIdInfoActivity. doLogin ends by posting
 * CLOSE_ACTIVITY on EventBus, which this activity also receives, so it finishes and opens MainTab.
 * Clicks and onDestroy are routed through AspectJ join points, with the real work in static body
 * methods, and the countdown shares mHandler and mRunnable between the activity and TimerHandler.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.LocationService;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.ConsummateFragment;
import com.evlenor.view.VerifyCodeView;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginByCodeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static descriptions of the onDestroy and onClick join points, filled once by initJoinPoints
     * when the class loads and reused on every call.
     */
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    private String phone;
    private Intent intent;
    /**
     * Countdown handler, created in onCreate and set to null in onDestroyBody; handleMessage and
     * handlerPostDelayed both test it for null to learn that the screen is gone.
     */
    private TimerHandler mHandler;
    private Context ctx = this;
    private int FLAG = 0;
    private boolean idcardFinish = false;
    private boolean pwdFinish = false;
    private boolean isFx = false;
    private String ConnectionId = "";
    private boolean isFirstTouchWxLogin = true;
    /**
     * One countdown tick: it sends message 0 to mHandler, whose handleMessage updates the button
     * and posts this runnable again a second later, all on the main thread that built mHandler.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            MobileDispatcher.CloudwiseThreadStart();
            Message message = mHandler.obtainMessage(0);
            mHandler.sendMessage(message);
            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
        }
    };
    private TextView tv_obtain_again;
    private VerifyCodeView verifyCodeView;
    private User wdtmUser;
    /**
     * CurStep taken from the last HandTelCheck response.
     */
    private String step;
    private String bind;
    /**
     * Set to "0" by doLogin after a success response.
     */
    private String ret = "";
    private boolean isFxVerificationShow = false;
    private boolean isWdVerificationShow = false;

    static {
        initJoinPoints();
    }

    // Join point descriptions used by the activity and click aspects
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginByCodeActivity.java", LoginByCodeActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.LoginByCodeActivity", "", "", "", "void"), 165);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.LoginByCodeActivity", "android.view.View", "view",
                        "", "void"), 349);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this, "onCreate");
        super.onCreate(savedInstanceState);
        // init reads the phone number before initViews needs it, and applies any language change
        // before the layout is inflated.
        init();
        setContentView(R.layout.activity_login_by_code);

        findViewById(R.id.toolbar);
        TopBarUtil.setTopStyle(this, R.color.white, true);

        initViews();

        EventBus.getDefault().register(this);
        // mHandler must exist before handlerPostDelayed, which does nothing while it is null; the
        // first tick then fires a second later, so the countdown starts without a click.
        mHandler = new TimerHandler(this);
        handlerPostDelayed();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }

    private void init() {
        // The PHONE extra is sent as Tel in both checks and as HandTel when a new code is
        // requested.
        phone = getIntent().getStringExtra("PHONE");
        if (!UtilTools.isZh(this)) {
            UtilTools.selectLanguage(this, "en");
        } else {
            UtilTools.selectLanguage(this, "zh");
        }
        // On a Wi-Fi proxy, both confirming and cancelling the dialog finish this screen and exit
        // the app.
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

    private void handlerPostDelayed() {
        // Guards against calls after onDestroyBody has cleared mHandler.
        if (mHandler != null) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // onDestroy only builds the join point; the aspect bookkeeping and the real teardown run
        // in the static helpers below.
        JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
        onDestroyAdvice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Bookkeeping of the activity aspect around onDestroy
    private static void onDestroyAdvice(LoginByCodeActivity activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint proceedingPoint) {
        try {
            // Before teardown, removes the first entry of the aspect's lasts list, if there is
            // one, and removes the parameters entry keyed by this activity's hash code.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                    != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                        .remove(Integer.valueOf(proceedingPoint.getTarget().hashCode()));
            }
            onDestroyBody(activity, proceedingPoint);
        } catch (Throwable e) {
            // Any Throwable from the bookkeeping or the teardown is printed and not rethrown.
            e.printStackTrace();
        }
    }

    private static void onDestroyBody(LoginByCodeActivity activity, JoinPoint point) {
        // EventBus is unregistered first, and the callbacks are removed before mHandler goes null,
        // so a message 0 that is already queued finds mHandler null in handleMessage and ends the
        // chain.
        EventBus.getDefault().unregister(activity);
        activity.mHandler.removeCallbacks(activity.mRunnable);
        activity.mHandler = null;
        activity.mRunnable = null;
        // superOnDestroy exists because this static method cannot call super.onDestroy itself.
        activity.superOnDestroy();
    }

    public void onEventMainThread(String event) {
        // Posted by doLogin at its end; MainTab is opened with CLEAR_TOP and NEW_TASK, so
        // activities above an existing MainTab are cleared.
        if ("CLOSE_ACTIVITY".equals(event)) {
            finish();
            Intent faceintent = new Intent(this, MainTab.class);
            faceintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(faceintent);
        }

    }

    private void changeAppLanguage() {
        // Applies the code stored under the language preference, for example "zh", by updating
        // this activity's resource configuration in place.
        String language = SharedPreferenceUtils.getPrefString(ctx, "language");
        // 本地语言设置
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    public void onEventMainThread(Integer event) {
        // Only the value 1 closes the screen; other integers are ignored.
        if (event == 1) {
            finish();
        }
    }

    private void initViews() {
        findViewById(R.id.iv_return).setOnClickListener(this);
        tv_obtain_again = (TextView) findViewById(R.id.tv_obtain_again);
        tv_obtain_again.setOnClickListener(this);
        TextView tv_code_send_phone = (TextView) findViewById(R.id.tv_code_send_phone);
        verifyCodeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
        showMobilePhone(tv_code_send_phone);
        // The code is checked as soon as the view reports the input complete; invalid content is
        // ignored.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                checkRegistCode(verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    private void checkRegistCode(String code) {
        // Sends Tel, Code and FromSource to CheckRegistCcode, and only an accepted code goes on to
        // loginByCode with the same code. The progress dialog is dismissed on every response and
        // on every error.
        UIUtil.showProgressDialog(this, null);
        Map<String, String> map = new HashMap<>();
        map.put("Tel", phone);
        map.put("Code", code);
        // 固定值
        map.put("FromSource", "APP");
        BGYVolley.startRequest(this, Url.saleInterface_wd + "/CheckRegistCcode", UtilTools.getNetMap(this, map, true), response -> {
            if (HouseService2.isSuccess(LoginByCodeActivity.this, response, null)) {
                Log.d("kratos", "CheckRegistCcode:" + response);
                loginByCode(code);
            }
            UIUtil.dismissProgressDialog();
        }, volleyError -> {
            // The toast tells a missing connection apart from any other failure; all three
            // requests here use the same split.
            if (!HouseService2.isNetworkConnected(LoginByCodeActivity.this)) {
                UIUtil.showToast(LoginByCodeActivity.this, getString(R.string.no_network));
            } else {
                UIUtil.showToast(LoginByCodeActivity.this, getString(R.string.pub_fail_net));
            }
            UIUtil.dismissProgressDialog();
        });
    }

    private void loginByCode(String code) {
        UIUtil.showProgressDialog(this, null);
        Map<String, String> map = new HashMap<>();
        map.put("Tel", phone);
        map.put("Code", code);
        // When the wechat preference is "1", the stored Unionid and Openid are sent as well; this
        // request is built with getNetMapLogin rather than getNetMap.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "wechat"))) {
            map.put("Unionid", SharedPreferenceUtils.getPrefString(ctx, "Unionid"));
            map.put("Openid", SharedPreferenceUtils.getPrefString(ctx, "Openid"));
        }
        // 固定值
        map.put("FromSource", "APP");
        LogUtils.i("zzzzzRegistHandTelCheck_map=" + map);
        BGYVolley.startRequest(this, Url.saleInterface_wd + "/HandTelCheck", UtilTools.getNetMapLogin(this, map, true), response -> {
            if (HouseService2.isSuccess(LoginByCodeActivity.this, response, null)) {
                String json_result = HouseService2.getPackage(response);
                Log.d("zzzzz","RegistHandTelCheck="+json_result);
                // An empty package leaves the screen as it is, and only the dialog is dismissed.
                if (StringUtil.isNotNullOrEmpty(json_result)) {
                    // wdtmUser is parsed with JsonUtil, while CurStep, UserID, JoinStatus and Name
                    // are read from a fastjson JSONObject built from the same package.
                    wdtmUser = (User) JsonUtil.jsonToObject(json_result, User.class);
                    JSONObject jsonObject = JSONObject.parseObject(json_result);
                    step = jsonObject.getString("CurStep");
                    String userID = jsonObject.getString("UserID");
                    LogUtils.i("UserID:" + userID);
                    String joinStatus = jsonObject.getString("JoinStatus");
                    String name = jsonObject.getString("Name");
                    // The raw package is saved under the user preference before branching, so this
                    // happens on both paths.
                    SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", HouseService2.getPackage(response));
                    // A non-empty Name leads to doLogin, which receives the whole response because
                    // it checks success again; otherwise Tel, JoinStatus and UserID go to
                    // RegisterCardIdInfoActivity and this screen is not finished here.
                    if (StringUtil.isNotNullOrEmpty(name)) {
                        doLogin(response);
                    } else {
                        Intent intent = new Intent(this, RegisterCardIdInfoActivity.class);
                        intent.putExtra("Tel", phone);
                        intent.putExtra("JoinStatus", joinStatus);
                        intent.putExtra("UserID", userID);
                        startActivity(intent);
                    }
                }
            }
            UIUtil.dismissProgressDialog();
        }, error -> {
            if (!HouseService2.isNetworkConnected(LoginByCodeActivity.this)) {
                UIUtil.showToast(LoginByCodeActivity.this, getString(R.string.no_network));
            } else {
                UIUtil.showToast(LoginByCodeActivity.this, getString(R.string.pub_fail_net));
            }
            UIUtil.dismissProgressDialog();
        });
    }


    private void showMobilePhone(TextView tv_mobile_phone) {
        // An eleven-character number is split 3-4-4 with leading spaces, so "13812345678" shows as
        // " 138 1234 5678"; any other length is shown unchanged.
        if (phone.length() != 11)
            tv_mobile_phone.setText(phone);
        else
            tv_mobile_phone.setText(new StringBuilder()
                    .append(" ")
                    .append(phone, 0, 3)
                    .append(" ")
                    .append(phone, 3, 7)
                    .append(" ")
                    .append(phone, 7, 11)
                    .toString());
    }

    // Click handling, run by the click aspect
    static void onClickBody(LoginByCodeActivity activity, View v, JoinPoint point) {
        // Return closes the screen. Resend disables the button, restarts the one-second tick and
        // asks for a new code; the button is enabled again only when TimerHandler's count runs
        // out.
        switch (v.getId()) {
            case R.id.iv_return:
                activity.finish();
                break;
            case R.id.tv_obtain_again:
                activity.tv_obtain_again.setEnabled(false);
                activity.handlerPostDelayed();
                activity.sendVerificationCode();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/LoginByCodeActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // The click is not handled here. The activity, view and join point are packed in the order
        // that LoginByCodeActivity$AjcClosure3 reads them back, and the closure goes to the click
        // aspect, which runs onClickBody when it proceeds.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, v, point};
        event.setClick(new LoginByCodeActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    private void sendVerificationCode() {
        // Asks RegistSendcode for a new code for HandTel; a success is only logged, because the
        // countdown already started on the click.
        UIUtil.showProgressDialog(this, null);
        Map<String, String> map = new HashMap<String, String>();
        map.put("HandTel", phone);
        BGYVolley.startRequest(this, Url.saleInterface_wd + "/RegistSendcode", UtilTools.getNetMap(this, map, true), response -> {
            if (HouseService2.isSuccess(LoginByCodeActivity.this, response, null)) {
                Log.d("kratos", "RegistSendcode:" + response);
            }
            UIUtil.dismissProgressDialog();
        }, error -> {
            if (!HouseService2.isNetworkConnected(LoginByCodeActivity.this)) {
                UIUtil.showToast(LoginByCodeActivity.this, getString(R.string.no_network));
            } else {
                UIUtil.showToast(LoginByCodeActivity.this, getString(R.string.pub_fail_net));
            }
            UIUtil.dismissProgressDialog();
        });
    }


    private void showCustomDialog() {
        // Any earlier dialog_consummate fragment is removed in the same transaction before the new
        // one is shown, and the transaction is added to the back stack so Back pops it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_consummate");
        if (prev != null)
            ft.remove(prev);
        ft.addToBackStack(null);

        // Create and show the dialog.
        ConsummateFragment newFragment = ConsummateFragment.newInstance();
        newFragment.show(ft, "dialog_consummate");
    }

    private void doLogin(String response) {
        LogUtil.i("zzzzzlogin_r1=" + response);
        // Everything in this block needs a success response; the WXAPI setup, the location
        // service, the push setup and the CLOSE_ACTIVITY post after it run either way.
        if (HouseService2.isSuccess(ctx, response, null)) {
            agreePrivacy();
            // Here api is created only when it is missing; after this block it is created and
            // registered again in every case.
            if (MyApplication.api == null) {
                MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
                MyApplication.api.registerApp(Constant.weiChatAPPId);
            }
            ret = "0";
            LogUtils.i("zzzzzlogin_p1=" + HouseService2.getPackage(response));
            LogUtils.i("zzzzzgetIsNewDevice2=" + User.getUser().getIsNewDevice());
            LogUtils.i("zzzzzgetUserID2=" + User.getUser().getUserID());
            LogUtils.i("zzzzzuser2=" + SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user"));
            User user = User.getUser();
            //后台没返回unionid的话就自己赋值
            if (user != null) {
                // A user without a Unionid gets the one stored under the Unionid preference.
                if (!StringUtil.isNotNullOrEmpty(user.getUnionid())) {
                    user.setUnionid(SharedPreferenceUtils.getPrefString(ctx, "Unionid"));
                }
                user.setIsNewDevice(user.getIsNewDevice());
                LogUtils.i("zzzzzgetIsNewDevice7=" + User.getUser().getIsNewDevice());
                LogUtils.i("zzzzzgetApprostatus1=" + User.getUser().getApproveStatus());
                LogUtils.i("zzzzzgetUserID7=" + User.getUser().getUserID());
                // Stored as WDTM plus the user ID without hyphens, so an ID "ab-12-cd" becomes
                // "WDTMab12cd".
                SharedPreferenceUtils.setPrefString(ctx, "tmhUserID", "WDTM" + user.getUserID().replace("-", ""));
                //登录下次提示信用等级变化
                String CreditLevelValue = SharedPreferenceUtils.getPrefString(ctx, (User.getUser() != null ? User.getUser().getUserID() : "") + "CreditLevelValue");
                // The previous credit level is read under the user ID followed by
                // CreditLevelValue, and after the check it is overwritten with the new level.
                try {
                    // && binds tighter than ||, so this reads: no stored level and a new one
                    // present, or both present with the new one higher and isFx not "1". A stored
                    // "2" and a new "3" with isFx unset post STORELEVELPOPUP after 500 ms; a level
                    // that is not a number throws NumberFormatException, which the catch only
                    // logs.
                    if (!StringUtil.isNotNullOrEmpty(CreditLevelValue) && StringUtil.isNotNullOrEmpty(user.getCreditLevelValue()) || (StringUtil.isNotNullOrEmpty(CreditLevelValue) && StringUtil.isNotNullOrEmpty(user.getCreditLevelValue()) && Integer.parseInt(user.getCreditLevelValue()) > Integer.parseInt(CreditLevelValue)) && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MobileDispatcher.CloudwiseThreadStart();
                                EventBus.getDefault().post("STORELEVELPOPUP");
                                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            }
                        }, 500);
                        LogUtils.i("zzzzzSTORELEVELPOPUP44=");
                    }
                } catch (Exception ex) {
                    LogUtils.e("zzzzex3=" + ex);
                }
                SharedPreferenceUtils.setPrefString(LoginByCodeActivity.this, user.getUserID() + "CreditLevelValue", user.getCreditLevelValue());
            }
            // The updated user, including any filled-in Unionid, replaces the package that
            // loginByCode saved under the user preference.
            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
            LogUtils.i("zzzzzuser22222=" + SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user"));
            LogUtils.i("zzzzzuser22223=" + JSON.toJSONString(user));
            LogUtils.i("zzzzzgetApprostatus2=" + User.getUser().getApproveStatus());


            EventBus.getDefault().post("SHOW_MOON_ACTIVITY_DIALOG");


            LogUtils.i("zzzzzzisFx3=" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
            //登录时默认把语言切换成中文
            SharedPreferenceUtils.setPrefString(ctx, "language", "zh");
            // The language preference was just forced to zh. After 800 ms, a UI that is not
            // Chinese is switched to zh along with the refresh and login events, and
            // FHTREFRESHLIST is posted either way.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    if (!UtilTools.isZh(ctx)) {
                        EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                        UtilTools.selectLanguage(ctx, "zh");
                        EventBus.getDefault().post("FHTLOGINSUCCESS");
                    }
                    EventBus.getDefault().post("FHTREFRESHLIST");
                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                }
            }, 800);

            isWdVerificationShow = false;


        }

        // These lines run even when the success check above failed.
        MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
        MyApplication.api.registerApp(Constant.weiChatAPPId);


        // The location service starts only while the hasPopupLoacation preference equals an empty
        // string.
        if ("".equals(SharedPreferenceUtils.getPrefString(ctx, "hasPopupLoacation"))) {
            startService(new Intent(MyApplication.ctx, LocationService.class));
        }



        JPushInterface.setDebugMode(false);
        // Push debug output is switched off, and JPush is initialised only when the ifPush
        // preference is "1".
        if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "ifPush"))) {
            JPushInterface.init(MyApplication.ctx);
        }

        // This activity's own onEventMainThread(String) receives the event, then finishes the
        // activity and opens MainTab.
        EventBus.getDefault().post("CLOSE_ACTIVITY");
    }

    private void agreePrivacy() {
        // Records the two protocol codes for the user when SystemUtils has a user ID, and
        // otherwise for this device's code. The reply is only logged and errors are ignored.
        final Map<String, Object> map = new HashMap<>();
        if (StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
            map.put("type", "userId");
            map.put("userId", SystemUtils.getUserIdStr());
            map.put("userName", SystemUtils.getUserNameStr());
            map.put("mobile", SystemUtils.getUserPhoneStr());
        } else {
            map.put("type", "deviceId");
            map.put("userId", UtilTools.getOnlyCode(ctx));
        }
        map.put("protocolCodeList", new String[]{
                "FHTMH001",
                "FHTMH002"
        });
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/ProtocolUserRecord", UtilTools.getNetObjectMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String msg = HouseService2.getPackage(response);
                LogUtils.i("ztemp=" + msg);
                LogUtils.i("zzzzzRgScrollList_map=" + map);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


    /**
     * Counts down while holding the activity only through a weak reference. Each message 0 reposts
     * mRunnable, shows the count and then decrements it, so 59 down to 1 are shown and the tick
     * ends at 0.
     */
    private static class TimerHandler extends Handler {
        /**
         * The count belongs to each handler, so the new TimerHandler made in onCreate starts again
         * at 59.
         */
        private int TOTAL_TIME_SEC = 59;
        WeakReference<LoginByCodeActivity> mWeakReference;

        TimerHandler(LoginByCodeActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LoginByCodeActivity mActivity = mWeakReference.get();
            // A message needs what 0, a live activity and a non-null mHandler; once onDestroyBody
            // has cleared mHandler, a late message does nothing.
            if (msg.what == 0 && mActivity != null && mActivity.mHandler != null) {
                // The next tick is posted before the zero check; at zero, removeCallbacks cancels
                // it, so no further tick follows.
                mActivity.mHandler.postDelayed(mActivity.mRunnable, 1000);
                mActivity.tv_obtain_again.setEnabled(false);
                mActivity.tv_obtain_again.setText(String.valueOf(TOTAL_TIME_SEC).concat("秒后重新发送"));
                // At 0, the "0" text set just above is replaced at once by the resend label.
                if (TOTAL_TIME_SEC <= 0) {
                    mActivity.mHandler.removeCallbacks(mActivity.mRunnable);
                    mActivity.tv_obtain_again.setText(mActivity.getResources().getString(R.string.to_obtain_once_more));
                    mActivity.tv_obtain_again.setEnabled(true);
                    // The reset returns before the decrement below, so the counter holds 59 when
                    // the next countdown begins.
                    TOTAL_TIME_SEC = 59;
                    return;
                }
                TOTAL_TIME_SEC--;
            }
        }
    }

    @Override
    public void onStart() {
        // onStart and onStop only wrap the superclass calls in monitoring calls.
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

    private void superOnDestroy() {
        super.onDestroy();
    }


}
