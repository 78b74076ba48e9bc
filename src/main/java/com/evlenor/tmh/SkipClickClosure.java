/*
 * Lets the click aspect run the skip button's real click body: the state array captured in
 * SkipClickListener.onClick is read back as listener, view and join point, in that order.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SkipClickClosure extends AroundClosure  {
   public SkipClickClosure(Object[] args) {
     super(args);
   }

 /**
  * The args passed to run are ignored; only the state captured when the closure was built is used.
  */
 public Object run(Object[] args) {
  Object[] state = this.state;
  SkipClickListener.onClick_aroundBody0(
      (SkipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
  return  null;
 }
}
