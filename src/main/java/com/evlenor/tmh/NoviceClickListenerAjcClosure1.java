/*
 * Around-closure that unpacks the state array from NoviceClickListener.onClick and calls
 * onClickBody; run's own args are ignored and it returns null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoviceClickListenerAjcClosure1 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NoviceClickListener.onClickBody((NoviceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public NoviceClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
}
