/*
 * Handles a click on a course card in XYRVAdapter. onClick reports the click to MobileDispatcher,
 * builds a join point for its own execution and passes a CourseItemClickClosure to the
 * AopClickEvent aspect. It does not do the work itself. The real action, forwarding the card's
 * model to the adapter's item listener, is in onClick_aroundBody0 and runs only when that closure
 * is run.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.XYModel;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CourseItemClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, filled once by the static initializer so it
     * exists before any click builds a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final XYModel entity;
    final XYRVAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XYRVAdapter.java", CourseItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.CourseItemClickListener", "android.view.View", "v", "", "void"), 200);
    }

    CourseItemClickListener(XYRVAdapter adapter, XYModel model) {
        this.adapter = adapter;
        this.entity = model;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        List<Object> listenerArgs = new ArrayList<>();
        listenerArgs.add(view);
        MobileDispatcher.monitorListener(listenerArgs, "com/evlenor/adapter/CourseItemClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // The join point records this listener as both this and target, with the clicked view as
        // the only argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        clickEvent.setClick(new CourseItemClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads the adapter's listener at click time, so a listener set after binding still gets the
     * click; while it is null the click does nothing.
     */
    static final void onClick_aroundBody0(CourseItemClickListener clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.adapter.mItemClickListener != null) {
            clickListener.adapter.mItemClickListener.onItemClick(clickListener.entity);
        }
    }
}
