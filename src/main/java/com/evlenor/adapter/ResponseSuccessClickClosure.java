/*
 * Runs ResponseSuccessClickListener.handleClick with the listener, view and join point captured at
 * construction.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResponseSuccessClickClosure extends AroundClosure {
    public ResponseSuccessClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts assume the listener, view, join point order built in onClick; the run
        // arguments are never read.
        ResponseSuccessClickListener.handleClick((ResponseSuccessClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
