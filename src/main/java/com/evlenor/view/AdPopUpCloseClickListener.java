/*
 * Handles taps on the ad pop-up's close view. onClick records the tap with MobileDispatcher,
 * builds an AspectJ join point for the call and wraps itself, the view and that join point in a
 * closure. It then hands the closure to the AopClickEvent aspect's setClick. The real work is in
 * onClickBody, which runs when the closure's run method is invoked: it dismisses the dialog and
 * then calls closeClick if a listener was supplied.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdPopUpCloseClickListener implements View.OnClickListener {
    final AdPopUpDialog dialog;
    final AdPopUpDialog.AdListener listener;

    AdPopUpCloseClickListener(AdPopUpDialog dialog, AdPopUpDialog.AdListener listener) {
        this.dialog = dialog;
        this.listener = listener;

    }

    /**
     * The method is static and takes the listener as a parameter, so the closure can call it with
     * only the values it carries.
     */
    static final void onClickBody(AdPopUpCloseClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.dialog.dismiss();

        AdPopUpDialog.AdListener adListener = clickListener.listener;
        if(adListener != null) {
            adListener.closeClick();
        }
    }

    @Override
    public void onClick(View v) {
        List<Object> listeners = new ArrayList<>();
        listeners.add(v);
        MobileDispatcher.monitorListener(listeners, "com/evlenor/view/AdPopUpCloseClickListener", "onClick", "onClick(Landroid/view/View;)V");

        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // The order this, v, joinPoint must match the indices that
        // AdPopUpCloseClickListenerAjcClosure1.run casts back.
        Object[] state = new Object[]{this, v, joinPoint};
        aspectOf.setClick((new AdPopUpCloseClickListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Fills onClickStaticPart once, when the class loads, so Factory.makeJP in onClick never
        // sees it unset.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdPopUpDialog.java", AdPopUpCloseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.AdPopUpCloseClickListener", "android.view.View", "v", "", "void"), 91);
    }
}
