/*
 * Wraps a click's saved listener, view and join point so that running the closure calls
 * AiServiceClickListener.onAiServiceClickBody with them and returns null.
 */
package com.evlenor.frame;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiServiceClickClosure extends AroundClosure {
    public AiServiceClickClosure(Object[] args) { super(args); }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AiServiceClickListener.onAiServiceClickBody((AiServiceClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
