/*
 * Handles the skip tap on MillionPopupActivity. onClick reports the click to MobileDispatcher,
 * builds a join point from the static part made when the class loads, and hands a SkipClickClosure
 * to AopClickEvent, which decides when onClick_aroundBody0 runs. That body cancels the activity's
 * pending runnable, opens MainTab and finishes the popup.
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

class  SkipClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer; every join point made in onClick is built from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final MillionPopupActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MillionPopupActivity.java", SkipClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.SkipClickListener", "android.view.View", "v",
                        "", "void"), 302);
    }

    SkipClickListener(MillionPopupActivity MillionPopupActivity)
    {
        activity=MillionPopupActivity;
    }

    static final void onClick_aroundBody0(SkipClickListener listener, View v, JoinPoint joinPoint) {
                MillionPopupActivity activity = listener.activity;
                // The pending runnable is removed first, so it cannot fire after this tap has
                // already moved on to MainTab.
                activity.mHandler.removeCallbacks(activity.mRunnable);
                Intent intent = new Intent( activity, MainTab.class);
                activity.startActivity(intent);
                activity.finish();
     }

    // 上报点击监控后，交由 AopClickEvent 切面执行 onClick_aroundBody0
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/SkipClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // This order must match the indices that SkipClickClosure.run reads: listener, then view,
        // then join point.
        Object[] args = {this, v, point};
        event.setClick(new SkipClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
