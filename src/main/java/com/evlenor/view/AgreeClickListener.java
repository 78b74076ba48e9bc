/*
 * Handles clicks on the agree button of the privacy dialog by routing them through the AOP click
 * aspect instead of acting directly. onClick reports the view to MobileDispatcher.monitorListener
 * and builds a join point from the static part. It then wraps listener, view and join point in an
 * AgreeClickClosure and passes it to AopClickEvent.setClick. When that closure runs,
 * handleAgreeClick calls the dialog's agreePrivacy.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AgreeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final NewPrivacyAgreementDialog dialog;

    AgreeClickListener(NewPrivacyAgreementDialog newPrivacyAgreementDialog) {
        this.dialog = newPrivacyAgreementDialog;
    }

    /**
     * Static so the closure can call it with the listener passed in; it uses only the listener's
     * dialog.
     */
    final static void handleAgreeClick(AgreeClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.agreePrivacy();
    }

    @Override
    public void onClick(View view) {
        List<Object> argsList = new ArrayList<>();
        argsList.add(view);
        MobileDispatcher.monitorListener(argsList, "com/evlenor/view/AgreeClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        Object[] objArr = {this, view, makeJP};
        aspectOf.setClick(new AgreeClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewPrivacyAgreementDialog.java", AgreeClickListener.class);
        // Built once, in the static initializer; onClick passes it to Factory.makeJP, so it is
        // ready before the first click can arrive.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.AgreeClickListener", "android.view.View", "v", "", "void"), 120);
    }

    static {
        initJoinPoints();
    }
}
