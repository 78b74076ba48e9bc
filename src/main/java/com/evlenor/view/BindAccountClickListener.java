/*
 * Handles a tap on the bind-account option of WechatLoginDialog. onClick reports the tap to the
 * monitoring agent. It then wraps this listener, the view and an AspectJ join point in an
 * OnClickClosure and passes it to the AopClickEvent aspect. When that closure runs, onClickBody
 * dismisses the owning dialog and then calls bind_account on the callback, if one was given. The
 * static join-point part is built once, when the class initializes, and every instance shares it.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class BindAccountClickListener implements View.OnClickListener {
        final WechatLoginDialog dialog;
        final WechatLoginDialog.DiaClickListener listener;

        BindAccountClickListener(WechatLoginDialog dialog, WechatLoginDialog.DiaClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        /**
         * The dialog is dismissed before the callback, so it is already closing when bind_account
         * runs; with a null listener the dialog is still dismissed.
         */
        static final void onClickBody(BindAccountClickListener clickListener, View view, JoinPoint jp) {
            clickListener.dialog.dismiss();
            if (null != clickListener.listener) {
                clickListener.listener.bind_account();
            }
        }

        // Reports the click to the monitoring agent, then hands the click body to the click aspect.
        @Override
        public void onClick(View view) {
            List<Object> args = new ArrayList<>();
            args.add(view);
            MobileDispatcher.monitorListener(args, "com/evlenor/view/BindAccountClickListener", "onClick", "onClick(Landroid/view/View;)V");
            AopClickEvent.aspectOf().setClick(new OnClickClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        }
        static {
            // Class initialization runs this before any onClick call, so onClickJoinPoint is set
            // whenever Factory.makeJP reads it.
            initJoinPoints();
        }
        private static void initJoinPoints() {
            Factory factory = new Factory("WechatLoginDialog.java", BindAccountClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.BindAccountClickListener", "android.view.View", "v", "", "void"), 36);
        }
        /**
         * This field has no initializer. Adding one, such as = null, would overwrite the value set
         * by initJoinPoints, because static initializers run in textual order.
         */
        private static JoinPoint.StaticPart onClickJoinPoint;
        // Runs the click body when the aspect proceeds.
        static class OnClickClosure extends AroundClosure {
            public OnClickClosure(Object[] state) {
                super(state);
            }
            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                // The casts rely on the array order built in onClick: listener, view, join point.
                onClickBody((BindAccountClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
    }
