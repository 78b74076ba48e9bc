/*
 * Deferred body of RightImageInitClickListener.onClick, keeping the listener, view and join point
 * as AroundClosure state.
 */
package com.android.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightImageInitClickListenerAjcClosure1 extends AroundClosure {
    public RightImageInitClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and unpacks state in the exact order that onClick stored it.
        RightImageInitClickListener.onClick_aroundBody0((RightImageInitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
