package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click first goes to MobileDispatcher, then to the AopClickEvent aspect. The real action runs
 * in handleCancelClick through CancelClickClosure.
 */
class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final NewPrivacyAgreementDialog dialog;

    CancelClickListener(NewPrivacyAgreementDialog newPrivacyAgreementDialog) {
        this.dialog = newPrivacyAgreementDialog;
    }

    /**
     * Ends the process, so declining the agreements closes the app.
     */
    final static void handleCancelClick(CancelClickListener listener, View v, JoinPoint joinPoint) {
        System.exit(0);
    }

    @Override
    public void onClick(View view) {
        List<Object> argsList = new ArrayList<>();
        argsList.add(view);
        MobileDispatcher.monitorListener(argsList, "com/evlenor/view/NewPrivacyAgreementDialog$1", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // The order must match the indices CancelClickClosure reads: listener, view, then join
        // point.
        Object[] objArr = {this, view, makeJP};
        aspectOf.setClick(new CancelClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewPrivacyAgreementDialog.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.NewPrivacyAgreementDialog$1", "android.view.View", "v", "", "void"), 111);
    }

    static {
        // The join point is built once, when the class loads, before any click can happen.
        initJoinPoints();
    }
}
