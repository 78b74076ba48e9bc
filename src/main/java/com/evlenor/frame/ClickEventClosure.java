/*
 * Carries the activity, clicked view and join point; running it calls onClickEventBody, which
 * hands the same values to AopClickEvent.annotationClick inside a BackClickClosure.
 */
package com.evlenor.frame;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickEventClosure extends AroundClosure {
    public ClickEventClosure(Object[] args) { super(args); }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HWebViewActivityForOperationguid.onClickEventBody((HWebViewActivityForOperationguid)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
