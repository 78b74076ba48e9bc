/*
 * Wraps the state array built in CompanyAccountClickListener.onClick and, when run, calls
 * onClick_aroundBody0 with its entries: listener, view and join point.
 */
package com.evlenor.tmh.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyAccountClosure extends AroundClosure {
    public CompanyAccountClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // run ignores its own argument and reads the stored state, so the array order set in
        // onClick must match these casts.
        Object[] state = this.state;
        CompanyAccountClickListener.onClick_aroundBody0((CompanyAccountClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
