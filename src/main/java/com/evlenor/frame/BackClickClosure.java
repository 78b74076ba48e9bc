/*
 * Carries the activity, clicked view and join point so that running the closure calls
 * HWebViewActivityForOperationguid.onBackClickBody with them, then returns null.
 */
package com.evlenor.frame;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) { super(args); }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HWebViewActivityForOperationguid.onBackClickBody((HWebViewActivityForOperationguid)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
