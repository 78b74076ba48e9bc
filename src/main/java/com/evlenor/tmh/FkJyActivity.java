/*
 * Lists commission records on top of UniversalRecyActivity, supplying the adapter setup and the
 * request. CommissionState is 3 unless the intent's "isYjy" extra is true, which sets it to 4 and
 * changes the title; that value reaches the adapter, the request body and ComDetailsActivity on
 * item click. onDestroy first runs the AopActivityEvent advice, then clears
 * Constant.COMMISSION_TO_CLASS before the superclass teardown.
 */
package com.evlenor.tmh;

import android.content.Intent;

import com.evlenor.aop.AopActivityEvent;
import com.evlenor.frame.Constant;
import com.evlenor.model.ComBody;
import com.evlenor.model.ComMapList;
import com.evlenor.tmh.adapter.FkJyAdapter;
import com.evlenor.tmh.base.UniversalRecyActivity;
import com.evlenor.tmh.net.service.YJApi;
import com.evlenor.view.DividerDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 佣金流水
 */
public class FkJyActivity extends UniversalRecyActivity<ComMapList, FkJyAdapter> {

    /**
     * Static descriptor of the onDestroy join point, filled by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * 佣金状态(4已结算)
     */
    private int CommissionState = 3;

    static {
        ajc$preClinit();
    }

    // 织入 onDestroy 切面所需的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("FkJyActivity.java", FkJyActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.FkJyActivity", "", "", "", "void"), 42);
    }

    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onDestroyAdvice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void initAdapter() {
        recycler.addItemDecoration(new DividerDecoration(0, 10.0F, true));
        // The state is fixed here, before super.initAdapter and before getRequest reads it for the
        // request body.
        if (getIntent().getBooleanExtra("isYjy", false)) {
            setTitle(R.string.commission_state_settled);
            CommissionState = 4;
        }
        super.initAdapter();
        // Set after super.initAdapter so the adapter receives the final state.
        mAdapter.setCommissionState(CommissionState);

        // Each item click passes the tapped record's id and sign date along with the current
        // state.
        mAdapter.setOnItemClickListener((v, o, position) -> {
            Intent intent = new Intent(getContext(), ComDetailsActivity.class);
            intent.putExtra("RecordId", o.getRecordId());   //佣金记录编号
            intent.putExtra("CommissionState", CommissionState);   //佣金状态

            intent.putExtra("SignDate", o.getSignDate());   //签约日期

            startActivity(intent);
        });
    }

    private static final void onDestroyBody(FkJyActivity fkJyActivity, JoinPoint joinPoint) {
        // The shared static field is cleared before the superclass teardown runs.
        Constant.COMMISSION_TO_CLASS = null;
        fkJyActivity.super$onDestroy();
    }

    @Override
    protected Observable<ArrayList<ComMapList>> getRequest(int page, int size) {
        // page and size are not sent; the body carries only CommissionState, so every page request
        // asks for the same list.
        return getService(YJApi.class).getCommissionMapList("WDTM", new ComBody(CommissionState));
    }

    private static final void onDestroyAdvice(FkJyActivity fkJyActivity, JoinPoint joinPoint,
                                              AopActivityEvent aopActivityEvent, ProceedingJoinPoint joinPoint2) {
        // Removes the first entry of the aspect's lasts list if any and the entry equal to the
        // target's hashCode from its parameters, then runs onDestroyBody; any Throwable is printed
        // and swallowed.
        try {
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }

            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent) != null) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent)
                        .remove(Integer.valueOf(joinPoint2.getTarget().hashCode()));
            }

            onDestroyBody(fkJyActivity, joinPoint2);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Gives the static onDestroyBody a way to reach the superclass onDestroy.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }


}
