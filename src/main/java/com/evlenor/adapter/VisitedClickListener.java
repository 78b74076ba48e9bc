/*
 * Opens the visited-customers list when the second stage row is tapped. onClick reports the tap to
 * the monitoring dispatcher, then hands a VisitedClickListener closure with itself, the view and a
 * join point to the click aspect. The aspect's run calls handleClick, which starts
 * RecommendClientsActivity with state "visit".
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

class VisitedClickListener implements View.OnClickListener {
    final MyClientAdapter2 adapter;

    VisitedClickListener(MyClientAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the intent in the adapter's shared intent field, replacing any earlier one. The
     * joinPoint argument is not read.
     */
    static final void handleClick(VisitedClickListener visitedClickListener, View view, JoinPoint joinPoint) {
        visitedClickListener.adapter.intent = new Intent(visitedClickListener.adapter.ctx, RecommendClientsActivity.class);
        visitedClickListener.adapter.intent.putExtra("state", "visit");
        // Index 1 matches row 1. With fewer than two entries in datas, the count sent is "".
        visitedClickListener.adapter.intent.putExtra("Count", visitedClickListener.adapter.datas.size() > 1 ? visitedClickListener.adapter.datas.get(1) : "");
        visitedClickListener.adapter.ctx.startActivity(visitedClickListener.adapter.intent);
    }

    /**
     * Prepares, once, the static join point for executing onClick(View) on this class.
     */
    private static void initClickJoinPoint() {
        Factory factory = new Factory("MyClientAdapter2.java", VisitedClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.VisitedClickListener", "android.view.View", "v", "", "void"), 84);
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
        }}, "com/evlenor/adapter/VisitedClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent.aspectOf().setClick(new VisitedClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
