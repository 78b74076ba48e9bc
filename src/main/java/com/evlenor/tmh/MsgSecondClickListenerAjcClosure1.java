/*
 * Around-closure that unpacks the state array from MsgSecondClickListener.onClick and calls
 * onClickBody; run's own args are ignored and it returns null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MsgSecondClickListenerAjcClosure1 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MsgSecondClickListener.onClickBody((MsgSecondClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public MsgSecondClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
}
