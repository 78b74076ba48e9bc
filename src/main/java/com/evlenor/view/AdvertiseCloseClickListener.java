/*
 * Handles taps on the advertise dialog's close view by routing them through the AopClickEvent
 * aspect. onClick reports the tap to MobileDispatcher, then wraps itself, the view and a join
 * point in a closure that it passes to setClick. When that closure runs, onClickBody dismisses the
 * dialog and calls closeClick.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdvertiseCloseClickListener implements View.OnClickListener {
    final AdvertiseDialog dialog;
    final AdvertiseDialog.DiaClickListener listener;

    AdvertiseCloseClickListener(AdvertiseDialog dialog, AdvertiseDialog.DiaClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;

    }

    static final void onClickBody(AdvertiseCloseClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.dialog.dismiss();
        // There is no null check here, unlike in the pop-up listeners. A null listener throws
        // after the dialog has already been dismissed, so the dialog must be built with a
        // listener.
        clickListener.listener.closeClick();
    }

    @Override
    public void onClick(View v) {
        List<Object> listeners = new ArrayList<>();
        listeners.add(v);
        MobileDispatcher.monitorListener(listeners, "com/evlenor/view/AdvertiseCloseClickListener", "onClick", "onClick(Landroid/view/View;)V");

        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        // The state array order must match the indices that
        // AdvertiseCloseClickListenerAjcClosure1.run reads back.
        aspectOf.setClick((new AdvertiseCloseClickListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Sets onClickStaticPart once, at class load, before any onClick can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertiseDialog.java", AdvertiseCloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.AdvertiseCloseClickListener", "android.view.View", "v", "", "void"), 75);
    }
}
