/*
 * Closure for a cancel click: run ignores its arguments and calls DismissClickListener.onClickBody
 * with the listener, view and join point saved in state slots 0, 1 and 2.
 */
package com.evlenor.tmh.upload;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickListenerAjcClosure1 extends AroundClosure {
    public DismissClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.onClickBody((DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
