package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        // The indexes must match the array built in onClick: 0 is the activity, 1 the view, 2 the
        // join point.
        View v = (View) this.state[1];
        MyInfoActivity activity = (MyInfoActivity) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        MyInfoActivity.onClickBody(activity, v, joinPoint);

        // onClick is void, so there is no value to return.
        return null;
    }
}
