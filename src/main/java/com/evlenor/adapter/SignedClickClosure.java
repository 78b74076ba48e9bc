/*
 * Keeps the listener, view and join point in its state array so the click aspect can call
 * SignedClickListener.handleClick with them later.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SignedClickClosure extends AroundClosure {
    public SignedClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SignedClickListener.handleClick((SignedClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
