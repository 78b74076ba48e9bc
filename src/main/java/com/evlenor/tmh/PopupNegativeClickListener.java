/*
 * Handles the negative button of MainTab's popup message dialog. onClick reports the click to the
 * Cloudwise dispatcher, then passes AopClickEvent.setClick a PopupNegativeClickClosure, whose run
 * calls onClickBody to dismiss the dialog.
 */
package com.evlenor.tmh;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopupNegativeClickListener implements View.OnClickListener {
    final MainTab mainTab;

    PopupNegativeClickListener(MainTab mainTab) {
        this.mainTab = mainTab;
    }

    /**
     * Nulling the field after dismiss is what lets a later dialog_popup call show a new popup;
     * otherwise the stale reference would block it.
     */
    static final void onClickBody(PopupNegativeClickListener popupNegativeClickListener, View v, JoinPoint joinPoint) {
        popupNegativeClickListener.mainTab.dialog.dismiss();//dialog消失
        popupNegativeClickListener.mainTab.dialog = null;
    }

    /**
     * Filled once by preClinit in the static initializer; onClick builds its runtime JoinPoint
     * from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;//在onClick方法中切

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MainTab.java", PopupNegativeClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.evlenor.tmh.MainTab$9", "android.view.View", "v", "", "void"), 916);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<Object>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/tmh/MainTab$9", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint jp = Factory.makeJP(clickJoinPoint, (Object) this, (Object) this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        Object[] a = new Object[]{this, v, jp};
        // The {this, v, jp} order must match the indices PopupNegativeClickClosure.run reads.
        aspect.setClick(new PopupNegativeClickClosure(a).linkClosureAndJoinPoint(69648));
    }
}
