/*
 * Shows a web page from the URL passed in the intent and intercepts marker URLs that the page
 * loads: an agreement marker, a close marker, phone links, and a marker saying the page has
 * finished. Two preference flags, "sunshineConventionIsAgree" and "sunAgentFinished", are the
 * shared state. Each is set to "1" by its marker, and the close marker, the back button and the
 * back key all read them to decide whether leaving is allowed. A back-button click is wrapped in
 * YggyClickDispatchClosure and handed to the click aspect. onClickDispatch wraps onBackClick the
 * same way in YggyBackClickClosure. onDestroy runs onDestroyAdvice, which clears the aspect's
 * records for this activity before the teardown in onDestroyBody.
 */
package com.evlenor.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.service.HouseService2;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.MainTab;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.delegate.CWWebViewClient;
import com.cloudwise.agent.app.mobile.delegate.CWWebViewUtil;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ContentView(R.layout.activity_webview_yggy)
public class HWebViewActivityForYGGY extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.webView)
	private WebView webView;

	/**
	 * 链接地址
	 */
	@IntentInject(URL)
	private String url;


	/**
	 * 打开页面链接
	 */
	public static final String URL = "URL";
	public static final String TITLE = "TITLE";

	/**
	 * Both are built once by the static initializer. onClick and onDestroy build their join points
	 * from them.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	private static JoinPoint.StaticPart destroyStaticPart = null;


	/**
	 * The activity itself; the anonymous clients cast it to Activity to reach runOnUiThread and
	 * finish.
	 */
	private Context ctx = this;
	private boolean sunAgentFinished = false;

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TopBarUtil.setTopStyle(this, R.color.sc_red, false);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		try {
			// Build.VERSION.SDK is a string, so a parse failure is caught below and only skips
			// hardware acceleration.
			if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Replaces the header text with each title the page reports.
		WebChromeClient webChromeClient = new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String t) {
				super.onReceivedTitle(view, t);
				title.setText(t);
			}
		};

		CWWebViewClient webViewClient = new CWWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.i(url);
				try {
					if (url.contains("app.agree")) {
						// The flag is stored before MainTab opens, so later close or back checks
						// see the agreement.
						SharedPreferenceUtils.setPrefString(ctx, "sunshineConventionIsAgree", "1");
						((Activity) ctx).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								MobileDispatcher.CloudwiseThreadStart();
								EventBus.getDefault().post("FIRST_FROM_YGGY");
								EventBus.getDefault().post("AGREEE_PRIVACY");
								Intent intent = new Intent(ctx, MainTab.class);
								startActivity(intent);
								finish();
								MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
							}
						});
						return true;
					} else if (url.contains("app.close")) {
						// Close is refused only when the page has finished and the convention is
						// not agreed. Either way the marker URL is consumed and not loaded.
						if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) &&
								"1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunAgentFinished"))) {
							UIUtil.showToast(ctx, ctx.getString(R.string.please_agree_sunshine_convention));
						} else {
							((Activity) ctx).runOnUiThread(new Runnable() {

								@Override
								public void run() {
									MobileDispatcher.CloudwiseThreadStart();
									((Activity) ctx).finish();
									MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
								}
							});
						}
						return true;

					} else if (url.contains("tel:")) {
						// With several numbers the user first picks one and then confirms. With
						// one non-empty number only the confirm dialog shows. With none the link
						// is still consumed. ACTION_DIAL opens the dialer without placing the
						// call.
						final String[] nos = UtilTools.findNumber(url);

						if (nos.length > 1) {
							UIUtil.showChoiceDialog(ctx, nos,
									new OnDialogListener() {

										@Override
										public void onSelect(final int position) {
											UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), nos[position]), new OnDialogListener() {
												@Override
												public void onConfirmClick() {
													super.onConfirmClick();
													// 使用intent
													Intent intent = new Intent(Intent.ACTION_DIAL,
															Uri.parse("tel:" + nos[position]));
													ctx.startActivity(intent);
												}
											});
										}

									});

						} else if (nos.length == 1
								&& StringUtil.isNotNullOrEmpty(nos[0])) {
							UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), nos[0]), new OnDialogListener() {
								@Override
								public void onConfirmClick() {
									super.onConfirmClick();
									// 使用intent
									Intent intent = new Intent(Intent.ACTION_DIAL,
											Uri.parse("tel:" + nos[0]));
									ctx.startActivity(intent);
								}
							});
						}
						return true;

					} else if (url.contains("app.sunAgentFinished")) {
						// Once this is "1", close and back are refused until the agreement flag is
						// also "1".
						SharedPreferenceUtils.setPrefString(ctx, "sunAgentFinished", "1");
						return true;
					}
				} catch (Exception e) {
					// After an exception the URL falls through to the superclass handling below.
					e.printStackTrace();
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Passes straight to the superclass; the marker handling above lives only in the
				// String overload.
				return super.shouldOverrideUrlLoading(view, request);
			}
		};
		// Both clients and JavaScript are set up before loadUrl, so the first page's title and
		// markers are seen.
		webView.setWebViewClient(webViewClient);
		CWWebViewUtil.addJavascriptInterface(webView, "com/evlenor/frame/HWebViewActivityForYGGY");
		webView.setWebChromeClient(webChromeClient);
		webView.getSettings().setJavaScriptEnabled(true);
		// A missing or empty URL extra shows a toast and closes the activity without loading
		// anything.
		if (StringUtil.isNotNullOrEmpty(url)) {
			webView.loadUrl(url);
		} else {
			UIUtil.showToast(ctx, getString(R.string.pub_fail_intent));
			finish();
		}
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

	/**
	 * 返回按钮点击的实际处理，由点击切面回调
	 */
	static final void onBackClick(HWebViewActivityForYGGY yggy, View view, JoinPoint joinPoint) {
		// Only backBtn is handled. Leaving is refused only when the page has finished, agreement
		// is missing and the network is connected. For example, when offline it always finishes,
		// which differs from the close marker, which ignores the network.
		switch (view.getId()) {
			case R.id.backBtn:
				if (!"1".equals(SharedPreferenceUtils.getPrefString(yggy.ctx, "sunshineConventionIsAgree")) &&
						"1".equals(SharedPreferenceUtils.getPrefString(yggy.ctx, "sunAgentFinished")) && HouseService2.isNetworkConnected(yggy.ctx)) {
					UIUtil.showToast(yggy.ctx, yggy.ctx.getString(R.string.please_agree_sunshine_convention));
				} else {
					yggy.finish();
				}
				break;
		}
	}

	/**
	 * 将点击交给点击切面的注解处理
	 */
	static final void onClickDispatch(HWebViewActivityForYGGY yggy, View view, JoinPoint joinPoint) {
		// Wraps onBackClick and its arguments in a closure for the click aspect's annotation
		// handling.
		AopClickEvent.aspectOf().annotationClick(new YggyBackClickClosure(new Object[] { yggy, view, joinPoint }).linkClosureAndJoinPoint(69648));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, even when leaving is refused, so the system never runs
		// its own back handling; other keys go to the superclass.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				if (!"1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunshineConventionIsAgree")) &&
						"1".equals(SharedPreferenceUtils.getPrefString(ctx, "sunAgentFinished")) && HouseService2.isNetworkConnected(ctx)) {
					UIUtil.showToast(ctx, ctx.getString(R.string.please_agree_sunshine_convention));
				} else {
					finish();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*************************
	 * which方法事件监听处理
	 ********************************/
	@Override
	public void onEventMainThread(String which) {
		// Only "CLOSE_ACTIVITY" finishes the page; other EventBus strings are ignored.
		switch (which) {

			case "CLOSE_ACTIVITY":
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Real teardown happens inside the advice, which reaches onDestroyBody and from there
		// super.onDestroy.
		JoinPoint joinPoint = Factory.makeJP(destroyStaticPart, this, this);
		onDestroyAdvice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	/**
	 * 页面销毁切面：清理记录的页面参数后执行实际的销毁
	 */
	private static final void onDestroyAdvice(HWebViewActivityForYGGY yggy, JoinPoint joinPoint,
			AopActivityEvent event, ProceedingJoinPoint proceedingJoinPoint) {
		try {
			// Drops the oldest entry in the aspect's list; the isEmpty check keeps an empty list
			// from throwing.
			if (!AopActivityEvent.getLasts().isEmpty()) {
				AopActivityEvent.getLasts().remove(0);
			}
			if (AopActivityEvent.getParameters(event) != null) {
				// Removes the entry recorded under this activity's hashCode.
				AopActivityEvent.getParameters(event).remove(Integer.valueOf(proceedingJoinPoint.getTarget().hashCode()));
			}
			yggy.onDestroyBody(proceedingJoinPoint);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void onDestroyBody(JoinPoint joinPoint) {
		// Views are detached from the window before the WebView is destroyed, and super.onDestroy
		// runs last.
		ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
		view.removeAllViews();
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	@OnClick(R.id.backBtn)
	public void onClick(View view) {
		// The monitoring call receives the clicked view as a one-item argument list.
		List os = new ArrayList();
		os.add(view);
		MobileDispatcher.monitorListener(os, "com/evlenor/frame/HWebViewActivityForYGGY", "onClick", "onClick(Landroid/view/View;)V");
		// Routes the click through YggyClickDispatchClosure to onClickDispatch.
		AopClickEvent.aspectOf().setClick(new YggyClickDispatchClosure(new Object[] { this, view, Factory.makeJP(onClickStaticPart, this, this, view) }).linkClosureAndJoinPoint(69648));
	}

	static
	{
		initStaticParts();
	}

	private static void initStaticParts()
	{
		// The method signatures describe onClick(View) and onDestroy(), whose join points onClick
		// and onDestroy create at runtime.
		Factory factory = new Factory("HWebViewActivityForYGGY.java", HWebViewActivityForYGGY.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.frame.HWebViewActivityForYGGY", "android.view.View", "v", "", "void"), 250);
		destroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.evlenor.frame.HWebViewActivityForYGGY", "", "", "", "void"), 298);
	}
}
