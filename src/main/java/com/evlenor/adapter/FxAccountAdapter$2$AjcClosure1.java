package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FxAccountAdapter$2$AjcClosure1 extends AroundClosure {
   public FxAccountAdapter$2$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Unpacks the listener, view and join point saved by onClick and runs the click body.
      Object[] state = this.state;
      FxAccountAdapter$2.onClick_aroundBody0((FxAccountAdapter$2)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
