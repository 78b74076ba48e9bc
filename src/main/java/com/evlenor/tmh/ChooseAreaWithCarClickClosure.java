/*
 * Wraps the click arguments so the click aspect can run
 * ChooseAreaWithCarActivity.onClickAroundBody. run ignores its parameter and unpacks the
 * constructor's state as activity, view and join point, in that order.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseAreaWithCarClickClosure extends AroundClosure{

    public ChooseAreaWithCarClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseAreaWithCarActivity.onClickAroundBody((ChooseAreaWithCarActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
