/*
 * Holds the image click's listener, view and join point, in that order, and on run passes them to
 * ImageClickListener.handleClick.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageClickClosure extends AroundClosure {

	public ImageClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ImageClickListener.handleClick((ImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
