/*
 * Around-closure for CityListActivity.onClick: run unpacks the state array as activity, view and
 * join point, and passes them to onClick_aroundBody0.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CityListActivity$AjcClosure1 extends AroundClosure{public CityListActivity$AjcClosure1(Object[]args){super(args);}

@Override
public Object run(Object[] args){Object[]state=this.state;CityListActivity.onClick_aroundBody0((CityListActivity)state[0],(View)state[1],(JoinPoint)state[2]);return null;}
}
