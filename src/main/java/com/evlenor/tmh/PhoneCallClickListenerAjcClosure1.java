/*
 * Holds the onClick arguments captured at construction, and when run calls
 * PhoneCallClickListener.handleClick with them; it ignores the args passed to run and uses that
 * stored state instead.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneCallClickListenerAjcClosure1 extends AroundClosure {
    public PhoneCallClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PhoneCallClickListener.handleClick((PhoneCallClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
