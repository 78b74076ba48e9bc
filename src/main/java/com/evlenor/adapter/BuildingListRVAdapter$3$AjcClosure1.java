package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. It replays the share-button body with the listener, view and join point
 * held in state.
 */
public class BuildingListRVAdapter$3$AjcClosure1 extends AroundClosure {
    public BuildingListRVAdapter$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BuildingListRVAdapter$3.onClick_aroundBody0((BuildingListRVAdapter$3) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
