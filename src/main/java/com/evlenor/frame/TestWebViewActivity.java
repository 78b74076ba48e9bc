/*
 * Activity that shows the web page named by the URL intent extra and puts the page's title in its
 * title bar. onCreate requests location permission, configures the WebView for JavaScript, DOM
 * storage and geolocation, and installs its clients. It then loads url, or shows a toast and
 * finishes when url is empty. After each finished page the loaded address is kept in mUrl. The
 * right icon asks the page for getGuideTitle() and, when a string comes back, shares mUrl under
 * that title through WeiXinService. The back key and back icon step back through the WebView
 * history before closing, and an EventBus "CLOSE_ACTIVITY" string also closes the screen.
 */
package com.evlenor.frame;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.TopBarUtil;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.delegate.CWWebViewClient;
import com.cloudwise.agent.app.mobile.delegate.CWWebViewUtil;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.smtt.sdk.ValueCallback;

@ContentView(R.layout.activity_testwebview)
public class TestWebViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String TITLE = "TITLE";
    /**
     * Intent extra key; its value is injected into url.
     */
    public static final String URL = "URL";
    @ViewInject(R.id.right_icon)
    private ImageView rightButton;
    @ViewInject(R.id.title)
    private TextView title;
    String mTitle = "";
    /**
     * Stays empty until the first onPageFinished, so a share started before then passes an empty
     * link.
     */
    String mUrl = "";
    Context ctx = this;
    @IntentInject(URL)
    private String url;
    @ViewInject(R.id.webview)
    WebView webView;
    private boolean sunAgentFinished = false;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopBarUtil.setTopStyle(this, R.color.white, false);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        try {
            // Build.VERSION.SDK is parsed from a string; a parse failure is printed and the
            // hardware acceleration flag is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // Asks for coarse and fine location. The two message, confirm and cancel string groups are
        // passed in this order, and each message is formatted with the app name. A denial is only
        // logged, so the page still loads.
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) ctx, permissions, new PermissionUtil.PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {
                LogUtil.i("位置权限拒绝");

            }
        },
                String.format(ctx.getString(R.string.please_allow_location_permission), ctx.getString(R.string.app_name)), ctx.getString(R.string.ok4), ctx.getString(R.string.no),
                String.format(ctx.getString(R.string.request_location_permission),ctx.getString(R.string.app_name)), ctx.getString(R.string.ok3), ctx.getString(R.string.no));
        // Only updates the title bar; it is later wrapped by the second WebChromeClient, which
        // forwards titles to it.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titleText) {
                super.onReceivedTitle(view, titleText);
                title.setText(titleText);
            }
        };
        CWWebViewClient wvc = new CWWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Records the final URL after any redirects; the share button uses this value, not
                // the intent's url.
                mUrl = url;
                // The page's getEnterTime() result is only logged.
                view.evaluateJavascript("javascript:getEnterTime()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        //此处为 js 返回的结果
                        LogUtil.i("js返回值:"+s);
                        StringUtil.isNotNullOrEmpty(s);
                    }
                });

            }
        };
        webView.setWebViewClient(wvc);
        // Registers the JavaScript interface under this literal path string.
        CWWebViewUtil.addJavascriptInterface(webView,"com/evlenor/frame/TestWebViewActivity");
        webView.setWebChromeClient(wvcc);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 启动数据库
        webSettings.setDatabaseEnabled(true);
        // 启动地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位数据库的路径
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);//开启本地存储
        // Replaces wvcc as the active chrome client, so from here on title changes reach wvcc only
        // through this wrapper.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titleText) {
                wvcc.onReceivedTitle(view, titleText);// 这里替换了上面的 wvcc，标题仍交给它
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 先问用户：invoke 的第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                UIUtil.askLocation(ctx, origin, allow -> callback.invoke(origin, allow, false));
                // The user's answer reaches callback.invoke asynchronously through askLocation,
                // with remember set to false, so the prompt can return for the same origin later.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // 加载网页
        if (StringUtil.isNotNullOrEmpty(url)) {
            webView.loadUrl(url);
        } else {
            UIUtil.showToast(ctx, getString(R.string.pub_fail_intent));
            finish();
        }


        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webView.evaluateJavascript("javascript:getGuideTitle()", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        //此处为 js 返回的结果
                        LogUtil.i("js返回值:" + s);
                        // evaluateJavascript returns JSON text. For example, a page returning
                        // Guide gives "\"Guide\"", which parses to Guide. A missing function
                        // yields "null", which parses to null and skips the share.
                        s = JSON.parseObject(s, String.class);// 结果是 JSON：字符串带引号，没有该函数时是 null
                        if (s != null) {
                            mTitle = s;
                            // Shares mUrl as a link, using the guide string resource as the
                            // description, the page title as the title, and the default guide
                            // mipmap as the image.
                            WeiXinService.shareURLToWX(ctx, MyApplication.api, mUrl, getResources().getString(R.string.wdtmoperation_guide),
                                    mTitle, "", false, R.mipmap.guid_share_default);
                        }
                    }
                });

            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 在此处理back事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default finish is not run after a
            // history step.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    @OnClick(R.id.back_icon)
    public void onClick(View v) {
        // The id check keeps this listener limited to the back icon, even though the class is a
        // general OnClickListener.
        if (v.getId() == R.id.back_icon) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }


    /**
     * 事件总线事件处理
     *
     * @param event 事件类型
     */
    @Override
    public void onEventMainThread(String event) {
        // Only "CLOSE_ACTIVITY" is handled; every other bus string, such as the foreground and
        // background events, is ignored here.
        switch (event) {
            case "CLOSE_ACTIVITY": //关闭弹出的h5页面
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // Views are removed from the decor first, so webView has no parent when destroy() is
        // called; the null check covers a failed view injection.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
