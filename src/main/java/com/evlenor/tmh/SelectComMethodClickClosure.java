/*
 * Holds the activity, clicked view and join point captured in SelectComMethodActivity.onClick; run
 * ignores its own arguments and calls onClick_aroundBody0 with the stored ones.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectComMethodClickClosure extends AroundClosure {
    public SelectComMethodClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        SelectComMethodActivity.onClick_aroundBody0((SelectComMethodActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
