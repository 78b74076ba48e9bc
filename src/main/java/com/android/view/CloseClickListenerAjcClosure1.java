/*
 * Deferred body of CloseClickListener.onClick, keeping the listener, view and join point as
 * AroundClosure state.
 */
package com.android.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickListenerAjcClosure1 extends AroundClosure {
    public CloseClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and unpacks state in the order onClick built it.
        CloseClickListener.onClick_aroundBody0((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
