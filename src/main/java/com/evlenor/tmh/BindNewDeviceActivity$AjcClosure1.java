/*
 * Wraps the click body of BindNewDeviceActivity as an AspectJ around closure, so the AopClickEvent
 * aspect can run it later from the saved state array.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindNewDeviceActivity$AjcClosure1 extends AroundClosure {
    public BindNewDeviceActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BindNewDeviceActivity.onClick_aroundBody0((BindNewDeviceActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
