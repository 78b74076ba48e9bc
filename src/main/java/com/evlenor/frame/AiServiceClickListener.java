/*
 * Opens the AI service page when its view is clicked. The click is first reported to
 * MobileDispatcher, then wrapped in an AiServiceClickClosure with a join point built from the
 * static part prepared at class load and handed to AopClickEvent.setClick. The body runs when that
 * closure is run: it reads the current WebViewConfig and starts LWebViewActivity on its AI service
 * URL from the host activity's context.
 */
package com.evlenor.frame;

import android.view.View;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.WebViewConfig;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AiServiceClickListener implements View.OnClickListener
{
    final HWebViewActivityForOperationguid activity;
    AiServiceClickListener(HWebViewActivityForOperationguid activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        List<Object> args=new ArrayList<Object>();
        args.add(v);
        MobileDispatcher.monitorListener(args,"com/evlenor/frame/AiServiceClickListener","onClick","onClick(Landroid/view/View;)V");
        AopClickEvent.aspectOf().setClick(new AiServiceClickClosure(new Object[]{this,v,Factory.makeJP(clickJoinPoint,this,this,v)}).linkClosureAndJoinPoint(69648)); }
    static final void onAiServiceClickBody(AiServiceClickListener host,View v,JoinPoint joinPoint)
    {
        WebViewConfig config=WebViewConfig.getConfig();
        // Nothing is started when there is no config or its AI service URL is null or empty.
        if(config!=null&& StringUtil.isNotNullOrEmpty(config.getTMHAIServiceUrl()))
            LWebViewActivity.start(host.activity.ctx,config.getTMHAIServiceUrl(),"",true,null);
    }

    /**
     * Declared above the static block, so this null initializer runs first and initJoinPoints then
     * assigns the real static part.
     */
    private static JoinPoint.StaticPart clickJoinPoint =null;

    private static void initJoinPoints()
    {
        Factory factory=new Factory("HWebViewActivityForOperationguid.java", AiServiceClickListener.class);
        clickJoinPoint =  factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.evlenor.frame.AiServiceClickListener", "android.view.View", "v", "", "void"), 166);
    }

    static
    {
        initJoinPoints();
    }

}
