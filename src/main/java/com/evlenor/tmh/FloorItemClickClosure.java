/*
 * Carries one floor-list item click into the around advice: run reads the listener, adapter view,
 * view, boxed position and id, and join point. It unboxes the two numbers with Conversions and
 * calls FloorItemClickListener.onItemClickBody.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FloorItemClickClosure extends AroundClosure {

    public FloorItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FloorItemClickListener.onItemClickBody((FloorItemClickListener)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}
