/*
 * Holds a share click's listener, view and join point so
 * BuildingShareClickListener.onClick_aroundBody0 can run later.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildingShareClickClosure extends AroundClosure {
    public BuildingShareClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the constructor's array, not run's args, so the slots must stay in the order
        // listener, view, join point.
        BuildingShareClickListener.onClick_aroundBody0((BuildingShareClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
