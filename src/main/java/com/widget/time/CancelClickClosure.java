/*
 * An AspectJ around-closure that replays a cancel click by unpacking its stored listener, view and
 * join point and passing them to the static handler.
 */
package com.widget.time;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
  public CancelClickClosure(Object[] args) { super(args); }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CancelClickListener.handleClick((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
