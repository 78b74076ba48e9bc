/*
 * Holds a captured keyword-search click so AopClickEvent can replay it later; run reads listener,
 * view and join point from state and calls KeywordSearchClickListener.handleClick.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeywordSearchClickAjcClosure extends AroundClosure
{
	public KeywordSearchClickAjcClosure(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object listener = state[0];
		Object view = state[1];
		JoinPoint joinPoint = (JoinPoint) state[2];
		KeywordSearchClickListener.handleClick((KeywordSearchClickListener)listener,(View)view,joinPoint);
		return null;
	}
}
