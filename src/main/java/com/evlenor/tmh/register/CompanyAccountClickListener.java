/*
 * Handles a tap on the company-account field of FxRegisterActivity by opening
 * CompanyIdSearchActivity for a result under SEARCH_CODE, which the activity's onActivityResult
 * later reads. onClick does not navigate itself: it reports the click to MobileDispatcher, builds
 * an AspectJ join point from the static part prepared in the static block, and wraps the listener,
 * view and join point in a CompanyAccountClosure handed to AopClickEvent.setClick. The navigation
 * lives in onClick_aroundBody0, reached through the closure's run.
 */
package com.evlenor.tmh.register;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.CompanyIdSearchActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyAccountClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution join point; it is null until the static block
     * below runs, and makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FxRegisterActivity activity;

    CompanyAccountClickListener(FxRegisterActivity fxRegisterActivity) {
        this.activity = fxRegisterActivity;
    }

    /**
     * Body of the click, reached through CompanyAccountClosure.run; the join point argument is not
     * used here.
     */
    static final void onClick_aroundBody0(CompanyAccountClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity.ctx, CompanyIdSearchActivity.class);
        // The request code must stay SEARCH_CODE, because onActivityResult ignores every other
        // code.
        listener.activity.startActivityForResult(intent, FxRegisterActivity.SEARCH_CODE);
    }

    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/register/CompanyAccountClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent instance = AopClickEvent.aspectOf();
        CompanyAccountClosure companyAccountClosure = new CompanyAccountClosure(new Object[]{this, view, makeJP});
        instance.setClick(companyAccountClosure.linkClosureAndJoinPoint(69648));
    }

    static {
        // Builds the method-execution signature for onClick once, when the class is first
        // initialised.
        Factory factory = new Factory("FxRegisterActivity.java", CompanyAccountClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.register.CompanyAccountClickListener", "android.view.View", "v", "", "void"), 118);
    }

}
