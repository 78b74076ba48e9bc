package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdImageClickClosure extends AroundClosure  {
   public AdImageClickClosure(Object[] args) {
     super(args);
   }

 public Object run(Object[] args) {
  Object[] state = this.state;
  AdImageClickListener.onClick_aroundBody0(
      (AdImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
  return  null;
 }
}
