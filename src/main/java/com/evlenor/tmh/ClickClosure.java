/*
 * AspectJ around-closure holding the activity, the clicked view and the join point; run ignores
 * its argument and forwards its stored state to AttentionProjectActivity.handleClick.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class ClickClosure extends AroundClosure {
    ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] argsArray = this.state;
        AttentionProjectActivity.handleClick((AttentionProjectActivity) argsArray[0], (View) argsArray[1], (JoinPoint) argsArray[2]);
        return null;
    }
}
