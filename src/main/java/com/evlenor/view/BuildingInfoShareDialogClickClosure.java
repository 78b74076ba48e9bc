/*
 * Closure that the click aspect runs to go ahead with a BuildingInfoShareDialog click. run ignores
 * its arguments and calls handleClick with the stored dialog, view and join point.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildingInfoShareDialogClickClosure extends AroundClosure {
    public BuildingInfoShareDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BuildingInfoShareDialog.handleClick((BuildingInfoShareDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
