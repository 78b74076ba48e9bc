/*
 * Holds the listener, the view and the join point in state. When run, it passes them in that order
 * to TitleContentOkClickListener.onClick_aroundBody0, ignores run's args and returns null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleContentOkClickListenerAjcClosure1 extends AroundClosure {
    public TitleContentOkClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TitleContentOkClickListener.onClick_aroundBody0((TitleContentOkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
