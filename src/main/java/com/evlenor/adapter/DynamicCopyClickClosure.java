/*
 * Closure that, when run, calls the copy listener's click body with the listener, view and join
 * point stored in its state array, in that order.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicCopyClickClosure extends AroundClosure {
    public DynamicCopyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DynamicCopyClickListener.onClick_aroundBody0((DynamicCopyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
