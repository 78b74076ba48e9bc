/*
 * Holds the listener, the clicked view and the join point in its state array, so the click aspect
 * can later run MsgItemClickListener.handleClick with them.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MsgItemClickClosure extends AroundClosure {
    public MsgItemClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MsgItemClickListener.handleClick((MsgItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
