/*
 * Wraps an item click as an AspectJ around-closure; run unpacks the stored state and executes the
 * row-selection body.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClientItemClickClosure extends AroundClosure {
    public ClientItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the array order built in ClientItemClickListener.onItemClick: listener,
        // parent, view, boxed position, boxed id, join point.
        ClientItemClickListener.onItemClickBody((ClientItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
