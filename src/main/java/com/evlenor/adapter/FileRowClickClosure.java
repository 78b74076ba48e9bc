/*
 * Invokes FileRowClickListener's click body with the listener, view and join point held in its
 * state, cast from slots zero, one and two.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FileRowClickClosure extends AroundClosure {
    public FileRowClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FileRowClickListener.onClick_aroundBody0((FileRowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
