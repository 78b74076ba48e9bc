/*
 * Provides an X5-based web view with a hidden load-error overlay, a thin progress bar at the top,
 * a session cookie set on each loaded URL, and two JavaScript bridges named "app" and "android".
 * Navigation runs through MywebViewClient. It rewrites or intercepts special URLs such as reload,
 * close, tel:, payment links and in-app commands. It then either passes the URL to a listener,
 * opens it in a new HWebViewActivity, or loads it here. The "android" bridge turns JSON messages
 * from the page into native screens, events, dialogs and saved images. currentUrl and reloadTimes
 * are shared by the bridges, the client and the reload tap, and several paths cast the context to
 * Activity, so the view must be created from an Activity.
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
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.CompanyDetailActivity;
import com.evlenor.tmh.CountActivity;
import com.evlenor.tmh.FindCompanyActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SigningUpActivity;
import com.evlenor.tmh.SpecialRoomActivity;
import com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebView;
import com.cloudwise.agent.app.mobile.delegate.x5.CWX5WebViewClient;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.BitmapInjector;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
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

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公用 hwebview
 *
 */
@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
public class HWebViewForMillion extends CWX5WebView implements View.OnClickListener {
    // Error overlay inflated in setting and added as a hidden child; onReceivedError shows it, and
    // any click handled in onClickBody hides it again.
    private View loaderr;
    private CookieManager cookieManager;
    private ProgressBar progressBar;
    //cookie
    private String sessionString;
    // 当前页面url
    private String currentUrl = "";
    // Context given to the constructor; the close, reload and dialog paths cast it to Activity for
    // finish, runOnUiThread and PermissionDialog, so those paths need an Activity.
    private Context ctx;
    // 自定义Client
    private WebViewClient bgyWebViewClient;
    // 自定义ChromeClient
    private WebChromeClient bgyWebChromeClient;
    // Shared Intent field reused by several bridge cases and the payment branch; each use assigns
    // a fresh Intent before starting it.
    private Intent intent;
    // 是否启用单独的拦截
    private boolean isFilter;
    // 是否启用单独的新跳转
    private boolean isLoadOutside;
    // Stays true until the first onPageFinished; while it is true, the KitKat branch of
    // shouldInterceptRequest does not sync cookies.
    private boolean isFirstTime = true;
    private IAppInterface appInterface;

    // Counts reloads from both the "app" bridge and app.reLoad URLs; nothing here resets it, so
    // together they allow at most three reloads for the life of this view.
    int reloadTimes = 0;//刷新的次数

    // Optional host listener for progress, title, navigation and page-finished events; every
    // caller checks it for null first.
    private OnHWebviewListener onHWebviewListerner;

    static {
        // Builds the static join point for onClick once, when the class loads, so each click only
        // has to create the dynamic join point.
        initJoinPoints();
    }

    /**
     * @param isFilter 是否对界面进行过滤，如果是，则会回调shouldOverrideUrlLoading
     */
    public void setFilter(boolean isFilter) {
        // Read in shouldOverrideUrlLoading: when true, ordinary URLs go to the listener and
        // nothing is loaded here.
        this.isFilter = isFilter;

    }

    public boolean isLoadOutside() {
        return isLoadOutside;
    }

    public void setLoadOutside(boolean isLoadOutside) {
        // When true and filtering is off, ordinary URLs open in a new HWebViewActivity instead of
        // in this view.
        this.isLoadOutside = isLoadOutside;
    }

    public void setOnHWebviewListerner(OnHWebviewListener onHWebviewListerner) {
        this.onHWebviewListerner = onHWebviewListerner;
    }

    //是否显示进度
    public void setProgressBarVis(boolean isShow) {
        // Only toggles the stored bar; onProgressChanged makes it visible again on the next
        // progress value below 100.
        AppHelper.setVisibleByBoolean(progressBar, isShow);
    }

    // Each constructor passes its arguments to the X5 base view and then runs setting, so every
    // instance gets the same overlay, settings, bridges, clients and cookie setup.
    public HWebViewForMillion(Context context, AttributeSet attrs,
                              int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        setting(context);
    }

