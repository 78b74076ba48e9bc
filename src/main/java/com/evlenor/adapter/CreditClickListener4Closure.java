package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreditClickListener4Closure extends AroundClosure {
    public CreditClickListener4Closure(Object[] args) {
        super(args);
    }

    /**
     * Unpacks the constructor array in the order listener, view, join point, matching the creating
     * onClick.
     */
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        CreditClickListener4.runOnClick((CreditClickListener4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
