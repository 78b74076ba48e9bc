/*
 * Starts a share of the guide page when the share icon is clicked. The click is reported to
 * MobileDispatcher, wrapped in a ShareClickClosure with a join point and passed to
 * AopClickEvent.setClick. The body then asks the activity's WebView to evaluate getGuideTitle()
 * and hands the result to a ShareTitleCallback, which does the sharing.
 */
package com.evlenor.frame;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener
{
    final HWebViewActivityForOperationguid activity;
    ShareClickListener(HWebViewActivityForOperationguid activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        List<Object> args=new ArrayList<Object>();
        args.add(v);
        MobileDispatcher.monitorListener(args,"com/evlenor/frame/ShareClickListener","onClick","onClick(Landroid/view/View;)V");
        AopClickEvent.aspectOf().setClick(new ShareClickClosure(new Object[]{this,v,Factory.makeJP(clickJoinPoint,this,this,v)}).linkClosureAndJoinPoint(69648)); }
    static final void onShareClickBody(ShareClickListener host,View v,JoinPoint joinPoint)
    {
        // evaluateJavascript returns at once; the page's result reaches the callback later, on the
        // UI thread.
        host.activity.webView.evaluateJavascript("javascript:getGuideTitle()", new ShareTitleCallback(host));
    }

    /**
     * Declared above the static block, so the null initializer runs before initJoinPoints sets it.
     */
    private static JoinPoint.StaticPart clickJoinPoint =null;

    private static void initJoinPoints()
    {
        Factory factory=new Factory("HWebViewActivityForOperationguid.java", ShareClickListener.class);
        clickJoinPoint =  factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.evlenor.frame.ShareClickListener", "android.view.View", "v", "", "void"), 147);
    }

    static
    {
        initJoinPoints();
    }

    }
