package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * run unpacks state by index, so the order must match the array built in
 * CityItemClickListener.onItemClick.
 */
public class CityItemClickClosure extends AroundClosure{public CityItemClickClosure(Object[]args){super(args);}

@Override
public Object run(Object[] args){Object[]state=this.state;CityItemClickListener.onItemClick_aroundBody0((CityItemClickListener)state[0],(AdapterView)state[1],(View)state[2],Conversions.intValue(state[3]),Conversions.longValue(state[4]),(JoinPoint)state[5]);return null;}
}
