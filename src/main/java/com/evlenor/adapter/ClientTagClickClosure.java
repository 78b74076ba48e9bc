/*
 * Defers the tag-click body of ClientTagClickListener: run ignores its argument and calls
 * onClick_aroundBody0 with the listener, view and join point given at construction.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientTagClickClosure extends AroundClosure {
    public ClientTagClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        // The state array must hold exactly listener, view and join point in that order, matching
        // the casts below.
        Object[] state = this.state;
        ClientTagClickListener.onClick_aroundBody0((ClientTagClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
