/*
 * Runs CountActivity's click body when the AopClickEvent aspect proceeds. It ignores the args
 * passed to run and uses the activity, view and join point stored in its closure state.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CountActivity$AjcClosure3 extends AroundClosure{
    public CountActivity$AjcClosure3(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CountActivity.onClick_aroundBody2((CountActivity) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
