/*
 * Login screen that takes an account identifier and password, lets the user switch between two
 * login modes (fx and wd), and posts the credentials to the endpoint for the chosen mode. Clicks
 * pass through an AspectJ aspect: onClick packs a join point and a closure, and the closure's run
 * forwards to onClickBody, which switches on the view id. login() and generatorCode() start Volley
 * requests whose callbacks update shared fields: ret holds the last server result, and
 * isFxVerificationShow and isWdVerificationShow record whether each mode needs a picture code. A
 * successful login saves the user to shared preferences, sets up the WeChat API, starts
 * LocationService and posts CLOSE_ACTIVITY, which onEventMainThread handles by finishing the
 * activity.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.CacheActivity;
import com.evlenor.service.HouseService2;
import com.evlenor.service.LocationService;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.register.NewRegisterActivity;
import com.evlenor.tmh.wxapi.WXEntryActivity;
import com.evlenor.view.ConfirmInfoDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The xUtils ContentView annotation supplies the layout, and each field marked with ViewInject is
 * bound to the view in that layout with the given id.
 */
@ContentView(R.layout.activity_login_new)
public class LoginNewActivity extends BaseActivityForWhite {
    // Join point describing onClick, handed to the AopClickEvent aspect
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * The activity is its own Context. The WeChat permission path casts ctx back to Activity, so
     * it must stay an Activity.
     */
    Context ctx = LoginNewActivity.this;
    @ViewInject(R.id.idcard)
    private HEditText idcard;
    @ViewInject(R.id.pwd)
    private HEditText pwd;
    @ViewInject(R.id.isLook)
    private ImageView isLook;
    @ViewInject(R.id.login)
    private TextView login;
    /**
     * Password visibility state used by the isLook click: 0 means hidden with the pw_h_l icon, 1
     * means shown with the pw_s_l icon. No other values are ever assigned.
     */
    private int FLAG = 0;
    /**
     * Set by the idcard text watcher: true when the field is non-empty. The login button is
     * enabled only while both this flag and pwdFinish are true.
     */
    private boolean idcardFinish = false;
    /**
     * Set by the pwd text watcher, in the same way as idcardFinish.
     */
    private boolean pwdFinish = false;
    private Intent intent;
    /**
     * Selects the login mode. True means Url.saleInterface with a "tmh" device suffix; false means
     * Url.saleInterface_wd with "WDTM". fxSelect and wdSelect update it together with the "isFx"
     * preference.
     */
    private boolean isFx = true;
    private String ConnectionId = "";
    /**
     * Lets the first WeChat tap go through even if UtilTools.isFastClick reports a fast click. It
     * is cleared once an auth request is sent and reset to true in onView.
     */
    boolean isFirstTouchWxLogin = true;
    @ViewInject(R.id.verification_code_view)
    private View verification_code_view;
    @ViewInject(R.id.verification_code)
    private HEditText verification_code;
    @ViewInject(R.id.verification_code_ll)
    private LinearLayout verification_code_ll;
    /**
     * Last login result code: "0" after success, "10010" or "10013" after those failure replies.
     * Other failure codes leave it unchanged. The mode tabs fetch a new picture code when it is
     * "10010".
     */
    private String ret = "";
    /**
     * Per-mode memory of whether the verification code row must show. Switching tabs restores the
     * row from the flag for the target mode, and a successful login clears the flag for the
     * current mode.
     */
    private boolean isFxVerificationShow = false;
    private boolean isWdVerificationShow = false;
    @ViewInject(R.id.fx_login_tv)
    private TextView fx_login_tv;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.wd_login_tv)
    private TextView wd_login_tv;
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;
    /**
     * Value of the "bind" extra. "1" preselects fx mode in onView, and the value is forwarded
     * unchanged to BindNewDeviceActivity when the server answers "10013".
     */
    private String bind;
    @ViewInject(R.id.privacyrights)
    private TextView privacyrights;
    @ViewInject(R.id.login_wechat)
    private TextView login_wechat;
    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;
    @ViewInject(R.id.actionbar)
    private RelativeLayout actionbar;
    @ViewInject(R.id.get_verification_code)
    private ImageView get_verification_code;

    static {
        // Runs once at class load, so onClickStaticPart exists before any click can reach onClick.
        initStaticParts();
    }

    /**
     * Builds the static join point for onClick: a public method taking one View named "view" and
     * returning void. onClick passes it to the AopClickEvent aspect.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("LoginNewActivity.java", LoginNewActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.LoginNewActivity", "android.view.View", "view", "",
                        "void"), 283);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls read the newest extras instead of
        // those of the Intent that first started the activity.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (User.getUser() != null) {
            if ("10000000000".equals(User.getUser().getHandTel())) {

            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
        LogUtils.i("ZzzzzhashCode=" + hashCode());
        // Closes any WXEntryActivity instance still tracked by CacheActivity before this screen is
        // set up.
        CacheActivity.finishSingleActivityByClass(WXEntryActivity.class);
        // Text sizes depend on the language. A Chinese locale gets the larger sizes, for example
        // tab labels at 18 instead of 16.
        if (UtilTools.isZh(ctx)) {
            fx_login_tv.setTextSize(18);
            wd_login_tv.setTextSize(18);
            idcard.setTextSize(15);
            pwd.setTextSize(15);
            login.setTextSize(16);
            login_wechat.setTextSize(16);
            privacyrights.setTextSize(14);
        } else {
            fx_login_tv.setTextSize(16);
            wd_login_tv.setTextSize(16);
            idcard.setTextSize(14);
            pwd.setTextSize(14);
            login.setTextSize(15);
            login_wechat.setTextSize(15);
            privacyrights.setTextSize(12);
        }

        // Copy and paste are blocked on both the password and the identifier fields.
        UtilTools.disableCopyAndPaste(pwd);
        UtilTools.disableCopyAndPaste(idcard);
        // Opening the screen records fx mode in preferences, which matches the field default isFx
        // = true.
        SharedPreferenceUtils.setPrefString(ctx, "isFx", "1");
        // Only a launch with the extra ifShowLogoutDialog set to "1" shows the login-timeout
        // dialog. The dialog cannot be cancelled and its button callback adds no action.
        if ("1".equals(getIntent().getStringExtra("ifShowLogoutDialog"))) {
            ConfirmInfoDialog dialog = new ConfirmInfoDialog(
                    ctx, "", getString(R.string.login_timeout),
                    new ConfirmInfoDialog.DiaClickListener() {
                        @Override
                        public void clickButton() {
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
        // For a non-Chinese locale the password field is reset to the default typeface and given a
        // fresh PasswordTransformationMethod, so characters stay masked.
        if (!UtilTools.isZh(ctx)) {
            pwd.setTypeface(Typeface.DEFAULT);
            pwd.setTransformationMethod(new PasswordTransformationMethod());
        }
        bind = getIntent().getStringExtra("bind");
        if ("1".equals(bind)) {
            fxSelect();
        } else if ("2".equals(bind)) {

        }
        // The privacy link shows only when a config exists with a non-empty privacy URL. This
        // check runs before refreshConfig below, so it uses the config held at this moment.
        if (WebViewConfig.getConfig() != null && StringUtil.isNotNullOrEmpty(WebViewConfig.getConfig().getPrivacyProtocol())) {
            privacyrights.setVisibility(View.VISIBLE);
        } else {
            privacyrights.setVisibility(View.GONE);
        }
        isFirstTouchWxLogin = true;
        WebViewConfig.refreshConfig(ctx, true);
        // The login button starts grey and disabled. Only the two text watchers below turn it on.
        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_bg2_h));// 设置默认颜色
        login.setEnabled(false);// 默认不可点击
        idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every edit. Example: typing "a" into idcard while pwd is empty sets
                // idcardFinish but keeps the button off. Typing into pwd afterwards enables it.
                // Clearing either field turns it off again.
                if (!StringUtil.isNotNullOrEmpty(s.toString())) {
                    idcardFinish = false;
                } else {
                    idcardFinish = true;
                }
                if (idcardFinish && pwdFinish) {// 两个editText都不为空才可点击
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.btn_bg1_h));
                    login.setEnabled(true);
                } else {
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.btn_bg2_h));
                    login.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirror of the idcard watcher for the password field. Either watcher re-evaluates both
        // flags, so the order of typing does not matter.
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isNotNullOrEmpty(s.toString())) {
                    pwdFinish = false;
                } else {
                    pwdFinish = true;
                }
                if (idcardFinish && pwdFinish) {// 两个editText都不为空才可点击
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.btn_bg1_h));
                    login.setEnabled(true);
                } else {
                    login.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.btn_bg2_h));
                    login.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onViewAfter() {
    }

    @OnClick({R.id.backBtn, R.id.forget, R.id.regist, R.id.isLook, R.id.login, R.id.UserPolicy, R.id.privacyrights,
            R.id.login_wechat, R.id.get_verification_code, R.id.fx_login, R.id.wd_login})
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onClick(View v) {
        // The click is not handled here. The activity, the view and the join point go into a
        // closure handed to the aspect's annotationClick, and onClickBody runs only if the aspect
        // runs that closure.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // The order of these entries must match the casts in OnClickClosure.run: index 0 is the
        // activity, 1 the view, 2 the join point.
        Object[] state = {this, v, point};
        event.annotationClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static body of the click handler. It reaches every field through the activity argument, not
     * through this.
     */
    static final void onClickBody(final LoginNewActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            // Both protocol links open HWebViewActivity with a URL extra. If the config is null,
            // the extra is an empty string.
            case R.id.privacyrights:
                Intent intent2 = new Intent(activity.ctx, HWebViewActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");
                activity.ctx.startActivity(intent2);
                break;
            case R.id.UserPolicy:
                intent2 = new Intent(activity.ctx, HWebViewActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
                activity.ctx.startActivity(intent2);
                break;
            // The back button resets the mode preference to "0" and posts CLOSE_ACTIVITY. The
            // actual finish happens in onEventMainThread.
            case R.id.backBtn:
                SharedPreferenceUtils.setPrefString(activity.ctx, "isFx", "0");
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                break;
            case R.id.forget:
                activity.intent = new Intent(activity, ForgetPwdActivity2.class);
                String idcardString = StringUtil.getEditTextString(activity.idcard);
                // A null identifier adds no extra. Text starting with "1" is sent as hidTel, for
                // example "1234". Anything else is sent as UserId, for example "A12", and so is an
                // empty string, because indexOf returns -1.
                if (idcardString != null) {
                    if (idcardString.indexOf("1") == 0) {
                        activity.intent.putExtra("hidTel", idcardString);
                    } else {
                        activity.intent.putExtra("UserId", idcardString);
                    }
                }
                activity.startActivity(activity.intent);
                break;
            case R.id.regist:
                activity.intent = new Intent(activity.ctx, NewRegisterActivity.class);
                activity.startActivity(activity.intent);
                break;
            case R.id.isLook:
                // Toggles the password between visible and masked and swaps the icon, then moves
                // the cursor to the end of the text after the input type change.
                if (activity.FLAG == 0) {
                    activity.isLook.setImageResource(R.drawable.pw_s_l);
                    activity.pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    activity.FLAG = 1;
                } else if (activity.FLAG == 1) {
                    activity.isLook.setImageResource(R.drawable.pw_h_l);
                    activity.pwd.setInputType(0x81);
                    activity.FLAG = 0;
                }
                Editable etable = activity.pwd.getText();
                Selection.setSelection(etable, etable.length());
                break;
            case R.id.login:
                // Login starts only when AppHelper.valid accepts the activity.
                if (AppHelper.valid(activity)) {
                    activity.login();
                }
                break;
            case R.id.login_wechat:
                // WeChat login first asks for READ_PHONE_STATE through PermissionUtil, passing two
                // sets of message, confirm and cancel strings built from the app name. Only the
                // granted callback acts.
                PermissionUtil.getInstance().checkAndRequestPermission(
                        (Activity) activity.ctx,
                        Manifest.permission.READ_PHONE_STATE,
                        new PermissionUtil.PermissionListener() {

                            @SuppressLint("MissingPermission")
                            @Override
                            public void onPermissionGranted() {
                                // The request goes out when the tap is not a fast click or when it
                                // is the first tap since onView.
                                if (!UtilTools.isFastClick() || activity.isFirstTouchWxLogin) {
                                    LogUtil.i("zzzzzisFastClickno");


                                    // If the WeChat client is not installed, a toast is shown and
                                    // no auth request is sent.
                                    if (!MyApplication.api.isWXAppInstalled()) {
                                        UIUtil.showToast(activity.ctx, "您还未安装微信客户端");
                                        return;
                                    }

                                    // Asks WeChat for user-info authorization with a fixed state
                                    // string through the shared MyApplication.api.
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "diandi_wx_login";
                                    MyApplication.api.sendReq(req);
                                    activity.isFirstTouchWxLogin = false;
                                }
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        },
                        String.format(activity.ctx
                                        .getString(R.string.please_allow_read_phone_state_permission),
                                activity.ctx.getString(R.string.app_name)),
                        activity.ctx.getString(R.string.ok4),
                        activity.ctx.getString(R.string.no),
                        String.format(activity.ctx
                                        .getString(R.string.request_read_phone_state_permission),
                                activity.ctx.getString(R.string.app_name)),
                        activity.ctx.getString(R.string.ok3),
                        activity.ctx.getString(R.string.no));


                break;
            case R.id.get_verification_code:
                activity.generatorCode();
                break;
            case R.id.fx_login:
                // The code row follows the remembered flag for fx mode. fxSelect runs before
                // generatorCode, so a refreshed code uses the "tmh" suffix of the newly selected
                // mode.
                if (activity.isFxVerificationShow) {
                    activity.verification_code_ll.setVisibility(View.VISIBLE);
                    activity.verification_code_view.setVisibility(View.VISIBLE);
                } else {
                    activity.verification_code_ll.setVisibility(View.GONE);
                    activity.verification_code_view.setVisibility(View.GONE);
                }
                activity.fxSelect();
                if ("10010".equals(activity.ret)) {
                    activity.generatorCode();
                }
                break;
            case R.id.wd_login:
                // Same as the fx tab, but for wd mode. Because wdSelect runs first, generatorCode
                // sends the "WDTM" suffix.
                if (activity.isWdVerificationShow) {
                    activity.verification_code_ll.setVisibility(View.VISIBLE);
                    activity.verification_code_view.setVisibility(View.VISIBLE);
                } else {
                    activity.verification_code_ll.setVisibility(View.GONE);
                    activity.verification_code_view.setVisibility(View.GONE);
                }
                activity.wdSelect();
                if ("10010".equals(activity.ret)) {
                    activity.generatorCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does not call super. It clears the "wechat" flag and the mode preference, then closes
     * through the CLOSE_ACTIVITY event like the back button.
     */
    @Override
    public void onBackPressed() {
        SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");
        SharedPreferenceUtils.setPrefString(ctx, "isFx", "0");
        EventBus.getDefault().post("CLOSE_ACTIVITY");
    }

    /**
     * Marks fx mode in both the field and the preference, highlights its label and shows its
     * underline (view1) while hiding view2.
     */
    private void fxSelect() {
        isFx = true;
        SharedPreferenceUtils.setPrefString(ctx, "isFx", "1");
        fx_login_tv.setTextColor(getResources().getColor(R.color.gray4));
        view1.setVisibility(View.VISIBLE);
        wd_login_tv.setTextColor(getResources().getColor(R.color.near_black3));
        view2.setVisibility(View.INVISIBLE);
    }

    /**
     * Counterpart of fxSelect for wd mode: sets isFx false and the preference to "0", and shows
     * view2 instead of view1.
     */
    private void wdSelect() {
        isFx = false;
        SharedPreferenceUtils.setPrefString(ctx, "isFx", "0");
        fx_login_tv.setTextColor(getResources().getColor(R.color.near_black3));
        view1.setVisibility(View.INVISIBLE);
        wd_login_tv.setTextColor(getResources().getColor(R.color.gray4));
        view2.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the login form. The one identifier field is sent as both UserId and HandTel. The code
     * is sent only while its row is visible. Unionid and Openid are added when the "wechat"
     * preference is "1".
     */
    private void login() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserId", StringUtil.getEditTextString(idcard));
        map.put("HandTel", StringUtil.getEditTextString(idcard));
        map.put("Password", StringUtil.getEditTextString(pwd));
        if (verification_code_ll.getVisibility() == View.VISIBLE) {
            map.put("VerificationCode", StringUtil.getEditTextString(verification_code).trim());
        }
        map.put("BindingPhone", "0");
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "wechat"))) {
            map.put("Unionid", SharedPreferenceUtils.getPrefString(ctx, "Unionid"));
            map.put("Openid", SharedPreferenceUtils.getPrefString(ctx, "Openid"));
        }
        String url;
        // Mode decides the endpoint and the device tag. Example: if getOnlyCode returns "abc", fx
        // sends DeviceUnique "abctmh" to saleInterface/Login and wd sends "abcWDTM" to
        // saleInterface_wd/Login.
        if (isFx) {
            url = Url.saleInterface;
            map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "tmh");
        } else {
            url = Url.saleInterface_wd;
            map.put("DeviceUnique", UtilTools.getOnlyCode(ctx) + "WDTM");
        }
        LogUtils.i("zzzzzLogin_map1=" + map.keySet());
        LogUtils.i("url=" + url + "/Login");
        BGYVolley.startRequest(ctx, url + "/Login", UtilTools
                .getNetMapLogin(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtil.i("zzzzzlogin_r1=" + r);
                if (HouseService2.isSuccess(ctx, r, null)) {
                    if (MyApplication.api == null) {
                        MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
                        MyApplication.api.registerApp(Constant.weiChatAPPId);
                    }
                    ret = "0";
                    LogUtil.i("zzzzzlogin_p1=" + HouseService2.getPackage(r));
                    // The raw user package is stored first so User.getUser can read it. It is then
                    // overwritten below with the JSON of the user object after the password is
                    // set.
                    SharedPreferenceUtils.setPrefString(
                            MyApplication.ctx, "user", HouseService2.getPackage(r));
                    LogUtils.i("zzzzzgetIsNewDevice2=" + User.getUser().getIsNewDevice());
                    LogUtils.i("zzzzzgetUserID2=" + User.getUser().getUserID());
                    LogUtils.i("zzzzzuser2=" + SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user"));
                    User user = User.getUser();
                    if (user != null) {
                        user.setPassword(StringUtil.getEditTextString(pwd));
                        user.setIsNewDevice(user.getIsNewDevice());
                        LogUtils.i("zzzzzgetIsNewDevice7=" + User.getUser().getIsNewDevice());
                        LogUtils.i("zzzzzgetApprostatus1=" + User.getUser().getApproveStatus());
                        LogUtils.i("zzzzzgetUserID7=" + User.getUser().getUserID());
                        // Stores a derived id: "TMH" plus the user id with hyphens removed. For
                        // example, "ab-cd" becomes "TMHabcd".
                        SharedPreferenceUtils.setPrefString(ctx, "tmhUserID", "TMH" + user.getUserID().replace("-", ""));
                    }
                    SharedPreferenceUtils.setPrefString(
                            MyApplication.ctx, "user", JSON.toJSONString(user));
                    LogUtils.i("zzzzzgetApprostatus2=" + User.getUser().getApproveStatus());
                    EventBus.getDefault().post("FHTREFRESHLIST");
                    // In fx mode, success just clears the code flag. In wd mode it forces the
                    // language preference to "zh" and, 500 ms later, posts the language-refresh
                    // and login-success events and applies the language.
                    if (isFx) {
                        isFxVerificationShow = false;
                    } else {
                        LogUtils.i("zzzzzzisFx3=" + SharedPreferenceUtils.getPrefString(ctx, "isFx"));
                        SharedPreferenceUtils.setPrefString(ctx, "language", "zh");
                        // The Handler binds to the thread running this callback, so the delayed
                        // runnable runs on that same thread.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable body sits between Cloudwise start and end calls,
                                // which bracket it for that agent's thread tracking.
                                MobileDispatcher.CloudwiseThreadStart();
                                EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                                UtilTools.selectLanguage(ctx, "zh");
                                EventBus.getDefault().post("FHTLOGINSUCCESS");
                                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            }
                        }, 500);// 延迟0.5秒
                        isWdVerificationShow = false;
                    }

                    // After every success a new WeChat API instance is created and registered,
                    // replacing the one created above or any earlier one.
                    MyApplication.api = WXAPIFactory
                            .createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);

                    MyApplication.api.registerApp(Constant.weiChatAPPId);
                    Intent intent = new Intent(MyApplication.ctx,
                            LocationService.class);
                    // Starts LocationService once login succeeds.
                    startService(intent);
                    // 调用极光推送
                    JPushInterface.setDebugMode(true); // 设置开启日志
                    // JPush is initialised only when the "ifPush" preference is "1". Debug logging
                    // is enabled either way.
                    if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx,
                            "ifPush"))) {
                        JPushInterface.init(MyApplication.ctx); // 初始化 JPush
                    }
                    // Posting CLOSE_ACTIVITY makes onEventMainThread clear the "wechat" flag and
                    // finish this screen.
                    EventBus.getDefault().post("CLOSE_ACTIVITY");
                } else {
                    try {
                        // On failure the body is parsed for its ret code. "10010" shows the code
                        // row, fetches a new code image and marks the current mode as needing it.
                        // "10013" opens BindNewDeviceActivity with the package as handtel, plus
                        // the typed credentials, the bind value and the code. Other codes cause no
                        // action here.
                        JSONObject jo = JSONObjectInjector.JSONObjectInjector(r, "com/evlenor/tmh/LoginNewActivity$5",
                                "onResponse");
                        if ("10010".equals(jo.optString("ret"))) {
                            ret = "10010";
                            verification_code_ll.setVisibility(View.VISIBLE);
                            verification_code_view.setVisibility(View.VISIBLE);
                            generatorCode();
                            if (isFx) {
                                isFxVerificationShow = true;
                            } else {
                                isWdVerificationShow = true;
                            }
                        } else if ("10013".equals(jo.optString("ret"))) {
                            ret = "10013";
                            intent = new Intent(ctx, BindNewDeviceActivity.class);
                            intent.putExtra("handtel", jo.optString("package"));
                            intent.putExtra("idcard", StringUtil.getEditTextString(idcard));
                            intent.putExtra("psw", StringUtil.getEditTextString(pwd));
                            intent.putExtra("bind", bind);
                            intent.putExtra("VerificationCode",
                                    StringUtil.getEditTextString(verification_code).trim());
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only printed, and the screen stays as
                        // it was.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i("zzzzzlogin_r2=" + error);
                // Network errors produce one of two toasts, depending on whether any connection
                // exists.
                if (!HouseService2.isNetworkConnected(ctx)) {
                    UIUtil.showToast(ctx, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                }
            }
        });
    }


    /**
     * Requests a 4-character picture code. The IMEI tag follows the current mode, but the request
     * always goes to Url.saleInterface, whichever mode is selected.
     */
    private void generatorCode() {
        Map<String, String> map = new HashMap<String, String>();
        if (isFx) {
            map.put("IMEI", UtilTools.getOnlyCode(ctx) + "tmh");
        } else {
            map.put("IMEI", UtilTools.getOnlyCode(ctx) + "WDTM");
        }
        map.put("Length", "4");
        LogUtils.i("zzzzzzGeneratorCode_map=" + map);
        BGYVolley.startRequest(ctx, Url.saleInterface + "/GeneratorCode", UtilTools
                .getNetMap(ctx, map, true), new Response.Listener<String>() {
            @Override
            public void onResponse(String r) {
                LogUtils.i("ZzzzzGeneratorCode_r=" + r);
                LogUtils.i("ZzzzzGeneratorCode_p=" + HouseService2.getPackage(r));

                if (HouseService2.isSuccess(ctx, r, null)) {
                    // A successful reply carries a Base64 image in its package. It is decoded to
                    // bytes and then to a Bitmap shown on the get_verification_code view, which
                    // can also be tapped for a new code.
                    byte[] decode = Base64.decode(HouseService2.getPackage(r), Base64.DEFAULT);
                    Bitmap bitmap = BitmapInjector.decodeByteArray(decode, 0, decode.length, "android.graphics.BitmapFactory", "decodeByteArray");
                    get_verification_code.setImageBitmap(bitmap);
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
            }
        });
    }


    @Override
    public void onEventMainThread(String action) {
        // Only the "CLOSE_ACTIVITY" string is acted on. Any other event string falls through the
        // switch with no effect.
        switch (action) {
            case "CLOSE_ACTIVITY":
                SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");
                finish();
                break;
        }
    }

    /**
     * Closure passed to the aspect. run ignores its args and uses the state array built in
     * onClick, calls onClickBody and returns null.
     */
    static class OnClickClosure extends AroundClosure {
        public OnClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            LoginNewActivity.onClickBody((LoginNewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
