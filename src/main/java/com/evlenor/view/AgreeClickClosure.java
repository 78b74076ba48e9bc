/*
 * An around-advice closure: run takes the listener, clicked view and join point stored at
 * construction and passes them to AgreeClickListener.handleAgreeClick, then returns null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AgreeClickClosure extends AroundClosure {
    public AgreeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AgreeClickListener.handleAgreeClick((AgreeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
