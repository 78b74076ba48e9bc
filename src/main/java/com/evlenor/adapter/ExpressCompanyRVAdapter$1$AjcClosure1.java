package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpressCompanyRVAdapter$1$AjcClosure1 extends AroundClosure {
	public ExpressCompanyRVAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ExpressCompanyRVAdapter$1.onClickBody((ExpressCompanyRVAdapter$1) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
