/*
 * Shows a commission list in a DyFragment and picks one of three modes from the launching intent:
 * room records or online commission when RoomId is set, pending confirmation when isDqy is set,
 * otherwise the default list. Each mode sets Constant.COMMISSION_TO_CLASS, configures the
 * fragment's adapter and posts a ComBody request. Closing returns to MainTab, and onDestroy runs
 * through AopActivityEvent advice that trims that aspect's shared state before resetting the
 * shared Constant fields and calling super.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evlenor.aop.AopActivityEvent;
import com.evlenor.frame.Constant;
import com.evlenor.model.ComBody;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.fragment.DyFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Inflater(R.layout.activity_ddy)
public class DdyActivity extends BaseToolbarActivity {
    /**
     * Built once in the static block and reused by every onDestroy call to create its runtime join
     * point.
     */
    private static JoinPoint.StaticPart onDestroyJoinPoint = null;

    // Join point metadata for the woven onDestroy advice
    static {
        Factory factory = new Factory("DdyActivity.java", DdyActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.evlenor.tmh.DdyActivity", "", "", "", "void"), 119);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.main_bg_gray));
        addLine();//添加底部线
    }

    @Override
    protected void onView() {
        Intent intent = getIntent();

        DyFragment dyFragment = (DyFragment) getSupportFragmentManager().findFragmentById(R.id.DyFragment);
        //客户信息
        String roomId = intent.getStringExtra("RoomId");
        // The RoomId mode wins and returns early, so isDqy is never read when a room id is
        // present.
        if (!TextUtils.isEmpty(roomId)) {
            showLogoView();
            Constant.COMMISSION_TO_CLASS = DdyActivity.class.getCanonicalName();
            // TYPE defaults to 0, so any value other than 1 shows the online title and adds no
            // item click listener.
            int type = intent.getIntExtra("TYPE", 0);
            if (type == 1) {
                setTitle(R.string.commission_log);
                dyFragment.setOnItemClickListener((itemView, comMapList, position) -> {
                    Intent intentItem = new Intent(getBaseContext(), YjProgressActivity.class);
                    intentItem.putExtra("KeyId", comMapList.getRecordId());
                    intentItem.putExtra("Room", comMapList.getRoom());
                    // The amount travels as a String, e.g. an amount of 1200.5 arrives as
                    // "1200.5".
                    intentItem.putExtra("CommissionAmountString", String.valueOf(comMapList.getCommissionAmount()));
                    intentItem.putExtra("JyType", comMapList.getJyType());
                    startActivity(intentItem);
                });
            } else {
                setTitle(R.string.commission_online);
            }
            dyFragment.setClientInfo(type);
            dyFragment.setAdapter(0, 0, 0, R.drawable.bg_white2, true);
            ComBody body = new ComBody();
            body.setCstid(intent.getStringExtra("Cstid"));
            body.setRoomId(roomId);
            dyFragment.post(body);
            return;
        }
        // Default return target for both remaining modes; the pending mode may still replace it
        // below.
        Constant.COMMISSION_TO_CLASS = MyComActivity.class.getCanonicalName();

        boolean isDqy = intent.getBooleanExtra("isDqy", false);
        //待确认状态的佣金
        if (isDqy) {
            setTitle(R.string.commission_state_is_sure);
            String recordId = intent.getStringExtra("RecordId");
            // Only a non-empty RecordId switches the return target to MessageCenterActivityFx; the
            // id is handed to the fragment either way.
            if (!TextUtils.isEmpty(recordId)) Constant.COMMISSION_TO_CLASS = MessageCenterActivityFx.class.getCanonicalName();
            dyFragment.setTempRecordId(recordId);
            dyFragment.setAdapter(0, R.string.jsjy, R.string.cgjy, R.drawable.bg_white2, true);
            // The pending mode posts ComBody(2) while the default list below posts ComBody(1).
            dyFragment.post(new ComBody(2));
            return;
        }

        dyFragment.setAdapter(R.string.dai_dui_yong_tip, 0, 0, R.drawable.bg_white2, true);
        dyFragment.post(new ComBody(1));
    }

    @Override
    protected void close() {
        Intent intent = new Intent(this, MainTab.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainTab on the stack and finishes every
        // activity above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//关闭以上所有
        startActivity(intent);
    }

    @Override
    protected int getCloseId() {
        return R.drawable.close_black;
    }

    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
        // Passes this activity as both this and target, plus the aspect's singleton, into the
        // advice.
        onDestroyAdvice(this, joinPoint, AopActivityEvent.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onDestroyAdvice(DdyActivity self, JoinPoint jp, AopActivityEvent aopActivityEvent, ProceedingJoinPoint pjp) {
        // The catch swallows any Throwable, including one from super.onDestroy, so a failure is
        // only printed.
        try {
            // Removes the first element of lasts only when the list is non-empty, avoiding an
            // index exception.
            if (!AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().isEmpty()) {
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_Parameter$lasts().remove(0);
            }
            if (AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent) != null) {
                // Entries are keyed by the activity's boxed hashCode; the null check skips removal
                // when no map exists.
                AopActivityEvent.ajc$inlineAccessFieldGet$com_evlenor_aop_AopActivityEvent$com_evlenor_aop_AopActivityEvent$parameters(aopActivityEvent).remove(Integer.valueOf(pjp.getTarget().hashCode()));
            }
            self.onDestroyBody(pjp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onDestroyBody(JoinPoint joinPoint) {
        // Resets the shared fields so a later screen does not read this activity's return target
        // or item index; -1 is the reset value.
        Constant.COMMISSION_TO_CLASS = null;
        Constant.COMMISSION_TO_REFRESH_ITEM = -1;
        super.onDestroy();
    }
}
