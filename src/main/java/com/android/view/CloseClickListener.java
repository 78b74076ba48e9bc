/*
 * Forwards a tap on the bar's close icon to the owning HTopBar's
 * OnHTopBarClickListener.onCloseClick. onClick reports the click to
 * MobileDispatcher.monitorListener. It then packs itself, the view and a JoinPoint into a
 * CloseClickListenerAjcClosure1 and passes it to AopClickEvent.setClick. onClick never calls
 * onClick_aroundBody0 directly; that happens when the closure's run is invoked. The static
 * join-point part is built once at class initialization and shared by every instance.
 */
package com.android.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Owning bar. Its listener field is read at click time, so a listener set after construction
     * still gets clicks.
     */
    final HTopBar topBar;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HTopBar.java", CloseClickListener.class);
        // Built once in static init before any click. It records the declaring type
        // "com.android.view.CloseClickListener", the same name given to monitorListener.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.android.view.CloseClickListener", "android.view.View", "v", "", "void"), 234);
    }

    CloseClickListener(HTopBar topBar) {
        this.topBar = topBar;
    }

    // Actual click handling, run by the click aspect through the closure
    static final void onClick_aroundBody0(CloseClickListener listener, View view, JoinPoint joinPoint) {
        // With no bar listener set, the click does nothing.
        if (listener.topBar.onHTopBarClickListener != null) {
            listener.topBar.onHTopBarClickListener.onCloseClick();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        List<Object> params = new ArrayList();
        params.add(view);
        // The click is reported here first, whether or not a bar listener is set.
        MobileDispatcher.monitorListener(params, "com/android/view/CloseClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        // This order must match the casts in the closure's run: listener, view, join point.
        Object[] closureState = {this, view, joinPoint};
        clickEvent.setClick(new CloseClickListenerAjcClosure1(closureState).linkClosureAndJoinPoint(69648));
    }
}
