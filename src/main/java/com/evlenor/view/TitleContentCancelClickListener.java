/*
 * Handles a tap on the dialog's not_need button. onClick reports the clicked view to
 * MobileDispatcher, builds a join point, wraps onClick_aroundBody0 in a closure and passes that
 * closure to AopClickEvent.setClick. The body runs only when the closure's run is invoked; it
 * dismisses the dialog first and then calls cancelButton on the listener, if one was given.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TitleContentCancelClickListener implements View.OnClickListener {
    final TitleContentDialog dialog;
    final TitleContentDialog.DiaClickListener listener;
    /**
     * Static description of the onClick execution, set once in the static initializer so that each
     * click only builds a per-call join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    TitleContentCancelClickListener(TitleContentDialog titleContentDialog, TitleContentDialog.DiaClickListener diaClickListener) {
        this.dialog = titleContentDialog;
        this.listener = diaClickListener;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TitleContentDialog.java", TitleContentCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.TitleContentCancelClickListener", "android.view.View", "v", "", "void"), 106);
    }

    @Override
    public void onClick(View view) {
        List<Object> arrayList = new ArrayList<>();
        arrayList.add(view);
        MobileDispatcher.monitorListener(arrayList, "com/evlenor/view/TitleContentCancelClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // The join point records this listener as both this and target, with the clicked view as
        // its single argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        TitleContentCancelClickListenerAjcClosure1 closure = new TitleContentCancelClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
        clickEvent.setClick(closure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Dismissing before the callback means the listener receives a dialog that is already
     * dismissed; a null listener means the tap only closes it.
     */
    static final void onClick_aroundBody0(TitleContentCancelClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.dialog.dismiss();
        if (clickListener.listener != null) {
            clickListener.listener.cancelButton(clickListener.dialog);
        }
    }
}
