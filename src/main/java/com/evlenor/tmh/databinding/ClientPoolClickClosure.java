/*
 * Runs a captured click body for the click aspect: run reads the listener, the view and the join
 * point from the state array, in that order, and passes them to onClick_aroundBody0.
 */
package com.evlenor.tmh.databinding;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientPoolClickClosure extends AroundClosure{
	public ClientPoolClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		com.evlenor.tmh.databinding.ListItemClientPoolBindingImpl.OnClickListenerImpl.onClick_aroundBody0((ListItemClientPoolBindingImpl.OnClickListenerImpl) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
