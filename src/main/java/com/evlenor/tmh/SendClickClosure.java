/*
 * Wraps a send-button click as an AspectJ around-closure whose run executes SendClickListener's
 * body.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendClickClosure extends AroundClosure {
    public SendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the order listener, view, join point built in
        // SendClickListener.onClick.
        SendClickListener.onClickBody((SendClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
