/*
 * Holds this, the clicked view and the join point. When run, it unpacks them in that order and
 * calls SelectAllClickListener.onClick_aroundBody0, returning null.
 */
package com.android.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectAllClickListenerAjcClosure1 extends AroundClosure { public SelectAllClickListenerAjcClosure1(Object[] args) { super(args); }
public Object run(Object[] args) { Object[] state = this.state;SelectAllClickListener.onClick_aroundBody0((SelectAllClickListener)state[0], (View)state[1],(JoinPoint) state[2]);return null; } }
