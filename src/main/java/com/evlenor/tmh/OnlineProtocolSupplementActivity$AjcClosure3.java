/*
 * Around-closure for the click aspect: it unpacks the activity, clicked view and join point from
 * its state array, in that order, and runs onClick_aroundBody2, returning null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineProtocolSupplementActivity$AjcClosure3 extends AroundClosure {
    public OnlineProtocolSupplementActivity$AjcClosure3(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        View v = (View) state[1];
        JoinPoint point = (JoinPoint) state[2];
        OnlineProtocolSupplementActivity.onClick_aroundBody2((OnlineProtocolSupplementActivity) state[0], v, point);
        return null;
    }
}
