/*
 * Runs ConformedClickListener.handleClick with the listener, view and join point captured at
 * construction.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConformedClickClosure extends AroundClosure {
    public ConformedClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts assume the slot order listener, view, join point that onClick builds; the run
        // arguments are ignored.
        ConformedClickListener.handleClick((ConformedClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
