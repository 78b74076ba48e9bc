/*
 * Holds the listener, parent, view, boxed position, boxed id and join point in the order
 * PostItemClickListener.onItemClick builds them; when run, it unboxes position and id and calls
 * onItemClickBody.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostItemClickClosure extends AroundClosure { 
  public PostItemClickClosure(Object[] args) { 
    super(args); 
  } 
  @Override
  public Object run(Object[] args) { 
    Object[] state = this.state; 
    PostItemClickListener.onItemClickBody((PostItemClickListener) state[0], (AdapterView) state[1], (View) state[2], org.aspectj.runtime.internal.Conversions.intValue(state[3]), org.aspectj.runtime.internal.Conversions.longValue(state[4]), (JoinPoint) state[5]); 
    return null; 
  } 
}
