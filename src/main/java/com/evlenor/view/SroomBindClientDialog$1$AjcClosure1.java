package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SroomBindClientDialog$1$AjcClosure1 extends AroundClosure {
    public SroomBindClientDialog$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SroomBindClientDialog$1.onClick_aroundBody0((SroomBindClientDialog$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
