/*
 * Holds the fragment, the clicked view and the join point in its state array, and run passes them
 * to CooperationPublicFragment.handleClick, returning null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        CooperationPublicFragment.handleClick((CooperationPublicFragment) state2[0], (View) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
