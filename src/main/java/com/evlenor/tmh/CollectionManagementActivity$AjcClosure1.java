/*
 * Carries the activity, the clicked view and the join point in its state array, so that run, when
 * the click aspect calls it, executes the activity's onClick body.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectionManagementActivity$AjcClosure1 extends AroundClosure {
    public CollectionManagementActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectionManagementActivity.onClick_aroundBody0((CollectionManagementActivity)state[0], (View)state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
