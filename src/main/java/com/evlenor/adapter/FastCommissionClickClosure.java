/*
 * Wraps one pending FastCommissionClickListener click for AspectJ around advice: run unpacks the
 * stored listener, view and join point, in that array order, and passes them to runOnClick.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FastCommissionClickClosure extends AroundClosure {
    public FastCommissionClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FastCommissionClickListener.runOnClick((FastCommissionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
