/*
 * Adapts a background click to the around-closure form: run unpacks the listener, view and join
 * point stored at construction and calls BackgroundClickListener.onClickBody with them.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackgroundClickClosure extends AroundClosure {
    public BackgroundClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackgroundClickListener.onClickBody((BackgroundClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
