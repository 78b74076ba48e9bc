/*
 * Holds the arguments of an HSelfWebView click so the click aspect can run it later; running it
 * calls onClickBody with them.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HSelfWebViewOnClickClosure extends AroundClosure {
    public HSelfWebViewOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order (web view, clicked view, join point) must match the array built in
        // HSelfWebView.onClick.
        Object[] state = this.state;
        HSelfWebView.onClickBody((HSelfWebView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
