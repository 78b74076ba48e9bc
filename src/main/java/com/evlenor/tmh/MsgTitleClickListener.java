/*
 * Handles taps on the first message title set up by MsgResponseListener. Each tap is reported to
 * the monitoring dispatcher, then handed to the click aspect's setClick with a closure that calls
 * onClickBody. The body opens MessageCenterActivityFx from the fragment's context, the same target
 * as MsgSecondClickListener; only the names given to monitoring and the join point differ.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MsgTitleClickListener implements View.OnClickListener {

    /**
     * The view and join point are unused; the fragment is reached through the response listener
     * that created this instance.
     */
    static final void onClickBody(MsgTitleClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.responseListener.homeFragment.ctx,
                MessageCenterActivityFx.class);
        listener.responseListener.homeFragment.startActivity(intent);
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeFragment.java", MsgTitleClickListener.class);
        // Built once in the static initializer, before any onClick can call makeJP with it.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.MsgTitleClickListener", "android.view.View", "v", "", "void"), 3536);
    }

    @Override
    public void onClick(View v) {
        // Report the click to the monitoring agent, then run the body through the click aspect
        List _obj = new ArrayList<>();
        _obj.add(v);
        MobileDispatcher.monitorListener(_obj, "com/evlenor/tmh/MsgTitleClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // Slot order must match the casts in MsgTitleClickListenerAjcClosure1.run: listener, view,
        // join point.
        Object[] args = new Object[]{this, v, joinPoint};
        aspect.setClick(new MsgTitleClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Response listener that created this instance; only its homeFragment is read.
     */
    final MsgResponseListener responseListener;

    MsgTitleClickListener(MsgResponseListener msgResponseListener) {
        this.responseListener = msgResponseListener;
    }
}
