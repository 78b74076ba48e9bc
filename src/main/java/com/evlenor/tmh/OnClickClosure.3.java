package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("serial")
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// These indexes must match the order built in ForgetPwdActivity2.onClick: activity, view,
		// join point.
		ForgetPwdActivity2.onClickBody((ForgetPwdActivity2)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
