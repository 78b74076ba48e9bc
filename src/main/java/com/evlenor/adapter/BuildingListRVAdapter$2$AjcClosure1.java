package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. It replays the detail-click body with the listener, view and join point
 * held in state.
 */
public class BuildingListRVAdapter$2$AjcClosure1 extends AroundClosure {
    public BuildingListRVAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BuildingListRVAdapter$2.onClick_aroundBody0((BuildingListRVAdapter$2) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
