/*
 * Forwards a tap on the right image, as attached by HTopBar.setRightBtnImage, to the owning bar's
 * OnHTopBarClickListener.onRightClick. A fresh instance is created on each setRightBtnImage call.
 * onClick reports the click to MobileDispatcher.monitorListener. It then wraps itself, the view
 * and a JoinPoint in a RightImageClickListenerAjcClosure1 for AopClickEvent.setClick.
 * onClick_aroundBody0 runs only through that closure's run. The static join-point part is built
 * once and shared.
 */
package com.android.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Owning bar. Its listener field is read at click time, so a later-set listener still gets
     * clicks.
     */
    final HTopBar topBar;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTopBar.java", RightImageClickListener.class);
        // Built once in static init before any click. It records the declaring type
        // "com.android.view.RightImageClickListener", the same name given to monitorListener.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.android.view.RightImageClickListener", "android.view.View", "v", "", "void"), 181);
    }

    RightImageClickListener(HTopBar topBar) {
        this.topBar = topBar;
    }

    // Actual click handling, run by the click aspect through the closure
    static final void onClick_aroundBody0(RightImageClickListener listener, View view, JoinPoint joinPoint) {
        // With no bar listener set, the click does nothing.
        if (listener.topBar.onHTopBarClickListener != null) {
            listener.topBar.onHTopBarClickListener.onRightClick();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        List<Object> params = new ArrayList();
        params.add(view);
        // Reported first, whether or not a bar listener is set.
        MobileDispatcher.monitorListener(params, "com/android/view/RightImageClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        // This order must match the casts in the closure's run: listener, view, join point.
        Object[] closureState = {this, view, joinPoint};
        clickEvent.setClick(new RightImageClickListenerAjcClosure1(closureState).linkClosureAndJoinPoint(69648));
    }
}
