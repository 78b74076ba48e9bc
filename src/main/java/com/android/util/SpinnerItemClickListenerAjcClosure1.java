/*
 * Stores the single-select click arguments and, when run, unpacks them by index to call
 * SpinnerItemClickListener.onItemClick_aroundBody0. It returns null since the body is void.
 */
package com.android.util;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SpinnerItemClickListenerAjcClosure1 extends AroundClosure { public SpinnerItemClickListenerAjcClosure1(Object[] args) { super(args); }
public Object run(Object[] args) { Object[] state = this.state;SpinnerItemClickListener.onItemClick_aroundBody0((SpinnerItemClickListener)state[0], (AdapterView)state[1],(View) state[2],Conversions.intValue( state[3]),Conversions.longValue( state[4]),(JoinPoint) state[5]);return null; } }
