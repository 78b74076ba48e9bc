/*
 * Holds the activity, clicked view and join point as closure state; run passes state 0, 1 and 2 to
 * MyComActivity.handleClick and returns null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyComActivityClickClosure extends AroundClosure {
    public MyComActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MyComActivity.handleClick((MyComActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
