/*
 * Shows the item's reject remark as a toast when the view carrying this listener is tapped.
 * onClick reports the tap to MobileDispatcher, builds a join point from the static part prepared
 * at class load, wraps listener, view and join point in a RejectReasonClickClosure and hands the
 * linked ProceedingJoinPoint to the AopClickEvent aspect, whose handling decides whether
 * handleClick runs.
 */
package com.evlenor.adapter;

import android.view.View;

import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.CooperatePublic;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RejectReasonClickListener implements View.OnClickListener {

    final CooperatePublicAdapter adapter;
    final CooperatePublic cooperatePublic;

    RejectReasonClickListener(CooperatePublicAdapter adapter, CooperatePublic cooperatePublic) {
        this.adapter = adapter;
        this.cooperatePublic = cooperatePublic;
    }

    // Click body, run by the click aspect through the closure
    static final void handleClick(RejectReasonClickListener this_, View view, JoinPoint joinPoint) {
        // The remark is joined straight after the reject_reason2 string; a null remark is appended
        // as the text null by string concatenation.
        UIUtil.showToast(this_.adapter.ctx,this_.adapter.ctx.getString(R.string.reject_reason2)+
                this_.cooperatePublic.getRemark());
    }

    @Override
    public void onClick(View v) {
        List<Object> _aop_parameterList = new ArrayList<>();
        _aop_parameterList.add(v);
        // Reports RejectReasonClickListener, the same class name used in the join point signature
        // below.
        MobileDispatcher.monitorListener(_aop_parameterList, "com/evlenor/adapter/RejectReasonClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // The closure casts these back in this order.
        Object[] state = new Object[]{this,v,joinPoint};
        ProceedingJoinPoint linkClosureAndJoinPoint = new RejectReasonClickClosure(state).linkClosureAndJoinPoint(69648);
        aspect.setClick(linkClosureAndJoinPoint);
    }
    /**
     * Assigned by the static block below; this declaration comes first so its null initializer
     * cannot overwrite the result.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoint() {
        Factory fact = new Factory("CooperatePublicAdapter.java", RejectReasonClickListener.class);
        clickJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.evlenor.adapter.RejectReasonClickListener", "android.view.View", "v", "", "void"), 159);
    }

    static {
        initJoinPoint();
    }

}
