/*
 * Holds one confirm click's listener, view and join point, and runs OkClickListener.onClickBody
 * with them when run is called.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickListenerAjcClosure1
  extends AroundClosure
{
  public OkClickListenerAjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // Reads the constructor's array; the args passed to run are not used.
    Object[] state = this.state;
    OkClickListener.onClickBody((OkClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
