/*
 * Runs the click on AmplifyImageDialog's view through the click aspect instead of directly.
 * onClick reports the view to MobileDispatcher, builds a JoinPoint from onClickJp, and gives
 * AopClickEvent.setClick a closure that holds this, the view and the JoinPoint. The real work,
 * onClick_aroundBody0, runs only when that closure is run.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmplifyImageClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer before any instance exists, and shared by every click.
     */
    private static JoinPoint.StaticPart onClickJp;
    final AmplifyImageDialog dialog;
    final AmplifyImageDialog.DiaClickListener listener;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AmplifyImageDialog.java", AmplifyImageClickListener.class);
        onClickJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.AmplifyImageClickListener", "android.view.View", "v", "", "void"), 34);
    }

    AmplifyImageClickListener(AmplifyImageDialog amplifyImageDialog, AmplifyImageDialog.DiaClickListener diaClickListener) {
        this.dialog = amplifyImageDialog;
        this.listener = diaClickListener;
    }

    /**
     * Calls the listener's shortClick before it dismisses the dialog. The JoinPoint is not used.
     */
    static final void onClick_aroundBody0(AmplifyImageClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.listener.shortClick();
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/view/AmplifyImageClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // this is passed as both this and target, and view is the only argument.
        JoinPoint makeJP = Factory.makeJP(onClickJp, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // Element order must match the indexes read back in AmplifyImageClickListenerAjcClosure1.run.
        Object[] objArr = new Object[]{this, view, makeJP};
        aspectOf.setClick(new AmplifyImageClickListenerAjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
