/*
 * AspectJ AroundClosure that keeps the dialog, view and join point from
 * CustomShareLinkDialog.onClick; run ignores its own args, passes them to onClickBody and returns
 * null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomShareLinkDialogOnClickClosure extends AroundClosure {
    public CustomShareLinkDialogOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomShareLinkDialog.onClickBody((CustomShareLinkDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
