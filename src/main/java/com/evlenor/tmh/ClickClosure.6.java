package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments captured at click time to clickBody.
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses the captured state, not the run arguments.
        PrivatePolicyActivity.clickBody((PrivatePolicyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
