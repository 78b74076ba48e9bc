/*
 * Keeps the listener, view and join point in its state array so the click aspect can call
 * VisitedClickListener.handleClick with them later.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VisitedClickClosure extends AroundClosure {
    public VisitedClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VisitedClickListener.handleClick((VisitedClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
