package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientRecommendClickClosure extends AroundClosure {
    public ClientRecommendClickClosure(Object[] args) {
        super(args);
    }

    // Runs the original click body when the click aspect proceeds
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the listener, the view and the join point in the order onClick packed them,
        // so these casts must match that array.
        ClientRecommendClickListener.onClick_aroundBody0((ClientRecommendClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
