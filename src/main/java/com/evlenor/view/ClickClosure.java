/*
 * Holds a dialog, its clicked view and a join point as closure state, and when run passes them in
 * that order to CustomPosShareDialog.handleClick, returning null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();

        CustomPosShareDialog.handleClick((CustomPosShareDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
