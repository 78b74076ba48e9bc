/*
 * Holds the ok listener, the view and the join point in the AroundClosure state array. When run,
 * it reads them back by position, calls AdvertiseOkClickListener.onClickBody and returns null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvertiseOkClickListenerAjcClosure1 extends AroundClosure {
    public AdvertiseOkClickListenerAjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        AdvertiseOkClickListener clickListener = (AdvertiseOkClickListener)this.state[0];
        View view = (View)this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        AdvertiseOkClickListener.onClickBody(clickListener, view, joinPoint);
        return null;
    }
}
