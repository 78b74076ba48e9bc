/*
 * Carries the listener, view and join point in a state array and, when the aspect proceeds, passes
 * them to the click body of MillionPopupActivity$1.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MillionPopupActivity$1$AjcClosure1 extends AroundClosure  {
   public MillionPopupActivity$1$AjcClosure1(Object[] args) {
     super(args);
   }

 public Object run(Object[] args) {
  Object[] state = this.state;
  MillionPopupActivity$1.onClick_aroundBody0(
      (MillionPopupActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
  return  null;
 }
}
