/*
 * Deferred body of TitleClickListener.onClick, keeping the listener, view and join point as
 * AroundClosure state.
 */
package com.android.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleClickListenerAjcClosure1 extends AroundClosure {
    public TitleClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and unpacks state in the order onClick stored it.
        TitleClickListener.onClick_aroundBody0((TitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
