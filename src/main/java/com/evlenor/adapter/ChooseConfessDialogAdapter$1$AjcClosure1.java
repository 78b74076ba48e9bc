package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseConfessDialogAdapter$1$AjcClosure1 extends AroundClosure {
    public ChooseConfessDialogAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    // Runs the original click body when the click aspect proceeds
    @Override
    public Object run(Object[] args) {
        // The state order matches the array built in onClick: listener, view, join point.
        Object[] state = this.state;
        ChooseConfessDialogAdapter$1.onClick_aroundBody0((ChooseConfessDialogAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
