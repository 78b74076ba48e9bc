package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls the real click body with the state packed by onClick; the args passed to run are ignored.
 */
public class AdvertiseDialog2$1$AjcClosure1 extends AroundClosure {
    public AdvertiseDialog2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Index order 0 handler, 1 view, 2 join point must match objArr in onClick.
        Object[] originState = (Object[]) this.state;
        AdvertiseDialog2$1.onClick_aroundBody0((AdvertiseDialog2$1) originState[0], (View) originState[1], (JoinPoint) originState[2]);
        return null;
    }
}
