/*
 * Carries the activity, view and join point saved by ChoosePostActivity.onClick, in that order,
 * and when AopClickEvent runs it passes them on to onClickBody.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostClickClosure extends AroundClosure { 
  public PostClickClosure(Object[] args) { 
    super(args); 
  } 
  @Override
  public Object run(Object[] args) { 
    Object[] state = this.state; 
    ChoosePostActivity.onClickBody((ChoosePostActivity) state[0], (View) state[1], (JoinPoint) state[2]); 
    return null; 
  } 
}
