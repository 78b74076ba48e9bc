/*
 * Wraps an X5 web view with its own thin top progress bar, a hidden load-error overlay, fixed
 * settings and a JavaScript object named "app". Setup runs once from every constructor. Each URL
 * the page navigates to goes through MywebViewClient: it either handles special "app." addresses,
 * phone links, WeChat pay or share requests itself, or loads the URL in place or in
 * HWebViewActivity. A session string read from preferences at setup is written as a cookie for
 * each URL and resource. The optional OnHWebviewListener is told about progress, titles,
 * navigations and finished pages.
 */
package com.evlenor.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Constant;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.CountActivity;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebView;
import com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebViewClient;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
@SuppressWarnings("static-access")
public class HWebViewForXSKJ extends CWX5WebView implements View.OnClickListener {
    // Obtained at the end of setting, so setSessionString and the client's cookie hooks depend on
    // setup having completed first.
    private CookieManager cookieManager;
    private IAppInterface appInterface;
    // Stays true until the first onPageFinished. On KitKat, shouldInterceptRequest skips its
    // cookie sync while it is still true.
    private boolean isFirstTime = true;

    // When set, this callback is notified after each JavaScript reload request that is accepted.
    private interface IAppInterface {
        void reLoad();
    }

    // Base of the object exposed to page scripts as "app". Script calls arrive off the UI thread,
    // so close posts finish() to the UI thread. The cast needs ctx to be an Activity.
    private abstract class AppInterface {

        public AppInterface() {
        }

        @JavascriptInterface
        public abstract void reLoad(String url);

