/*
 * Holds the listener, view and join point built in SearchCompanyClickListener.onClick; run ignores
 * its argument, passes them in that order to onClick_aroundBody0 and returns null.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCompanyClickClosure extends AroundClosure {
   public SearchCompanyClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      SearchCompanyClickListener.onClick_aroundBody0((SearchCompanyClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
