/*
 * A WebView that adds an error overlay and a thin progress bar, keeps a stored session cookie
 * attached to the URLs it loads, and turns special page URLs and two JavaScript bridges ("app" and
 * "android") into app actions such as reloads, closing the screen, dialing and opening other
 * Activities. Every constructor runs setting(), which installs MywebViewClient and MyChromeClient
 * unless replacement clients are supplied later through the setters. Navigation, progress, title
 * and file-chooser events are forwarded to an optional OnHSelgWebviewListener. currentUrl is
 * shared by navigation, setSessionString and the reload button. reloadTimes caps reloads from both
 * the bridge and the URL scheme together. Clicks on the reload button pass through the click
 * aspect and reach onClickBody through HSelfWebViewOnClickClosure.
 */
package com.evlenor.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import com.android.util.AppHelper;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.FileUtils;
import com.evlenor.service.JavaScriptinterface;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.ApplyForCarActivity;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.CompanyDetailActivity;
import com.evlenor.tmh.CountActivity;
import com.evlenor.tmh.FindCompanyActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SigningUpActivity;
import com.evlenor.tmh.SpecialRoomActivity;
import com.cloudwise.agent.app.mobile.delegate.CWWebView;
import com.cloudwise.agent.app.mobile.delegate.CWWebViewClient;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class HSelfWebView extends CWWebView implements View.OnClickListener {

	private ProgressBar progressBar;
	private View loaderr;
	private WebViewClient bgyWebViewClient;
	private WebChromeClient bgyWebChromeClient;
	private boolean isLoadOutside;
	private boolean isFilter;
	private Context ctx;
	private CookieManager cookieManager;
	private String currentUrl = "";
	private String sessionString;
	// Cleared by the first onPageFinished; on API 19 shouldInterceptRequest syncs cookies only
	// after that.
	private boolean isFirstTime = true;
	private OnHSelgWebviewListener onHWebviewListerner;
	private IAppInterface appInterface;
	// Shared by several bridge cases and the startApp branch, so each of them overwrites the
	// previous Intent.
	private Intent intent;

	public boolean isLoadOutside() {
		return isLoadOutside;
	}

	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}

	public void setLoadOutside(boolean isLoadOutside) {
		this.isLoadOutside = isLoadOutside;
	}

	public HSelfWebView(Context context, AttributeSet attrs, int defStyle, boolean isForNoWebKit) {
		super(context, attrs, defStyle, isForNoWebKit);
		setting(context);
	}

	public HSelfWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setting(context);
	}

	public HSelfWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setting(context);
	}

	public HSelfWebView(Context context) {
		super(context);
		setting(context);
	}

	public void setProgressBarVis(boolean isVis) {
		AppHelper.setVisibleByBoolean(progressBar, isVis);
	}

	// Shared setup called by every constructor, so each way of creating the view gets the same
	// overlay, settings, bridges and clients.
	private void setting(Context context) {
		ctx = context;
		// Inflated with no parent, so layout params are set explicitly before it is added as a
		// child.
		loaderr = LayoutInflater.from(ctx).inflate(R.layout.view_webview_loaderr2, null);
		((LinearLayout) loaderr.findViewById(R.id.reload)).setOnClickListener(this);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		loaderr.setLayoutParams(layoutParams);
		// Added hidden; onReceivedError shows it and onClickBody hides it again.
		addView(loaderr);
		loaderr.setVisibility(View.GONE);
		// A horizontal bar 2dp tall pinned to the top, driven by MyChromeClient.onProgressChanged.
		progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				AppHelper.dip2px(ctx, 2));
		ll.gravity = Gravity.TOP;
		progressBar.setLayoutParams(ll);
		addView(progressBar);

		setOnLongClickListener(mLongClickListener);

		final WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);
		settings.setLoadWithOverviewMode(true);
		settings.setAppCacheEnabled(false);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);

		// Below API 19 images are held back during loading, and onPageFinished turns automatic
		// loading on once the page is done.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			settings.setLoadsImagesAutomatically(true);
		} else {
			settings.setLoadsImagesAutomatically(false);
		}
		setDownloadListener(new MyWebViewDownLoadListener());
		// Mode 0 is Context.MODE_PRIVATE, so the geolocation database stays in the app's private
		// storage.
		String geolocationDatabasePath = ctx.getDir("databases", 0).getPath();
		settings.setGeolocationDatabasePath(geolocationDatabasePath);
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		settings.setLoadWithOverviewMode(true);

		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// Pages can see the app marker at the end of the User-Agent header.
		settings.setUserAgentString(settings.getUserAgentString() + "YousoftApp");

		// 判断android版本是否小于3.0
		if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
			settings.setDisplayZoomControls(false);
		} else {
			setZoomControlGone(HSelfWebView.this);
		}
		
		settings.setUserAgentString(settings.getUserAgentString() + "YousoftApp");

		addJavascriptInterface(new AppInterface() {
			@JavascriptInterface
			@Override
			public void reLoad(String url) {
				if (StringUtil.isNotNullOrEmpty(url) && reloadTimes < 3) {
					final String target = url;
					if (url.contains("?")) {
						url = String.format("%s&u=%s", url, UtilTools.getJFSCToken());
					} else {
						url = String.format("%s?u=%s", url, UtilTools.getJFSCToken());
					}
					reloadTimes++;
					final String reloadUrl = url;
					// Bridge calls arrive on a background thread, so loadUrl and getUrl are posted
					// to the UI thread.
					post(new Runnable() {
						public void run() {
							// 令牌只随当前网页自己主机的地址发出
							loadUrl(UtilTools.isSameHost(target, getUrl()) ? reloadUrl : target);
						}
					});
					if (appInterface != null) {
						appInterface.reLoad();
					}
				}
			}
		}, "app");
		setDrawingCacheEnabled(true);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		// During construction both fields are still null, so the default clients are always
		// installed here; the setters swap them later.
		setWebViewClient(bgyWebViewClient == null ? new MywebViewClient() : bgyWebViewClient);
		setWebChromeClient(bgyWebChromeClient == null ? new MyChromeClient() : bgyWebChromeClient);
		// The session string is read once, so later changes to the stored preference are not seen
		// by this view.
		sessionString = SharedPreferenceUtils.getPrefString(ctx, "sys", "session");
		// createInstance has to run before the getInstance().sync() calls here and in the clients.
		android.webkit.CookieSyncManager.createInstance(ctx);
		cookieManager = android.webkit.CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		android.webkit.CookieSyncManager.getInstance().sync();
		// Bridge exposed as window.android. It takes a JSON string and dispatches on its funName
		// field; the cases wrapped in User.checkLogin do nothing unless the user is logged in.
		addJavascriptInterface(new JavaScriptinterface() {


			@Override
			protected void javaScriptResult(final String jsonstr) {
				LogUtil.i("javascript-jsonstr = "+jsonstr);
				// Strings without "funName" are ignored without parsing; malformed JSON ends in
				// the JSONException catch below and is only logged.
				if (StringUtil.isNotNullOrEmpty(jsonstr) && jsonstr.contains("funName")) {
					try {
						JSONObject json = JSONObjectInjector.JSONObjectInjector(jsonstr, "com/evlenor/view/HSelfWebView$2", "javaScriptResult");
						switch (json.optString("funName")) {
						case "appGoToTuiJie":
							if (User.checkLogin(MyApplication.ctx))
								ClientPoolActivity.Companion.startPromote(ctx);
							break;
						case "appGoToMyTuiJieList":
							EventBus.getDefault().post("TOMYPROMOTE");
							break;
						case "appGoToZsfy":
							if (User.checkLogin(MyApplication.ctx))
								SpecialRoomActivity.lauchBLActivity(ctx);
							break;
						case "appGoToCreditJoinAndSign":
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx, SigningUpActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果程序中不是用Context写的
								ctx.startActivity(intent);
							}
							break;
						case "appGoToCreditShare":
							EventBus.getDefault().post("TOPROJECTLIST");
							break;
						case "appGoToTaxiBook":
							if (User.checkLogin(MyApplication.ctx)) {
								intent = new Intent(ctx, ApplyForCarActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果程序中不是用Context写的
								ctx.startActivity(intent);
							}
							break;
						case "ShowTouristTips":
							// The cast needs ctx to be an Activity.
							PermissionDialog dialog = new PermissionDialog((Activity) ctx, ctx.getString(R.string.you_have_not_join_any_store3), ctx.getString(R.string.apply_to_join_the_company), ctx.getString(R.string.not_now), new PermissionDialog.DiaClickListener() {
								@Override
								public void positiveButton() {
									// Join status "1" opens the company detail screen; any other
									// status opens the company search.
									if ("1".equals(User.getUser().getJoinStatus())) {
										final Intent intent1 = new Intent(ctx, CompanyDetailActivity.class);
										ctx.startActivity(intent1);
									} else {
										final Intent intent2 = new Intent(ctx, FindCompanyActivity.class);
										ctx.startActivity(intent2);
									}

								}

								@Override
								public void negativeButton() {
								}
							});
							dialog.setConfrim(ctx.getString(R.string.apply_to_join_the_company));
							dialog.setCancel(ctx.getString(R.string.not_now));
							dialog.show();
							break;
						case "appGoToAIService":
							final WebViewConfig config = WebViewConfig.getConfig();
							// With no config an empty URL is passed to HWebViewActivity.
							final String reportUrl = config != null ? config.getTMHAIServiceUrl() : "";
							intent = new Intent(ctx, HWebViewActivity.class);
							intent.putExtra("URL", reportUrl);
							ctx.startActivity(intent);
							break;
						case "appSaveLevelImg":
							if (User.getUser() != null) {
								// CreditLevelValue "1" to "5" picks a badge, e.g. "3" gives
								// gold_store2. Any other value leaves 0, and the break below
								// leaves the outer switch without saving.
								int ResourceId = 0;
								switch (json.optString("CreditLevelValue")) {
									case "1":
										ResourceId = R.drawable.bronze_store2;
										break;
									case "2":
										ResourceId = R.drawable.silver_store2;
										break;
									case "3":
										ResourceId = R.drawable.gold_store2;
										break;
									case "4":
										ResourceId = R.drawable.crown_store2;
										break;
									case "5":
										ResourceId = R.drawable.ace_store2;
										break;
									default:
										break;
								}
								if (ResourceId == 0)
									break;
								// The chosen badge is decoded, saved to the gallery, and a success
								// toast follows.
								Bitmap bitmap = BitmapInjector.decodeResource(ctx.getResources(), ResourceId, "android.graphics.BitmapFactory", "decodeResource");
								FileUtils.saveImageToGallery(context, bitmap);
								UIUtil.showToast(context, context.getResources().getString(R.string.save_success));
							}
							break;

						default:
							break;
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}


			}
		}, "android");

	}

	// Records the URL as currentUrl, so the reload button reloads it, and attaches the stored
	// session cookie string to it before syncing.
	public void setSessionString(String url) {
		currentUrl = url;
		cookieManager.setCookie(url, sessionString);
		android.webkit.CookieSyncManager.getInstance().sync();
	}

	// Replaces WebView's private zoom controller with one whose controls are hidden; if the field
	// is missing or not accessible, the exception is printed and zoom buttons stay as they were.
	public void setZoomControlGone(View view) {
		Field field;
		try {
			field = WebView.class.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(view, mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}

	// Runs when the click closure proceeds. The overlay is hidden first; reload re-applies the
	// cookie to currentUrl and loads it again. The goback and close ids finish the Activity,
	// goback only when there is no history, so ctx must be an Activity.
	static final void onClickBody(HSelfWebView webView, View v, JoinPoint joinPoint) {
		webView.loaderr.setVisibility(View.GONE);
		int i = v.getId();
		if (i == R.id.reload) {
			webView.setSessionString(webView.currentUrl);
			webView.loadUrl(webView.currentUrl);

		} else if (i == R.id.goback) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				((Activity) webView.ctx).finish();
			}

		} else if (i == R.id.close) {
			((Activity) webView.ctx).finish();

		}

	}

	public WebViewClient getBgyWebViewClient() {
		return bgyWebViewClient;
	}

	// Passing null restores the built-in MywebViewClient.
	public void setBgyWebViewClient(WebViewClient bgyWebViewClient) {
		this.bgyWebViewClient = bgyWebViewClient;
		setWebViewClient(bgyWebViewClient == null ? new MywebViewClient() : bgyWebViewClient);
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	// Only the reference changes; the new bar is not added to this view, but onProgressChanged
	// updates it.
	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public WebChromeClient getBgyWebChromeClient() {
		return bgyWebChromeClient;
	}

	public void setBgyWebChromeClient(WebChromeClient bgyWebChromeClient) {
		this.bgyWebChromeClient = bgyWebChromeClient;
		setWebChromeClient(bgyWebChromeClient == null ? new MyChromeClient() : bgyWebChromeClient);
	}

	// Navigation handler that tags URLs with the session cookie, maps special URLs to actions and
	// otherwise loads pages itself.
	class MywebViewClient extends CWWebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			setSessionString(url);
			currentUrl = url;
			LogUtils.i("zzzzzzHwebview_url=" + url);
			try {
				if (currentUrl.contains("app.reLoad")) { // 重新加载
					if (reloadTimes >= 3)
						return true;
					reloadTimes++;
					currentUrl = currentUrl.substring(currentUrl.indexOf("'") + 1, currentUrl.lastIndexOf("'"));
					if (!UtilTools.isSameHost(currentUrl, view.getUrl())) {
						// 别的主机的地址照常载入，不带令牌
					} else if (currentUrl.contains("?")) {
						currentUrl = String.format("%s&u=%s", currentUrl, UtilTools.getJFSCToken());
					} else {
						currentUrl = String.format("%s?u=%s", currentUrl, UtilTools.getJFSCToken());
					}
					LogUtil.i(currentUrl);
				} else if (currentUrl.contains("app.mortgage")) {
					Intent i = new Intent(ctx, CountActivity.class);
					i.putExtra("fromWeb", "1");
					ctx.startActivity(i);
					return true;
				} else if (currentUrl.contains("app.close")) {
					((Activity) ctx).runOnUiThread(new Runnable() {
						public void run() {
							MobileDispatcher.CloudwiseThreadStart();
							((Activity)ctx).finish();
							MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
						}
					});
					return true;

				} else if (currentUrl.contains("tel:")) {
					final String[] nos = UtilTools.findNumber(url);
					if (nos.length > 1) {
						UIUtil.showChoiceDialog(ctx, nos, new OnDialogListener() {
							public void onSelect(final int position) {
								UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), nos[position]), new OnDialogListener() {
									public void onConfirmClick() {
										super.onConfirmClick();
										Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[position]));
										ctx.startActivity(intent);
									}
								});
							}
						});
					} else if (nos.length == 1) {
						if (StringUtil.isNotNullOrEmpty(nos[0])) {
							UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), nos[0]), new OnDialogListener() {
								public void onConfirmClick() {
									super.onConfirmClick();
									Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[0]));
									ctx.startActivity(intent);
								}
							});
						}
					}
					return true;
				} else if (url.startsWith("weixin://wap/pay?")) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse(url));
					ctx.startActivity(intent);
					return true;
				} else if (url.contains("platformapi/startApp")) {
					// The intent: URI is parsed into an Intent, then the BROWSABLE category is
					// added and the component and selector are cleared, so only activities whose
					// filters accept browsable intents can receive it.
					intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent.addCategory("android.intent.category.BROWSABLE");
					intent.setComponent(null);
					intent.setSelector(null);
					ctx.startActivity(intent);
					return true;
				} else if (!url.contains("app.OpenCreditSystem") && url.contains("ShowTouristTips")) {
					PermissionDialog dia = new PermissionDialog((Activity) ctx, ctx.getString(R.string.you_have_not_join_any_store3), ctx.getString(R.string.apply_to_join_the_company), ctx.getString(R.string.not_now), new PermissionDialog.DiaClickListener() {
						@Override
						public void positiveButton() {
							if ("1".equals(User.getUser().getJoinStatus())) {
								final Intent intent = new Intent(ctx, CompanyDetailActivity.class);
								ctx.startActivity(intent);
							} else {
								final Intent intent = new Intent(ctx, FindCompanyActivity.class);
								ctx.startActivity(intent);
							}
						}

						@Override
						public void negativeButton() {
						}
					});
					dia.setConfrim(ctx.getString(R.string.apply_to_join_the_company));
					dia.setCancel(ctx.getString(R.string.not_now));
					dia.show();
				}

				// In filter mode the listener decides what happens and this view loads nothing.
				if (isFilter) {
					if (onHWebviewListerner != null) {
						onHWebviewListerner.shouldOverrideUrlLoading(view, url);
					}

					return true;
				}

				// currentUrl, which may carry the token, opens in a new HWebViewActivity instead
				// of this view; the listener is told in both cases.
				if (isLoadOutside) {
					Intent intent = new Intent(ctx, HWebViewActivity.class);
					intent.putExtra("URL", currentUrl);
					ctx.startActivity(intent);

				} else {
					view.loadUrl(currentUrl);
				}
				if (onHWebviewListerner != null) {
					onHWebviewListerner.shouldOverrideUrlLoading(view, url);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return true;
		}

		/**
		 * Posts a call record (time, user name, company id, number, area id) and opens the dialer
		 * with that number only when the request answers. area must not be null, and there is no
		 * error listener, so a failed request opens nothing.
		 */
		private void onLogCallMsg(final Area area, final String tel) {
			final Map<String, String> map = new HashMap<>();
			map.put("CallDate", System.currentTimeMillis() + "");
			map.put("CallMan", User.getUser() == null ? "" : User.getUser().getName() + "");
			map.put("LicenseNo", User.getUser() == null ? "" : User.getUser().getCompanyID() + "");
			map.put("PhoneNumber", tel);
			map.put("AreaId", area.getAreaid());
			String url = Url.saleInterface_wd + "/LogCallMsg";
			BGYVolley.startRequest(ctx, url, UtilTools.getNetMap(ctx, map, true), new Response.Listener<String>() {
				public void onResponse(String response) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent);
				}
			}, null);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Shows the reload overlay over the page.
			loaderr.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			LogUtil.i("onPageFinished");
			// Cleared here and never set again, so cookie syncing on API 19 waits only for the
			// first page.
			isFirstTime = false;
			if (!view.getSettings().getLoadsImagesAutomatically()) {
				view.getSettings().setLoadsImagesAutomatically(true);
			}
			if (onHWebviewListerner != null) {
				onHWebviewListerner.onPageFinished(view, url);
			}
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// Runs for each request, off the UI thread. On every API level except 19 the session
			// cookie is set for the request URL; on 19 it only syncs, and only after the first
			// page has finished.
			if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
				cookieManager.setCookie(url, sessionString);
				android.webkit.CookieSyncManager.getInstance().sync();
			} else {
				if (!isFirstTime) {
					android.webkit.CookieSyncManager.getInstance().sync();
				}
			}

			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			// The cookie is also set for each resource URL as it loads.
			cookieManager.setCookie(url, sessionString);
			android.webkit.CookieSyncManager.getInstance().sync();
		}

	}

	// Shared by the bridge's reLoad and the app.reLoad URL; it is only incremented in this file,
	// so after three reloads both paths do nothing.
	int reloadTimes = 0;
	// Reports the long press to the monitoring dispatcher and returns false so the default
	// long-press handling still runs.
	View.OnLongClickListener mLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			List<Object> args = new ArrayList<>();
			args.add(v);
			MobileDispatcher.monitorListener(args, "com/evlenor/view/HSelfWebView$3", "onLongClick", "onLongClick(Landroid/view/View;)Z");
			return false;
		}
	};

	// Chrome client that updates the progress bar and forwards file-chooser, title and progress
	// events to the listener.
	class MyChromeClient extends WebChromeClient {

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			// Returning false cancels the chooser. Returning true hands the callback to the
			// listener, which must then call onReceiveValue on it.
			if (onHWebviewListerner == null) {
				return false;
			}
			onHWebviewListerner.onShowFileChooser(webView, filePathCallback, fileChooserParams);
			return true;
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// 先问用户，同意才给网页位置
			UIUtil.askLocation(ctx, origin, allow -> callback.invoke(origin, allow, false));
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public void onProgressChanged(WebView view, final int newProgress) {
			// At 100 the bar hides; below that it shows the current percentage.
			if (newProgress != 100) {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			} else {
				progressBar.setVisibility(View.GONE);
			}
			if (onHWebviewListerner != null) {
				onHWebviewListerner.onProgressChanged(view, newProgress);
			}

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if (onHWebviewListerner != null) {
				onHWebviewListerner.onReceivedTitle(view, title);
			}

		}
	}

	public void setOnHSelfWebviewListerner(OnHSelgWebviewListener onHSelfWebviewListerner) {
		this.onHWebviewListerner = onHSelfWebviewListerner;
	}

	// Events forwarded from the two default clients to an owning screen.
	public interface OnHSelgWebviewListener {

		void onProgressChanged(WebView view, int newProgress);

		void onReceivedTitle(WebView view, String title);

		void shouldOverrideUrlLoading(WebView view, String url);

		void onPageFinished(WebView view, String url);
		
		public void	openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
		
		boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
								  WebChromeClient.FileChooserParams fileChooserParams);

	}

	/** 内部接口对象，定义了结束当前的方法 */
	private abstract class AppInterface {

		/**
		 * Finishing is posted to the UI thread because bridge methods run on a background thread.
		 */
		@JavascriptInterface
		public void close() {
			((Activity) ctx).runOnUiThread(new Runnable() {
				public void run() {
					MobileDispatcher.CloudwiseThreadStart();
					((Activity)ctx).finish();
					MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
				}
			});

		}

		/** 重新加载的方法 */
		@JavascriptInterface
		public abstract void reLoad(String url);

	}

	// Callback run after a bridge reload when one is set.
	private interface IAppInterface {
		void reLoad();
	}

	// Logs the download details, then hands the URL to ACTION_VIEW so another app performs the
	// download.
	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength) {
			Log.i("tag", "url=" + url);
			Log.i("tag", "userAgent=" + userAgent);
			Log.i("tag", "contentDisposition=" + contentDisposition);
			Log.i("tag", "mimetype=" + mimetype);
			Log.i("tag", "contentLength=" + contentLength);

			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			ctx.startActivity(intent);

		}
	}


	// Describes onClick for the click aspect; it is built once in the static block below and
	// reused for every click.
	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("HSelfWebView.java", HSelfWebView.class);
		onClickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.evlenor.view.HSelfWebView", "android.view.View", "v", "", "void"), 695);
	}

    // Reports the click to the monitoring dispatcher, then wraps this view, the clicked view and
    // the join point in a closure and gives it to the aspect through setClick. onClickBody runs
    // only when that closure proceeds.
    @Override
    public void onClick(View v) {
		List<Object> args = new ArrayList<>();
		args.add(v);
		MobileDispatcher.monitorListener(args, "com/evlenor/view/HSelfWebView", "onClick", "onClick(Landroid/view/View;)V");
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
		AopClickEvent aspect = AopClickEvent.aspectOf();
		Object[] paras = {this, v, joinPoint};
		ProceedingJoinPoint click = new HSelfWebViewOnClickClosure(paras).linkClosureAndJoinPoint(69648);
		aspect.setClick(click);
    }

}
