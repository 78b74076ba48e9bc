/*
 * Handles the send button. After the monitoring call and aspect routing, onClickBody reads the
 * chosen client's number from the adapter. It then starts sharing, asks for hidden digits, or
 * prompts the user to choose a client. The body runs only through the SendClickClosure passed to
 * AopClickEvent.setClick.
 */
package com.evlenor.tmh;

import android.view.View;

import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendClickListener implements View.OnClickListener {
    final SRoomChooseClientActivity outer;

    SendClickListener(SRoomChooseClientActivity activity) {
        this.outer = activity;
    }

    private static JoinPoint.StaticPart onClickPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SRoomChooseClientActivity.java", SendClickListener.class);
        onClickPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.SendClickListener", "android.view.View", "v", "", "void"), 230);
    }

    @Override
    public void onClick(View v) {
        List<Object> arrayList = new ArrayList<>();
        arrayList.add(v);
        MobileDispatcher.monitorListener(arrayList, "com/evlenor/tmh/SendClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(onClickPart, this, this, v);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // The order of this array must match the casts in SendClickClosure.run.
        Object[] objArr = {this, v, makeJP};
        aspectOf.setClick(new SendClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    // 号码完整时直接分享，号码含*时先补全号码
    static final void onClickBody(SendClickListener listener, View view, JoinPoint joinPoint) {
        BuriedPointConstance.buriedEvent(listener.outer, "P00275", listener.outer.getResources().getString(R.string.xzkh_page), "E00176", true, listener.getClass().getName(), "", "", listener.outer.intentArea == null ? "" : listener.outer.intentArea.getAreaid(), listener.outer.mRoomID, "");
        // A number containing * is masked and must be completed before it can be shared.
        String telNum = listener.outer.adapter.getTelNum();
        // A full number goes straight to getSubscriptionModule. A masked one such as 123****6789
        // goes to showBQDialog with isComMimt true, so a successful completion later continues to
        // sharing. A null or blank value shows the choose-client hint.
        if (telNum != null && telNum.trim().length() > 0 && !telNum.contains("*")) {
            listener.outer.getSubscriptionModule(listener.outer.intentArea.getAreaid(), telNum);
        } else if (telNum != null && telNum.contains("*")) {
            listener.outer.showBQDialog(true, telNum, listener.outer.intentArea.getAreaname(), listener.outer.adapter.getIntentCstId(), true, listener.outer.intentArea.getAreaid());
        } else {
            UIUtil.showInfo(listener.outer.ctx, listener.outer.getString(R.string.pleaseChooseClient));
        }
    }
}
