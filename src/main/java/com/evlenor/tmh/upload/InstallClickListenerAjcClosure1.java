/*
 * Closure for an install click: run ignores its arguments and calls
 * InstallClickListener.onClickBody with the listener, view and join point from state slots 0, 1
 * and 2.
 */
package com.evlenor.tmh.upload;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstallClickListenerAjcClosure1 extends AroundClosure {
    public InstallClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InstallClickListener.onClickBody((InstallClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
