/*
 * Holds a SecondBarClickListener, the clicked View and a JoinPoint in its state array, in that
 * order, and when run passes them to SecondBarClickListener.handleClick, returning null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondBarClickClosure extends AroundClosure {
    public SecondBarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SecondBarClickListener.handleClick((SecondBarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
