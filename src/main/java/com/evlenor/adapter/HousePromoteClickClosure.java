/*
 * AspectJ around closure that unpacks the listener, view and join point kept in state and runs
 * HousePromoteClickListener's click body with them.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HousePromoteClickClosure extends AroundClosure {
   public HousePromoteClickClosure(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      HousePromoteClickListener.onClick_aroundBody0((HousePromoteClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
