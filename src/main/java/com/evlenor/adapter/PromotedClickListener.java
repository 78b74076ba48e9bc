/*
 * Opens the recommended-customers list when the first stage row is tapped. onClick reports the tap
 * to the monitoring dispatcher, then hands a PromotedClickListener closure holding itself, the
 * view and a join point to the click aspect. The aspect's run calls handleClick, which builds the
 * intent in the adapter's shared field and starts RecommendClientsActivity with state "recommend".
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.RecommendClientsActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PromotedClickListener implements View.OnClickListener {
    final MyClientAdapter2 adapter;

    PromotedClickListener(MyClientAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * The intent goes into the adapter's intent field before being started, replacing any earlier
     * one. The joinPoint argument is not read here.
     */
    static final void handleClick(PromotedClickListener promotedClickListener, View view, JoinPoint joinPoint) {
        promotedClickListener.adapter.intent = new Intent(promotedClickListener.adapter.ctx, RecommendClientsActivity.class);
        promotedClickListener.adapter.intent.putExtra("state", "recommend");
        // Index 0 matches row 0 of MyClientAdapter2. An empty datas list sends "" as the count.
        promotedClickListener.adapter.intent.putExtra("Count", promotedClickListener.adapter.datas.size() > 0 ? promotedClickListener.adapter.datas.get(0) : "");
        promotedClickListener.adapter.ctx.startActivity(promotedClickListener.adapter.intent);
    }

    /**
     * Prepares, once, the static join point for executing onClick(View) on this class.
     */
    private static void initClickJoinPoint() {
        Factory factory = new Factory("MyClientAdapter2.java", PromotedClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.PromotedClickListener", "android.view.View", "v", "", "void"), 70);
    }

    static {
        // Runs at class load, so clickJoinPoint is ready before any onClick.
        initClickJoinPoint();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    // Reports the click to the monitoring agent, then hands it to the click aspect, which runs handleClick.
    public void onClick(View view) {
        MobileDispatcher.monitorListener(new ArrayList<Object>() {{
            add(view);
        }}, "com/evlenor/adapter/PromotedClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent.aspectOf().setClick(new PromotedClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
