/*
 * Carries the listener, view and join point captured in ConfirmClickListener.onClick and replays
 * them into onClick_aroundBody0 when run.
 */
package com.evlenor.tmh.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClosure extends AroundClosure {
    public ConfirmClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads the constructor's state rather than the run argument, so the index order must
        // match the array built in onClick.
        Object[] state = this.state;
        ConfirmClickListener.onClick_aroundBody0((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
