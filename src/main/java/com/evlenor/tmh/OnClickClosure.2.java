package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
   public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
       // state holds activity, view and join point, in the order ForgetPwdActivity1.onClick packs
       // them.
       Object[] state = this.state;
       ForgetPwdActivity1.onClickBody((ForgetPwdActivity1) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
