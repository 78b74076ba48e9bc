/*
 * Wraps the X5 web view as an in-app browser. It overlays a thin top progress bar and a hidden
 * load-error panel, configures the engine, and links page JavaScript to native screens. setting()
 * runs from every constructor and installs two script objects ("app" and "android"), the default
 * MywebViewClient and MyChromeClient, and the session cookie read from preferences. Navigation
 * passes through MywebViewClient.shouldOverrideUrlLoading, which handles special URL patterns
 * natively and otherwise loads in place or in a new HWebViewActivity. Load events and file-chooser
 * requests go to an optional OnHWebviewListener. The reload counter, currentUrl and the session
 * string are shared by the script bridge, the client and the reload button.
 */
package com.evlenor.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebView;
import com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebViewClient;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" }) public class HWebView extends CWX5WebView implements View.OnClickListener {
	// Context from the constructor; it is cast to Activity for runOnUiThread, finish and dialogs,
	// so those paths need the view to live in an Activity.
	private Context ctx;
	private CookieManager cookieManager;
	// Cookie string read once in setting() from the "sys" preference key "session"; it is set on
	// each URL passed to setSessionString, onLoadResource and shouldInterceptRequest.
	private String sessionString;
	private ProgressBar progressBar;
	// Optional replacement clients; they are still null while setting() runs, so the defaults are
	// installed first and only the setters below swap them.
	private WebViewClient bgyWebViewClient;
	private WebChromeClient bgyWebChromeClient;
	// When true, ordinary navigation opens a new HWebViewActivity with the URL instead of loading
	// here; isFilter is checked before it and takes precedence.
	private boolean isLoadOutside;
	private boolean isFilter;
	// Last URL seen by navigation or setSessionString, which the reload button loads again; it
	// starts empty rather than null.
	private String currentUrl = "";
	// Error panel added over the page; onReceivedError shows it and any click handled in onClick
	// hides it.
	private View loaderr;
	private OnHWebviewListener onHWebviewListerner;
	// Stays true until the first onPageFinished; on KitKat it suppresses the cookie sync in
	// shouldInterceptRequest during the first load.
	private boolean isFirstTime = true;
	private IAppInterface appInterface;
	// Shared by several handlers to build the Intent they start; each use overwrites the previous
	// one.
	private Intent intent;
	
	// Every constructor calls setting() after super, so all construction paths get the same
	// overlays, settings, bridges and clients.
	public HWebView(Context context) {
		super(context);
		setting(context);
	}
	public HWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setting(context);
	}
	
	public HWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setting(context);
	}

	public HWebView(Context context, AttributeSet attrs, int defStyle,
			boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
		setting(context);
	}
	// onProgressChanged sets the bar's visibility again on the next progress event, so this only
	// holds until then.
	public void setProgressBarVis(boolean isVis){
		AppHelper.setVisibleByBoolean(progressBar, isVis);
	}
	
	// Children are added before the settings: the error panel fills the parent and starts GONE,
	// and the horizontal bar is 2dp high and pinned to the top. Then come the settings, the two
	// script objects, the default clients and cookie setup.
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" }) private void setting(Context context) {
		ctx = context;
		loaderr = LayoutInflater.from(ctx).inflate(R.layout.view_webview_loaderr2, null);
		((LinearLayout) loaderr.findViewById(R.id.reload)).setOnClickListener(this);
		LayoutParams mL = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		loaderr.setLayoutParams(mL);
		addView(loaderr);
		loaderr.setVisibility(View.GONE);
		progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, AppHelper.dip2px(ctx, 2));
        lp.gravity = Gravity.TOP;
        progressBar.setLayoutParams(lp); 
		addView(progressBar);
		
		this.setOnLongClickListener(mLongClickListener);
        // The extension is present only when the X5 core is loaded; otherwise only an error is
        // logged and the setup goes on.
        if(getX5WebViewExtension() != null){
            //通过传递com.tencent.smtt.sdk.WebViewClientExtension对象至x5 WebCore内核，支持更丰富的功能
        	getX5WebViewExtension().setWebViewClientExtension(new ProxyWebViewClientExtension(){
                @Override
                public Object onMiscCallBack(String method, Bundle args) {
                    return null;
                }
            });
        } else {
            Log.e("robins","CoreVersion");
        }
		WebSettings webSettings = this.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAppCacheEnabled(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		// Before KitKat images are held back during the load; onPageFinished turns image loading
		// on, so they appear after the page finishes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			webSettings.setLoadsImagesAutomatically(false);
		}
		
		this.setDownloadListener(new MyWebViewDownLoadListener());
		
		// 设置定位的数据库路径
		String dir = ctx.getDir("databases", 0).getPath();
		// Geolocation data goes in the app-private "databases" directory; mode 0 is
		// Context.MODE_PRIVATE.
		webSettings.setGeolocationDatabasePath(dir);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages see the marker "YousoftApp" at the end of the user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "YousoftApp");
        // From Honeycomb on, pinch zoom stays but the on-screen zoom buttons are hidden; older
        // versions hide them through reflection in setZoomControlGone.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
        	webSettings.setDisplayZoomControls(false);
		} else {
			setZoomControlGone(this);
		}
   
		// Appends again only if the string no longer ends with the marker, so this step never
		// doubles it.
		if (!webSettings.getUserAgentString().endsWith("YousoftApp"))
			webSettings.setUserAgentString(webSettings.getUserAgentString() + "YousoftApp");
		// Pages call app.reLoad(url) or app.close(). reLoad honours at most three reloads, a limit
		// shared with the "app.reLoad" URL path in MywebViewClient; reloadTimes is not reset
		// anywhere in this class.
		addJavascriptInterface(new AppInterface(){
			@JavascriptInterface
			@Override
			public void reLoad(String url) {
				if(StringUtil.isNotNullOrEmpty(url)&&reloadTimes<3){
					final String target = url;
					if (url.contains("?")) {
						url = String.format("%s&u=%s", url, UtilTools.getJFSCToken());
					} else {
						url = String.format("%s?u=%s", url, UtilTools.getJFSCToken());
					}
					
					reloadTimes++;
					final String reloadUrl = url;
					((Activity) ctx).runOnUiThread(new Runnable() {
						@Override public void run() {
							// 令牌只随当前网页自己主机的地址发出
							loadUrl(UtilTools.isSameHost(target, getUrl()) ? reloadUrl : target);
						}
					});
					// appInterface is notified at once, before the posted load has run; a null one
					// is skipped.
					if(appInterface!=null)
						appInterface.reLoad();
				}
			}
			
		} , "app");
		
		setDrawingCacheEnabled(true);
		setHorizontalScrollBarEnabled(false);//设置水平不显示滚动条
		setVerticalScrollBarEnabled(false);//设置垂直不显示滚动条
		// bgyWebViewClient is always null at this point, so MywebViewClient is installed here and
		// setBgyWebViewClient replaces it later; the same holds for the chrome client below.
		setWebViewClient(bgyWebViewClient == null ? new MywebViewClient() : bgyWebViewClient);
		this.setWebChromeClient(bgyWebChromeClient == null ? new MyChromeClient() : bgyWebChromeClient);
		// Read only here, so a later change to the preference does not reach an existing view.
		sessionString = SharedPreferenceUtils.getPrefString(ctx, "sys", "session");
		// The sync manager must be created before any getInstance().sync() call, here and in the
		// cookie helpers below.
		CookieSyncManager.createInstance(ctx);
		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		CookieSyncManager.getInstance().sync();
		// JavaScriptinterface passes each script message to javaScriptResult as a string. Only
		// strings containing "funName" are parsed; unknown funName values match no case and do
		// nothing. Cases guarded by User.checkLogin run only when it returns true.
		addJavascriptInterface(new JavaScriptinterface() {

			@Override
			protected void javaScriptResult(String string) {
				LogUtil.i("javascript-jsonstr = "+string);
				if (StringUtil.isNotNullOrEmpty(string) && string.contains("funName")) {
					try {
						// A JSONException from this parse is caught at the end and only printed.
						JSONObject itemJSONObject = JSONObjectInjector.JSONObjectInjector(string, "com/evlenor/view/HWebView$3","javaScriptResult");
						String funName = itemJSONObject.optString("funName");
						// optString gives "" when the key is absent; only the appSaveLevelImg case
						// uses this value.
						String CreditLevelValue = itemJSONObject.optString("CreditLevelValue");
						switch (funName) {
						case "appGoToTuiJie": //去推介
							if(User.checkLogin(MyApplication.ctx)){
								ClientPoolActivity.Companion.startPromote(ctx);
							}
							break;
						case "appGoToCreditJoinAndSign": //加入公司
							if(User.checkLogin(MyApplication.ctx)){
								intent = new Intent(ctx, SigningUpActivity.class);
								// FLAG_ACTIVITY_NEW_TASK lets the start succeed even when ctx is
								// not an Activity.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
							break;
						case "appGoToCreditShare": //去分销
							// Only a string event is posted here; whatever subscribes to it does
							// the navigation.
							EventBus.getDefault().post("TOPROJECTLIST");
							break;
						case "appGoToZsfy": //专属房源
							if(User.checkLogin(MyApplication.ctx)){
								SpecialRoomActivity.lauchBLActivity(ctx);
							}
							break;
						case "appGoToMyTuiJieList": // 查看我的推介
							EventBus.getDefault().post("TOMYPROMOTE");
							break;
						case "appSaveLevelImg": //保存图片
							if(User.getUser()!=null){
								// Levels "1" to "5" map to five badge drawables. Any other value
								// leaves levelIcon at 0, and the break exits the outer case
								// without saving. Example: "3" picks gold_store2, saves it to the
								// gallery and shows a success toast.
								int levelIcon = 0;
								switch (CreditLevelValue) {
								case "1":
									levelIcon = R.drawable.bronze_store2;
								    break;
								case "2":
									levelIcon = R.drawable.silver_store2;
								    break;
								case "3":
									levelIcon = R.drawable.gold_store2;
								    break;
								case "4":
									levelIcon = R.drawable.crown_store2;
								    break;
								case "5":
									levelIcon = R.drawable.ace_store2;
								    break;
								}
								if (levelIcon == 0)
									break;
								// Decodes the chosen drawable into the Bitmap that is saved below.
								Bitmap bmp = BitmapInjector.decodeResource(ctx.getResources(), levelIcon,"android.graphics.BitmapFactory", "decodeResource");
								FileUtils.saveImageToGallery(context,bmp);
								UIUtil.showToast(context, context.getResources().getString(R.string.save_success));
							}
							break;
						case "appGoToAIService": // 去AI客服
							WebViewConfig config = WebViewConfig.getConfig();
							intent = new Intent(ctx, HWebViewActivity.class);
							// Without a WebViewConfig the new screen receives an empty URL extra.
							intent.putExtra("URL",config!=null?config.getTMHAIServiceUrl():"");
							ctx.startActivity(intent);
							break;
						case "appGoToTaxiBook": // 滴滴接车我要预约
							if(User.checkLogin(MyApplication.ctx)){
								intent = new Intent(ctx, ApplyForCarActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								ctx.startActivity(intent);
							}
							break;
						case "ShowTouristTips": // 游客弹框
							// The positive button opens CompanyDetailActivity when the user's join
							// status is "1", otherwise FindCompanyActivity; the negative button
							// only closes. The same dialog is built in shouldOverrideUrlLoading
							// for URLs containing ShowTouristTips.
							PermissionDialog mDialog = new PermissionDialog((Activity)ctx,
									ctx.getString(R.string.you_have_not_join_any_store3),
									ctx.getString(R.string.apply_to_join_the_company),
									ctx.getString(R.string.not_now),
									new PermissionDialog.DiaClickListener() {
										@Override
										public void positiveButton() {
											if("1".equals(User.getUser().getJoinStatus())){
												Intent intent = new Intent(ctx, CompanyDetailActivity.class);
												ctx.startActivity(intent);
											}else {
												Intent intent = new Intent(ctx, FindCompanyActivity.class);
												ctx.startActivity(intent);
											}
										}
				
										@Override
										public void negativeButton() {

										}
			
							});
							mDialog.setConfrim(ctx.getString(R.string.apply_to_join_the_company));
							mDialog.setCancel(ctx.getString(R.string.not_now));
							mDialog.show();
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}	
				}
			}
		}, "android");
	}
	
	// Records url as currentUrl and attaches the session cookie to it, then syncs so the engine
	// has it before the load. It is called before each intercepted navigation and each
	// reload-button load.
	public void setSessionString(String url) {
		currentUrl = url;
		cookieManager.setCookie(currentUrl, sessionString);
		CookieSyncManager.getInstance().sync();
	}

	// Count of page-requested reloads; the script bridge and the "app.reLoad" URL path both
	// increment it and both stop at 3.
	int reloadTimes = 0;
	
	/**
	 * 隐藏缩放按钮
	 */
	public void setZoomControlGone(View view) {
		// Used only before Honeycomb. It replaces the private mZoomButtonsController field of the
		// imported WebView class with a controller whose zoom controls are GONE. If the field is
		// missing or cannot be set, the exception is printed and the default controls stay.
		Class classType;
		Field field;
		try {
			classType = WebView.class;
			field = classType.getDeclaredField("mZoomButtonsController");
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

	// Default client. shouldOverrideUrlLoading returns true on every path, so the engine never
	// loads a navigation itself: each URL is either handled natively or loaded through loadUrl or
	// a new HWebViewActivity.
	class MywebViewClient extends CWX5WebViewClient {

		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			setSessionString(url);
			currentUrl = url;
			LogUtils.i("zzzzzzHwebview_url=" + currentUrl);
			try {
				// Patterns are tested with contains, in this order, and the first match wins; for
				// example, a URL containing both "app.close" and "tel:" only closes.
				if (currentUrl.contains("app.reLoad")) {
					if(reloadTimes>=3)
						return true;
					else{
						reloadTimes++;
					}
					currentUrl = currentUrl.substring(currentUrl.indexOf("'") + 1, currentUrl.lastIndexOf("'"));
					// The token is added only for the same host. This branch does not return, so
					// the result goes on to the filter and load logic below.
					if (!UtilTools.isSameHost(currentUrl, view.getUrl())) {
						// 别的主机的地址照常载入，不带令牌
					} else if (currentUrl.contains("?")) {
						currentUrl = String.format("%s&u=%s", currentUrl, UtilTools.getJFSCToken());
					} else {
						currentUrl = String.format("%s?u=%s", currentUrl, UtilTools.getJFSCToken());
					}
					LogUtil.i(currentUrl);
				} else if (currentUrl.contains("app.mortgage")) {// 按揭试算
					Intent intent = new Intent(ctx, CountActivity.class);
					intent.putExtra("fromWeb", "1");
					ctx.startActivity(intent);
					return true;
				} else if (currentUrl.contains("app.close")) {
					((Activity) ctx).runOnUiThread(new Runnable() {

						@Override public void run() {
							((Activity) ctx).finish();
						}
					});
					return true;
				} else if (currentUrl.contains("tel:")) {
					// Numbers are pulled from the original url. Several numbers give a choice
					// dialog and then a confirmation; one non-empty number gives just the
					// confirmation; none does nothing. The URL is consumed either way, and
					// ACTION_DIAL only opens the dialer with the number filled in.
					final String[] nos = UtilTools.findNumber(url);
					if (nos.length > 1) {
						UIUtil.showChoiceDialog(ctx,nos,new OnDialogListener() {
									@Override public void onSelect(int i) {
										UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), nos[i]), new OnDialogListener() {
											@Override public void onConfirmClick() {
												super.onConfirmClick();
												Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[i]));
												ctx.startActivity(intent);
											}
										});
									}
								});
					} else if (nos.length == 1 && StringUtil.isNotNullOrEmpty(nos[0])) {
						UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), nos[0]),new OnDialogListener() {
							@Override public void onConfirmClick() {
								super.onConfirmClick();
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[0]));
								ctx.startActivity(intent);
							}
						});
					}
					return true;
				} else if (url.startsWith("weixin://wap/pay?")) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					ctx.startActivity(intent);
					return true;
				} else if (url.contains("platformapi/startApp")) {
					// The intent: URI is parsed, BROWSABLE is added, and component and selector
					// are cleared, so only activities that accept browsable intents can receive
					// it.
					intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent.addCategory("android.intent.category.BROWSABLE");
					intent.setComponent(null);
					intent.setSelector(null);
					ctx.startActivity(intent);
					return true;
				} else if (!url.contains("app.OpenCreditSystem") && url.contains("ShowTouristTips")) {
					//【游客】弹窗提示加入商家
					PermissionDialog mDialog = new PermissionDialog((Activity)ctx, 
							ctx.getString(R.string.you_have_not_join_any_store3), 
							ctx.getString(R.string.apply_to_join_the_company),
							ctx.getString(R.string.not_now), 
							new PermissionDialog.DiaClickListener() {
								
								@Override
								public void positiveButton() {
									if("1".equals(User.getUser().getJoinStatus())){
										Intent intent = new Intent(ctx, CompanyDetailActivity.class);
										ctx.startActivity(intent);
									}else {
										Intent intent = new Intent(ctx, FindCompanyActivity.class);
										ctx.startActivity(intent);
									}
								}
		
								@Override
								public void negativeButton() {
									
								}
					});
					mDialog.setConfrim(ctx.getString(R.string.apply_to_join_the_company));
					mDialog.setCancel(ctx.getString(R.string.not_now));
					mDialog.show();
				}
				// In filter mode the listener gets the URL and this view loads nothing.
				if(isFilter){
					if(onHWebviewListerner != null)
						onHWebviewListerner.shouldOverrideUrlLoading(view, url);
					return true;
				}
				// The new activity gets currentUrl, which for an "app.reLoad" URL already carries
				// the token; without NEW_TASK this start needs an Activity context.
				if (isLoadOutside) {
					Intent intent = new Intent(ctx, HWebViewActivity.class);
					intent.putExtra("URL",currentUrl);
					ctx.startActivity(intent);
				}else{
					view.loadUrl(currentUrl);
				}

				// The listener is told after the load or activity start has been issued.
				if(onHWebviewListerner != null)
					onHWebviewListerner.shouldOverrideUrlLoading(view, url);

			} catch (Exception ex) {
				ex.printStackTrace();
				return true;
			}
			return true;
		}

		/**
		 * Posts a call record to the LogCallMsg endpoint and opens the dialer only in the success
		 * listener; with no error listener, a failed request leaves the dialer unopened. CallDate
		 * is epoch milliseconds as text, and CallMan and LicenseNo are empty when no user is
		 * logged in.
		 */
		private void onLogCallMsg(final Area area,final String tel) {
			Map<String, Object> paramObject = new HashMap<String, Object>();
			paramObject.put("CallDate", System.currentTimeMillis() + "");
			paramObject.put("CallMan", User.getUser() != null ? User.getUser().getName() + "" : "");
			paramObject.put("LicenseNo", User.getUser() != null ? User.getUser().getCompanyID() + "" : "");
			paramObject.put("PhoneNumber", tel);
			paramObject.put("AreaId", area.getAreaid());
			String url = Url.saleInterface_wd + "/LogCallMsg";
			BGYVolley.startRequest(ctx, url, UtilTools.getNetMap(ctx, paramObject, true),
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							ctx.startActivity(intent);
						}
					}, null);
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The panel stays visible until a click in onClick hides it; the reload item then
			// reloads currentUrl.
			loaderr.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			LogUtil.i("onPageFinished");
			// This pairs with the pre-KitKat setting in setting(), which held images back until
			// now.
			view.getSettings().setLoadsImagesAutomatically(true);
			isFirstTime = false;
			if(onHWebviewListerner != null)
				onHWebviewListerner.onPageFinished(view, url);
		}
		
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			// Runs for each subresource, so every request URL gets the session cookie, not just
			// the page URL.
			cookieManager.setCookie(url, sessionString);
			CookieSyncManager.getInstance().sync();
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// On every version except KitKat itself, each intercepted request gets the cookie. On
			// KitKat the cookie is not set here, and the sync is skipped until the first page has
			// finished.
			if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
				cookieManager.setCookie(url, sessionString);
				CookieSyncManager.getInstance().sync();
			} else {
				if (!isFirstTime) {
					CookieSyncManager.getInstance().sync();
				}
			}
			return super.shouldInterceptRequest(view, url);
		}

	}

	// Default chrome client; every callback is also forwarded to onHWebviewListerner when one is
	// set.
	class MyChromeClient extends WebChromeClient {

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams) {
			// With no listener it returns false and the engine handles the request as cancelled.
			// Otherwise it returns true whatever the listener returns, so the listener owns the
			// callback.
			if (onHWebviewListerner == null)
				return false;
			onHWebviewListerner.onShowFileChooser(webView, filePathCallback, fileChooserParams);
			return true;
		}
		
		/**
		 * Not an override; the engine calls it by name on older paths. With no listener the upload
		 * callback is never invoked.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			if(onHWebviewListerner != null)
				onHWebviewListerner.openFileChooser(uploadMsg, acceptType, capture);
		}

		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
			// 先问用户，同意才给网页位置
			UIUtil.askLocation(ctx, origin, allow -> callback.invoke(origin, allow, false)); // 不调 super：X5 的默认实现直接允许并记住
		}

		@Override public void onProgressChanged(WebView view, int newProgress) {
			// Any value below 100 shows the bar at that value; for example, 40 shows it 40% full.
			// At 100 it is hidden.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(VISIBLE);
				progressBar.setProgress(newProgress);
			}
			if(onHWebviewListerner != null)
				onHWebviewListerner.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if(onHWebviewListerner != null)
				onHWebviewListerner.onReceivedTitle(view, title);
		}
	}

	public WebViewClient getBgyWebViewClient() {
		return bgyWebViewClient;
	}

	// Passing null restores MywebViewClient; a custom client bypasses the listener forwarding in
	// the default one.
	public void setBgyWebViewClient(WebViewClient bgyWebViewClient) {
		this.bgyWebViewClient = bgyWebViewClient;
		setWebViewClient(bgyWebViewClient == null ? new MywebViewClient() : bgyWebViewClient);
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	// Replaces only the reference used by onProgressChanged and setProgressBarVis; it neither adds
	// the new bar to this view nor removes the old one.
	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public WebChromeClient getBgyWebChromeClient() {
		return bgyWebChromeClient;
	}

	// Passing null restores MyChromeClient.
	public void setBgyWebChromeClient(WebChromeClient bgyWebChromeClient) {
		this.bgyWebChromeClient = bgyWebChromeClient;
		setWebChromeClient(bgyWebChromeClient == null ? new MyChromeClient() : bgyWebChromeClient);
	}

	// setting() registers this listener on the reload item. Any click first hides the error panel.
	// goback steps back in history, or finishes the Activity when there is none.
	@Override public void onClick(View v) {
		loaderr.setVisibility(View.GONE);
		switch (v.getId()) {
        case R.id.goback:
        	if (this.canGoBack()) {
    			this.goBack();
    		} else {
    			((Activity) ctx).finish();
    		}
			break;
        case R.id.close:
        	((Activity) ctx).finish();
        	break;
        case R.id.reload:
        	// Refreshes the cookie before loading currentUrl again.
        	setSessionString(currentUrl);
			this.loadUrl(currentUrl);
			break;
		}
	}
	
	public boolean isLoadOutside() {
		return isLoadOutside;
	}

	// Filter mode outranks load-outside mode in shouldOverrideUrlLoading.
	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}
	
	public void setLoadOutside(boolean isLoadOutside) {
		this.isLoadOutside = isLoadOutside;
	}

	// Returns false, so the default long-press handling still runs.
	OnLongClickListener mLongClickListener = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			return false;
		}
	};

	
	
	// Nothing is saved by this view; the download URL is logged and handed to the system through
	// ACTION_VIEW.
	private class MyWebViewDownLoadListener implements DownloadListener { 
		
		@Override
        public void onDownloadStart(String url, String userAgent,  
                                    String contentDisposition, String mimetype,  
                                    long contentLength) {  
			
			Log.i("tag", "url="+url);  
            Log.i("tag", "userAgent="+userAgent);  
            Log.i("tag", "contentDisposition="+contentDisposition);  
            Log.i("tag", "mimetype="+mimetype);  
            Log.i("tag", "contentLength="+contentLength); 
            
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
            ctx.startActivity(intent);
             
        } 
    }

	// Base of the "app" script object: setting() supplies reLoad. close() posts finish to the UI
	// thread because script calls arrive on another thread.
	private abstract class AppInterface {
		@JavascriptInterface
		public abstract void reLoad(String url);
		
		@JavascriptInterface
		public void close() {
			((Activity) ctx).runOnUiThread(new Runnable() {
				@Override public void run() {
					((Activity) ctx).finish();
				}
			});
		}
	}
	
	private interface IAppInterface {
		void reLoad();
	}

	public void setOnHWebviewListerner(OnHWebviewListener onHWebviewListerner) {
		this.onHWebviewListerner = onHWebviewListerner;
	}

	// Callbacks are made only by the default clients, so installing a custom client through the
	// setters stops them. onShowFileChooser's return value is ignored.
	public interface OnHWebviewListener {
		void onProgressChanged(WebView view, int newProgress);

		void onReceivedTitle(WebView view, String title);
		
		boolean onShowFileChooser(WebView mWebView,ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams);
		
		void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

		void shouldOverrideUrlLoading(WebView view, String url);
		
		void onPageFinished(WebView view, String url);

	}
	
}