    public HWebViewForMillion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setting(context);
    }

    public HWebViewForMillion(Context context, AttributeSet attrs) {
        super(context, attrs);
        setting(context);
    }

    public HWebViewForMillion(Context context) {
        super(context);
        setting(context);
    }

    /**
     * 初始化程序
     *
     * @param context
     */
    private void setting(Context context) {
        ctx = context;

        // The overlay is inflated without a parent, sized to fill this view and added hidden; only
        // its web_content area gets this view as a click listener, which is what drives the reload
        // case in onClickBody.
        loaderr = LayoutInflater.from(ctx).inflate(
                R.layout.view_webview_loaderr2, null);
        LinearLayout content = ((LinearLayout) loaderr.findViewById(R.id.web_content));
        content.setOnClickListener(this);
        LayoutParams paramsx = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        loaderr.setLayoutParams(paramsx);
        this.addView(loaderr);
        loaderr.setVisibility(View.GONE);


        // Horizontal bar 2dp tall pinned to the top edge; it is added after the overlay, so it is
        // drawn over it.
        progressBar = new ProgressBar(ctx, null,
                android.R.attr.progressBarStyleHorizontal);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, AppHelper.dip2px(ctx, 2));
        lp.gravity = Gravity.TOP;
        progressBar.setLayoutParams(lp);
        this.addView(progressBar);

        // This long-click listener only reports to the monitoring dispatcher and does not consume
        // the event.
        setOnLongClickListener(mLongClickListener);

        // When an X5 extension is available, a client extension that answers null to every misc
        // callback is installed; otherwise only an error line is logged.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setWebViewClientExtension(new ProxyWebViewClientExtension() {
                @Override
                public Object onMiscCallBack(String type, Bundle args) {
                    return null;
                }


            });
        } else {
            Log.e("jdoe", "CoreVersion");
        }

        // 默认设置属性
        WebSettings webSettings = this.getSettings();
        // JavaScript, file access, DOM storage, web databases and geolocation are on. Zoom is
        // allowed with built-in controls, and pages lay out in narrow columns inside a wide
        // viewport shown in overview mode. Multiple windows and the app cache are off.
        webSettings.setJavaScriptEnabled(true);// 设置能够解析Javascript
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Before KitKat images start disabled and onPageFinished switches them on, so on those
        // versions images load only after the first page has finished.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            webSettings.setLoadsImagesAutomatically(true);

        } else {
            webSettings.setLoadsImagesAutomatically(false);

        }
        // Downloads are not saved here; MyWebViewDownLoadListener passes the URL to another app
        // with ACTION_VIEW.
        this.setDownloadListener(new MyWebViewDownLoadListener());//文件下载
        // Web database and geolocation data are kept in private app directories that getDir
        // creates if they are missing.
        String dir = ctx.getDir("databases", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationDatabasePath(ctx.getDir("geolocation",
                Context.MODE_PRIVATE).getPath()); // 设置定位的数据库路径
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "ExampleVendorApp");

        // Build.VERSION.SDK is the API level as a string. From level 11 the on-screen zoom buttons
        // are hidden through settings; older levels use the reflection in setZoomControlGone.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            webSettings.setDisplayZoomControls(false);
        } else {
            setZoomControlGone(this);
        }
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "ExampleVendorApp");//不要删!!!!
        // Exposes the "app" object to page JavaScript; reLoad is supplied here, while close comes
        // from AppInterface.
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
                    // Counted right away, before the load is posted to the UI thread.
                    reloadTimes++;
                    // Bridge calls arrive off the UI thread, so the load is posted to it; getUrl
                    // is read there, and target and reloadUrl are final copies for the runnable.
                    final String reloadUrl = url;
                    ((Activity) ctx).runOnUiThread(new Runnable() {
                        @Override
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


        // Keeps the drawing cache on and hides both scrollbars for the whole view.
        this.setDrawingCacheEnabled(true);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        // No custom client exists yet while the constructor runs, so the default clients are
        // installed here; setBgyWebViewClient and setBgyWebChromeClient replace them later.
        if (bgyWebViewClient == null) {
            setWebViewClient(new MywebViewClient());

        } else {
            setWebViewClient(bgyWebViewClient);
        }
        if (bgyWebChromeClient == null) {
            setWebChromeClient(new MyChromeClient());
        } else {
            setWebChromeClient(bgyWebChromeClient);
        }

        //cookie
        sessionString = SharedPreferenceUtils.getPrefString(ctx, "sys", "session");
        // CookieSyncManager must be created before getInstance is used, both here and in
        // setSessionString and the client callbacks. Cookies are accepted and synced before any
        // page loads, and the session string read above is set later for each URL.
        CookieSyncManager.createInstance(ctx);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();


        // Exposes the "android" object; the page sends one JSON string per call, and
        // javaScriptResult dispatches on its funName field.
        addJavascriptInterface(new JavaScriptinterface(){

            @Override
            protected void javaScriptResult(String result) {
                LogUtils.i("zzzzzjavaScriptResult= "+result);
                /**
                 * js回调app java 方法回调事件
                 */
                if (StringUtil.isNotNullOrEmpty(result) && result.contains("funName")) {
                    // Only strings containing "funName" are parsed; malformed JSON ends in the
                    // catch below and triggers nothing.
                    try {
                        JSONObject response = JSONObjectInjector.JSONObjectInjector(result,
                                "com/evlenor/view/HWebViewForMillion$3", "javaScriptResult");
                        // optString returns an empty string for a missing key, so a message
                        // without a usable funName matches no case, and a missing CreditLevelValue
                        // selects no image.
                        String funName = response.optString("funName");
                        final String CreditLevelValue = response.optString("CreditLevelValue");
                        switch (funName){
                            // Both names open the promotion screen, and only for a logged-in user.
                            case "appGoToTuiJie":
                            case "gotoRecommand"://推介
                                if (User.checkLogin(MyApplication.ctx)) {
                                    ClientPoolActivity.Companion.startPromote(ctx);
                                }
                                break;
                            case "appGoToCreditJoinAndSign":
                                if (User.checkLogin(MyApplication.ctx)) {
                                    intent = new Intent(ctx, SigningUpActivity.class);//签单
                                    // NEW_TASK lets this start work even when ctx is not an
                                    // Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ctx.startActivity(intent);
                                }
                                break;
                            case "appGoToCreditShare":
                                // Posts the string on the default EventBus instead of starting a
                                // screen here.
                                EventBus.getDefault().post("TOPROJECTLIST");//项目
                                break;
                            case "appGoToZsfy":
                                if (User.checkLogin(MyApplication.ctx)) {
                                    SpecialRoomActivity.lauchBLActivity(ctx);//专享房源
                                }
                                break;
                            case "appGoToMyTuiJieList":
                                EventBus.getDefault().post("TOMYPROMOTE");//推介中心
                                break;
                            case "appSaveLevelImg"://保存等级图片
                                // Requires a user object; CreditLevelValue "1" to "5" picks one of
                                // five level images, so for example "3" selects gold_store2.
                                if (User.getUser()!=null) {
                                    int resource = 0;
                                    switch (CreditLevelValue) {
                                        case "1":
                                            resource = R.drawable.bronze_store2;
                                            break;
                                        case "2":
                                            resource = R.drawable.silver_store2;
                                            break;
                                        case "3":
                                            resource = R.drawable.gold_store2;
                                            break;
                                        case "4":
                                            resource = R.drawable.crown_store2;
                                            break;
                                        case "5":
                                            resource = R.drawable.ace_store2;
                                            break;
                                    }
                                    // Any other level leaves resource at 0. This break leaves the
                                    // outer switch, so nothing is decoded, saved or toasted.
                                    if (resource == 0)
                                        break;
                                    // Decodes the drawable through the monitoring wrapper, saves
                                    // the bitmap to the gallery, then shows the success toast.
                                    Bitmap bitmap = BitmapInjector.decodeResource(ctx.getResources(), resource,
                                            "android.graphics.BitmapFactory", "decodeResource");
                                    FileUtils.saveImageToGallery(context,bitmap);
                                    UIUtil.showToast(context,context.getResources().getString(R.string.save_success));
                                }
                                break;
                            case "appGoToAIService"://跳转到AI
                                // With no WebViewConfig, the new screen is given an empty URL.
                                WebViewConfig config = WebViewConfig.getConfig();
                                intent = new Intent(ctx, HWebViewActivity.class);
                                intent.putExtra("URL", config != null ? config.getTMHAIServiceUrl() : "");
                                ctx.startActivity(intent);
                                break;
                            case "ShowTouristTips"://游客经纪人提示
                                // Same tourist dialog as the ShowTouristTips URL branch; the
                                // confirm and cancel texts are set again after construction.
                                final PermissionDialog dialog = new PermissionDialog((Activity) ctx, ctx.getString(R.string.you_have_not_join_any_store3), ctx.getString(R.string.apply_to_join_the_company),
                                        ctx.getString(R.string.not_now),
                                        new PermissionDialog.DiaClickListener() {

                                            @Override
                                            public void positiveButton() {
                                                // Needs a current user: JoinStatus "1" opens the
                                                // company detail screen, and any other status opens
                                                // company search.
                                                if ("1".equals(User.getUser().getJoinStatus())) {
                                                    Intent intent = new Intent(ctx, CompanyDetailActivity.class);
                                                    ctx.startActivity(intent);
                                                } else {
                                                    //申请加入公司
                                                    Intent intent = new Intent(ctx, FindCompanyActivity.class);
                                                    ctx.startActivity(intent);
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

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },"android");

    }

    // Records url as currentUrl, which the reload tap reuses later. It then sets the saved session
    // cookie for that URL and syncs, so the cookie is stored before the page requests it.
    public void setSessionString(String url) {
        currentUrl = url;
        //以免session失效
        cookieManager.setCookie(url, sessionString);
        CookieSyncManager.getInstance().sync();
    }

    //隐藏webview缩放控件
    public void setZoomControlGone(View view) {
        // Through reflection, puts a zoom controller with hidden controls into the WebView's
        // private mZoomButtonsController field. This is only called below API 11, and a missing
        // field or denied access is printed and ignored.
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

    public WebViewClient getBgyWebViewClient() {
        return bgyWebViewClient;
    }

    public void setBgyWebViewClient(WebViewClient bgyWebViewClient) {
        this.bgyWebViewClient = bgyWebViewClient;
        // Passing null restores the default MywebViewClient.
        setWebViewClient(bgyWebViewClient != null ? bgyWebViewClient : new MywebViewClient());
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        // Only replaces the field and does not add the new bar to the layout; onProgressChanged
        // and setProgressBarVis act on whichever bar is stored.
        this.progressBar = progressBar;
    }

    public WebChromeClient getBgyWebChromeClient() {
        return bgyWebChromeClient;
    }

    public void setBgyWebChromeClient(WebChromeClient bgyWebChromeClient) {
        this.bgyWebChromeClient = bgyWebChromeClient;
        // Passing null restores the default MyChromeClient.
        setWebChromeClient(bgyWebChromeClient != null ? bgyWebChromeClient : new MyChromeClient());
    }

    /**
     * 处理webview请求
     */
    class MywebViewClient extends CWX5WebViewClient {
        //每加载一个连接都会判断，规则在此写,遇到电话拦截，只有tel协议可以

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {


            // Each navigation first gets the session cookie and becomes currentUrl; the branches
            // below may rewrite currentUrl before it is loaded.
            setSessionString(url);
            currentUrl = url;
            LogUtils.i("zzzzzzcurrentUrl="+currentUrl);
            try {
                if (currentUrl.contains("app.reLoad")) {//重新加载
                    //重新加载时重置base
                    if (reloadTimes < 3) {
                        reloadTimes += 1;
                        currentUrl = currentUrl.substring(currentUrl.indexOf("'") + 1, currentUrl.lastIndexOf("'"));
                        if (!UtilTools.isSameHost(currentUrl, view.getUrl())) {
                            // 别的主机的地址照常载入，不带令牌
                        } else if (currentUrl.contains("?")) {
                            currentUrl = String.format("%s&u=%s", currentUrl, UtilTools.getJFSCToken());
                        } else {
                            currentUrl = String.format("%s?u=%s", currentUrl, UtilTools.getJFSCToken());
                        }

                    } else {
                        // After three reloads, the navigation is dropped.
                        return true;
                    }
                } else {


                    /*************按钮方法进入H5*******************/
                    if(currentUrl.contains("app.mortgage")){
                        // app.mortgage opens CountActivity marked as started from the web, and the
                        // navigation is cancelled.
                        Intent intent = new Intent(ctx,CountActivity.class);
                        intent.putExtra("fromWeb","1");
                        ctx.startActivity(intent);
                        return  true;
                    }
                    // Finishing runs on the UI thread, and the MobileDispatcher start and end
                    // calls bracket the runnable body.
                    if (currentUrl.contains("app.close")) {//关闭窗口
                        ((Activity) ctx).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MobileDispatcher.CloudwiseThreadStart();
                                ((Activity) ctx).finish();
                                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            }
                        });
                        return true;
                    } else if (currentUrl.contains("tel:")) {
                        // All numbers found in the tel: URL are offered. Several numbers give a
                        // choice list and then a confirm dialog, one number gives only the confirm
                        // dialog, and none gives nothing. ACTION_DIAL only opens the dialer with
                        // the number filled in, and this branch always cancels the navigation.
                        final String[] nos = UtilTools.findNumber(url);
                        if (nos.length > 1) {

                            UIUtil.showChoiceDialog(ctx, nos, new OnDialogListener() {

                                @Override
                                public void onSelect(final int position) {
                                    UIUtil.showAskDialog(ctx,
                                            String.format(ctx.getString(R.string.call_s), nos[position]),
                                            new OnDialogListener() {

                                                @Override
                                                public void onConfirmClick() {
                                                    super.onConfirmClick();
                                                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[position]));
                                                    ctx.startActivity(dialIntent);
                                                }
                                            });
                                }
                            });

                        } else if (nos.length == 1 && StringUtil.isNotNullOrEmpty(nos[0])) {
                            UIUtil.showAskDialog(ctx, String.format(ctx.getString(R.string.call_s), nos[0]),
                                    new OnDialogListener() {

                                        @Override
                                        public void onConfirmClick() {
                                            super.onConfirmClick();
                                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nos[0]));
                                            ctx.startActivity(dialIntent);
                                        }
                                    });
                        }

                        return true;
                    } else if (url.startsWith("weixin://wap/pay?")) {// 如果是微信支付
                        // A weixin pay link is handed by ACTION_VIEW to whichever app is
                        // registered for it, and the page does not navigate.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        ctx.startActivity(intent);
                        return true;
                    } else if (url.contains("platformapi/startApp")) {//支付宝支付
                        // Parses the intent: URI into an Intent. Adding BROWSABLE and clearing
                        // component and selector makes it resolve by action and data instead of by
                        // a class named in the URL. A malformed URI throws and is caught below.
                        intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        ctx.startActivity(intent);
                        return true;
                    } else if(url.contains("app.OpenCreditSystem")){//开启信用体系 用原生接口拦截
                        // Builds AppH5Url +
                        // "CreditHome?UserId=<id>&CompanyId=<id>&RequestType=WDTM"; a missing
                        // config or user leaves those parts empty.
                        String AppH5Url = WebViewConfig.getConfig()!=null?WebViewConfig.getConfig().getAPPH5Url():"";
                        Intent intent = new Intent(ctx, HWebViewActivity.class);
                        intent.putExtra("URL",AppH5Url+"CreditHome?UserId="+(User.getUser()!=null?User.getUser().getUserID():"")+"&CompanyId="+(User.getUser()!=null?User.getUser().getCompanyID():"")+"&RequestType=WDTM");
                        ctx.startActivity(intent);
                        return true;
                        //推介跳转
                    }
                    else if(url.contains("app.gotoRecommand")){
                        LogUtils.i("zzzzzgotoRecommand");
                        // Unlike the branches above, this one and ShowTouristTips do not return,
                        // so the URL still goes through the filter and load steps below.
                        if (User.checkLogin(MyApplication.ctx)) {
                            ClientPoolActivity.Companion.startPromote(ctx);
                        }
                    }else if(url.contains("ShowTouristTips")){
                        // Shows the tourist dialog; its positive button reads the current user's
                        // join status.
                        final PermissionDialog dialog = new PermissionDialog((Activity) ctx, ctx.getString(R.string.you_have_not_join_any_store3), ctx.getString(R.string.apply_to_join_the_company),
                                ctx.getString(R.string.not_now),
                                new PermissionDialog.DiaClickListener() {

                                    @Override
                                    public void positiveButton() {
                                        if ("1".equals(User.getUser().getJoinStatus())) {
                                            Intent intent = new Intent(ctx, CompanyDetailActivity.class);
                                            ctx.startActivity(intent);
                                        } else {
                                            //申请加入公司
                                            Intent intent = new Intent(ctx, FindCompanyActivity.class);
                                            ctx.startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void negativeButton() {

                                    }
                                });
                        dialog.setConfrim(ctx.getString(R.string.apply_to_join_the_company));
                        dialog.setCancel(ctx.getString(R.string.not_now));
                        dialog.show();
                    }

                    /*****end******/
                }
                // Filtered mode passes the original url, not the token-rewritten currentUrl, to
                // the listener and loads nothing.
                if (isFilter) {
                    LogUtils.i("zzzzzzview.loadUrl1");
                    if (onHWebviewListerner != null) {
                        onHWebviewListerner.shouldOverrideUrlLoading(view, url);
                    }

                    return true;
                } else if (isLoadOutside) {
                    //如果isLoadOutside=true，就会启用外部的页面跳转
                    LogUtils.i("zzzzzzview.loadUrl2");
                    // Outside mode opens currentUrl in a new HWebViewActivity and leaves this page
                    // where it is.
                    Intent intent = new Intent(ctx, HWebViewActivity.class);
                    intent.putExtra("URL", currentUrl);
                    ctx.startActivity(intent);
                } else {
                    LogUtils.i("zzzzzzview.loadUrl3");
                    // Default mode loads currentUrl here. The method returns true in every case,
                    // so the WebView never navigates on its own, and any token added above becomes
                    // part of the load.
                    view.loadUrl(currentUrl);
                }
                // Reached only when not filtering, so a navigation that gets this far calls the
                // listener exactly once.
                if (onHWebviewListerner != null) {
                    LogUtils.i("zzzzzzview.loadUrl4");
                    onHWebviewListerner.shouldOverrideUrlLoading(view, url);
                }

            } catch (Exception e) {
                // Any exception, such as a reLoad string without quotes or an unparseable intent
                // URI, is printed, and the navigation is still cancelled.
                e.printStackTrace();
            }

            return true;
        }

        /**
         * 项目电话
         *
         * @param area
         */
        private void onLogCallMsg(final Area area, final String tel) {
            Map<String, String> params = new HashMap<>();
            params.put("CallDate", "" + System.currentTimeMillis());
            params.put("CallMan", User.getUser() != null ? "" + User.getUser().getName() : "");
            params.put("LicenseNo", User.getUser() != null ? "" + User.getUser().getCompanyID() : "");
            params.put("PhoneNumber", tel);
            params.put("AreaId", area.getAreaid());
            String host = Url.saleInterface_wd;
            String url = host + "/LogCallMsg";
            Map<String, String> prams = UtilTools.getNetMap(ctx, params, true);
            BGYVolley.startRequest(ctx, url, prams, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(dialIntent);
                }
            }, null);
        }


        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loaderr.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.i("onPageFinished");
            // From here on, the KitKat branch of shouldInterceptRequest syncs cookies.
            isFirstTime = false;
            // Switches image loading on after the first page on pre-KitKat devices, where setting
            // left it off.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            if (onHWebviewListerner != null) {
                onHWebviewListerner.onPageFinished(view, url);
            }
        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Except on KitKat, the session cookie is set for every request URL and synced. On
            // KitKat only a sync happens, and only after the first page has finished.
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

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Sets the session cookie again for each resource the page loads.
            cookieManager.setCookie(url, sessionString);
            CookieSyncManager.getInstance().sync();
        }


    }

    // Default chrome client: it drives the progress bar, forwards progress and titles to the
    // listener, and asks before sharing location.
    class MyChromeClient extends WebChromeClient {

        /**
         * 在这里显示加载的进度条
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Any value below 100 shows the bar at that value, so 40 shows it 40% full; 100 hides
            // it.
            if (newProgress != 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            } else {
                progressBar.setVisibility(GONE);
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

        /**
         * retain is false, so the answer is not stored, and each later request from the origin
         * asks again.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // 先问用户，同意才给网页位置（X5 的默认实现直接允许并记住）
            UIUtil.askLocation(ctx, origin, allow -> callback.invoke(origin, allow, false));
        }

    }

    // Callbacks for hosts of this view; shouldOverrideUrlLoading receives the URL exactly as the
    // page requested it.
    public interface OnHWebviewListener {
        void onProgressChanged(WebView view, int process);

        void shouldOverrideUrlLoading(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onReceivedTitle(WebView view, String title);

    }
    // Static join point describing onClick's execution; initJoinPoints fills it, and each click
    // combines it with this and v.
    private static JoinPoint.StaticPart onClickStaticPart = null;//切面声明

    // Creates the static part through the AspectJ runtime Factory from onClick's modifiers,
    // declaring type, parameter type and name, and void return.
    private static void initJoinPoints(){
        Factory factory = new Factory("HWebViewForMillion.java", HWebViewForMillion.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.HWebViewForMillion", "android.view.View", "v", "", "void"), 683);//切入点

        /////此方法记录切入点的kind和signature
    }




    // Click handling that the closure's run reaches. Every click hides the error overlay. close
    // finishes the Activity, goback steps back in history or finishes when there is none, and
    // web_content reapplies the session cookie and reloads currentUrl.
    static final void onClickBody(HWebViewForMillion hWebViewForMillion,View v,JoinPoint joinPoint){
        hWebViewForMillion.loaderr.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.close:
                ((Activity) hWebViewForMillion.ctx).finish();
                break;
            case R.id.goback:
                if (hWebViewForMillion.canGoBack()) {
                    hWebViewForMillion.goBack();
                } else {
                    ((Activity) hWebViewForMillion.ctx).finish();
                }
                break;
            //拦截重新加载
            case R.id.web_content://重新加载事件
                hWebViewForMillion.setSessionString(hWebViewForMillion.currentUrl);
                hWebViewForMillion.loadUrl(hWebViewForMillion.currentUrl);
                break;

            default:
                break;
        }

    }
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Reports the click to the monitoring dispatcher and gets the AopClickEvent aspect
        // instance.
        List<Object> objects = new ArrayList<>();objects.add(v);MobileDispatcher.monitorListener(objects, "com/evlenor/view/HWebViewForMillion","onClick", "onClick(Landroid/view/View;)V");AopClickEvent aspectOf = AopClickEvent.aspectOf();//方法属性信息

        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);//将切点移进来
        // The state order this, v, joinPoint must match the indexes that
        // HWebViewForMillionClickClosure.run reads; the closure calls onClickBody, and onClick
        // does not.
        aspectOf.setClick(new HWebViewForMillionClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));

    }



    // Reports each long click and returns false, so the event is not consumed.
    OnLongClickListener mLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            MobileDispatcher.monitorListener(objects, "com/evlenor/view/HWebViewForMillion$4", "onLongClick", "onLongClick(Landroid/view/View;)Z");

            return false;
        }
    };

    // Base of the "app" bridge: reLoad is left to the instance built in setting, while close
    // finishes the Activity on the UI thread because bridge calls arrive on another thread.
    private abstract class AppInterface {


        @JavascriptInterface
        public abstract void reLoad(String url);

        @JavascriptInterface
        public void close() {
            ((Activity) ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    ((Activity) ctx).finish();
                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                }
            });
        }
    }


    private interface IAppInterface {
        void reLoad();
    }


    // Opens a download URL with ACTION_VIEW so another app handles the file; user agent,
    // disposition, MIME type and length are only logged.
    private class MyWebViewDownLoadListener implements DownloadListener {


        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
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

}
