/*
 * Holds the listener, clicked view and join point as its state array, and when run replays the
 * click by passing them to OnClickListenerImpl.onClick_aroundBody0, always returning null.
 */
package com.evlenor.tmh.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityClientPoolBindingImpl$OnClickListenerImpl$AjcClosure1 extends AroundClosure {
    public ActivityClientPoolBindingImpl$OnClickListenerImpl$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityClientPoolBindingImpl.OnClickListenerImpl.onClick_aroundBody0((ActivityClientPoolBindingImpl.OnClickListenerImpl) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
