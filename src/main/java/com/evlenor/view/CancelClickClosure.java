/*
 * Holds the cancel click's listener, view and join point, in that order, and on run passes them to
 * CancelClickListener.handleClick, which dismisses the dialog.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {

	public CancelClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DialogInputCstVerification.CancelClickListener.handleClick((DialogInputCstVerification.CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
