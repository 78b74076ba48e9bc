/*
 * AspectJ around-closure for MainTab's tab clicks: run takes the stored {activity, view, join
 * point} array in that order and calls MainTab.onClickBody.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//MainTab点击事件的AOP闭包
public class MainTabClickClosure extends AroundClosure {

    public MainTabClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainTab.onClickBody((MainTab) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
