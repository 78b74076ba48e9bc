/*
 * Carries the XSKJ activity, clicked view and join point; running it calls
 * HWebViewActivityForXSKJ.onClickBody with these three values and returns null.
 */
package com.evlenor.frame;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XskjClickClosure extends AroundClosure {
    public XskjClickClosure(Object[] args) { super(args); }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HWebViewActivityForXSKJ.onClickBody((HWebViewActivityForXSKJ)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
