/*
 * Runs the phone-number login screen. The Next button is enabled only while the phone field has
 * text and the policy checkbox (policyNotify2's selected state) is ticked. Next validates an
 * 11-digit number starting with 1, requests an SMS code, and on success opens LoginByCodeActivity
 * with the number. Other controls open password login or distributor login, or send a WeChat
 * authorization request after READ_PHONE_STATE is granted. The "wechat" preference is reset to "0"
 * on back and on the CLOSE_ACTIVITY event, and the CLOSE_ACTIVITY event also returns to MainTab.
 * The policy sentence carries two clickable spans that open HWebViewActivity with protocol URLs
 * from WebViewConfig.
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
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.view.ConfirmInfoDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 传手机号码值的key
	 */
	public static final String EXTRA_KEY_PHONE = "PHONE";
	/**
	 * Request codes for the two login screens; onActivityResult only forwards to super, so their
	 * results are not acted on in this class.
	 */
	private final int REQUEST_CODE_LOGIN_BY_PWD = 201;

	private final int REQUEST_CODE_LOGIN_BY_CODE = 202;
	private HEditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        TopBarUtil.setTopStyle(LoginActivity.this, R.color.white, true);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends a tracking event on every pause, with the page name taken from resources; the code
        // arguments are passed through as given.
        BuriedPointConstance.buriedEvent(this, "P00277", getResources().getString(R.string.xsrg_page), "E00184", false, getClass().getName(), "", "", "", "", "");

    }

    @Override
    public void onEventMainThread(String message) {
        // Only the exact CLOSE_ACTIVITY message is handled: it resets "wechat", finishes this
        // screen, and starts MainTab with NEW_TASK and CLEAR_TOP, which clears any activities
        // stacked above an existing MainTab.
        if ("CLOSE_ACTIVITY".equals(message)) {
            SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");

            finish();
            Intent intent = new Intent(LoginActivity.this, MainTab.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does the same "wechat" reset as the CLOSE_ACTIVITY path but just finishes, without
        // opening MainTab.
        SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");
        finish();
    }

    private TextView policyNotify;
    private ImageView policyNotify2;
    private View tv_next;
    /**
     * Lets the first WeChat tap through even when UtilTools.isFastClick reports a fast click; it
     * is cleared once a request has been sent.
     */
    private boolean isFirstTouchWxLogin = true;

    private void initViews() {
        policyNotify = findViewById(R.id.tv_policy_notify);
        policyNotify2 = findViewById(R.id.tv_policy_notify2);
        // Marks the screen as non-distributor each time the views are set up; doWeChatLogin writes
        // the same value again.
        SharedPreferenceUtils.setPrefString(ctx, "isFx", "0");//返回登陆界面时更新状态为非分销img

        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tv_distributor).setOnClickListener(this);
        findViewById(R.id.tv_login_by_pwd).setOnClickListener(this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        // Next starts disabled; only the text watcher and the policy toggle in onClick change its
        // state afterwards.
        tv_next.setEnabled(false);
        et_phone = findViewById(R.id.et_phone);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field disables Next; an unticked policy box also disables Next.
                if (!policyNotify2.isSelected() || s.length() == 0) {
                    tv_next.setEnabled(false);
                    // bg_blue13 goes with the disabled state and bg_blue6 with the enabled state;
                    // every path that changes Next keeps this pairing.
                    tv_next.setBackgroundResource(R.drawable.bg_blue13);
                } else {
                    tv_next.setEnabled(true);
                    tv_next.setBackgroundResource(R.drawable.bg_blue6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initSpannableTV(policyNotify);
        policyNotify2.setOnClickListener(this);

        // When the caller passes "1" under ifShowLogoutDialog, a non-cancellable dialog shows the
        // login_timeout text; its ok callback does nothing more.
        String ifShowLogoutDialog = getIntent().getStringExtra("ifShowLogoutDialog");
        if ("1".equals(ifShowLogoutDialog)) {
            ConfirmInfoDialog dialog = new ConfirmInfoDialog(LoginActivity.this, "",
                    getString(R.string.login_timeout), new ConfirmInfoDialog.ConfirmListener() {

                @Override
                public void ok() {
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Link style for the privacy span: red sc_red text with no underline. Its click reads the
     * title from the policy field, which initSpannableTV fills before attaching this span.
     */
    private final ClickableSpan policySpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ctx.getResources().getColor(R.color.sc_red));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View v) {
            Intent intent = new Intent(LoginActivity.this,HWebViewActivity.class);
            // The activity is started through ctx with FLAG_ACTIVITY_NEW_TASK, the same way as in
            // userSpan.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            WebViewConfig config = WebViewConfig.getConfig();

            // A missing WebViewConfig yields an empty URL rather than null, and the web screen is
            // still opened.
            String url=(config!=null) ? config.getPrivacyProtocol() : "";
            intent.putExtra("URL", url);
            intent.putExtra("TITLE", policy);
            ctx.startActivity(intent);
        }
    };
    private final ClickableSpan userSpan= new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ctx.getResources().getColor(R.color.sc_red));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View v) {
            Intent intent = new Intent(LoginActivity.this,HWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            WebViewConfig config = WebViewConfig.getConfig();
            // Same null fallback as policySpan, but this span uses the user-protocol address and
            // the UserPolicy title.
            String url=config!=null ? config.getUserProtocol() : "";

            intent.putExtra("URL", url);
            intent.putExtra("TITLE", getString(R.string.UserPolicy));
            ctx.startActivity(intent);

        }
    };
    private String policy;
    private void initSpannableTV(TextView view) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        policy = getString(R.string.PrivacyPolicy_tmh);

        String user = getString(R.string.UserPolicy);

        String tmp = getResources().getString(R.string.agree) +getString(R.string.PrivacyPolicy_tmh)+ getString(R.string.and) +getString(R.string.UserPolicy);
        int pos = tmp.indexOf(policy);
        int posLen = policy.length();

        int pos2 = tmp.indexOf(user);
        int posLen2 = user.length();

        style.append(tmp);
        style.setSpan(policySpan,pos, pos + posLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(userSpan,pos2, pos2 + posLen2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the spans to receive taps; the transparent highlight
        // hides the press-colour flash.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(style);
        view.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    //    聚焦手机号码编辑框EditText,判断是否合法
    private boolean checkPhoneNumberLegal() {
    	// Returns false for a missing field or a field that AppHelper.valid rejects, and shows no
    	// extra toast here.
    	if (et_phone == null) {
			return false;
		}
    	String phone = StringUtil.getEditTextString(et_phone);
    	if (!AppHelper.valid(this, et_phone)) { // 是否为空
			return false;
		}
        // The number must be "1" plus exactly ten digits: "10000000000" passes, while a 10-digit
        // number or one starting with 2 fails and shows the input_correct_phone_number toast.
        Pattern p = Pattern.compile("^[1]\\d{10}$");
        Matcher m;
        m = p.matcher(phone);
        if (m.matches()) {
			return true;
		} else {
			UIUtil.showToast(ctx, getString(R.string.input_correct_phone_number));
			return false;
		}
    	
    }

	@Override
	public void onClick(View v) {
		List<Object> list = new ArrayList<Object>();
		list.add( v );

		// Every click is reported to the monitoring dispatcher before the switch handles it.
		MobileDispatcher.monitorListener(list, "com/evlenor/tmh/LoginActivity", "onClick","onClick(Landroid/view/View;)V");
		switch (v.getId()) {
			case R.id.tv_next://获取短信验证码
				// The tracking event is sent only after validation passes, just before the code
				// request.
				if (checkPhoneNumberLegal()) {
					BuriedPointConstance.buriedEvent(ctx, "P00277", getResources().getString(R.string.dxdl_page), "E00185", true, getClass().getName(), "", "", "", "", "");

					sendVerificationCode();
				}
				break;
			case R.id.tv_distributor://分销
				startActivity(new Intent(this,FxChoiseLoginActivity.class));
				break;
			case R.id.tv_login_by_pwd://密码登录
				BuriedPointConstance.buriedEvent(ctx, "P00277", getResources().getString(R.string.dxdl_page), "E00186", true, getClass().getName(), "", "", "", "", "");

				startActivityForResult(new Intent(this, LoginByPwdActivity.class), REQUEST_CODE_LOGIN_BY_PWD);
				break;
			case R.id.iv_wechat://微信
				doWeChatLogin();
				break;
			case R.id.iv_return:
				finish();
				break;
			case R.id.tv_policy_notify2:
				// Ticking the box enables Next only if the trimmed phone text is non-empty;
				// unticking always disables it.
				if (v.isSelected()){
					v.setSelected(false);
					tv_next.setEnabled(false);
					tv_next.setBackgroundResource(R.drawable.bg_blue13);
				}else{
					v.setSelected(true);
					LogUtils.e("b = " + !TextUtils.isEmpty(et_phone.getText()));
					tv_next.setEnabled(!TextUtils.isEmpty(et_phone.getText()) && et_phone.getText().toString().trim().length() > 0);
					if (tv_next.isEnabled()) {
						tv_next.setBackgroundResource(R.drawable.bg_blue6);
					} else {
						tv_next.setBackgroundResource(R.drawable.bg_blue13);
					}
				}
				break;
			default:
				break;
		}
	}

	private void jump2distributorPage() {
		// Starts FXCodeLoginActivity with no extras.
		Intent intent = new Intent(LoginActivity.this, FXCodeLoginActivity.class);
		startActivity(intent);
	}

	/**
	 * 请求发送短信验证码（获取验证码）
	 */
	private void sendVerificationCode() {
		// The progress dialog is dismissed in both the success and error callbacks, whatever
		// isSuccess returns.
		UIUtil.showProgressDialog(LoginActivity.this, null);
		Map<String, String> initMap = new HashMap<String, String>();
		initMap.put("HandTel", StringUtil.getEditTextString(et_phone)); // 手机号码
        // Sends the number as HandTel, wrapped by UtilTools.getNetMap, to RegistSendcode. On
        // success the field is read again when the response arrives, and that value is passed on
        // under EXTRA_KEY_PHONE.
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/RegistSendcode", UtilTools.getNetMap(ctx, initMap, true), response -> {
			if (HouseService2.isSuccess(ctx, response, null)) {
				Log.d("zzzzz","RegistSendcode:"+response);
				Intent intent = new Intent(LoginActivity.this, LoginByCodeActivity.class);
				intent.putExtra(EXTRA_KEY_PHONE, StringUtil.getEditTextString(et_phone)); // 手机号码
				startActivityForResult(intent, REQUEST_CODE_LOGIN_BY_CODE);
			}
			UIUtil.dismissProgressDialog();
		},error -> {
			// A connectivity check picks between the no_network and pub_fail_net toasts.
			if (!HouseService2.isNetworkConnected(ctx)) {
				UIUtil.showToast(ctx, getString(R.string.no_network));
			} else {
				UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
			}
			UIUtil.dismissProgressDialog();
		});
	}

    /**
     * Sends the number as Tel to GetRegistCode; on success the returned package from
     * HouseService2.getPackage is only logged.
     */
    private void getRegistCode() {
        UIUtil.showProgressDialog(LoginActivity.this, null);
        Map<String, String> initMap = new HashMap<>();
        initMap.put("Tel", StringUtil.getEditTextString(et_phone));
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/GetRegistCode", UtilTools.getNetMap(ctx, initMap, true), response -> {
            LogUtils.i("zzzzzzzgetRegistCode_r=" + response);
            if (HouseService2.isSuccess(ctx, response, null)) {
                String respPackage = HouseService2.getPackage(response);
                LogUtils.i("zzzzzzzgetRegistCode_p=" + HouseService2.getPackage(response));
                String code = respPackage;
                Log.d("TAG", "验证码：=" + code);
            }
        }, error -> {
            if (!HouseService2.isNetworkConnected(ctx)) {
                UIUtil.showToast(ctx, getString(R.string.no_network));
            } else {
                UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
            }
            UIUtil.dismissProgressDialog();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 微信登录
	 */
	@SuppressLint("StringFormatInvalid")
	protected void doWeChatLogin() {
		SharedPreferenceUtils.setPrefString(ctx, "isFx", "0");//0不是分销登陆界面，1是分销
        // Granting runs the login below; denial does nothing. The formatted strings, with the app
        // name filled in, are the texts for the rationale and denial dialogs.
        PermissionUtil.getInstance().checkAndRequestPermission((Activity) ctx, Manifest.permission.READ_PHONE_STATE, new PermissionUtil.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Proceeds when the tap is not a fast repeat or when it is the first WeChat tap on
                // this screen.
                if (!UtilTools.isFastClick() || isFirstTouchWxLogin) {
                    LogUtil.i("zzzzzisFastClickno");
					BuriedPointConstance.buriedEvent(ctx, "P00277", getResources().getString(R.string.dxdl_page), "E00187", true, LoginActivity.this.getClass().getName(), "", "", "", "", "");
					// Without an installed WeChat client the method returns before sending, so
					// isFirstTouchWxLogin stays true.
					if (!MyApplication.api.isWXAppInstalled()) {
                        UIUtil.showToast(ctx, "您还未安装微信客户端");
                        return;
                    }

                    // "0" in wechartLoginEntrance marks this login screen as the entry point, as
                    // opposed to "1" for register-bind.
                    SharedPreferenceUtils.setPrefString(ctx, "wechartLoginEntrance", "0");//0表示登陆界面，1表示注册绑定界面
                    final SendAuth.Req req = new SendAuth.Req();
                    // Requests the snsapi_userinfo scope; the state string is echoed back with
                    // WeChat's auth response so it can be matched.
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    MyApplication.api.sendReq(req);
                    // After the first request, later taps pass only when isFastClick reports no
                    // fast click.
                    isFirstTouchWxLogin = false;
                }
            }
            @Override
            public void onPermissionDenied() {
            }
        }, String.format(ctx.getString(R.string.please_allow_read_phone_state_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok4), ctx.getString(R.string.no),
                String.format(ctx.getString(R.string.request_read_phone_state_permission), ctx.getString(R.string.app_name)),
                ctx.getString(R.string.ok3), ctx.getString(R.string.no));
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	@Override
	protected void onView() {
	}

	@Override
	protected void onViewAfter() {
	}

	@Override
	protected boolean onViewBefore() {
		return false;
	}
}
