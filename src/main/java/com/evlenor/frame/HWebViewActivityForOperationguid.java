/*
 * Shows an operation guide page, taken from the URL intent extra, in a WebView with a title bar, a
 * back button, a share icon and an AI service entry. onCreate sets up the window, the WebView
 * clients and the click listeners, and the page title and last finished URL are kept for sharing.
 * Back-button clicks pass through two AopClickEvent advices, via ClickEventClosure and
 * BackClickClosure, before onBackClickBody steps back or finishes. onDestroy clears
 * AopActivityEvent's records for this activity, then detaches and destroys the WebView before the
 * superclass onDestroy runs.
 */
package com.evlenor.frame;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.delegate.CWWebViewClient;
import com.cloudwise.agent.app.mobile.delegate.CWWebViewUtil;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ContentView(R.layout.activity_webview_operateguid)
public class HWebViewActivityForOperationguid extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.right_icon)
    private ImageView rightButton;
    public static final String TITLE = "TITLE";
    public static final String URL = "URL";
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.webview)
    WebView webView;
    @ViewInject(R.id.tmhAiServiceContainer)
    private FrameLayout aiServiceContainer;
    @IntentInject(URL)
    private String url;
    /**
     * Set by ShareTitleCallback from the page's script result just before a share, and used as the
     * shared message title.
     */
    String mTitle = "";
    /**
     * URL of the last page that finished loading, so a share sends the page actually shown rather
     * than the intent URL; it stays empty until the first page finishes.
     */
    String mUrl = "";
    /**
     * Package-private so the listener classes here can use it as the context for starting
     * activities and sharing.
     */
    Context ctx = this;

    private boolean sunAgentFinished = false;

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onView() {
    }

    @Override
    protected void onViewAfter() {
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopBarUtil.setTopStyle(this, R.color.white, false);


        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Build.VERSION.SDK is a string: "19" parses to 19, which is at least HONEYCOMB (11), so
        // the flag is set; if parsing throws, the exception is printed and only the acceleration
        // request is skipped.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                HWebViewActivityForOperationguid.this.title.setText(title);
            }
        };

        // Both URL-override variants pass through to CWWebViewClient unchanged; onPageFinished
        // records the finished URL in mUrl for sharing.
        CWWebViewClient aCustomWebViewClient = new CWWebViewClient() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView paramWebView, String paramString) {
                super.onPageFinished(paramWebView, paramString);
                mUrl = paramString;

            }

        };
        webView.setWebViewClient(aCustomWebViewClient);
        CWWebViewUtil.addJavascriptInterface(webView, "com/evlenor/frame/HWebViewActivityForOperationguid");
        webView.setWebChromeClient(wvcc);
        // The share flow calls the page's getGuideTitle(), which needs JavaScript; it is switched
        // on before loadUrl so the first page already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        if (StringUtil.isNotNullOrEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // finish() does not end onCreate, so the listeners below are still attached even when
            // no page is loaded.
            UIUtil.showToast(ctx, getString(R.string.pub_fail_intent));
            this.finish();
        }
        rightButton.setOnClickListener(new ShareClickListener(this));

        aiServiceContainer.setOnClickListener(new AiServiceClickListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This activity is passed as both this and target, so the hash code removed in
        // onDestroyAdvice is this activity's.
        JoinPoint joinPoint = Factory.makeJP(destroyJoinPoint, this, this);
        onDestroyAdvice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops the tracking entries AopActivityEvent keeps for this activity, then runs the real onDestroy.
    private static void onDestroyAdvice(HWebViewActivityForOperationguid host, JoinPoint joinPoint,
            AopActivityEvent aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Index 0 of the static lasts list is removed only when the list is not empty.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aspect)
                    != null) {
                // Skipped when the map is null; otherwise the entry keyed by the target's boxed
                // hash code is removed, e.g. Integer 4096 for a hash of 4096.
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aspect)
                        .remove(Integer.valueOf(proceedingJoinPoint.getTarget().hashCode()));
            }
            onDestroyBody(host, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onDestroyBody(HWebViewActivityForOperationguid host, JoinPoint joinPoint) {
        ((ViewGroup) host.getWindow().getDecorView()).removeAllViews();
        if (host.webView != null)
            host.webView.destroy();
        host.superOnDestroy();
    }

    /**
     * Both are declared above the static block, so their null initializers run before
     * initJoinPoints assigns them; moving the block above would leave them null.
     */
    private static JoinPoint.StaticPart destroyJoinPoint = null;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("HWebViewActivityForOperationguid.java", HWebViewActivityForOperationguid.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.frame.HWebViewActivityForOperationguid", "android.view.View", "v", "", "void"), 196);
        destroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.evlenor.frame.HWebViewActivityForOperationguid", "", "", "", "void"), 212);
    }

    static {
        initJoinPoints();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick(R.id.backBtn)
    public void onClick(View v) {
        List<Object> args = new ArrayList<Object>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/frame/HWebViewActivityForOperationguid", "onClick", "onClick(Landroid/view/View;)V");
        AopClickEvent.aspectOf().setClick(new ClickEventClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickEventBody(HWebViewActivityForOperationguid host, View v, JoinPoint joinPoint) {
        AopClickEvent.aspectOf().annotationClick(new BackClickClosure(new Object[]{host, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onBackClickBody(HWebViewActivityForOperationguid host, View v, JoinPoint joinPoint) {
        // Only backBtn acts here: like the back key, it steps back in WebView history or finishes
        // when there is none.
        if (v.getId() == R.id.backBtn) {
            if (host.webView.canGoBack()) {
                host.webView.goBack();
            } else {
                host.finish();
            }
        }
    }

    @Override
    public void onEventMainThread(String event) {
        // Only CLOSE_ACTIVITY finishes this screen; any other event string is ignored.
        switch (event) {
            case "CLOSE_ACTIVITY":
                this.finish();
                break;
        }
    }
}
