package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CorporateCertificationActivity.handleClick((CorporateCertificationActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
