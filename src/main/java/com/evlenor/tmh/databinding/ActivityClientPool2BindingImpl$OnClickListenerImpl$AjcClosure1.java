/*
 * Lets the AopClickEvent aspect run a deferred click: run unpacks the listener, the clicked view
 * and the join point from the state array and calls the listener's click body.
 */
package com.evlenor.tmh.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityClientPool2BindingImpl$OnClickListenerImpl$AjcClosure1 extends AroundClosure {
    public ActivityClientPool2BindingImpl$OnClickListenerImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityClientPool2BindingImpl.OnClickListenerImpl.onClick_aroundBody0((ActivityClientPool2BindingImpl.OnClickListenerImpl) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
