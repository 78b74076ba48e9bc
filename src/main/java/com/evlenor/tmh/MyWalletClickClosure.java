/*
 * Holds the activity, clicked view and join point as its state; run calls
 * MyWalletActivity.onClickBody with that state and ignores its own arguments.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyWalletClickClosure extends AroundClosure {
  public MyWalletClickClosure(Object[] args) {
    super(args);
  }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MyWalletActivity.onClickBody((MyWalletActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
