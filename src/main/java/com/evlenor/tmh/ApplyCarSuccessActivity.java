/*
 * Success screen that listens on EventBus while it is alive: onView registers it and wires the
 * back view to open LookHouseListActivity, and onEventMainThread finishes it on the close event
 * string. onDestroy goes through the AopActivityEvent advice inlined below, which first removes
 * that aspect's shared records for this activity and then runs the actual teardown, which
 * unregisters from EventBus.
 */
package com.evlenor.tmh;

import android.content.Intent;

import com.evlenor.aop.AopActivityEvent;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Inflater(R.layout.activity_apply_success2)
public class ApplyCarSuccessActivity extends BaseToolbarActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point for the activity advice woven around onDestroy
    private static void ajc$preClinit() {
        Factory factory = new Factory("ApplyCarSuccessActivity.java", ApplyCarSuccessActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.ApplyCarSuccessActivity", "", "", "", "void"), 34);
    }

    @Override
    protected void onView() {

        EventBus.getDefault().register(this);
        findViewById(R.id.back).setOnClickListener(v -> {
            startActivity(new Intent(this, LookHouseListActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        onDestroy_aroundBody1$advice(this, point, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Actual onDestroy body: base teardown, then an EventBus unregister that pairs with the
     * register in onView.
     */
    private static final void onDestroy_aroundBody0(ApplyCarSuccessActivity activity, JoinPoint point) {
        activity.super$onDestroy();
        EventBus.getDefault().unregister(activity);
    }

    private static final void onDestroy_aroundBody1$advice(ApplyCarSuccessActivity activity, JoinPoint point,
            AopActivityEvent event, ProceedingJoinPoint joinPoint) {
        // Drops the oldest entry of the aspect's shared lasts list if there is one, and this
        // activity's entry in the aspect's parameters map keyed by its hashCode, before running
        // the body; any Throwable, including one from the body, is printed and not rethrown.
        try {
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                    .isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts()
                        .remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                    != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(event)
                        .remove(Integer.valueOf(joinPoint.getTarget().hashCode()));
            }
            onDestroy_aroundBody0(activity, joinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    /**
     * Called on the main thread for String events posted to EventBus; only
     * CLOSE_APPLY_SUCCESS_ACTIVITY closes the screen, and other strings are ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_APPLY_SUCCESS_ACTIVITY":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Lets the static around-body reach the superclass onDestroy.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }
}
