/*
 * Collects a phone number for code login and, once the user has ticked the policy box and tapped
 * next, asks the server to text a login code, then opens FXInputCodeLoginActivity with that
 * number. The next button's enabled state is set in two places: the phone field's text watcher and
 * the policy toggle in onClick. Each reads the toggle's selected state and the field text. The
 * policy line carries two clickable spans that open the privacy and user agreements in
 * HWebViewActivity. The back key and a CLOSE_ACTIVITY event both reset the stored wechat flag and
 * close the screen.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.BaseActivity;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.view.ConfirmInfoDialog;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FXCodeLoginActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request codes for the password and code login screens; onActivityResult only calls super, so
     * no result is told apart by them here.
     */
    private final int REQUEST_CODE_LOGIN_BY_PWD = 201;
    private final int REQUEST_CODE_LOGIN_BY_CODE = 202;
    /**
     * Matches the literal "PHONE" key used when launching the code entry screen, though that
     * launch writes the literal rather than this constant.
     */
    public static final String EXTRA_KEY_PHONE = "PHONE";

    private HEditText et_phone;
    private View tv_next;
    /**
     * Its selected state acts as the policy agreement checkbox. It is flipped in onClick and read
     * by the text watcher.
     */
    private ImageView policyNotify2;
    private TextView policyNotify;


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxcodelogin);
        TopBarUtil.setTopStyle(FXCodeLoginActivity.this, R.color.white, true);
        initViews();
        // The timeout dialog appears only when the launching intent carries the string extra "1".
        // A missing extra gives null and skips it. The dialog cannot be cancelled and its click
        // callback is empty.
        String ifshow = getIntent().getStringExtra("ifShowLogoutDialog");
        if ("1".equals(ifshow)) {
            ConfirmInfoDialog dialog = new ConfirmInfoDialog(ctx, "", getString(R.string.login_timeout), new ConfirmInfoDialog.DiaClickListener() {
                @Override
                public void clickButton() {

                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }


    }


    private void initViews() {

        policyNotify = ((TextView) findViewById(R.id.tv_policy_notify));
        policyNotify2 = ((ImageView) findViewById(R.id.tv_policy_notify2));
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tv_login_by_pwd).setOnClickListener(this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        // Starts disabled because the policy toggle starts unselected and the field is cleared
        // just below.
        tv_next.setEnabled(false);
        et_phone = (HEditText) findViewById(R.id.et_phone);
        et_phone.setText("");
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On an insertion (before == 0) the whole field length is checked. The button
                // turns on only with the policy checked and 9 or more characters. Example: typing
                // the 9th digit gives a length of 9.
                if (before == 0) {
                    if (policyNotify2.isSelected() && s.length() >= 9) {

                        tv_next.setEnabled(true);
                        tv_next.setBackgroundResource(R.drawable.bg_blue6);

                    } else {
                        tv_next.setEnabled(false);
                        tv_next.setBackgroundResource(R.drawable.bg_blue13);

                    }
                } else if (before == 1) {
                    // After a one-character delete, a field length of 9 or more keeps it enabled.
                    // Edits replacing two or more characters match neither branch and leave the
                    // button as it was.
                    if (policyNotify2.isSelected() && s.length() >= 9) {
                        tv_next.setEnabled(true);
                        tv_next.setBackgroundResource(R.drawable.bg_blue6);
                    } else {
                        tv_next.setEnabled(false);
                        tv_next.setBackgroundResource(R.drawable.bg_blue13);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initSpannableTV(policyNotify);
        policyNotify2.setOnClickListener(this);
    }

    /**
     * Joins the agree, privacy title, and, and user title strings, then puts a clickable span over
     * each title. Offsets come from indexOf on the joined text, so each span starts at the title's
     * first occurrence. Example: a 4-character agree text followed by a 6-character privacy title
     * gives a span from 4 to 10.
     */
    private void initSpannableTV( TextView textView) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String title1 = getString(R.string.PrivacyPolicy_tmh);
        String title2 = getString(R.string.UserPolicy);
        String content = getResources().getString(R.string.agree) + getString(R.string.PrivacyPolicy_tmh) + getString(R.string.and) + getString(R.string.UserPolicy);
        int i = content.indexOf(title1);
        int j = title1.length();

        int k = content.indexOf(title2);
        int q = title2.length();
        spannableString.append(content);
        // Draws the privacy title in the red color without an underline. A tap opens the privacy
        // protocol URL, or an empty URL when WebViewConfig returns no config.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ctx.getResources().getColor(R.color.sc_red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(FXCodeLoginActivity.this, HWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WebViewConfig config = WebViewConfig.getConfig();
                String url = config != null ? config.getPrivacyProtocol() : "";
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", title1);
                ctx.startActivity(intent);
            }
        };
        // Same styling as the privacy span, but it opens the user protocol URL under the user
        // policy title.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ctx.getResources().getColor(R.color.sc_red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(FXCodeLoginActivity.this, HWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WebViewConfig config = WebViewConfig.getConfig();
                String url = config != null ? config.getUserProtocol() : "";
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", title2);
                ctx.startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpan, i, i + j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, k, k + q, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the spans receive taps. The transparent highlight hides
        // the pressed-link background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));


    }

    /**
     * Returns true only when AppHelper.valid accepts the field and the text is exactly 11 digits
     * starting with 1. Example: "13800000000" passes; a 10-digit number fails and shows the
     * correct-number toast.
     */
    private boolean checkPhoneNumberLegal() {
        if (et_phone == null)
            return false;
        String phoneNumber = StringUtil.getEditTextString(et_phone);
        if (AppHelper.valid(this, et_phone)) {
            Pattern p = Pattern.compile("^[1]\\d{10}$");
            Matcher m = p.matcher(phoneNumber);
            if (m.matches()) {
                return true;
            } else {
                UIUtil.showToast(ctx, getString(R.string.input_correct_phone_number));
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_login_by_pwd:
                startActivityForResult(new Intent(FXCodeLoginActivity.this, FxLoginByPwdActivity.class), REQUEST_CODE_LOGIN_BY_PWD);
                break;

            case R.id.iv_wechat:
                doWeChatLogin();
                break;

            // Unticking always disables next. Ticking enables it whenever the trimmed text is
            // non-empty, so one digit plus a tick turns it on, while the text watcher needs 9
            // characters.
            case R.id.tv_policy_notify2:  //同意政策

                if (v.isSelected()) {
                    v.setSelected(false);
                    tv_next.setEnabled(false);
                    tv_next.setBackgroundResource(R.drawable.bg_blue13);

                } else {
                    v.setSelected(true);
                    LogUtils.e("b = "+!TextUtils.isEmpty(et_phone.getText()));
                    tv_next.setEnabled(!TextUtils.isEmpty(et_phone.getText())&&et_phone.getText().toString().trim().length()>0);
                    if (tv_next.isEnabled()) {
                        tv_next.setBackgroundResource(R.drawable.bg_blue6);
                    } else {
                        tv_next.setBackgroundResource(R.drawable.bg_blue13);
                    }
                }


                break;
            case R.id.tv_next:



                // The request goes out only for 9 or more trimmed characters. Shorter input is
                // ignored without a message, which still gates sending after the looser enable
                // rule above.
                String phone = StringUtil.getEditTextString(et_phone).trim();
                if (phone != null && phone.length() > 8) {
                    sendVerificationCode();
                }

                break;
        }
    }

    /**
     * Shows a progress dialog, posts the number with code type Login to SendSimpleCode, and on a
     * success response opens the code entry screen for a result. It passes the field text there
     * untrimmed. The dialog is dismissed on both the success and the error path.
     */
    private void sendVerificationCode() {
        UIUtil.showProgressDialog(this, null);
        Map<String, String> map = new HashMap<>();
        map.put("handTel", StringUtil.getEditTextString(et_phone));
        map.put("codeType", "Login");
        map.put("msg", "您正在登录同盟汇");

        BGYVolley.startRequest(ctx, Url.saleInterface + "/SendSimpleCode", UtilTools.getNetMap(ctx, map, true, true), response -> {
            if (HouseService2.isSuccess(ctx, response, null)) {
                Log.d("TAG", "RegistSendcode:" + HouseService2.getPackage(response));
                Intent intent = new Intent(this, FXInputCodeLoginActivity.class);
                intent.putExtra("PHONE", StringUtil.getEditTextString(et_phone));
                startActivityForResult(intent, REQUEST_CODE_LOGIN_BY_CODE);
            }
            UIUtil.dismissProgressDialog();
        }, error -> {
            // A connected device gets the generic failure toast; without a connection the
            // no-network toast explains the error instead.
            if (HouseService2.isNetworkConnected(ctx)) {
                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
            } else {
                UIUtil.showToast(ctx, getString(R.string.no_network));
            }
            UIUtil.dismissProgressDialog();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onView() {

    }

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onViewAfter() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stays true until the first auth request is sent. While it is true, the fast-click guard
     * cannot block a tap.
     */
    private boolean isFirstTouchWxLogin = true;

    /**
     * Asks for READ_PHONE_STATE first and builds the auth request only in the granted callback; a
     * denial does nothing. The trailing six strings are the titles and button labels for the two
     * permission prompts.
     */
    @SuppressLint("StringFormatInvalid")
    protected void doWeChatLogin() {
        PermissionUtil.getInstance().checkAndRequestPermission((Activity) ctx,
                Manifest.permission.READ_PHONE_STATE,
                new PermissionUtil.PermissionListener() {

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionGranted() {
                        // Repeated quick taps are dropped only after a request has already been
                        // sent once.
                        if (UtilTools.isFastClick() && !isFirstTouchWxLogin) {
                            return;
                        }
                        LogUtil.i("zzzzzisFastClickno");

                        // The WeChat SDK handle on MyApplication is checked before any state is
                        // written, so a missing client leaves the stored entrance flag untouched.
                        if (!MyApplication.api.isWXAppInstalled()) {
                            UIUtil.showToast(ctx, "您还未安装微信客户端");
                            return;
                        }
                        // Records "1" for wechartLoginEntrance before the request is sent, so the
                        // value is in place when the auth flow starts.
                        SharedPreferenceUtils.setPrefString(ctx, "wechartLoginEntrance", "1");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "diandi_wx_login";
                        MyApplication.api.sendReq(req);
                        // Cleared only after sendReq, so an early return for a missing client
                        // keeps the first-tap bypass.
                        isFirstTouchWxLogin = false;
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                },
                String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok4),
                ctx.getString(R.string.no),
                String.format(ctx.getString(R.string.request_read_phone_state_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok3),
                ctx.getString(R.string.no)
        );


    }

    /**
     * Only CLOSE_ACTIVITY is handled; other event strings are ignored. It resets the wechat flag
     * to "0" before finishing, the same as the back key.
     */
    @Override
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
                SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {//覆盖点击返回键方法
        SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");

        finish();
    }
}
