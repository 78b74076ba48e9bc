/*
 * Drives a screen where the user confirms a login with a six-digit code sent by SMS or voice call.
 * onView takes the phone number, user id and password from intent extras or else from the stored
 * User, starts a 60-second countdown on the handler and requests the first code. Each tap goes
 * through the AopClickEvent aspect to onClick_aroundBody0, which resends the code, submits the
 * login or closes the screen. login posts the typed code with the credentials and, on success,
 * stores the returned user, posts EventBus events and closes the screen. The handler and sendCode
 * share the countdown, and sendCode must not start a second tick chain.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.view.MNPasswordEditText;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

/**
 * 验证码界面
 **/
@ContentView(R.layout.activity_bind_new_device)
public class BindNewDeviceActivity extends BaseActivityForWhite {
    /**
     * Static part of the join point for onClick, built once in the static block and reused by
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs when the class loads, so ajc$tjp_0 exists before the first onClick builds a join
        // point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BindNewDeviceActivity.java", BindNewDeviceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.BindNewDeviceActivity", "android.view.View", "view",
                        "", "void"), 152);
    }

    /**
     * Seconds left in the resend countdown; the handler counts it down from 60 and sets it back to
     * 60 when the countdown ends.
     */
    private int time = 60;
    @ViewInject(R.id.ok)
    private TextView ok;
    @ViewInject(R.id.countdown)
    private TextView countdown;
    @ViewInject(R.id.voicecount)
    private TextView voicecount;
    @ViewInject(R.id.phone_number_show)
    private TextView phonenumbershow;
    @ViewInject(R.id.voicetips1)
    private TextView voicetips1;
    @ViewInject(R.id.voicetips2)
    private TextView voicetips2;
    @ViewInject(R.id.getverificationcode)
    private TextView getverificationcode;

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.actionbar)
    private RelativeLayout actionbar;
    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;
    @ViewInject(R.id.verificationCodeInput)
    private MNPasswordEditText verificationCodeInput;

    /**
     * Phone number the code is sent to; filled in onView and shown masked through
     * UtilTools.getStarTel.
     */
    private String handtel = "";
    private String idcard = "";
    /**
     * Last full six-character code typed; it is only updated when the input reaches six
     * characters, so shorter input leaves the previous value in place, but OK is disabled then.
     */
    private String editText = "";
    /**
     * Password sent with login, taken from the psw extra or else from the stored user.
     */
    private String pwd = "";
    private String VerificationCode = "";
    /**
     * When this is "1" or "2", login adds the Unionid and Openid stored in preferences.
     */
    private String bind;
    /**
     * Sent to login as BindingPhone: "0" when a phone number came in the intent, "1" when the
     * number came from the stored user.
     */
    private String BindingPhone = "";

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        LogUtils.i("zzzzzzisFx2=" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
        // Null when the extra is absent; login compares it with "1".equals, so null just skips the
        // Unionid and Openid fields.
        bind = getIntent().getStringExtra("bind");

        String handtel1 = getIntent().getStringExtra("handtel");
        // A phone number in the intent means plain SMS verification; otherwise the stored user's
        // number is used and the screen is titled as binding a new device. With no stored user the
        // number is empty.
        if (StringUtil.isNotNullOrEmpty(handtel1)) {
            handtel = handtel1;
            BindingPhone = "0";
            title.setText(getString(R.string.sms_verification));
        } else {
            handtel = User.getUser() != null ? User.getUser().getHandTel() : "";
            BindingPhone = "1";
            title.setText(getString(R.string.bind_new_device));
        }

        String idcard1 = getIntent().getStringExtra("idcard");
        if (StringUtil.isNotNullOrEmpty(idcard1)) {
            idcard = idcard1;
        } else {
            idcard = User.getUser() != null ? User.getUser().getUserID() : "";
        }

        String pwd1 = getIntent().getStringExtra("psw");
        if (StringUtil.isNotNullOrEmpty(pwd1)) {
            pwd = pwd1;
        } else {
            pwd = User.getUser() != null ? User.getUser().getPassword() : "";
        }

        // Unlike the other extras this has no fallback, so it is null when the extra is missing
        // and login then puts null under VerificationCode.
        VerificationCode = getIntent().getStringExtra("VerificationCode");

        phonenumbershow.setText(UtilTools.getStarTel(handtel));
        // Starts the countdown at once, before the code request returns; that is why sendCode is
        // called with isFirstIn true just below.
        handler.sendEmptyMessage(0);
        getverificationcode.setVisibility(View.GONE);
        countdown.setVisibility(View.VISIBLE);
        LogUtils.i("zzzzzzisFx4=" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
        sendCode("0",true);
        // OK starts disabled until six characters are typed.
        ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg2_h));
        ok.setEnabled(false);
        verificationCodeInput.setOnPasswordChangeListener(new MNPasswordEditText.OnPasswordChangeListener() {
            @Override
            public void onPasswordChange(String password) {
                // Only a length of exactly six enables OK; any other length, such as 5 after a
                // deletion, disables it again.
                if (password.length() == 6) {
                    editText = password;
                    ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg1_h));
                    ok.setEnabled(true);

                } else {
                    ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg2_h));
                    ok.setEnabled(false);
                }


            }
        });

    }

    /**
     * Each message 0 is one countdown tick: a tick either decrements time and schedules the next
     * tick one second later, or ends the countdown without scheduling, which stops the chain.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // This test must come before time > 0, since 1 also passes that test. Trace: from
                // 60 the ticks show 59s down to 1s, then the tick that finds 1 resets time to 60,
                // hides the countdown and shows the resend link and the voice option.
                if (time == 1) {
                    time = 60;
                    countdown.setVisibility(View.GONE);
                    getverificationcode.setVisibility(View.VISIBLE);
                    voicecount.setVisibility(View.GONE);
                    voicetips1.setTextColor(getResources().getColor(R.color.gray));
                    voicetips2.setClickable(true);
                    voicetips2.setTextColor(getResources().getColor(R.color.sc_red));
                } else if (time > 0) {
                    time--;
                    countdown.setVisibility(View.VISIBLE);
                    getverificationcode.setVisibility(View.GONE);
                    voicecount.setText(time + getString(R.string.second));
                    voicecount.setVisibility(View.VISIBLE);
                    voicetips1.setTextColor(getResources().getColor(R.color.gray));
                    voicetips2.setClickable(false);
                    voicetips2.setTextColor(getResources().getColor(R.color.gray));
                    countdown.setText(time + "s");
                    // Self-rescheduling keeps one tick per second; a second message 0 sent while
                    // this chain runs would start a parallel chain and make time drop twice a
                    // second.
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // Values of 0 or below end the countdown the same way as 1.
                    time = 60;
                    countdown.setVisibility(View.GONE);
                    getverificationcode.setVisibility(View.VISIBLE);
                    voicecount.setVisibility(View.GONE);
                    voicetips1.setTextColor(getResources().getColor(R.color.gray));
                    voicetips2.setClickable(true);
                    voicetips2.setTextColor(getResources().getColor(R.color.sc_red));
                }
            }


        }

        ;
    };


    @Override
    protected void onViewAfter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all pending ticks so the chain stops and no tick touches views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private boolean isVoice;
    /**
     * Set at construction, so it already refers to the activity when onView and the network
     * callbacks use it.
     */
    private Context ctx = this;

    // Click body, run by AopClickEvent around onClick
    static final void onClick_aroundBody0(BindNewDeviceActivity activity, View view, JoinPoint point) {
        // Only the four ids listed in @OnClick reach this switch; any other id does nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                activity.finish();
                break;
            // Tapping it resends the code by SMS.
            case R.id.getverificationcode:
                activity.sendCode("0",false);
                break;
            case R.id.ok:
                // login sends editText, and OK is only enabled once six characters are typed.
                activity.login();
                break;
            case R.id.voicetips2:
                // "1" asks for the code by voice call; voicetips2 is clickable only while no
                // countdown runs.
                activity.sendCode("1",false);
                break;
        }
    }

    @OnClick({R.id.ok, R.id.voicetips2, R.id.getverificationcode, R.id.backBtn})
    @Override
    public void onClick(View v) {
        // Builds the join point from the static part, this activity and the clicked view, then
        // hands a closure holding them to the aspect's around advice, which decides whether the
        // body runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] state = {this, v, point};
        event.annotationClick(new BindNewDeviceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * 获取验证码
     */
    private void sendCode(String argSendCode_receive_method,Boolean isFirstIn) {
        // 1 :语音 0 :短信
        Map<String, String> map = new HashMap<String, String>();
        // The isFx preference picks the suffix added to the device code: "WDTM" when it is "0",
        // and "tmh" for any other value or none. This request always goes to Url.saleInterface,
        // while login also switches its base URL on the same preference.
        if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            map.put("IMEI", UtilTools.getOnlyCode(ctx) + "WDTM");
        } else {
            map.put("IMEI", UtilTools.getOnlyCode(ctx) + "tmh");
        }
        map.put("HandTel", handtel);
        map.put("UserId", idcard);
        // Passed as given by the caller: "0" for SMS, "1" for voice.
        map.put("IsVoice", argSendCode_receive_method);
        BGYVolley.startRequest(ctx, com.evlenor.frame.Url.saleInterface + "/SendCode", (UtilTools.getNetMap(ctx, map, true)), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtils.i("zzzzzSendCode_map=" + map);
                LogUtils.i("zzzzzSendCode_r=" + r);
                // When isSuccess reports failure nothing changes here, and the countdown stays as
                // it was.
                if (HouseService2.isSuccess(ctx, r, getString(R.string.sendcode))) {
                    getverificationcode.setVisibility(View.GONE);
                    countdown.setVisibility(View.VISIBLE);
                    // On first entry onView has already started the countdown, so another message
                    // would run two tick chains. A resend comes from a link shown only after the
                    // countdown ended, so one message starts a single new chain.
                    if(!isFirstIn){
                        //初次不防刷新
                        handler.sendEmptyMessage(0);
                    }

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                // Failures only show a toast; the countdown keeps running or stays stopped.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * 登录
     */
    private void login() {

        Map<String, String> map = new HashMap<String, String>();
        // Same user id and device code as the code request, plus the password, the typed SMSCode
        // and the BindingPhone flag set in onView.
        map.put("UserId", idcard);
        map.put("Password", pwd);
        map.put("BindingPhone", BindingPhone);
        map.put("SMSCode", editText);
        map.put("VerificationCode", VerificationCode);
        LogUtils.i("zzzzzzisFx1=" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
        if ("1".equals(bind) || "2".equals(bind)) {
            map.put("Unionid", SharedPreferenceUtils.getPrefString(ctx, "Unionid"));
            map.put("Openid", SharedPreferenceUtils.getPrefString(ctx, "Openid"));
        }

        String url = "";
        // isFx "0" switches both the base URL and the device suffix; otherwise the default sale
        // interface and "tmh" are used.
        if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            url = com.evlenor.frame.Url.saleInterface_wd;
            map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "WDTM");
        } else {
            url = com.evlenor.frame.Url.saleInterface;
            map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "tmh");
        }
        BGYVolley
                .startRequest(ctx, url +
                                "/Login",
                        (UtilTools.getNetMapLogin(ctx, map, true)),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String r) {
                                LogUtil.i("zzzzzlogin_r3=" + r);
                                LogUtil.i("zzzzzlogin_user=" + StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user")));

                                if (HouseService2.isSuccess(ctx, r, null)) {
                                    String user_str = HouseService2.getPackage(r);
                                    LogUtil.i("zzzzzlogin_p3=" + StringUtil.isNotNullOrEmpty(user_str));
                                    // The returned package is written first; User.getUser() is
                                    // read after that write, and its fastjson serialization then
                                    // replaces the stored value.
                                    SharedPreferenceUtils.setPrefString(
                                            MyApplication.ctx, "user",
                                            HouseService2.getPackage(r));
                                    LogUtils.i("zzzzzgetIsNewDevice4=" + User.getUser().getIsNewDevice());
                                    LogUtils.i("zzzzzgetUserID4=" + User.getUser().getUserID());
                                    LogUtils.i("zzzzzuser4=" + StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user")));
                                    User user = User.getUser();
                                    SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                                    // Tells listeners to refresh their lists before this screen
                                    // closes.
                                    EventBus.getDefault().post("FHTREFRESHLIST");
                                    // With isFx "0" the language is forced to Chinese; the switch
                                    // runs 500 ms later on a new Handler, after finish below has
                                    // already been called.
                                    if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                                        SharedPreferenceUtils.setPrefString(ctx, "language", "zh");
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The MobileDispatcher start and end calls bracket
                                                // the runnable body.
                                                MobileDispatcher.CloudwiseThreadStart();
                                                EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                                                UtilTools.selectLanguage(ctx, "zh");
                                                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                                            }
                                        }, 500);

                                    }
                                    // Closes this screen, then posts CLOSE_ACTIVITY so other
                                    // listening screens can close too.
                                    finish();
                                    EventBus.getDefault().post("CLOSE_ACTIVITY");


                                } else {
                                    try {
                                        // Non-success responses are passed as raw text to
                                        // JSONObjectInjector with this callback's class and method
                                        // names; a JSONException is only printed.
                                        JSONObjectInjector.JSONObjectInjector(r, "com/evlenor/tmh/BindNewDeviceActivity$5", "onResponse");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError arg0) {
                                // Same handling as in sendCode: no_network when offline, otherwise
                                // pub_fail_net.
                                if (!HouseService2.isNetworkConnected(ctx)) {
                                    UIUtil.showToast(ctx, getString(R.string.no_network));
                                } else {
                                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                                }
                            }
                        });

    }

    @Override
    public void onEventMainThread(String Event_bus) {

    }
}
