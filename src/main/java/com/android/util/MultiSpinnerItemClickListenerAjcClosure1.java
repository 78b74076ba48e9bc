/*
 * Carries the arguments of a MultiSpinnerItemClickListener click into the aspect and, when run,
 * unpacks them by fixed index to call onItemClick_aroundBody0. It returns null because the body is
 * void.
 */
package com.android.util;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MultiSpinnerItemClickListenerAjcClosure1 extends AroundClosure { public MultiSpinnerItemClickListenerAjcClosure1(Object[] args) { super(args); }
public Object run(Object[] args) { Object[] state = this.state;MultiSpinnerItemClickListener.onItemClick_aroundBody0((MultiSpinnerItemClickListener)state[0], (AdapterView)state[1],(View) state[2],Conversions.intValue( state[3]),Conversions.longValue( state[4]),(JoinPoint) state[5]);return null; } }
