package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure for the close button click: run ignores its argument, replays the stored
 * state by calling CreditLevelCloseClickListener.onClick_aroundBody0 with the listener, clicked
 * view and join point, then returns null.
 */
public class CreditLevelCloseClickListenerAjcClosure1 extends AroundClosure {
    public CreditLevelCloseClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] originState = this.state;
        CreditLevelCloseClickListener.onClick_aroundBody0((CreditLevelCloseClickListener) originState[0], (View) originState[1], (JoinPoint) originState[2]);
        return null;
    }
}
