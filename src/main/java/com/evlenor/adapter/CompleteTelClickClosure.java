/*
 * Holds the listener, view and join point of a CompleteTelClickListener click until the click
 * aspect runs its handleClick.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompleteTelClickClosure extends AroundClosure {

    public CompleteTelClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The constructor's array must hold listener, view and join point in slots 0 to 2; run
        // ignores its own args.
        CompleteTelClickListener.handleClick((CompleteTelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
