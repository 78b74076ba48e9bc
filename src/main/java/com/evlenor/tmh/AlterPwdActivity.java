/*
 * Screen for changing the signed-in user's password, with show/hide toggles on the password fields
 * and a verification-code countdown. Clicks on the bound views go through onClick, which wraps
 * onClick_aroundBody0 in AlterPwdActivity$AjcClosure1 and hands it to the AopClickEvent aspect;
 * the body then dispatches by view id. The confirm button checks that the two new-password entries
 * match before updatePwd posts the old and new password, and on success the returned AccessToken
 * is stored in the cached User. The code button calls sendCode, whose success starts the handler's
 * once-a-second countdown kept in time; while a countdown message is pending, further code
 * requests are skipped.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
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

@ContentView(R.layout.activity_alter_pwd)
public class AlterPwdActivity extends BaseActivityForWhite {
	/**
	 * Static join point describing onClick's execution; set once by ajc$preClinit from the static
	 * initializer and reused by every onClick call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	@ViewInject(R.id.fill_in_old_pwd)
	private HEditText fillinoldpwd;
	@ViewInject(R.id.fill_in_new_pwd)
	private HEditText fillinnewpwd;


	@ViewInject(R.id.fill_in_new_pwd_again)
	private HEditText fillinnewpwdagain;
	@ViewInject(R.id.title)
	private TextView title;// 标题
	@ViewInject(R.id.backBtn)
	private ImageButton backBtn;
	/**
	 * Same object as the activity, kept as a Context so the anonymous listeners can use it for
	 * toasts, requests and preferences.
	 */
	private Context ctx = this;
	@ViewInject(R.id.ok)
	private TextView ok;

	/**
	 * Read by updatePwd as the OldPwd value; its masking is toggled by isLook1.
	 */
	@ViewInject(R.id.old_pwd)
	private HEditText old_pwd;// 旧密码
	@ViewInject(R.id.actionbar)
	private RelativeLayout actionbar;
	@ViewInject(R.id.isLook1)
	private ImageView isLook1;
	@ViewInject(R.id.isLook2)
	private ImageView isLook2;
	@ViewInject(R.id.isLook3)
	private ImageView isLook3;

	/**
	 * Masking state for the old, new and repeated new password fields: 0 means masked, 1 means
	 * shown as plain text; onClick_aroundBody0 flips each between the two.
	 */
	private int FLAG1 = 0;
	private int FLAG2 = 0;
	private int FLAG3 = 0;
	@ViewInject(R.id.verLinear)
	private LinearLayout verLinear;
	@ViewInject(R.id.oldLinear)
	private LinearLayout oldLinear;
	@ViewInject(R.id.get_verification_code)
	private TextView get_verification_code;
	/**
	 * Seconds left on the code countdown; 60 is the idle value the handler counts down from and
	 * resets to.
	 */
	private int time = 60;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each what=0 message is one tick: starting from 60 the label reads 59s, 58s, down to
			// 1s, and the message that finds time at 1 resets it to 60 and restores the button
			// text, so a run is 59 ticks about a second apart. The delayed re-send keeps a message
			// pending for the whole run, which sendCode checks.
			if (msg.what == 0) {
				if (time != 1 && time > 0) {
					time--;
					get_verification_code.setText(time + "s");
					handler.sendEmptyMessageDelayed(0, 1000);
				} else {
					time = 60;
					get_verification_code
							.setText(getString(R.string.get_verification_code));
				}
			}
		}
	};

	static {
		// Must run before any click so ajc$tjp_0 is set when onClick builds its join point.
		ajc$preClinit();
	}

	// Join point for the click advice woven around onClick
	private static void ajc$preClinit() {
		Factory factory = new Factory("AlterPwdActivity.java", AlterPwdActivity.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.AlterPwdActivity", "android.view.View", "view", "",
						"void"), 164);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		// FLAG_SECURE blocks screenshots and screen recording unless a user is cached and their
		// HandTel equals this literal; it is set before super.onCreate so the window has it before
		// the base class sets up the content.
		if (User.getUser() == null || !"13900000000".equals(User.getUser().getHandTel())) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		}
		super.onCreate(paramBundle);
	}

	@Override
	protected void onView() {

		// Title prefix comes from the cached user's isFX flag.
		if (User.getUser().isFX) {
			title.setText(getString(R.string.fx)+getString(R.string.alter_pwd));
		} else {
			title.setText(getString(R.string.wd)+getString(R.string.alter_pwd));
		}
		// Long-press and text selection are turned off on all four password fields, along with the
		// disableCopyAndPaste calls below.
		fillinoldpwd.setLongClickable(false);
		fillinoldpwd.setTextIsSelectable(false);
		old_pwd.setLongClickable(false);
		old_pwd.setTextIsSelectable(false);
		fillinnewpwd.setLongClickable(false);
		fillinnewpwd.setTextIsSelectable(false);
		fillinnewpwdagain.setLongClickable(false);
		fillinnewpwdagain.setTextIsSelectable(false);
		// A Chinese locale keeps the layout's typeface at 14sp; other locales set the default
		// typeface with an explicit password mask and use 12sp.
		if (UtilTools.isZh(ctx)) {// 中文
			fillinoldpwd.setTextSize(14);
			old_pwd.setTextSize(14);
			fillinnewpwd.setTextSize(14);
			fillinnewpwdagain.setTextSize(14);
		} else {// 非中文

			fillinoldpwd.setTypeface(Typeface.DEFAULT);
			fillinoldpwd
					.setTransformationMethod(new PasswordTransformationMethod());
			old_pwd.setTypeface(Typeface.DEFAULT);
			old_pwd
					.setTransformationMethod(new PasswordTransformationMethod());
			fillinnewpwd.setTypeface(Typeface.DEFAULT);
			fillinnewpwd
					.setTransformationMethod(new PasswordTransformationMethod());
			fillinnewpwdagain.setTypeface(Typeface.DEFAULT);
			fillinnewpwdagain
					.setTransformationMethod(new PasswordTransformationMethod());

			fillinoldpwd.setTextSize(12);
			old_pwd.setTextSize(12);
			fillinnewpwd.setTextSize(12);
			fillinnewpwdagain.setTextSize(12);
		}
		UtilTools.disableCopyAndPaste(fillinoldpwd);
		UtilTools.disableCopyAndPaste(old_pwd);
		UtilTools.disableCopyAndPaste(fillinnewpwd);
		UtilTools.disableCopyAndPaste(fillinnewpwdagain);

	}

	@Override
	protected boolean onViewBefore() {
		return false;
	}

	@Override
	protected void onViewAfter() {

	}

	/**
	 * Click body, reached only through the closure that AopClickEvent runs; being static, it
	 * reaches the activity's private fields through the activity argument.
	 */
	static final void onClick_aroundBody0(AlterPwdActivity activity, View v, JoinPoint point) {
		switch (v.getId()) {
		case R.id.get_verification_code:
			activity.sendCode();
			break;
		case R.id.backBtn:
			activity.finish();
			break;
		case R.id.isLook1:
			// First tap shows the text as plain TYPE_CLASS_TEXT and swaps the icon; the next masks
			// it again and sets the default typeface, matching the font set in onView.
			if (activity.FLAG1 == 0) {
				activity.isLook1.setImageResource(R.drawable.pw_s_l);
				activity.old_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
				activity.FLAG1 ++;
			} else if (activity.FLAG1 == 1) {
				activity.isLook1.setImageResource(R.drawable.pw_h_l);
				activity.old_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
				activity.old_pwd.setTypeface(Typeface.DEFAULT);
				activity.FLAG1 = 0;
			}
			// Puts the cursor back at the end of the text after the input type change.
			activity.old_pwd.setSelection(activity.old_pwd.getText().length());

			break;
		case R.id.isLook2:
			if (activity.FLAG2 == 0) {
				activity.isLook2.setImageResource(R.drawable.pw_s_l);
				activity.fillinnewpwd.setInputType(InputType.TYPE_CLASS_TEXT);
				activity.FLAG2 ++;
			} else if (activity.FLAG2 == 1) {
				activity.isLook2.setImageResource(R.drawable.pw_h_l);
				activity.fillinnewpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
				activity.fillinnewpwd.setTypeface(Typeface.DEFAULT);
				activity.FLAG2 = 0;
			}
			activity.fillinnewpwd.setSelection(activity.fillinnewpwd.getText().length());

			break;
		case R.id.isLook3:
			if (activity.FLAG3 == 0) {
				activity.isLook3.setImageResource(R.drawable.pw_s_l);
				activity.fillinnewpwdagain.setInputType(InputType.TYPE_CLASS_TEXT);
				activity.FLAG3 ++;
			} else if (activity.FLAG3 == 1) {
				activity.isLook3.setImageResource(R.drawable.pw_h_l);
				activity.fillinnewpwdagain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
				activity.fillinnewpwdagain.setTypeface(Typeface.DEFAULT);
				activity.FLAG3 = 0;
			}
			activity.fillinnewpwdagain.setSelection(activity.fillinnewpwdagain.getText().length());

			break;
		case R.id.ok:
			String newPwd = activity.fillinnewpwd.getText().toString();
			String newPwdAgain = activity.fillinnewpwdagain.getText().toString();
			// The pair is compared only when AppHelper.valid passes; unequal new passwords show a
			// toast and stop before any request is sent.
			if (AppHelper.valid(activity.ctx)) {
				if (!StringUtil.getEditTextString(activity.fillinnewpwd).equals(
						StringUtil.getEditTextString(activity.fillinnewpwdagain))) {
					UIUtil.showToast(activity.ctx, activity.getString(R.string.pwd_different));
					break;
				}
				activity.updatePwd();
			}

			break;
		default:
			break;
		}
	}

	@Override
	@OnClick({ R.id.backBtn, R.id.ok, R.id.get_verification_code,
			R.id.isLook1, R.id.isLook2, R.id.isLook3 })
	public void onClick(View v) {
		// Builds the runtime join point from ajc$tjp_0 with this activity as both this and target
		// and the view as argument; the state order must match the casts in
		// AlterPwdActivity$AjcClosure1.run.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
		AopClickEvent event = AopClickEvent.aspectOf();
		Object[] state = { this, v, point };
		// The aspect receives the closure linked to the join point and may run it, which calls
		// onClick_aroundBody0; the flag value is passed as given.
		event.annotationClick(new AlterPwdActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
	}

	private void sendCode() {
		// A pending what=0 message means the countdown is running, so a second request is skipped
		// until it ends.
		if (handler.hasMessages(0)) return;
		Map<String, Object> map = new HashMap<String, Object>();		
		map.put("HandTel", User.getUser().getHandTel());
		BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/RegistSendcode",
				UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
					@Override
					public void onResponse(String r) {
						LogUtil.i("zzzzzRegistSendcode_r=" + r);
						LogUtil.i("zzzzzRegistSendcode_p="
								+ HouseService2.getPackage(r));
						// Starts the countdown only on a successful reply and only if none is
						// already pending, so a late reply can't start a second chain of ticks.
						if (HouseService2.isSuccess(ctx, r, null) && !handler.hasMessages(0)) {
							handler.sendEmptyMessage(0);
							
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError paramVolleyError) {
						
						// Failures show a no-network toast when disconnected and a general
						// network-failure toast otherwise; the countdown is not started.
						if (!HouseService2.isNetworkConnected(ctx)) {
							UIUtil.showToast(ctx, getString(R.string.no_network));
						}else{
							UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						}

					}
				});
	}
	private void updatePwd() {
		String UserId = null;
		if(User.getUser()!=null){
			UserId = User.getUser().getUserID();
		}
		// No request is made without a user id, e.g. when no user is cached.
		if(!StringUtil.isNotNullOrEmpty(UserId))return;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("UserId", UserId);
		map.put("OldPwd", StringUtil.getEditTextString(old_pwd));
		map.put("Pwd", StringUtil.getEditTextString(fillinnewpwd));
		String interfaces="";
		// Endpoint base is saleInterface_wd only when the stored isFx preference is exactly "0";
		// any other or missing value uses saleInterface.
		if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")))
			interfaces = Url.saleInterface_wd;
		else
			interfaces = Url.saleInterface;
		BGYVolley.startRequest(ctx, interfaces+ "/UpdatePwd",
				UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
					@Override
					public void onResponse(String r) {
						LogUtils.i("zzzzzUpdatePwd_map=" + map.keySet());
						// On success the AccessToken from the response package replaces the cached
						// user's password field and the user is saved as JSON under the user
						// preference, then FHTREFRESHLIST is posted. A JSONException skips that
						// update, but the success toast and finish still run.
						if (HouseService2.isSuccessForDialog(ctx, r, null)) {
							try {
								String a = JSONObjectInjector.JSONObjectInjector(HouseService2.getPackage(r), "com/evlenor/tmh/AlterPwdActivity$4", "onResponse").optString("AccessToken");
								User u = User.getUser();
								if(u!=null){
									u.setPassword(a);
									SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(u));
								}
								EventBus.getDefault().post("FHTREFRESHLIST");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							UIUtil.showToast(ctx, getString(R.string.success));
							finish();
							
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError paramVolleyError) {
						
						if (!HouseService2.isNetworkConnected(ctx)) {
							UIUtil.showToast(ctx, getString(R.string.no_network));
						}else{
							UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
						}

					}
				});
	}
}
