package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendClientAdapter$3$ClickClosure extends AroundClosure {

    public RecommendClientAdapter$3$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // args is ignored; state holds {listener, view, joinPoint} in the order onClick built it.
        Object[] state = this.state;
        RecommendClientAdapter$3.handleClick((RecommendClientAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