        @JavascriptInterface
        public void close() {
            ((Activity) ctx).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((Activity) ctx).finish();
                }
            });
        }

    }

    // Shared by the JavaScript reLoad method and the "app.reLoad" URL branch. Each accepted
    // request adds one, and once it reaches 3 both paths ignore further requests for the life of
    // the view.
    int reloadTimes = 0;

    // Shows or hides whichever bar the progressBar field currently holds.
    public void setProgressBarVis(boolean visbility) {
        AppHelper.setVisibleByBoolean(progressBar, visbility);
    }

    // Every constructor forwards to the matching super constructor and then runs setting, so the
    // overlay, progress bar, settings and cookies exist however the view is inflated.
    public HWebViewForXSKJ(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setting(context);
    }

    public HWebViewForXSKJ(Context context, AttributeSet attrs) {
        super(context, attrs);
        setting(context);
    }

    public HWebViewForXSKJ(Context context, AttributeSet attrs, int i, boolean b) {
        super(context, attrs, i, b);
        setting(context);
    }

    public HWebViewForXSKJ(Context context) {
        super(context);
        setting(context);

    }

    // 进度条
    private ProgressBar progressBar;
    // Context given at construction. It is cast to Activity for finish() and runOnUiThread, so
    // this view must be created with an Activity.
    private Context ctx;
    // Has no initializer, so it is null when setting runs and construction installs
    // MywebViewClient. setBgyWebViewClient can swap it later.
    private WebViewClient bgyWebViewClient;
    private WebChromeClient bgyWebChromeClient;
    // Read from the "sys" preferences under "session" during setting, then written as the cookie
    // for each URL passed to setSessionString or seen by the client's resource hooks.
    private String sessionString;
    // Last URL recorded by setSessionString or the URL override. Tapping the error overlay reloads
    // it.
    private String currentUrl = "";

    private OnHWebviewListener onHWebviewListerner;
    // When true, ordinary links open in a new HWebViewActivity instead of replacing this page. It
    // is read at each navigation.
    private boolean isLoadOutside;

    // Returning false leaves the long click unconsumed, so default handling still runs.
    OnLongClickListener mLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    // The order matters. Child views are added first, then settings, the JavaScript object and
    // clients. The cookie manager comes last, and setSessionString and the client hooks rely on
    // it.
    private void setting(Context context) {
        this.ctx = context;
        // The error overlay fills the view and stays GONE until onReceivedError shows it.
        loaderr = LayoutInflater.from(ctx).inflate(R.layout.view_webview_loaderr2, null);

        LinearLayout container = (LinearLayout) loaderr
                .findViewById(R.id.container);
        // Only the container is wired here. Its click reloads currentUrl through onClick.
        container.setOnClickListener(this);

        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        loaderr.setLayoutParams(lp2);
        addView(loaderr);
        loaderr.setVisibility(View.GONE);

        // A 2dp horizontal bar pinned to the top edge. MyChromeClient drives it.
        progressBar = new ProgressBar(ctx, null,
                android.R.attr.progressBarStyleHorizontal);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, AppHelper.dip2px(ctx, 2));
        lp.gravity = Gravity.TOP;
        progressBar.setLayoutParams(lp);
        addView(progressBar);

        setOnLongClickListener(mLongClickListener);

        // A client extension is installed only when the X5 extension is present. Its misc callback
        // answers every request with null.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setWebViewClientExtension(new ProxyWebViewClientExtension() {

                @Override
                public Object onMiscCallBack(String url, Bundle args) {
                    return null;
                }

            });
        } else {
            Log.e("webview", "CoreVersion");
        }

        WebSettings set = getSettings();
        set.setJavaScriptEnabled(true);
        set.setAllowFileAccess(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        set.setSupportZoom(true);
        set.setBuiltInZoomControls(true);
        set.setUseWideViewPort(true);
        set.setSupportMultipleWindows(false);

        set.setLoadWithOverviewMode(true);

        set.setDatabaseEnabled(false);
        set.setAppCacheEnabled(false);
        // Below KitKat, images start disabled and onPageFinished enables them, so page text
        // renders before images load.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            set.setLoadsImagesAutomatically(true);
        } else {
            set.setLoadsImagesAutomatically(false);
        }
        set.setDomStorageEnabled(true);

        set.setGeolocationEnabled(true);
        setDownloadListener(new MyWebViewDownLoadListener());
        // The database and geolocation stores are placed in app-private directories from getDir.
        String dir = this.ctx.getDir("databases", Context.MODE_PRIVATE)
                .getPath();
        set.setDatabasePath(dir);

        String geo = this.ctx.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath();
        set.setGeolocationDatabasePath(geo);
        set.setPluginState(WebSettings.PluginState.ON_DEMAND);
        set.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Appends an app marker to the user agent, which servers and page scripts can see on each
        // request.
        set.setUserAgentString(set.getUserAgentString() + "SampleVendorApp");

        // API 11 and above hide the zoom buttons through settings. Older versions replace the
        // buttons by reflection in setZoomControlGone.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            set.setDisplayZoomControls(false);
        } else {
            setZoomControlGone(this);
        }

        set.setUserAgentString(set.getUserAgentString() + "SampleVendorApp");
        // Page script calls this as app.reLoad(url) or app.close().
        addJavascriptInterface(new AppInterface() {

            @Override
            @JavascriptInterface
            public void reLoad(final String url) {
                if (StringUtil.isNotNullOrEmpty(url) && reloadTimes < 3) {
                    String newUrl = url;
                    if (newUrl.contains("?")) {
                        newUrl = String.format("%s&u=%s", url,
                                UtilTools.getJFSCToken());
                    } else {
                        newUrl = String.format("%s?u=%s", url,
                                UtilTools.getJFSCToken());
                    }
                    reloadTimes++;
                    final String target = newUrl;
                    ((Activity) ctx).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // 令牌只随当前网页自己主机的地址发出
                            loadUrl(UtilTools.isSameHost(url, getUrl()) ? target : url);
                        }
                    });
                    // Runs on the JavaScript thread, possibly before the posted load has started.
                    if (appInterface != null) {
                        appInterface.reLoad();
                    }
                }
            }
        }, "app");
        setDrawingCacheEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Both are null at this point, so the default clients are installed.
        setWebViewClient(bgyWebViewClient == null ? new MywebViewClient()
                : bgyWebViewClient);
        setWebChromeClient(bgyWebChromeClient == null ? new MyChromeClient()
                : bgyWebChromeClient);

        sessionString = SharedPreferenceUtils.getPrefString(ctx, "sys",
                "session");

        // The sync manager must be created before getInstance is used. Cookies are then enabled
        // and flushed once.
        CookieSyncManager.createInstance(ctx);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();

    }

    // Records the URL as currentUrl, attaches the session cookie for it and flushes. It needs
    // cookieManager from setting.
    public void setSessionString(String url) {
        currentUrl = url;
        cookieManager.setCookie(url, sessionString);
        CookieSyncManager.getInstance().sync();
    }

    // Replaces the web view's private zoom controller with a new one whose buttons are hidden. If
    // the field is missing or not accessible, the error is only printed and the default controls
    // stay.
    public void setZoomControlGone(View view) {
        Field field;
        try {
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                    view);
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

    public WebViewClient getBgyWebViewClient() {
        return bgyWebViewClient;
    }

    // Passing null restores MywebViewClient. A custom client bypasses the URL handling, error
    // overlay and listener callbacks of the default one.
    public void setBgyWebViewClient(WebViewClient bgyWebViewClient) {
        this.bgyWebViewClient = bgyWebViewClient;
        setWebViewClient(bgyWebViewClient == null ? new MywebViewClient()
                : bgyWebViewClient);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    // Only the field changes. The bar added in setting stays in the layout, while MyChromeClient
    // and setProgressBarVis act on the new reference.
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public WebChromeClient getBgyWebChromeClient() {
        return bgyWebChromeClient;
    }

    // Passing null restores MyChromeClient, which drives the progress bar and forwards progress
    // and titles to the listener.
    public void setBgyWebChromeClient(WebChromeClient bgyWebChromeClient) {
        this.bgyWebChromeClient = bgyWebChromeClient;
        setWebChromeClient(bgyWebChromeClient == null ? new MyChromeClient()
                : bgyWebChromeClient);
    }

    class MyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar stays visible while the value is below 100 and hides at 100.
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

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // 先问用户，同意才给网页位置（X5 的默认实现直接允许并记住）
            UIUtil.askLocation(ctx, origin, allow -> callback.invoke(origin, allow, false));
        }
    }

    // shouldOverrideUrlLoading returns true on every path. The web view therefore never loads a
    // link on its own; this client either handles it or calls loadUrl itself.
    class MywebViewClient extends CWX5WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The session cookie is attached to the raw URL before it is inspected. Any rewrite
            // below changes only currentUrl.
            setSessionString(url);
            currentUrl = url;
            try {
                if (currentUrl.contains("app.reLoad")) {
                    if (reloadTimes >= 3) {
                        return true;
                    }
                    reloadTimes++;
                    // the target address is quoted inside the app.reLoad call
                    currentUrl = currentUrl.substring(
                            currentUrl.indexOf("'") + 1,
                            currentUrl.lastIndexOf("'"));

                    // The check compares the target with the page that issued the request.
                    if (!UtilTools.isSameHost(currentUrl, view.getUrl())) {
                        // 别的主机的地址照常载入，不带令牌
                    } else if (currentUrl.contains("?")) {
                        currentUrl = String.format("%s&u=%s", currentUrl,
                                UtilTools.getJFSCToken());
                    } else {
                        currentUrl = String.format("%s?u=%s", currentUrl,
                                UtilTools.getJFSCToken());
                    }
                    LogUtil.i(currentUrl);

                } else if (currentUrl.contains("app.mortgage")) {
                    Intent intent = new Intent(ctx, CountActivity.class);
                    intent.putExtra("fromWeb", "1");
                    ctx.startActivity(intent);
                    return true;
                } else if (currentUrl.contains("app.close")) {
                    ((Activity) ctx).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ((Activity) ctx).finish();
                        }
                    });
                    return true;
                } else if (currentUrl.contains("tel:")) {
                    // With several numbers, the user picks one and then confirms. With one
                    // non-empty number, only the confirmation is shown. With none, nothing
                    // happens. In every case the navigation is consumed. ACTION_DIAL opens the
                    // dialer with the number and does not place the call.
                    final String[] nos = UtilTools.findNumber(url);
                    if (nos.length > 1) {
                        UIUtil.showChoiceDialog(ctx, nos,
                                new OnDialogListener() {
                                    public void onSelect(final int position) {
                                        UIUtil.showAskDialog(
                                                ctx,
                                                String.format(
                                                        ctx.getString(R.string.call_s),
                                                        nos[position]),
                                                new OnDialogListener() {
                                                    public void onConfirmClick() {
                                                        super.onConfirmClick();
                                                        Intent intent = new Intent(
                                                                Intent.ACTION_DIAL,
                                                                Uri.parse("tel:"
                                                                        + nos[position]));
                                                        ctx.startActivity(intent);
                                                    }

                                                    ;
                                                });

                                    }
                                });
                    } else if (nos.length == 1) {
                        if (StringUtil.isNotNullOrEmpty(nos[0])) {
                            UIUtil.showAskDialog(ctx,
                                    String.format(
                                            ctx.getString(R.string.call_s),
                                            nos[0]), new OnDialogListener() {
                                        public void onConfirmClick() {
                                            super.onConfirmClick();
                                            Intent intent = new Intent(
                                                    Intent.ACTION_DIAL,
                                                    Uri.parse("tel:" + nos[0]));
                                            ctx.startActivity(intent);
                                        }

                                        ;
                                    });
                        }

                    }
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    ctx.startActivity(intent);
                    return true;
                } else if (currentUrl.contains("app.share")) {
                    // Expects "app.share=<id>appFlag<title>appFlag<content>appFlag<base>". The
                    // title and content are UTF-8 decoded, and a random UUID appended to the base
                    // forms both the shared link and the share record id.
                    String shareParam = currentUrl.split("app.share=")[1];
                    if (StringUtil.isNotNullOrEmpty(shareParam)) {
                        String[] params = shareParam.split("appFlag");
                        final String caliberId = params[0];
                        final String title = StringUtil.getUtf8Decode(params[1]);
                        final String content = StringUtil
                                .getUtf8Decode(params[2]);
                        final String shareId = UUID.randomUUID().toString();
                        final String url2 = params[3] + shareId;
                        // Creates the WeChat API once, registers the app id, and keeps it on
                        // MyApplication for later shares.
                        if (MyApplication.api == null) {
                            MyApplication.api = WXAPIFactory.createWXAPI(
                                    MyApplication.ctx, Constant.weiChatAPPId,
                                    false);
                            MyApplication.api
                                    .registerApp(Constant.weiChatAPPId);
                        }

                        UIUtil.showChoiceDialog(ctx, new String[] {
                                ctx.getString(R.string.weChat),
                                ctx.getString(R.string.circle_of_friends) },
                                new OnDialogListener() {

                                    @Override
                                    public void onSelect(int index) {
                                        super.onSelect(index);
                                        String imgUrl = "";
                                        // Option 0 shares to a WeChat friend with type "1". Option
                                        // 1 shares to Moments with type "0", and only when
                                        // checkWXVersion passes. The share is recorded before the
                                        // version check. The logo comes from WebViewConfig, or is
                                        // an empty string when there is no config.
                                        switch (index) {
                                            // 微信好友
                                            case 0:
                                                caliberAppShare(caliberId,
                                                        shareId, "1");
                                                WeiXinService
                                                        .shareURLToWX(
                                                                (Activity) ctx,
                                                                MyApplication.api,
                                                                url2,
                                                                title,
                                                                content,
                                                                WebViewConfig
                                                                        .getConfig() != null ? WebViewConfig
                                                                        .getConfig()
                                                                        .getTmhLogoUrl()
                                                                        : imgUrl,
                                                                false,
                                                                0);

                                                break;
                                            // 微信朋友圈
                                            case 1:
                                                caliberAppShare(caliberId,
                                                        shareId, "0");
                                                if (WeiXinService.checkWXVersion(
                                                        ctx,
                                                        MyApplication.api)) {
                                                    WeiXinService
                                                            .shareURLToWX(
                                                                    (Activity) ctx,
                                                                    MyApplication.api,
                                                                    url2,
                                                                    title,
                                                                    content,
                                                                    WebViewConfig
                                                                            .getConfig() != null ? WebViewConfig
                                                                            .getConfig()
                                                                            .getTmhLogoUrl()
                                                                            : imgUrl,
                                                                    true,
                                                                    0);
                                                }
                                                break;
                                        }

                                    }
                                });
                    }

                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The URL is parsed as an intent. Adding the BROWSABLE category and clearing the
            // component and selector limits it to activities that accept browsable links. Errors
            // are printed and ignored, and the listener is not notified on this path.
            if (url.contains("platformapi/startApp")) {
                try {
                    Intent intent;
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The listener is notified for both in-place and outside loads.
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

            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The overlay covers the page until it is tapped, which hides it and reloads
            // currentUrl.
            loaderr.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.i("onPageFinished");
            isFirstTime = false;
            // This turns image loading back on when setting disabled it, which happens below
            // KitKat.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            if (onHWebviewListerner != null) {
                onHWebviewListerner.onPageFinished(view, url);
            }
        }

        public WebResourceResponse shouldInterceptRequest(WebView view,
                String url) {

            // Outside KitKat, every intercepted request gets the session cookie and a sync. On
            // KitKat, only a sync runs, and only after the first page has finished.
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

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Each resource URL also receives the session cookie, followed by a flush.
            cookieManager.setCookie(url, sessionString);
            CookieSyncManager.getInstance().sync();
        }
    }

    // The view downloads nothing itself. The URL is logged and handed to the system with
    // ACTION_VIEW.
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                String contentDisposition, String mimetype, long contentLength) {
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

    // Records a share on the server at saleInterface + "/CaliberAppShare". The type is "1" for a
    // friend and "0" for Moments, and UserId is empty when no user is logged in. The response goes
    // to isSuccessForDialog. On failure, the toast depends on whether a network connection exists.
    private void caliberAppShare(String caliberAppId, String shareId,
            String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ShareId", shareId);
        map.put("CaliberId", caliberAppId);
        map.put("UserId", User.getUser() != null ? User.getUser().getUserID()
                : "");
        map.put("ShareType", type);
        BGYVolley.startRequest(
                ctx,
                Url.saleInterface + "/CaliberAppShare",
                UtilTools.getNetMap(ctx, map, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        HouseService2.isSuccessForDialog(ctx, response, "");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!HouseService2.isNetworkConnected(ctx)) {
                            UIUtil.showToast(ctx, ctx
                                    .getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(ctx,
                                    ctx.getString(R.string.pub_fail_net));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        // The overlay is hidden first for every click. The container then re-attaches the cookie
        // and reloads currentUrl. goback steps back in history or finishes the Activity when there
        // is none, and close finishes it.
        loaderr.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.container:
                setSessionString(currentUrl);
                loadUrl(currentUrl);
                break;
            case R.id.goback:
                if (canGoBack()) {
                    goBack();
                } else {
                    ((Activity) ctx).finish();
                }
                break;
            case R.id.close:
                ((Activity) ctx).finish();
                break;
        }
    }

    // Assigned in setting before any client or click handler uses it.
    private View loaderr;

    public boolean isLoadOutside() {
        return isLoadOutside;
    }

    // Takes effect for the next link intercepted by MywebViewClient.
    public void setLoadOutside(boolean isLoadOutside) {
        this.isLoadOutside = isLoadOutside;
    }

    public void setOnHWebviewListerner(
            OnHWebviewListener onHWebviewListerner) {
        this.onHWebviewListerner = onHWebviewListerner;
    }

    // Called only from MyChromeClient and MywebViewClient. After a custom client replaces one of
    // them, that client's callbacks are no longer forwarded here.
    public interface OnHWebviewListener {
        public void onProgressChanged(WebView view, int newProgress);

        public void onReceivedTitle(WebView view, String title);

        public void shouldOverrideUrlLoading(WebView view, String url);

        public void onPageFinished(WebView view, String url);

    }
}
