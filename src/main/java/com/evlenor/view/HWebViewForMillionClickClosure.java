/*
 * Holds an HWebViewForMillion, the clicked view and the join point as closure state; run reads
 * them by index, calls onClickBody and returns null.
 */
package com.evlenor.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HWebViewForMillionClickClosure extends AroundClosure {

	public HWebViewForMillionClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state=this.state;
		JoinPoint joinPoint=(JoinPoint)state[2];//注意：这里对应HWebViewForMillion.onClickBody(HWebViewForMillion hWebViewForMillion,View v,JoinPoint joinPoint)方法里的三个参数
		HWebViewForMillion.onClickBody((HWebViewForMillion)state[0],(View)state[1],joinPoint);
		return null;
	
	}

}
