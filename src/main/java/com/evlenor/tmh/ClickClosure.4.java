package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries a click into the aspect. run unpacks state as activity, view, join point, matching the
 * order onClick builds.
 */
public class ClickClosure extends AroundClosure{

    public ClickClosure (Object[] state)
    {
        super(state);
    }

    public Object run(Object[] state){
        MessageCenterActivityFx.clickBody((MessageCenterActivityFx)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }

}
