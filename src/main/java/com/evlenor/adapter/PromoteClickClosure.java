/*
 * Holds the saved state of one promote click so the AspectJ click aspect can run the click body
 * later through run.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the body of {@link PromoteClickListener#onClick} for the click aspect. */
public class PromoteClickClosure extends AroundClosure {
  public PromoteClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Unpacks the array in the order PromoteClickListener.onClick packs it: listener, view, join
    // point.
    PromoteClickListener.onClick_aroundBody0((PromoteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
