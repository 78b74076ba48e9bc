/*
 * Carries the share listener, clicked view and join point; running it calls
 * ShareClickListener.onShareClickBody with them and returns null.
 */
package com.evlenor.frame;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickClosure extends AroundClosure {
    public ShareClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareClickListener.onShareClickBody((ShareClickListener)state[0], (View)state[1], (JoinPoint)state[2]);    return null;
    }
}
