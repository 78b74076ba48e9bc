/*
 * Lets the click aspect run ExpressCompanyClickListener's body later, by unpacking the listener,
 * view and join point that onClick stored in state.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpressCompanyClickClosure extends AroundClosure {
	public ExpressCompanyClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// args is ignored, and the casts rely on onClick's slot order.
		Object[] state = this.state;
		ExpressCompanyClickListener.onClickBody((ExpressCompanyClickListener) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
