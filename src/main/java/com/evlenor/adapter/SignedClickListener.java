/*
 * Opens the signed-customers list when the fourth stage row is tapped. onClick reports the tap to
 * the monitoring dispatcher, then hands a SignedClickListener closure with itself, the view and a
 * join point to the click aspect. The aspect's run calls handleClick, which starts
 * RecommendClientsActivity with state "sign".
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

class SignedClickListener implements View.OnClickListener {
    final MyClientAdapter2 adapter;

    SignedClickListener(MyClientAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the intent in the adapter's shared intent field, replacing any earlier one. The
     * joinPoint argument is not read.
     */
    static final void handleClick(SignedClickListener signedClickListener, View view, JoinPoint joinPoint) {
        signedClickListener.adapter.intent = new Intent(signedClickListener.adapter.ctx, RecommendClientsActivity.class);
        signedClickListener.adapter.intent.putExtra("state", "sign");
        // Index 3 matches row 3. Fewer than four entries in datas sends "" as the count.
        signedClickListener.adapter.intent.putExtra("Count", signedClickListener.adapter.datas.size() > 3 ? signedClickListener.adapter.datas.get(3) : "");
        signedClickListener.adapter.ctx.startActivity(signedClickListener.adapter.intent);
    }

    /**
     * Prepares, once, the static join point for executing onClick(View) on this class.
     */
    private static void initClickJoinPoint() {
        Factory factory = new Factory("MyClientAdapter2.java", SignedClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.SignedClickListener", "android.view.View", "v", "", "void"), 112);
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
        }}, "com/evlenor/adapter/SignedClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent.aspectOf().setClick(new SignedClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
