/*
 * Carries the activity, view and join point captured in onClick so the AopClickEvent aspect can
 * run onClick_aroundBody0 through run.
 */
package com.evlenor.tmh.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaymentAccClickClosure extends AroundClosure { public PaymentAccClickClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; PaymentAccActivity.onClick_aroundBody0((PaymentAccActivity) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
