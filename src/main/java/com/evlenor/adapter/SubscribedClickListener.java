/*
 * Opens the subscribed-customers list when the third stage row is tapped. onClick reports the tap
 * to the monitoring dispatcher, then hands a SubscribedClickListener closure with itself, the view
 * and a join point to the click aspect. The aspect's run calls handleClick, which starts
 * RecommendClientsActivity with state "buy".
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

class SubscribedClickListener implements View.OnClickListener {
    final MyClientAdapter2 adapter;

    SubscribedClickListener(MyClientAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the intent in the adapter's shared intent field, replacing any earlier one. The
     * joinPoint argument is not read.
     */
    static final void handleClick(SubscribedClickListener subscribedClickListener, View view, JoinPoint joinPoint) {
        subscribedClickListener.adapter.intent = new Intent(subscribedClickListener.adapter.ctx, RecommendClientsActivity.class);
        subscribedClickListener.adapter.intent.putExtra("state", "buy");
        // Index 2 matches row 2. With fewer than three entries in datas, the count sent is "".
        subscribedClickListener.adapter.intent.putExtra("Count", subscribedClickListener.adapter.datas.size() > 2 ? subscribedClickListener.adapter.datas.get(2) : "");
        subscribedClickListener.adapter.ctx.startActivity(subscribedClickListener.adapter.intent);
    }

    /**
     * Prepares, once, the static join point for executing onClick(View) on this class.
     */
    private static void initClickJoinPoint() {
        Factory factory = new Factory("MyClientAdapter2.java", SubscribedClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.SubscribedClickListener", "android.view.View", "v", "", "void"), 99);
    }

    static {
        // Runs at class load, so clickJoinPoint exists before the first click.
        initClickJoinPoint();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    // Reports the click to the monitoring agent, then hands it to the click aspect, which runs handleClick.
    public void onClick(View view) {
        MobileDispatcher.monitorListener(new ArrayList<Object>() {{
            add(view);
        }}, "com/evlenor/adapter/SubscribedClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent.aspectOf().setClick(new SubscribedClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
