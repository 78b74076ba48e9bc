package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State is listener, view, join point, in that order. run casts by position, so onClick must build
 * the array the same way.
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DillingResultDetailsClickListener.onClickBody((DillingResultDetailsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
