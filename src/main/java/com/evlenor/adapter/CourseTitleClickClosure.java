/*
 * Passes a title row click on to the click aspect's around advice. The constructor stores the
 * listener, the view and the join point in that order. run unpacks them from that array and calls
 * CourseTitleClickListener.onClick_aroundBody0, returning null.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseTitleClickClosure extends AroundClosure {
    public CourseTitleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CourseTitleClickListener.onClick_aroundBody0((CourseTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
