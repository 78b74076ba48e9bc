/*
 * Holds a captured home-search click so AopClickEvent can replay it later, passing the stored
 * listener, view and join point to HomeSearchClickListener.handleClick.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeSearchClickAjcClosure extends AroundClosure
{
	public HomeSearchClickAjcClosure(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object listener = state[0];
		Object view = state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		HomeSearchClickListener.handleClick((HomeSearchClickListener)listener,(View)view,joinPoint);
		return null;
	}
}
