/*
 * Lets an around advice resume a HomeFragment click: run ignores its argument and passes the
 * stored fragment, view and join point to HomeFragment.onClick_aroundBody0, returning null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment$AjcClosure1 extends AroundClosure {
    public HomeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order (target, view, join point) must match how the array was filled when this
        // closure was built.
        HomeFragment.onClick_aroundBody0((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
