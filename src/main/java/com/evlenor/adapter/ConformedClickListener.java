/*
 * Opens ResposeStatusActivity for one CooperatePublic row when the view carrying this listener is
 * tapped. onClick reports the tap to MobileDispatcher, builds a join point from the class's static
 * part, packs listener, view and join point into a ConformedClickClosure and passes the linked
 * ProceedingJoinPoint to the AopClickEvent aspect. handleClick is reached only through that
 * closure's run, so whether it executes rests on what setClick does with the join point.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.CooperatePublic;
import com.evlenor.tmh.ResposeStatusActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConformedClickListener implements View.OnClickListener {

    final CooperatePublicAdapter adapter;
    final CooperatePublic cooperatePublic;

    ConformedClickListener(CooperatePublicAdapter adapter, CooperatePublic cooperatePublic) {
        this.adapter = adapter;
        this.cooperatePublic = cooperatePublic;
    }

    // Click body, run by the click aspect through the closure
    static final void handleClick(ConformedClickListener this_, View view, JoinPoint joinPoint) {
        // The intent is stored on the adapter's shared field, so each click from any listener of
        // this adapter replaces the one kept before.
        this_.adapter.intent = new Intent(this_.adapter.ctx,ResposeStatusActivity.class);
        this_.adapter.intent.putExtra("BidId", this_.cooperatePublic.getBidId());
        // Intent has no plain Object overload, so CooperatePublic must be Serializable or
        // Parcelable for this call to compile.
        this_.adapter.intent.putExtra("cooperatePublic",this_.cooperatePublic);
        this_.adapter.intent.putExtra("status", this_.cooperatePublic.getResponseStatus());//0=> 未响应成功,1=> 已响应成功,2=> 已确定,3 拒绝
        this_.adapter.ctx.startActivity(this_.adapter.intent);

    }

    @Override
    public void onClick(View v) {
        List<Object> _aop_parameterList = new ArrayList<>();
        _aop_parameterList.add(v);
        // Reports ConformedClickListener, the same class name used in the join point signature
        // below. Keep the two in step.
        MobileDispatcher.monitorListener(_aop_parameterList, "com/evlenor/adapter/ConformedClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // This slot order is the order the closure casts back: listener, view, join point.
        Object[] state = new Object[]{this,v,joinPoint};
        ProceedingJoinPoint linkClosureAndJoinPoint = new ConformedClickClosure(state).linkClosureAndJoinPoint(69648);
        aspect.setClick(linkClosureAndJoinPoint);
    }
    /**
     * Filled by the static block below; it is declared first so its null initializer runs before
     * initJoinPoint and does not overwrite the result.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoint() {
        Factory fact = new Factory("CooperatePublicAdapter.java", ConformedClickListener.class);
        clickJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.evlenor.adapter.ConformedClickListener", "android.view.View", "v", "", "void"), 147);
    }

    static {
        initJoinPoint();
    }

}
