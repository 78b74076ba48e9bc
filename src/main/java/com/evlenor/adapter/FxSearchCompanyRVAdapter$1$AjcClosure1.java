package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the listener, view and join point saved by onClick and runs the click body.
 */
public class FxSearchCompanyRVAdapter$1$AjcClosure1 extends AroundClosure {
   public FxSearchCompanyRVAdapter$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      FxSearchCompanyRVAdapter$1.onClick_aroundBody0((FxSearchCompanyRVAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
