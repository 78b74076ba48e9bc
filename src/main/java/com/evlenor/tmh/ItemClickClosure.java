/*
 * Around-closure for item clicks. run ignores its argument and reads the six-slot state array
 * given to the constructor. It unboxes slots 3 and 4 back to int and long, then calls
 * ItemClickListener.itemClickBody.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure{

    public ItemClickClosure(Object[] state)
    {
        super(state);
    }

    public Object run(Object[] state){
        ItemClickListener.itemClickBody(((ItemClickListener)this.state[0]), (AdapterView)this.state[1], (View)this.state[2], Conversions.intValue(this.state[3]), Conversions.longValue(this.state[4]), ((JoinPoint)this.state[5]));
        return null;
    }

}
