/*
 * Unpacks the listener, the view and the join point stored in the AroundClosure state array, in
 * that order. It then runs AdPopUpIvClickListener.onClickBody with them and returns null, because
 * a click has no result.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdPopUpIvClickListenerAjcClosure1 extends AroundClosure {
    public AdPopUpIvClickListenerAjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        AdPopUpIvClickListener clickListener = (AdPopUpIvClickListener)this.state[0];
        View view = (View)this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        AdPopUpIvClickListener.onClickBody(clickListener, view, joinPoint);
        return null;
    }
}
