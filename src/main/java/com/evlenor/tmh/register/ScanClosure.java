/*
 * Holds the listener, view and join point built in ScanClickListener.onClick and, when run, calls
 * onClick_aroundBody0 with them in that order.
 */
package com.evlenor.tmh.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanClosure extends AroundClosure {
    public ScanClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Uses the stored state rather than the run argument, so these casts depend on the array
        // order set in onClick.
        Object[] state = this.state;
        ScanClickListener.onClick_aroundBody0((ScanClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
