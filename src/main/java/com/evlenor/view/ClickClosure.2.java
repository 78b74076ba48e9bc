package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the packed onClick arguments to the aspect. run unpacks them in the same order.
 */
public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomPosShareDialog2.handleClick((CustomPosShareDialog2) state[0], (View) state[1], (JoinPoint) state[2]);
        // onClick is void, so there is nothing to return.
        return null;
    }
}
