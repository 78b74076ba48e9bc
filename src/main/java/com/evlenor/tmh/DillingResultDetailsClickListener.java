/*
 * Handles the toolbar navigation click for DillingResultDetailsActivity. onClick reports the click
 * to MobileDispatcher, builds an AspectJ join point from a static part created once in the class's
 * static initializer, and hands a ClickClosure holding the listener, the view and the join point
 * to AopClickEvent.setClick. The real work lives in onClickBody, which runs only when that
 * closure's run method is invoked: it posts "CLOSE_ACTIVITY" on the EventBus and finishes the
 * activity.
 */
package com.evlenor.tmh;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.AroundClosure;

class DillingResultDetailsClickListener implements android.view.View.OnClickListener {


    /**
     * Kept so onClickBody, which is static, can finish the owning activity.
     */
    final DillingResultDetailsActivity activity;

    DillingResultDetailsClickListener(DillingResultDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/DillingResultDetailsClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        // Relies on onClickStaticPart, which the static block fills in before any instance can
        // exist.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        AopClickEvent aspect = AopClickEvent
                .aspectOf();
        // The order listener, view, join point must match the casts in ClickClosure.run;
        // reordering throws ClassCastException there.
        Object[] state = new Object[]{
                this, v, joinPoint
        };
        ClickClosure closure = new ClickClosure(
                state);
        // Whether and when the body runs is decided by AopClickEvent.setClick, which receives the
        // closure linked to its join point.
        aspect.setClick(closure
                .linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(DillingResultDetailsClickListener listener, View v, JoinPoint joinPoint) {
        EventBus.getDefault().post("CLOSE_ACTIVITY");
        listener.activity.finish();
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    private static void initStaticParts() {
        Factory factory = new Factory("DillingResultDetailsActivity.java", DillingResultDetailsClickListener.class);
        // Describes an execution of onClick(View) in this class; it is built once and reused by
        // every click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.DillingResultDetailsClickListener", "android.view.View", "v", "", "void"), 72);
    }

    static {
        initStaticParts();
    }

    static class ClickClosure extends AroundClosure {

        public ClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            DillingResultDetailsClickListener.onClickBody((DillingResultDetailsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            // The wrapped method returns void, so the closure has no value to return.
            return null;
        }
    }
}
