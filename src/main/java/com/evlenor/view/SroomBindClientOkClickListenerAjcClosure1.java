/*
 * An AroundClosure that unpacks the listener, view and join point from state indexes 0 to 2 and
 * passes them to SroomBindClientOkClickListener.onClick_aroundBody0.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SroomBindClientOkClickListenerAjcClosure1 extends AroundClosure {
    public SroomBindClientOkClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SroomBindClientOkClickListener.onClick_aroundBody0((SroomBindClientOkClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
