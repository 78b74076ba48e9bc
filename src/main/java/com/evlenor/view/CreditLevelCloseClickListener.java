/*
 * Runs the close click of AdvertiseDialog2 through the click aspect instead of directly. onClick
 * reports the view to MobileDispatcher, builds a JoinPoint from onClickJp, and gives
 * AopClickEvent.setClick a closure that holds this, the view and the JoinPoint.
 * onClick_aroundBody0 runs only when that closure is run.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreditLevelCloseClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer before any instance exists, and shared by every click.
     */
    private static JoinPoint.StaticPart onClickJp;
    final AdvertiseDialog2 dialog;
    final AdvertiseDialog2.DiaClickListener listener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdvertiseDialog2.java", CreditLevelCloseClickListener.class);
        onClickJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.CreditLevelCloseClickListener", "android.view.View", "v", "", "void"), 61);
    }

    CreditLevelCloseClickListener(AdvertiseDialog2 advertiseDialog2, AdvertiseDialog2.DiaClickListener diaClickListener) {
        this.dialog = advertiseDialog2;
        this.listener = diaClickListener;
    }

    /**
     * Dismisses the dialog first, then tells the listener through closeClick. The JoinPoint is not
     * used.
     */
    static final void onClick_aroundBody0(CreditLevelCloseClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.dialog.dismiss();
        clickListener.listener.closeClick();
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/view/CreditLevelCloseClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // this is passed as both this and target, and view is the only argument.
        JoinPoint makeJP = Factory.makeJP(onClickJp, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // Element order must match the indexes read back in CreditLevelCloseClickListenerAjcClosure1.run.
        Object[] objArr = new Object[]{this, view, makeJP};
        aspectOf.setClick(new CreditLevelCloseClickListenerAjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
