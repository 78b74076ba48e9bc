package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HousesDetailAdapterWD2$3$AjcClosure1 extends AroundClosure {
   public HousesDetailAdapterWD2$3$AjcClosure1(Object[] args) {
      super(args);
   }

   /**
    * The state order is listener, view, join point. It must match the args array that onClick
    * builds.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      HousesDetailAdapterWD2$3.onClick_aroundBody0((HousesDetailAdapterWD2$3)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
