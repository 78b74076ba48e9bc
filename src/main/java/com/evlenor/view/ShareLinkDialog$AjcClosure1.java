/*
 * Runs ShareLinkDialog's click body for AspectJ around advice, unpacking the dialog, view and join
 * point that ShareLinkDialog.onClick stored in the closure state.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareLinkDialog$AjcClosure1 extends AroundClosure {
    public ShareLinkDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareLinkDialog.onClick_aroundBody0((ShareLinkDialog)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
