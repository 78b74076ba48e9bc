package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state is unpacked as {listener, view, joinPoint}, in the order set in
 * LocatedCityClickListener.onClick.
 */
public class LocatedCityClickClosure extends AroundClosure{public LocatedCityClickClosure(Object[]args){super(args);}

@Override
public Object run(Object[] args){Object[]state=this.state;LocatedCityClickListener.onClick_aroundBody0((LocatedCityClickListener)state[0],(View)state[1],(JoinPoint)state[2]);return null;}
}
