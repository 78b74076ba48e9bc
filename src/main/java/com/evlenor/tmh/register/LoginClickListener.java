/*
 * Switches from registration to password login: a tap opens FxLoginByPwdActivity and finishes
 * FxRegisterActivity, so pressing back does not return to it. As in the other listeners, onClick
 * records the click with the dispatcher, builds a join point from the static part and hands a
 * LoginClosure to AopClickEvent.setClick; the navigation itself lives in onClick_aroundBody0.
 */
package com.evlenor.tmh.register;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.FxLoginByPwdActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginClickListener implements View.OnClickListener {
    final FxRegisterActivity activity;

    LoginClickListener(FxRegisterActivity fxRegisterActivity) {
        this.activity = fxRegisterActivity;
    }

    static final void onClick_aroundBody0(LoginClickListener listener, View view, JoinPoint joinPoint){
        // startActivity is called before finish, so the login screen is launched while this
        // activity is still alive.
        listener.activity.startActivity(new Intent(listener.activity.ctx, FxLoginByPwdActivity.class));
        listener.activity.finish();
    }

    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/register/LoginClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent instance = AopClickEvent.aspectOf();
        LoginClosure loginClosure = new LoginClosure(new Object[]{this, view, makeJP});
        instance.setClick(loginClosure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Declared before the static block so that its null initialiser runs first and the value set
     * by initJoinPoint is kept.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FxRegisterActivity.java", LoginClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.register.LoginClickListener", "android.view.View", "v", "", "void"), 220);
    }

}
