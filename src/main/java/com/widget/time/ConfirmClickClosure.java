/*
 * An AspectJ around-closure that replays a confirm click by unpacking its stored listener, view
 * and join point and calling the static handler.
 */
package com.widget.time;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
  public ConfirmClickClosure(Object[] args) { super(args); }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ConfirmClickListener.handleClick((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
