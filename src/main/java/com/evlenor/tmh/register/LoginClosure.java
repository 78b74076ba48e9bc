/*
 * Around closure for LoginClickListener: it holds the listener, view and join point and, when run,
 * passes them to onClick_aroundBody0.
 */
package com.evlenor.tmh.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginClosure extends AroundClosure {
    public LoginClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The run argument array is ignored; only the state given to the constructor is used.
        Object[] state = this.state;
        LoginClickListener.onClick_aroundBody0((LoginClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
