/*
 * Holds the activity, clicked view and join point that LoginByCodeActivity.onClick packs into its
 * state array, and calls onClickBody with them when the click aspect proceeds.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginByCodeActivity$AjcClosure3 extends AroundClosure {
   public LoginByCodeActivity$AjcClosure3(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      JoinPoint point = (JoinPoint)state[2];
      LoginByCodeActivity.onClickBody((LoginByCodeActivity)state[0], (View)state[1], point);
      return null;
   }
}
