/*
 * Packs a reset click for the around-closure protocol; run hands its stored listener, view and
 * join point to ResetClickListener.onClickBody and returns null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetClickClosure extends AroundClosure {
    public ResetClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResetClickListener.onClickBody((ResetClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
