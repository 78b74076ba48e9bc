/*
 * Closes the update dialog when its cancel button is clicked, but routes the click through the
 * click aspect instead of acting directly. onClick records the click and packs the listener, view
 * and join point into a closure. It hands that closure to the aspect's setClick, and the dialog is
 * dismissed only when the closure runs and reaches onClickBody. The static join point description
 * is built in the static initializer, which runs before any click, because onClick reads it.
 */
package com.evlenor.tmh.upload;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    DismissClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    // Reports the click to the monitor, then hands the click body to the click aspect
    @Override
    public void onClick(View view) {
        List<Object> objects = new ArrayList<Object>();
        objects.add(view);
        MobileDispatcher.monitorListener(objects, "com/evlenor/tmh/upload/DismissClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = view;
        state[2] = joinPoint;
        AroundClosure closure = new DismissClickListenerAjcClosure1(state);
        aspect.setClick(closure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Describes onClick as a method execution for the join points built in onClick; it stays null
     * until initJoinPoints runs from the static block.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
        Factory joinFactory = new Factory("UpdateDialog.java", DismissClickListener.class);
        clickJoinPoint = joinFactory.makeSJP("method-execution", joinFactory.makeMethodSig("1", "onClick", "com.evlenor.tmh.upload.DismissClickListener", "android.view.View", "v", "", "void"), 98);
    }

    static {
        initJoinPoints();
    }

    /**
     * Holds the real click behaviour. It is static and takes the listener as a parameter so the
     * closure can call it with the listener from its saved state.
     */
    static final void onClickBody(DismissClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}
