/*
 * Holds the listener, view and join point built in ApplicationProofClickListener.onClick; run
 * ignores its argument, passes them in that order to onClick_aroundBody0 and returns null.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplicationProofClickClosure extends AroundClosure {
   public ApplicationProofClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ApplicationProofClickListener.onClick_aroundBody0((ApplicationProofClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
