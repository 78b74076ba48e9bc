/*
 * When run, forwards its stored listener, view and join point to FileItemClickListener's click
 * body; it ignores the run arguments and returns null.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FileItemClickClosure extends AroundClosure {
    public FileItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FileItemClickListener.onClick_aroundBody0((FileItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
