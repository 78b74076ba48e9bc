/*
 * Carries the close listener, the clicked view and the join point in AspectJ's AroundClosure state
 * array. When run, it reads them back by position, replays the click through
 * AdPopUpCloseClickListener.onClickBody and returns null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdPopUpCloseClickListenerAjcClosure1 extends AroundClosure {
    public AdPopUpCloseClickListenerAjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        AdPopUpCloseClickListener clickListener = (AdPopUpCloseClickListener)this.state[0];
        View view = (View)this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        AdPopUpCloseClickListener.onClickBody(clickListener, view, joinPoint);
        return null;
    }
}
