/*
 * AspectJ AroundClosure that keeps the dialog, view and join point from
 * CustomShareLinkDialog2.onClick; run ignores its own args, passes that stored state to
 * onClickBody and returns null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomShareLinkDialog2OnClickClosure extends AroundClosure {
    public CustomShareLinkDialog2OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomShareLinkDialog2.onClickBody((CustomShareLinkDialog2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
