/*
 * Handles clicks on one item of the second credit page. Each click is first reported to the
 * MobileDispatcher monitor, then wrapped with an AspectJ join point in a closure passed to the
 * AopClickEvent aspect's setClick; runOnClick is reached from that closure's run.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QualityCoursesClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/adapter/QualityCoursesClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        // The shared static part is combined with this listener as both this and target, and the
        // clicked view as the only argument.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        AopClickEvent.aspectOf().setClick(new QualityCoursesClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("ViewPagerAdapterForCredit.java", QualityCoursesClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.QualityCoursesClickListener", "android.view.View", "v", "", "void"), 70);
    }

    final ViewPagerAdapterForCredit adapter;

    QualityCoursesClickListener(ViewPagerAdapterForCredit adapter) {
        this.adapter = adapter;
    }

    static final void runOnClick(QualityCoursesClickListener listener, View view, JoinPoint joinPoint) {
    }

    static {
        // Runs once at class load, so joinPoint is set before any onClick uses it.
        initJoinPoint();
    }
}
