package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * run unpacks state by index, so the order must match the array built in
 * CityListActivity$1.onItemClick.
 */
public class CityListActivity$1$AjcClosure1 extends AroundClosure{public CityListActivity$1$AjcClosure1(Object[]args){super(args);}

@Override
public Object run(Object[] args){Object[]state=this.state;CityListActivity$1.onItemClick_aroundBody0((CityListActivity$1)state[0],(AdapterView)state[1],(View)state[2],Conversions.intValue(state[3]),Conversions.longValue(state[4]),(JoinPoint)state[5]);return null;}
}
