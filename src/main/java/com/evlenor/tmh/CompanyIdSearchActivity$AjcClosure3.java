/*
 * AspectJ around-closure for CompanyIdSearchActivity.onClick: run reads the activity, clicked view
 * and join point from the state array and invokes onClick_aroundBody2 with them.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyIdSearchActivity$AjcClosure3 extends AroundClosure { public CompanyIdSearchActivity$AjcClosure3(Object[] args) { super(args); }  public Object run(Object[] args) { Object[] state = this.state;CompanyIdSearchActivity.onClick_aroundBody2((CompanyIdSearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);return null; } }
