/*
 * Click handler for the contact person's phone button. onClick passes the view to
 * MobileDispatcher.monitorListener. It then packs itself, the view and a join point into a
 * PhoneCallClickListenerAjcClosure1, which it hands to the AopClickEvent aspect; the closure's run
 * method calls handleClick. handleClick needs a logged-in user. It splits the fragment's Phone
 * text with UtilTools.findNumber and then shows either a pick list or a yes/no dialog, and both of
 * those reach onLogCallMsg.
 */
package com.evlenor.tmh;

import android.view.View;

import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhoneCallClickListener implements android.view.View.OnClickListener {

    final ProjectInfoFragment fragment;
    /**
     * preClinit builds this from the static initializer, so it is set before any onClick reads it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        List<Object> views = new ArrayList<>();
        views.add(v);
        MobileDispatcher.monitorListener(views, "com/evlenor/tmh/PhoneCallClickListener", "onClick", "onClick(Landroid/view/View;)V");
        // 点击经由切面分发，实际处理在 handleClick 中
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // The order must match the casts in PhoneCallClickListenerAjcClosure1.run: listener, then
        // view, then join point.
        Object[] args = {this, v, joinPoint};
        event.setClick(new PhoneCallClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    PhoneCallClickListener(final ProjectInfoFragment fragment) {
        this.fragment = fragment;
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ProjectInfoFragment.java", PhoneCallClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.PhoneCallClickListener", "android.view.View", "v", "", "void"), 222);
    }

    /**
     * This is static so the closure can call it with the listener it captured.
     */
    static final void handleClick(PhoneCallClickListener listener, View v, JoinPoint joinPoint) {
        if (User.checkLogin(listener.fragment.ctx)) {
            final String[] ns = UtilTools.findNumber(listener.fragment.Phone);
            // For example, if findNumber returns two numbers, the user picks one from a list; with
            // one number or none, the confirm dialog shows the whole Phone text.
            if (ns.length > 1) {
                UIUtil.showChoiceDialog(listener.fragment.ctx, ns, new ChoiceDialogListener(listener, ns));
            } else {
                UIUtil.showAskDialog(listener.fragment.ctx, String.format(listener.fragment.getString(R.string.call_s), listener.fragment.Phone + ""), new AskDialogListener(listener));
            }
        }

    }
}
