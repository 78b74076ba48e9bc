/*
 * Restores the close listener, the view and the join point from the AroundClosure state array by
 * position. It forwards them to AdvertiseCloseClickListener.onClickBody and returns null, since
 * the click produces no value.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvertiseCloseClickListenerAjcClosure1 extends AroundClosure {
    public AdvertiseCloseClickListenerAjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        AdvertiseCloseClickListener clickListener = (AdvertiseCloseClickListener)this.state[0];
        View view = (View)this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        AdvertiseCloseClickListener.onClickBody(clickListener, view, joinPoint);
        return null;
    }
}
