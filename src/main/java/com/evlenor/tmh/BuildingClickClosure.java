/*
 * Carries one building click into the around advice: run reads the stored listener, view and join
 * point, passes them to BuildingClickListener.onClickBody, and returns null.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildingClickClosure extends AroundClosure {

    public BuildingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BuildingClickListener.onClickBody((BuildingClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
