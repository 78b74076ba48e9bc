/*
 * Opens the strategic-cooperation invitation letter of a row's item in LWebViewActivity, titled
 * with the invitation_letter_for_strategic_cooperation string. onClick reports the tap to
 * MobileDispatcher, builds a join point and passes a LetterClickClosure holding listener, view and
 * join point to the AopClickEvent aspect; the closure's run is what calls handleClick.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.CooperatePublic;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LetterClickListener implements View.OnClickListener {

    final CooperatePublicAdapter adapter;
    final CooperatePublic cooperatePublic;

    LetterClickListener(CooperatePublicAdapter adapter, CooperatePublic cooperatePublic) {
        this.adapter = adapter;
        this.cooperatePublic = cooperatePublic;
    }

    // Click body, run by the click aspect through the closure
    static final void handleClick(LetterClickListener this_, View view, JoinPoint joinPoint) {
        // The address is Url.WDPREVIEW with the item's letter value appended directly; no
        // separator is added here.
        LWebViewActivity.start(this_.adapter.ctx, Url.WDPREVIEW + this_.cooperatePublic.getLetter(),this_.adapter.ctx.getString(R.string.invitation_letter_for_strategic_cooperation),false,null);

    }

    @Override
    public void onClick(View v) {
        List<Object> _aop_parameterList = new ArrayList<>();
        _aop_parameterList.add(v);
        // Reports LetterClickListener, the same class name used in the join point signature
        // below.
        MobileDispatcher.monitorListener(_aop_parameterList, "com/evlenor/adapter/LetterClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // Each click gets a fresh join point tied to the static part, with this listener as both
        // this and target and v as the argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // The closure's casts rely on this slot order.
        Object[] state = new Object[]{this,v,joinPoint};
        ProceedingJoinPoint linkClosureAndJoinPoint = new LetterClickClosure(state).linkClosureAndJoinPoint(69648);
        aspect.setClick(linkClosureAndJoinPoint);
    }
    /**
     * Declared before the static block so its null initializer runs first and initJoinPoint's
     * value stays.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoint() {
        Factory fact = new Factory("CooperatePublicAdapter.java", LetterClickListener.class);
        clickJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.evlenor.adapter.LetterClickListener", "android.view.View", "v", "", "void"), 165);
    }

    static {
        initJoinPoint();
    }

}
