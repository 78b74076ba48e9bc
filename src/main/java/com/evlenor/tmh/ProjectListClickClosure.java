/*
 * Holds the activity, clicked view and join point in its state array and, when the click aspect
 * runs it, passes them to ProjectListActivity.handleClick.
 */
package com.evlenor.tmh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectListClickClosure extends AroundClosure {
   public ProjectListClickClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] state2 = this.state;
      ProjectListActivity.handleClick((ProjectListActivity)state2[0], (View)state2[1], (JoinPoint)state2[2]);
      return null;
   }
}
