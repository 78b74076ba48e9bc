/*
 * Keeps the activity, view and join point in its state array and, when run, passes them to
 * onBackClick, ignoring args and returning null.
 */
package com.evlenor.frame;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YggyBackClickClosure extends AroundClosure
{
  public YggyBackClickClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HWebViewActivityForYGGY.onBackClick((HWebViewActivityForYGGY)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
