package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state is unpacked as {listener, view, joinPoint}, in the order set in
 * CityListActivity$2.onClick.
 */
public class CityListActivity$2$AjcClosure1 extends AroundClosure{public CityListActivity$2$AjcClosure1(Object[]args){super(args);}

@Override
public Object run(Object[] args){Object[]state=this.state;CityListActivity$2.onClick_aroundBody0((CityListActivity$2)state[0],(View)state[1],(JoinPoint)state[2]);return null;}
}
