/*
 * Holds the listener, the clicked view and the join point, so that run, when the click aspect
 * calls it, executes the listener's onClick body.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FocusClickListener$AjcClosure1 extends AroundClosure {
    public FocusClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FocusClickListener.onClick_aroundBody0((FocusClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
