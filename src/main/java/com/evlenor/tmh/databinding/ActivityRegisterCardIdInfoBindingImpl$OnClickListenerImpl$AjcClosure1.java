/*
 * Wraps the ok-button click in an AspectJ AroundClosure: run unpacks the listener, view and join
 * point from state, in that order, and calls OnClickListenerImpl.onClick_aroundBody0, always
 * returning null.
 */
package com.evlenor.tmh.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityRegisterCardIdInfoBindingImpl$OnClickListenerImpl$AjcClosure1 extends AroundClosure {
    public ActivityRegisterCardIdInfoBindingImpl$OnClickListenerImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityRegisterCardIdInfoBindingImpl.OnClickListenerImpl.onClick_aroundBody0((ActivityRegisterCardIdInfoBindingImpl.OnClickListenerImpl) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
