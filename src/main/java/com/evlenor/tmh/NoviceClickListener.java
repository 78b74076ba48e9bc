/*
 * Opens the novice-guide web page when its view is tapped. onClick reports the tap to the
 * monitoring dispatcher and hands a closure to the click aspect's setClick. The closure calls
 * onClickBody, which reads the URL from WebViewConfig, appends showCenterBtn=1 with the right
 * separator and starts LWebViewActivity. A missing config or an empty URL leaves the tap without
 * effect.
 */
package com.evlenor.tmh;

import android.view.View;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.model.WebViewConfig;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoviceClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    NoviceClickListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    static final void onClickBody(NoviceClickListener listener, View v, JoinPoint joinPoint) {
        // The config is read fresh on each tap, so a URL loaded after the listener was attached is
        // still used.
        if (WebViewConfig.getConfig() != null) {

            String url = WebViewConfig.getConfig().getNoviceMustSee();
            if (StringUtil.isNotNullOrEmpty(url)) {

                // "?" is added only when absent and "&" after an existing parameter, so "a.html" and
                // "a.html?" become "a.html?showCenterBtn=1", "a.html?x=1" "a.html?x=1&showCenterBtn=1".
                if (!url.contains("?")) {
                    url += "?";
                } else if (!url.endsWith("?") && !url.endsWith("&")) {
                    // A URL already ending in "&" needs no further separator, so "a.html?x=1&"
                    // becomes "a.html?x=1&showCenterBtn=1" without a doubled "&".
                    url += "&";
                }

                url += "showCenterBtn=1";
                LWebViewActivity.start(listener.homeFragment.ctx,
                        url, "", true, null);
            }
        }
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeFragment.java", NoviceClickListener.class);
        // Built once in the static initializer, before any onClick can call makeJP with it.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.NoviceClickListener", "android.view.View", "v", "", "void"), 1644);
    }

    @Override
    public void onClick(View v) {
        // Report the click to the monitoring agent, then run the body through the click aspect
        List _obj = new ArrayList<>();
        _obj.add(v);
        MobileDispatcher.monitorListener(_obj, "com/evlenor/tmh/NoviceClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // Slot order must match the casts in NoviceClickListenerAjcClosure1.run: listener, view,
        // join point.
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.setClick(new NoviceClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
