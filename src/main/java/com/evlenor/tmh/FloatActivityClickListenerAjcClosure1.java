/*
 * Around-closure that unpacks the state array built in FloatActivityClickListener.onClick and
 * calls onClickBody with it; the args passed to run are ignored and it always returns null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatActivityClickListenerAjcClosure1 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FloatActivityClickListener.onClickBody((FloatActivityClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public FloatActivityClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
}
