/*
 * Handles the OK button of SroomBindClientDialog. Each click is first reported to
 * MobileDispatcher.monitorListener. It then reaches onClick_aroundBody0 only through a closure
 * given to AopClickEvent.setClick. That body dismisses the dialog and then calls okButton on the
 * DiaClickListener when one is present. The static join-point part is created once at class load
 * and shared by all clicks.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SroomBindClientOkClickListener implements View.OnClickListener {
    /**
     * The static description of onClick's execution, set by ajc$preClinit when the class loads and
     * used to build each click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SroomBindClientDialog dialog;
    final SroomBindClientDialog.DiaClickListener listener;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SroomBindClientDialog.java", SroomBindClientOkClickListener.class);
        // The class and method names in this signature must match onClick(View) here, or the join
        // point would describe a different method.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.SroomBindClientOkClickListener", "android.view.View", "v", "", "void"), 75);
    }

    SroomBindClientOkClickListener(SroomBindClientDialog sroomBindClientDialog, SroomBindClientDialog.DiaClickListener diaClickListener) {
        this.dialog = sroomBindClientDialog;
        this.listener = diaClickListener;
    }

    public void onClick(View view) {
        // This listener is both this and target of the join point, and the clicked view is its
        // only argument.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/view/SroomBindClientOkClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // The array order, listener then view then join point, must match the indexes read in
        // SroomBindClientOkClickListenerAjcClosure1.run.
        AopClickEvent.aspectOf().setClick(new SroomBindClientOkClickListenerAjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final  void onClick_aroundBody0(SroomBindClientOkClickListener clickListener, View view, JoinPoint joinPoint) {
        // The dismissal happens first, so okButton gets a dialog that is already dismissed.
        // Without a listener the click just closes it.
        clickListener.dialog.dismiss();
        SroomBindClientDialog.DiaClickListener diaClickListener = clickListener.listener;
        if (diaClickListener != null) {
            diaClickListener.okButton(clickListener.dialog);
        }
    }
}
