/*
 * Wraps the click body as an around-closure: the constructor stores the activity, view and join
 * point, and run unpacks them in that order and passes them to onClick_aroundBody2.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendClientsActivity$AjcClosure3 extends AroundClosure
{
    public RecommendClientsActivity$AjcClosure3(Object[] args)
    { super(args); }
    
    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        RecommendClientsActivity.onClick_aroundBody2((RecommendClientsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
