/*
 * Drives password login: the user enters an account or phone and a password, and the submit button
 * is enabled only when both are filled and the policy toggle is selected. Submitting sends a form
 * request through BGYVolley, and the server's "ret" code moves login_status between plain login,
 * verification-code login and new-device binding. A code reaches the activity as an EventBus
 * string event and is used once by the next submit. On success the user record and related flags
 * are saved in shared preferences, several events are posted, and a final CLOSE_ACTIVITY event
 * comes back to this activity, which then finishes and opens MainTab. Events are received only
 * between onStart and onStop.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.model.Response;
import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.toolbox.BGYVolley;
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
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.wxapi.WXEntryActivity;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.CodeInputDialogFragment;
import com.evlenor.view.RefuseLoginDialog2;
import com.lidroid.xutils.JsonUtil;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the single click listener for every clickable view it wires up, and onClick dispatches
 * on the view id.
 */
public class LoginByPwdActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText et_phone;
    private EditText et_pwd;
    private CheckBox cb_show_pwd;
    private TextView tv_next;

    /**
     * Lets the first WeChat tap skip the fast-click check; it is cleared once the first auth
     * request has been sent.
     */
    private boolean isFirstTouchWxLogin=true;
    Context ctx=this;

    /**
     * Set from a "verification:" event and cleared by login(String) once placed in a request, so
     * each code is sent at most once; while it is empty, check() shows the code dialog instead.
     */
    private String verificationCode;
    /**
     * Taken from the launching intent's "bind" extra and only forwarded to BindNewDeviceActivity.
     */
    private String bind;
    /**
     * Written by the login response handler and read by check(); STATUS_LOGIN_SUCCEED has no case
     * there, so a submit after success sends nothing.
     */
    private int login_status=STATUS_LOGIN_BEFORE;
    private static final int STATUS_LOGIN_BEFORE=0;
    private static final int STATUS_LOGIN_SUCCEED=1;
    private static final int STATUS_LOGIN_WRONG_PWD=2;
    private static final int STATUS_LOGIN_NEED_BIND_NEW_DEVICE=-2;
    private static final int STATUS_LOGIN_NEED_VERIFICATION=-1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever init applies is already in place when the layout
        // is inflated.
        init();
        setContentView(R.layout.activity_login_by_pwd);
        TopBarUtil.setTopStyle(this, R.color.white, true);
        View toolbar = findViewById(R.id.toolbar);//标题栏
        initViews();
    }

   @Override
      protected void onPause() {
          super.onPause();
          // Records a page event each time the activity leaves the foreground.
          BuriedPointConstance.buriedEvent(this,"P00278",getResources().getString(R.string.zhmm_page),"E00188",false,this.getClass().getName(),"","","","","");
       }

    /**
     * Chooses "en" or "zh" from UtilTools.isZh, blocks use behind a dialog when a Wi-Fi proxy is
     * detected, then refreshes the web view config.
     */
    private void init() {
        if (!UtilTools.isZh(LoginByPwdActivity.this)) {
            UtilTools.selectLanguage(LoginByPwdActivity.this, "en");
        }else{
            UtilTools.selectLanguage(LoginByPwdActivity.this, "zh");
        }

        if (UtilTools.isWifiProxy(this)) {
            UIUtil.showInfo(this, "此应用暂不支持代理网络", new OnDialogListener(){
                @Override
                public void onConfirmClick() {
                    super.onConfirmClick();
                    // Both the confirm and the cancel paths finish this activity and call
                    // AppHelper's exit, so the proxy dialog offers no way to continue.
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

        // WebViewConfig later supplies the policy URLs used by the spans in initSpannableTV; those
        // handlers fall back to an empty URL when the config is still null.
        WebViewConfig.refreshConfig(this,true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Resetting "wechat" to "0" means a later login() no longer attaches the stored Unionid
        // and Openid; finish() is called instead of the default back handling.
        SharedPreferenceUtils.setPrefString(LoginByPwdActivity.this,"wechat","0");
        finish();
    }


    /**
     * Handles two string events, so flag must not be null. For example, "verification:4821" leaves
     * verificationCode as "4821", which the next check() in the verification state sends.
     */
    public void onEventMainThread(String flag){
       if(flag.startsWith("verification:")){
            verificationCode = flag.replace("verification:","");
        }else if("CLOSE_ACTIVITY".equals(flag)){
            SharedPreferenceUtils.setPrefString(LoginByPwdActivity.this,"wechat","0");
            finish();
            // NEW_TASK with CLEAR_TOP removes any activities above an existing MainTab when it is
            // brought forward.
            Intent it=new Intent(LoginByPwdActivity.this,MainTab.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        }
    }
    /**
     * Rebuilds the resources' locale from the "language" preference and applies it with
     * updateConfiguration.
     */
    private void changeAppLanguage() {
        String sta = SharedPreferenceUtils.getPrefString(LoginByPwdActivity.this, "language");
        Locale locale = new Locale(sta);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }


    public void onEventMainThread(Integer id) {
        // Only id 7 shows the short cancel toast; every other id is ignored.
        if (id==7){
            Toast.makeText(this, "取消", Toast.LENGTH_SHORT).show();;
        }
    }
    private void initViews() {
        // Asks CacheActivity to finish any open WXEntryActivity before this screen is wired up.
        CacheActivity.finishSingleActivityByClass(WXEntryActivity.class);
        TextView tv_policy_notify = findViewById(R.id.tv_policy_notify);
        TextView tv_policy_notify2 = findViewById(R.id.tv_policy_notify2);

        tv_policy_notify.setOnClickListener(this);
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_login_by_code).setOnClickListener(this);
        findViewById(R.id.tv_forgot).setOnClickListener(this);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        // Submit starts disabled; only refreshSubmitButton or the policy toggle in onClick can
        // enable it.
        tv_next.setEnabled(false);

        cb_show_pwd = findViewById(R.id.cb_show_pwd);
        et_phone = findViewById(R.id.et_phone);
        et_pwd = findViewById(R.id.et_pwd);
        // Both field watchers pass tv_policy_notify2 because its selected state is the agreement
        // flag that refreshSubmitButton checks.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSubmitButton(tv_policy_notify2);
            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSubmitButton(tv_policy_notify2);
            }
        });

        UtilTools.disableCopyAndPaste(et_pwd);
        UtilTools.disableCopyAndPaste(et_phone);
        // TYPE_CLASS_TEXT alone shows the password in clear text; adding
        // TYPE_TEXT_VARIATION_PASSWORD masks it again.
        cb_show_pwd.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
            }else {
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        // A second watcher on the password field controls the show-password box. The third
        // argument is the number of characters replaced, so insertion shows the box. Backspacing
        // "ab": deleting 'b' gives start 1, which changes nothing; deleting 'a' gives start 0 and
        // one replaced character, which hides the box once the field is empty.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                if (i1==0){
                    cb_show_pwd.setVisibility(View.VISIBLE);
                }else if (i1==1&&start<1){
                    cb_show_pwd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initSpannableTV(tv_policy_notify);

        tv_policy_notify2.setOnClickListener(this);
        // Resets "isFx" to "0"; login() reads this key when deciding on the credit-level popup.
        SharedPreferenceUtils.setPrefString(LoginByPwdActivity.this, "isFx", "0");
        this.bind = getIntent().getStringExtra("bind");
    }

    /**
     * Enables submit with bg_blue6 only when v is selected and both fields are non-empty. The
     * early return stops the code below from disabling it again; every other case ends disabled
     * with bg_blue13.
     */
    private void refreshSubmitButton(View v) {
        if (v.isSelected()&&et_phone!=null&&et_pwd!=null) {
            if (!TextUtils.isEmpty(et_phone.getText().toString())
                    &&!TextUtils.isEmpty(et_pwd.getText().toString())){
                tv_next.setEnabled(true);
                tv_next.setBackgroundResource(R.drawable.bg_blue6);
                return;
            }
        }
        tv_next.setEnabled(false);
        tv_next.setBackgroundResource(R.drawable.bg_blue13);


    }

    private void initSpannableTV(TextView tv_policy_notify) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        String two = getString(R.string.PrivacyPolicy_tmh);
        String three = getString(R.string.UserPolicy);

        String six = getResources().getString(R.string.agree) + getString(R.string.PrivacyPolicy_tmh) + getString(R.string.and) + getString(R.string.UserPolicy);

        //找到目标开始的位置
        int start = six.indexOf(two);
        int endLength = two.length();
        int start2 = six.indexOf(three);
        int endLength2 = three.length();
        style.append(six);
        // Draws the title in sc_red without an underline and opens HWebViewActivity with the
        // privacy URL from WebViewConfig, or with an empty URL when no config is loaded.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.sc_red));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                Intent protocol = new Intent(LoginByPwdActivity.this, HWebViewActivity.class);
                protocol.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WebViewConfig webViewConfig = WebViewConfig.getConfig();
                String url = "";
                if (webViewConfig != null) {
                    url = webViewConfig.getPrivacyProtocol();
                }
                protocol.putExtra("URL", url);
                protocol.putExtra("TITLE", two);
                LoginByPwdActivity.this.startActivity(protocol);
            }
        };
        // Works the same as the first span, but uses the user protocol URL and the user policy
        // title.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.sc_red));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                Intent protocol2 = new Intent(LoginByPwdActivity.this, HWebViewActivity.class);
                protocol2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WebViewConfig webViewConfig2 = WebViewConfig.getConfig();
                String url2 = "";
                if (webViewConfig2 != null) {
                    url2 = webViewConfig2.getUserProtocol();
                }
                protocol2.putExtra("URL", url2);
                protocol2.putExtra("TITLE", three);
                LoginByPwdActivity.this.startActivity(protocol2);
            }
        };
        style.setSpan(clickableSpan, start, start + endLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan2, start2, start2 + endLength2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan.onClick fires only with LinkMovementMethod set; the transparent highlight
        // removes the tap tint.
        tv_policy_notify.setMovementMethod(LinkMovementMethod.getInstance());
        tv_policy_notify.setText(style);
        tv_policy_notify.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
	public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login_by_code:
                BuriedPointConstance.buriedEvent(this,"P00278",getResources().getString(R.string.zhmm_page),"E00190",true,this.getClass().getName(),"","","","","");
                // falls through: leaving this page returns to the code login page
            case R.id.iv_return:
                finish();
                break;
            // Deselecting the policy toggle always disables submit. Selecting it enables submit
            // only when both fields have text, and the last background call matches that enabled
            // state.
            case R.id.tv_policy_notify2:
                if (v.isSelected()){
                    v.setSelected(false);
                    tv_next.setEnabled(false);
                    tv_next.setBackgroundResource(R.drawable.bg_blue13);
                }else {
                    v.setSelected(true);
                    tv_next.setBackgroundResource(R.drawable.bg_blue6);
                    tv_next.setEnabled(!TextUtils.isEmpty(et_phone.getText()+"")
                            &&!TextUtils.isEmpty(et_pwd.getText()+""));
                    if (this.tv_next.isEnabled()) {
                        tv_next.setBackgroundResource(R.drawable.bg_blue6);
                    }else {
                        tv_next.setBackgroundResource(R.drawable.bg_blue13);
                    }
                }
                break;
            case R.id.iv_wechat:
                wechatLogin();
                break;
            case R.id.tv_next:
                BuriedPointConstance.buriedEvent(this,"P00278",getResources().getString(R.string.zhmm_page),"E00193",true,this.getClass().getName(),"","","","","");
                // check() decides which kind of login request, if any, this tap sends.
                check();
                break;
            case R.id.tv_forgot:
                BuriedPointConstance.buriedEvent(this,"P00278",getResources().getString(R.string.zhmm_page),"E00189",true,this.getClass().getName(),"","","","","");
                Intent it=new Intent(LoginByPwdActivity.this,ForgetPwdActivity2.class);
                // An entry starting with "1" is passed as "hidTel" and any other entry as
                // "UserId". For example, "123" goes to hidTel, while "a1" or an empty string goes
                // to UserId.
                String phone=StringUtil.getEditTextString(et_phone);
                if(phone!=null){
                    if (phone.indexOf("1")==0){
                        it.putExtra("hidTel",phone);
                    }else{
                        it.putExtra("UserId",phone);
                    }
                }
                startActivity(it);
                break;
        }
    }

    /**
     * Requests READ_PHONE_STATE through PermissionUtil, passing dialog texts formatted with the
     * app name. Only the granted path sends a WeChat auth request; denial does nothing.
     */
    @SuppressLint("StringFormatInvalid")
    private void wechatLogin() {
        SharedPreferenceUtils.setPrefString(LoginByPwdActivity.this, "isFx", "0");
        PermissionUtil.getInstance().checkAndRequestPermission(this, Manifest.permission.READ_PHONE_STATE, new PermissionUtil.PermissionListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onPermissionGranted() {
                // The first tap always passes; later taps pass only when UtilTools.isFastClick
                // returns false.
                if (!UtilTools.isFastClick()||isFirstTouchWxLogin){
                    boolean isWXInstall = MyApplication.api.isWXAppInstalled();
                    if (!isWXInstall) {
                        UIUtil.showToast(LoginByPwdActivity.this, "您还未安装微信客户端");
                        return;
                    }
                    // Stores "0" under "wechartLoginEntrance" before the auth request is sent
                    // through the shared MyApplication.api.
                    SharedPreferenceUtils.setPrefString(ctx, "wechartLoginEntrance", "0");
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    MyApplication.api.sendReq(req);
                    isFirstTouchWxLogin=false;
                }

            }

            @Override
            public void onPermissionDenied() {
                return;
            }
        },String.format(getString(R.string.please_allow_read_phone_state_permission),getString(R.string.app_name)),getString(R.string.ok4),getString(R.string.no),String.format(getString(R.string.request_read_phone_state_permission),getString(R.string.app_name)),getString(R.string.ok3), getString(R.string.no));

    }
    /**
     * Returns early when AppHelper.valid fails. After a 10010 reply, login_status is -1: if a code
     * event has arrived, login(code) sends it; otherwise the code dialog is shown again.
     */
    @SuppressLint("StringFormatInvalid")
    private void check() {
        if (!AppHelper.valid(LoginByPwdActivity.this)) {
            return;
        }
        switch (login_status){
            case STATUS_LOGIN_BEFORE:
            case STATUS_LOGIN_WRONG_PWD:
            case STATUS_LOGIN_NEED_BIND_NEW_DEVICE:
                login();
                break;
            case STATUS_LOGIN_NEED_VERIFICATION:
                if (TextUtils.isEmpty(verificationCode)){
                    showCustomDialog();
                }else {
                    login(verificationCode);
                }
                break;
        }
    }
    /**
     * The phone field fills both UserId and HandTel, so one entry serves as either an account or a
     * phone number.
     */
    private void login(String verificationCode){
        Map<String, String> map = new HashMap<>();
        map.put("UserId", StringUtil.getEditTextString(et_phone));
        map.put("HandTel", StringUtil.getEditTextString(et_phone));
        map.put("Password", StringUtil.getEditTextString(et_pwd));
        map.put("BindingPhone", "0");
        if (!TextUtils.isEmpty(verificationCode)){
            map.put("VerificationCode", verificationCode);
            // Clearing the field makes the code single-use. Inside the response lambda,
            // verificationCode is this method's parameter, so the code just sent is still the one
            // forwarded on a 10013 reply.
            this.verificationCode=null;
        }

        // The WeChat identifiers are attached only while the "wechat" preference is "1".
        if ("1".equals(SharedPreferenceUtils.getPrefString(LoginByPwdActivity.this, "wechat"))) {
            map.put("Unionid", SharedPreferenceUtils.getPrefString(LoginByPwdActivity.this, "Unionid"));
            map.put("Openid", SharedPreferenceUtils.getPrefString(LoginByPwdActivity.this, "Openid"));
        }
        String url = Url.saleInterface_wd + "/Login";
        SharedPreferenceUtils.setPrefString(this, "isFx", "0");
        // The device id is the value from UtilTools.getOnlyCode with "WDTM" appended.
        map.put("DeviceUnique", UtilTools.getOnlyCode(this)+"WDTM");
        // only the keys are logged so the password stays out of the log
        LogUtils.i("zzzzzLoginPwd_map=" + map.keySet());
        BGYVolley.startRequest(this, url, UtilTools.getNetMapLogin(this, map, true), (String r) -> {
            LogUtils.i("zzzzzLoginPwd_r=" + r);
            Response rsp = (Response) JsonUtil.jsonToObject(r, Response.class);
            // The success branch runs when HouseService2 reports success; otherwise the raw reply
            // is parsed for its "ret" code below.
            if(HouseService2.isSuccessNotShowErrrInfo(LoginByPwdActivity.this, r, null)) {
                LogUtils.i("zzzzzLoginPwd_p=" + HouseService2.getPackage(r));
                if (MyApplication.api==null){
                    MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
                    MyApplication.api.registerApp(Constant.weiChatAPPId);
                }

                // Marking success makes later submits do nothing, because check() has no case for
                // this value.
                login_status=STATUS_LOGIN_SUCCEED;

                // The response package is stored under "user" first; after the edits below, the
                // same key is overwritten with the serialized User.
                SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", HouseService2.getPackage(r));
                // 更新user
                User user = User.getUser();
                if (user != null) {
                    LogUtils.i("zzzzzuser126=" + JSON.toJSONString(User.getUser()));
                    user.setPassword(StringUtil.getEditTextString(et_pwd));
                    user.setIsNewDevice(user.getIsNewDevice());
                    // Stores "WDTM" plus the user id with hyphens removed, so "ab-cd" becomes
                    // "WDTMabcd".
                    SharedPreferenceUtils.setPrefString(this,"tmhUserID","WDTM"+user.getUserID().replace("-",""));
                    // The previous credit level is kept under the key user id +
                    // "CreditLevelValue".
                    String fwcreditlevelvalue = SharedPreferenceUtils.getPrefString(ctx, (User.getUser() != null ? User.getUser().getUserID() : "") + "CreditLevelValue");
                    //保存信用分等级
                    try {
                        // Posts STORELEVELPOPUP after 500 ms when no level was stored but a new
                        // one exists, or when both exist, the new level is numerically higher and
                        // "isFx" is not "1". For example, stored "2" and new "3" gives the popup,
                        // while "3" and "3" does not. A non-numeric level throws, the catch logs
                        // it and no popup is posted.
                        if ((!StringUtil.isNotNullOrEmpty(fwcreditlevelvalue) && StringUtil.isNotNullOrEmpty(user.getCreditLevelValue())) ||
                                (StringUtil.isNotNullOrEmpty(fwcreditlevelvalue) && StringUtil.isNotNullOrEmpty(user.getCreditLevelValue()) &&
                                        Integer.parseInt(user.getCreditLevelValue()) > Integer.parseInt(fwcreditlevelvalue)
                                        && !"1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
                        ) {
                            LogUtils.i("zzzzzSTORELEVELPOPUP33=");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    EventBus.getDefault().post("STORELEVELPOPUP");
                                }
                            }, 500);
                        }
                    } catch (Exception ex) {
                        LogUtils.e("zzzzzex2=" + ex);
                    }
                    User.getUser();
                    // The new level is saved either way, so the next login compares against it.
                    SharedPreferenceUtils.setPrefString(this, user.getUserID() + "CreditLevelValue", user.getCreditLevelValue());
                    LogUtils.i("zzzzzCreditLevelValueset=" + user.getCreditLevelValue());
                }
                //更新user
                SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                // Records the protocol agreement as soon as the login succeeds.
                agreePrivacy();
                LogUtils.i("zzzzzuser127=" + (user != null ? user.getUserID() : ""));
                SharedPreferenceUtils.setPrefString(LoginByPwdActivity.this, "language", "zh");
                // After 500 ms, switches to "zh" if the current language is not Chinese, posting
                // EVENT_REFRESH_LANGUAGE first, and then posts FHTLOGINSUCCESS.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!UtilTools.isZh(ctx)) {
                            EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                            UtilTools.selectLanguage(ctx, "zh");
                        }
                        EventBus.getDefault().post("FHTLOGINSUCCESS");
                    }
                }, 500);
                EventBus.getDefault().post("FHTREFRESHLIST");
                EventBus.getDefault().post("SHOW_MOON_ACTIVITY_DIALOG");
                MyApplication.api = WXAPIFactory.createWXAPI(MyApplication.ctx, Constant.weiChatAPPId, false);
                MyApplication.api.registerApp(Constant.weiChatAPPId);
                // Starts LocationService only while "hasPopupLoacation" equals the empty string.
                if ("".equals(SharedPreferenceUtils.getPrefString(ctx, "hasPopupLoacation"))) {
                    startService(new Intent(MyApplication.ctx, LocationService.class));
                }
                // 初始化极光推送
                JPushInterface.setDebugMode(false);
                // JPush is initialised only when "ifPush" is "1"; debug mode is turned off either
                // way.
                if ("1".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "ifPush"))) {
                    JPushInterface.init(MyApplication.ctx);
                }
                // Posted last; this activity is still registered, so its own string handler
                // finishes it and opens MainTab.
                EventBus.getDefault().post("CLOSE_ACTIVITY");
            } else {
                try {
                    JSONObject json = new JSONObject(r);
                    // A "ret" of 10010 shows the server's error text, switches to the verification
                    // state and opens the code dialog.
                    if ("10010".equals(json.optString("ret"))){
                        Toast.makeText(ctx, rsp.getErr(), Toast.LENGTH_SHORT).show();
                        login_status=STATUS_LOGIN_NEED_VERIFICATION;
                        showCustomDialog();
                    }else if ("10013".equals(json.optString("ret"))){
                        Toast.makeText(ctx, rsp.getErr(), Toast.LENGTH_SHORT).show();
                        login_status=STATUS_LOGIN_NEED_BIND_NEW_DEVICE;
                        Intent it=new Intent(LoginByPwdActivity.this,BindNewDeviceActivity.class);
                        it.putExtra("handtel",json.optString("package"));
                        it.putExtra("idcard",StringUtil.getEditTextString(et_phone));
                        it.putExtra("psw",StringUtil.getEditTextString(et_pwd));
                        it.putExtra("bind",bind);
                        it.putExtra("VerificationCode",verificationCode);
                        startActivity(it);
                    }else if("1001".equals(json.optString("ret"))){
                        login_status=STATUS_LOGIN_WRONG_PWD;
                        UIUtil.showToast(LoginByPwdActivity.this,json.optString("err"));
                    }else if("1003".equals(json.optString("ret"))){
                        RefuseLoginDialog2 dialog2 = new RefuseLoginDialog2(
                                ctx, "", json.optString("err"),
                                new RefuseLoginDialog2.DiaClickListener() {

                                    @Override
                                    public void clickButton() {

                                    }
                                });
                        dialog2.setCancelable(false);
                        dialog2.show();
                    }else {
                        UIUtil.showToast(LoginByPwdActivity.this,rsp.getErr());
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            // Transport errors show a no-network message when HouseService2 finds no connection,
            // and a general network failure message otherwise.
            if (!HouseService2.isNetworkConnected(LoginByPwdActivity.this)) {
                UIUtil.showToast(LoginByPwdActivity.this, getString(R.string.no_network));
            } else {
                UIUtil.showToast(LoginByPwdActivity.this, getString(R.string.pub_fail_net));
            }
        });
    }
    /**
     * Sends a plain login, so no verification code is attached.
     */
    private void login(){
        login(null);
    }
    /**
     * Removes any fragment tagged "dialog_code" in the same transaction before showing a new one,
     * so at most one code dialog exists under that tag; the transaction goes on the back stack.
     */
    private void showCustomDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //此处是移除之前的dialog对话框实例;
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_code");
        if (prev != null) {
            ft.remove(prev);        }
        //添加到Fragment管理器进行管理;
        ft.addToBackStack(null);
        // Create and show the dialog.
        CodeInputDialogFragment newFragment = CodeInputDialogFragment.newInstance();
        newFragment.show(ft, "dialog_code");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so PermissionUtil can call the listener given in wechatLogin.
        PermissionUtil.getInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }
    /**
     * 记录授权
     */
    private void agreePrivacy() {
        // Records agreement to both protocol codes against the logged-in user id, name and mobile,
        // or against the device code when SystemUtils has no user id. The reply is only logged and
        // errors are ignored.
        Map<String, Object> map = new HashMap<>();
        if (StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
            map.put("type", "userId");
            map.put("userId", SystemUtils.getUserIdStr());
            map.put("userName", SystemUtils.getUserNameStr());
            map.put("mobile", SystemUtils.getUserPhoneStr());

        } else {
            map.put("type", "deviceId");
            map.put("userId", UtilTools.getOnlyCode(ctx));
        }

        map.put("protocolCodeList", new String[]{"FHTMH001","FHTMH002"});

        String url = Url.saleInterface_wd + "/ProtocolUserRecord";
        BGYVolley.startRequest(ctx, url, UtilTools.getNetObjectMap(ctx, map, true),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String rsp) {
                        LogUtils.i("ztemp=" + HouseService2.getPackage(rsp));
                        LogUtils.i("zzzzzRgScrollList_map=" + map);
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                    }
                });
    }

    private boolean checkPhoneNumberLegal() {
        // Returns true, so every input counts as legal.
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
