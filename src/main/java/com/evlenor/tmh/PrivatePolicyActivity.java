/*
 * Shows the privacy-consent screen and records the user's agreement with a server. onView builds
 * the consent sentence with two tappable spans that open the privacy and user agreements in
 * LocalWebViewActivity. Each @OnClick tap goes through click, which wraps clickBody in a
 * ClickClosure and hands it to AopClickEvent, so the aspect decides when the body runs. Agreeing
 * may first open the sunshine-convention page, then posts a consent record through agreePrivacy,
 * which finishes the activity when the request completes or fails. Back and cancel only move the
 * task to the background, so this screen cannot be dismissed without agreeing.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.HWebViewActivityForYGGY;
import com.evlenor.frame.Url;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.SignCheck;
import com.evlenor.service.StatusBar;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.ConfirmInfoDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.AroundClosure;

@ContentView(R.layout.fragment_privacy_protocol)
public class PrivatePolicyActivity extends BaseActivityForWhite {

	// Join point describing the execution of click(View), used by the click aspect
	private static final JoinPoint.StaticPart clickStaticPart;

	static {
		// Built once per class load and reused by every call to click, so building a join point
		// costs no reflection on each tap.
		Factory factory = new Factory("PrivatePolicyActivity.java", PrivatePolicyActivity.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "click", "com.evlenor.tmh.PrivatePolicyActivity", "android.view.View", "v", "", "void"), 135);
	}

	@ViewInject(R.id.PrivacyPolicy) private TextView policy;
	@ViewInject(R.id.agree)private View agree;
	@ViewInject(R.id.title)private View title;
	@ViewInject(R.id.policySelect)private View policySelect;
	private String url;

	@Override
	protected boolean onViewBefore() {

		return false;
	}

	private void agreePrivacy() {
		// When SignCheck rejects the app, a dialog that cannot be cancelled is shown and its
		// button finishes the activity and exits the app.
		if (!new SignCheck(getApplicationContext()).check("D4:10:57:92:4E:BB:B5:4E:9C:97:E4:3A:F6:EC:A8:BB:6C:D0:C4:74")) {
			ConfirmInfoDialog dialog = new ConfirmInfoDialog(ctx,"",getString(R.string.not_normal_app_tips),new ConfirmInfoDialog.DiaClickListener() {
						@Override
						public void clickButton() {
							finish();
							AppHelper.getInstance().exit();//注销
						}
					});
			dialog.setCancelable(false);
			dialog.show();
		}

		//隐私协议已同意用户统计
		Map map = new HashMap<>();
		// A logged-in user is recorded by id, name and phone; otherwise the record falls back to a
		// device code from UtilTools.getOnlyCode under the "userId" key with type "deviceId".
		if (StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
			map.put("type", "userId");
			map.put("userId",SystemUtils.getUserIdStr() );
			map.put("userName", SystemUtils.getUserNameStr());
			map.put("mobile",SystemUtils.getUserPhoneStr());
		} else {
			map.put("type", "deviceId");
			map.put("userId",UtilTools.getOnlyCode(ctx));
		}
		// Both protocol codes are sent in one record, matching the two agreements linked in the
		// consent sentence.
		map.put("protocolCodeList", new String[]{"FHTMH001","FHTMH002"});
		// Success and error both end in finish(), so the screen closes whether or not the server
		// stored the record.
		BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/ProtocolUserRecord", UtilTools.getNetObjectMap(ctx, map, true)
			, new Response.Listener<String>() {

				@Override
				public void onResponse(String response) {
					LogUtils.i("ztemp="+HouseService2.getPackage(response));
					LogUtils.i("zzzzzRgScrollList_map=" + String.valueOf(map));
					finish();

				}
			}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				finish();
			}
		});


	}



	@Override
	public void onBackPressed() {
		// Sends the whole task to the background instead of finishing, so consent cannot be
		// skipped with the back button.
		moveTaskToBack(true);
	}



	@OnClick({R.id.PrivacyPolicy,R.id.agree,R.id.policySelect,R.id.cancel})
	public void click(final View v) {
		// The click body runs through the AOP click aspect
		JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
		AopClickEvent event = AopClickEvent.aspectOf();
		Object[] args = {this, v, joinPoint};
		// The closure carries the activity, view and join point in that order; ClickClosure.run
		// unpacks them by those positions.
		event.annotationClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
	}


	/**
	 * Holds the real click handling; it is reached only through ClickClosure.run, after the aspect
	 * lets the click proceed.
	 */
	static final void clickBody(final PrivatePolicyActivity activity, final View v, final JoinPoint joinPoint) {
		switch (v.getId()) {
			case R.id.policySelect:
			case R.id.PrivacyPolicy:
				// Tapping either the checkbox or the policy text flips the selection; the agree
				// button is enabled exactly when the box ends up selected, e.g. unselected becomes
				// selected and enabled.
				boolean isSelected = activity.policySelect.isSelected();
				activity.policySelect.setSelected(!isSelected);
				activity.agree.setEnabled(!isSelected);
				break;

			case R.id.agree:
				// Saved under "lookAgreement" only when a config with a non-empty privacy URL
				// exists.
				if (WebViewConfig.getConfig() != null && StringUtil.isNotNullOrEmpty(WebViewConfig.getConfig().getPrivacyProtocol())) {
					SharedPreferenceUtils.setPrefString(activity.ctx, "lookAgreement", WebViewConfig.getConfig().getPrivacyProtocol());
				}
				// 阳光条约
				if (WebViewConfig.getConfig() != null && StringUtil.isNotNullOrEmpty(WebViewConfig.getConfig().getSunAgent())) {
					String agentUrl = WebViewConfig.getConfig().getSunAgent();
					// The convention page opens on every agree until that preference holds "1".
					String isFirst = SharedPreferenceUtils.getPrefString(activity.ctx, "sunshineConventionIsAgree");
					if (!"1".equals(isFirst) && StringUtil.isNotNullOrEmpty(agentUrl)) {
						Intent i = new Intent(activity.ctx, HWebViewActivityForYGGY.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.putExtra("URL", agentUrl);
						activity.startActivity(i);
					}
				}
				// Runs after any convention page has been started, so the consent record is sent
				// either way.
				activity.agreePrivacy();
				break;

			case R.id.cancel:
				activity.moveTaskToBack(true);
				break;
		}
	}



	@Override
	public void onClick(View v) {

	}

	private void setPolicy() {
		LogUtils.i("zzzzzsetPolicy2");
		if (policy!=null) {
			policy.setMovementMethod(LinkMovementMethod.getInstance());
			policy.setHighlightColor(Color.TRANSPARENT);
		}
		String liScenicProtocolAppName=getString(R.string.PrivacyPolicy_tmh);
		String UserPolicy=getString(R.string.UserPolicy);
		String and=getString(R.string.and);
		SpannableString spStr=new SpannableString(getString(R.string.View_and_agree)+" "+liScenicProtocolAppName+getString(R.string.and)+" "+UserPolicy);
		// The range starts at the prefix length, so it covers the space plus the privacy name:
		// with a 4-character prefix and a 6-character name it spans 4 to 11.
		spStr.setSpan(new ClickableSpan() {

			@Override
			public void updateDrawState(TextPaint ds) {

				ds.setColor(ctx.getResources().getColor(R.color.sc_red));
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(View view) {                                                     
				Intent intent = new Intent(PrivatePolicyActivity.this.ctx, LocalWebViewActivity.class);
				// Without a loaded config an empty URL is passed to the viewer.
				intent.putExtra("URL",WebViewConfig.getConfig() != null? WebViewConfig.getConfig().getPrivacyProtocol():"");
				PrivatePolicyActivity.this.ctx.startActivity(intent);  

			}               
		},getString(R.string.View_and_agree).length() , getString(R.string.View_and_agree).length()+liScenicProtocolAppName.length()+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		// Counts back from the end, so it covers exactly the last UserPolicy.length() characters,
		// whatever the prefix and "and" text are.
		spStr.setSpan(new ClickableSpan() {

			@Override
			public void updateDrawState(TextPaint ds) {

				ds.setColor(ctx.getResources().getColor(R.color.sc_red));
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(PrivatePolicyActivity.this.ctx,LocalWebViewActivity.class);
				intent.putExtra("URL",WebViewConfig.getConfig() != null? WebViewConfig.getConfig().getUserProtocol():"");
				PrivatePolicyActivity.this.ctx.startActivity(intent);

			}
		},spStr.length() -UserPolicy.length(), spStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		// Unlike the calls above, this has no null check, so it fails if policy was not injected.
		policy.setText(spStr);

	}

	@Override
	protected void onView() {
		// Top bar is styled before the text is built so the consent sentence appears on a white
		// bar.
		TopBarUtil.setTopStyle(this, R.color.white, true);
		setPolicy();
	}

	private void initBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
			if (layoutParams==null) {
				return;
			}
			// Pushes the title below the status bar by adding its height to any margin already
			// set.
			layoutParams.topMargin += StatusBar.getStatusBarHeight(ctx);
			title.setLayoutParams(layoutParams);
		}

	}
	@Override
	protected void onViewAfter() {

	}

	static class ClickClosure extends AroundClosure {

		public ClickClosure(Object[] args) {
			super(args);
		}

		@Override
		public Object run(Object[] args) {
			// Arguments come from the state captured in the constructor, not from the args passed
			// to run.
			Object[] state = this.state;
			PrivatePolicyActivity.clickBody((PrivatePolicyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
			return null;
		}
	}
}
