/*
 * Lets the item-click aspect run ChooseAreaWithCarItemClickListener.onItemClickAroundBody. run
 * ignores its parameter and reads the constructor's state as listener, parent, view, boxed
 * position, boxed id and join point.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChooseAreaWithCarItemClickClosure extends AroundClosure {
    public ChooseAreaWithCarItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions unboxes the position and id that the listener boxed.
        ChooseAreaWithCarItemClickListener.onItemClickAroundBody((ChooseAreaWithCarItemClickListener)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}
