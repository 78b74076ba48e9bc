/*
 * Closes the filter popup when its dimmed background is tapped, but does so indirectly. onClick
 * reports the click to MobileDispatcher and builds a join point from the static part made once in
 * the class initializer. It then hands a BackgroundClickClosure to AopClickEvent.setClick, so the
 * dismissal in onClickBody happens only when that closure's run is invoked.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackgroundClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set in the static block, before any click can build a join
     * point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final ScreenWindow screenWindow;

    static {
        initJoinPoint();
    }

    BackgroundClickListener(ScreenWindow screenWindow) {
        this.screenWindow = screenWindow;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ScreenWindow.java", BackgroundClickListener.class);
        // The signature names this class, as the monitoring call in onClick does; keep both in step.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.BackgroundClickListener", "android.view.View", "v", "", "void"), 122);
    }

    /**
     * Click body, reached only through BackgroundClickClosure.run. view and joinPoint are
     * unused here.
     */
    static final void onClickBody(BackgroundClickListener backgroundClickListener, View view, JoinPoint joinPoint) {
        backgroundClickListener.screenWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        List<Object> stack = new ArrayList<>();
        stack.add(view);
        MobileDispatcher.monitorListener(stack, "com/evlenor/view/BackgroundClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // The slot order must match the casts in BackgroundClickClosure.run: listener, then view,
        // then join point; any other order fails with a ClassCastException there.
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = view;
        objArr[2] = makeJP;
        aspectOf.setClick(new BackgroundClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
