package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientDynamicAdapter$2$AjcClosure1 extends AroundClosure {
    public ClientDynamicAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    // Runs the original click body when the click aspect proceeds
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order matches the array built in onClick: listener, view, join point.
        ClientDynamicAdapter$2.onClick_aroundBody0((ClientDynamicAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
