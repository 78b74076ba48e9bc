/*
 * Wraps the group, view and join point in its stored state so the click aspect can run
 * onClick_aroundBody0 later; run ignores its own argument and reads them from state.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HRadioGroup2$AjcClosure1 extends AroundClosure {
    public HRadioGroup2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArray = this.state;
        HRadioGroup2.onClick_aroundBody0(((HRadioGroup2) objArray[0]), ((View) objArray[1]), (JoinPoint) objArray[2]);
        return null;
    }
}
