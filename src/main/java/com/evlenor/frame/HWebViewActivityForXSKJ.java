/*
 * Shows a page in a custom HWebViewForXSKJ whose URL comes from the URL intent extra, and closes
 * itself with a toast when that extra is empty. onCreate prepares the window, loads the page and
 * registers a listener, and the back key walks the page history. onDestroy clears
 * AopActivityEvent's records for this activity, then detaches and destroys the WebView before the
 * superclass onDestroy runs. Clicks are reported to MobileDispatcher and routed through
 * AopClickEvent to onClickBody.
 */
package com.evlenor.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.util.LogUtil;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.aop.AopActivityEvent;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.service.HouseService2;
import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.R;
import com.evlenor.view.HWebViewForXSKJ;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.IntentInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ContentView(R.layout.activity_webview_xskj)
public class HWebViewActivityForXSKJ extends BaseActivityForWhite implements View.OnClickListener {


    public static final String TITLE="TITLE";
    public static final String URL="URL";

    @ViewInject(R.id.webview)
    private HWebViewForXSKJ webView;


    @IntentInject(URL)
    private String url;

    /**
     * Context for the network check and toasts in onCreate.
     */
    private Context ctx=this;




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

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        TopBarUtil.setTopStyle(this, R.color.transparent, false);


        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Parsing the SDK string can throw; the exception is printed and only the hardware
        // acceleration request is skipped.
        try {
            if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        LogUtil.i(url);

        if(StringUtil.isNotNullOrEmpty(url)) {
            // The session string is given the page URL before loading starts.
            webView.setSessionString(url);
            webView.loadUrl(url);
            // App cache and database storage are turned off on the page's settings once loading
            // has been started.
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setDatabaseEnabled(false);

            // Registered only when a URL exists; all four callbacks are empty, so title,
            // navigation, progress and finish events change nothing in this activity.
            webView.setOnHWebviewListerner(new HWebViewForXSKJ.OnHWebviewListener() {
                @Override
                public void onReceivedTitle(WebView webView, String s) {

                }

                @Override
                public void shouldOverrideUrlLoading(WebView webView, String s) {

                }

                @Override
                public void onProgressChanged(WebView webView, int i) {

                }

                @Override
                public void onPageFinished(WebView webView, String s) {

                }
            });
        }
        else
        {
            // With no URL, the toast tells an offline device (no_network) apart from a failure
            // while online (pub_fail_net); the activity finishes in both cases, and nothing else
            // is set up.
            boolean isNetYes=HouseService2.isNetworkConnected(ctx);
            if(!isNetYes)
            {
                UIUtil.showToast(ctx,ctx.getString(R.string.no_network));
            }
            else
            {
                UIUtil.showToast(ctx,ctx.getString(R.string.pub_fail_net));
            }
            this.finish();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This activity is both this and target of the join point, so its hash code is the key
        // removed below.
        JoinPoint joinPoint = Factory.makeJP(destroyJoinPoint, this, this);
        onDestroyAdvice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops the tracking entries AopActivityEvent keeps for this activity, then runs the real onDestroy.
    private static void onDestroyAdvice(HWebViewActivityForXSKJ host, JoinPoint joinPoint,
            AopActivityEvent aspect, ProceedingJoinPoint proceedingJoinPoint)
    {
        try {
            // Removes index 0 of the static lasts list, skipping the call when the list is empty.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aspect)
                    != null) {
                // Skipped when the map is null; otherwise the entry under the boxed target hash
                // code is removed, e.g. Integer 4096 for a hash of 4096.
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aspect)
                        .remove(Integer.valueOf(proceedingJoinPoint.getTarget().hashCode()));
            }
            onDestroyBody(host, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private  static void onDestroyBody(HWebViewActivityForXSKJ host, JoinPoint joinPoint)
    {
        ((ViewGroup) host.getWindow().getDecorView()).removeAllViews();
        if(host.webView!=null)
            host.webView.destroy();
        host.superOnDestroy();
    }

    /**
     * Declared ahead of the static block, so these null initializers run before initJoinPoints
     * assigns the static parts.
     */
    private static JoinPoint.StaticPart destroyJoinPoint =null;
    private static JoinPoint.StaticPart clickJoinPoint =null;
    private static void initJoinPoints()
    {
        Factory factory=new Factory("HWebViewActivityForXSKJ.java", HWebViewActivityForXSKJ.class);
        clickJoinPoint =  factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.evlenor.frame.HWebViewActivityForXSKJ", "android.view.View", "v", "", "void"), 137);
        destroyJoinPoint =  factory.makeSJP("method-execution",factory.makeMethodSig("4", "onDestroy", "com.evlenor.frame.HWebViewActivityForXSKJ", "", "", "", "void"), 186);
    }

    static
    {
        initJoinPoints();
    }


    /**
     * Gives the static onDestroyBody a way to reach the superclass onDestroy.
     */
    private void superOnDestroy(){super.onDestroy();}

    @Override
    public void onClick(View v) {
        // The click is reported with the view, class path and method descriptor, then wrapped in
        // an XskjClickClosure whose state order matches what its run method casts.
        List<Object> args=new ArrayList<Object>();
        args.add(v);
        MobileDispatcher.monitorListener(args,"com/evlenor/frame/HWebViewActivityForXSKJ","onClick","onClick(Landroid/view/View;)V");
        AopClickEvent.aspectOf().setClick(new XskjClickClosure(new Object[]{this,v,Factory.makeJP(clickJoinPoint,this,this,v)}).linkClosureAndJoinPoint(69648)); }
    static final void onClickBody(HWebViewActivityForXSKJ host,View v,JoinPoint joinPoint)
    {
        switch (v.getId())
        {

        }
    }

    @Override
    public void onEventMainThread(String event) {
        switch (event)
        {
            // Only CLOSE_ACTIVITY finishes this screen; other event strings are ignored.
            case "CLOSE_ACTIVITY":
                this.finish();
                break;
        }
    }
}
