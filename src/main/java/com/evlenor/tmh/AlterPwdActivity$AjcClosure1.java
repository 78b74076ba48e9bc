/*
 * Wraps the AlterPwdActivity click body as an AspectJ around-closure: run() reads the saved
 * activity, view and join point from state and passes them to onClick_aroundBody0.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlterPwdActivity$AjcClosure1 extends AroundClosure {
    public AlterPwdActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AlterPwdActivity.onClick_aroundBody0((AlterPwdActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
