/*
 * An AroundClosure whose run method calls SroomBindClientCancelClickListener.onClick_aroundBody0
 * with the listener, view and join point stored at indexes 0, 1 and 2 of its state array.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SroomBindClientCancelClickListenerAjcClosure1 extends AroundClosure {
    public SroomBindClientCancelClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SroomBindClientCancelClickListener.onClick_aroundBody0((SroomBindClientCancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
