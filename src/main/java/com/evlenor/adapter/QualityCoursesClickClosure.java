/*
 * Wraps one pending QualityCoursesClickListener click for AspectJ around advice: run unpacks the
 * stored listener, view and join point, in that array order, and passes them to runOnClick.
 */
package com.evlenor.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QualityCoursesClickClosure extends AroundClosure {
    public QualityCoursesClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        QualityCoursesClickListener.runOnClick((QualityCoursesClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
