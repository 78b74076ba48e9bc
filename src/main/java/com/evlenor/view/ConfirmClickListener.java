/*
 * Applies the filter choices when the confirm button is pressed. onClick reports the click, then
 * wraps this listener, the view and a fresh join point in a ConfirmClickClosure and hands it to
 * AopClickEvent.setClick. When the closure runs, onClickBody passes the six captured containers to
 * ScreenWindow.setConfirmData, which reads their checked children, and then dismisses the window.
 */
package com.evlenor.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * These are the same view instances the ScreenWindow constructor found in its content view, so
     * reading them here sees the user's live selections.
     */
    final LinearLayout aLinear;
    final LinearLayout pLinear;
    final ScreenWindow screenWindow;
    final LinearLayout doorLinear;
    final RadioGroup priceGroup;
    final RadioGroup linear1st;
    final RadioGroup linear2nd;

    static {
        initJoinPoint();
    }

    ConfirmClickListener(ScreenWindow screenWindow, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RadioGroup radioGroup, RadioGroup radioGroup2, RadioGroup radioGroup3) {
        this.screenWindow = screenWindow;
        this.aLinear = linearLayout;
        this.pLinear = linearLayout2;
        this.doorLinear = linearLayout3;
        this.priceGroup = radioGroup;
        this.linear1st = radioGroup2;
        this.linear2nd = radioGroup3;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ScreenWindow.java", ConfirmClickListener.class);
        // Names this class, matching the name passed to the monitoring call in onClick.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.ConfirmClickListener", "android.view.View", "v", "", "void"), 295);
    }

    /**
     * Runs only through ConfirmClickClosure.run.
     */
    static final void onClickBody(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        // Reports first, then closes; setConfirmData does nothing when no ScreenInterface was set,
        // but the window is still dismissed.
        confirmClickListener.screenWindow.setConfirmData(confirmClickListener.aLinear, confirmClickListener.pLinear, confirmClickListener.doorLinear, confirmClickListener.priceGroup, confirmClickListener.linear1st, confirmClickListener.linear2nd);
        confirmClickListener.screenWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        List<Object> stack = new ArrayList<>();
        stack.add(view);
        MobileDispatcher.monitorListener(stack, "com/evlenor/view/ConfirmClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // Same slot order that ConfirmClickClosure.run expects: listener, view, join point.
        Object[] objArr = new Object[3];
        objArr[0] =this;
        objArr[1] = view;
        objArr[2] = makeJP;
        aspectOf.setClick(new ConfirmClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
