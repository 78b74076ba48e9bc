/*
 * Click listener that focus() puts on locked fields, so that tapping one switches
 * CollectionManagementActivity from view mode into edit mode. onClick first reports the click to
 * MobileDispatcher, then wraps itself, the view and a join point in a closure for
 * AopClickEvent.setClick. onClick_aroundBody0 flips isShow and calls ifShowView only while the
 * activity is still in view mode.
 */
package com.evlenor.tmh;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FocusClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CollectionManagementActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CollectionManagementActivity.java", FocusClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.FocusClickListener", "android.view.View",
                        "v", "", "void"), 499);
    }

    FocusClickListener(CollectionManagementActivity a) {
        activity = a;
    }

    /**
     * Does nothing once the activity is in edit mode, which is why the listener can stay on fields
     * after they are unlocked.
     */
    static final void onClick_aroundBody0(FocusClickListener listener, View v, JoinPoint point) {
        if (listener.activity.isShow) {
            listener.activity.isShow = false;
            listener.activity.ifShowView(listener.activity.isShow);
        }
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/FocusClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        Object[] os = {this, v, point};
        event.setClick(new FocusClickListener$AjcClosure1(os).linkClosureAndJoinPoint(69648));
    }
}
