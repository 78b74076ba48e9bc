/*
 * Holds the saved state of one share click so the AspectJ click aspect can run
 * SharePosterClickListener's click body later through run.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the body of {@link SharePosterClickListener#onClick} for the click aspect. */
public class SharePosterClickClosure extends AroundClosure {
  public SharePosterClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads the array in the order SharePosterClickListener.onClick packs it: listener, view, join
    // point.
    SharePosterClickListener.onClick_aroundBody0((SharePosterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
