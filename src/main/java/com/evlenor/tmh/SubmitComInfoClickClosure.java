/*
 * Carries the activity, clicked view and join point so that run can later call
 * SubmitComInfoActivity.performClick with them.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitComInfoClickClosure extends AroundClosure {
    public SubmitComInfoClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        SubmitComInfoActivity.performClick((SubmitComInfoActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
