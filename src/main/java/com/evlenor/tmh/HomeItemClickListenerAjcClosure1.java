/*
 * Around-closure that unpacks the six-slot state array built in HomeItemClickListener.onItemClick
 * and unboxes position and id through Conversions. It then calls onItemClickBody; the args passed
 * to run are ignored and it always returns null.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeItemClickListenerAjcClosure1 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeItemClickListener.onItemClickBody((HomeItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }

    public HomeItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
}
