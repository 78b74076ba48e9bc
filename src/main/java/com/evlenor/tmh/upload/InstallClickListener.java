/*
 * Starts the APK install when the dialog's button is clicked after a finished download, routing
 * the click through the click aspect. onClick records the click and packs the listener, view and
 * join point into a closure for the aspect's setClick. Only when that closure runs does
 * onClickBody call the dialog's downComplete with the stored file. The static join point
 * description is built in the static initializer, which runs before any click.
 */
package com.evlenor.tmh.upload;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class InstallClickListener implements View.OnClickListener {
    /**
     * The dialog to call back and the finished APK, both fixed when UpdateDialog installs this
     * listener after the download completes.
     */
    final UpdateDialog dialog;
    final File file;

    InstallClickListener(UpdateDialog dialog, File file) {
        this.dialog = dialog;
        this.file = file;
    }

    // Reports the click to the monitor, then hands the click body to the click aspect
    @Override
    public void onClick(View view) {
        List<Object> objects = new ArrayList<Object>();
        objects.add(view);
        MobileDispatcher.monitorListener(objects, "com/evlenor/tmh/upload/InstallClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = view;
        state[2] = joinPoint;
        AroundClosure closure = new InstallClickListenerAjcClosure1(state);
        aspect.setClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
        Factory joinFactory = new Factory("UpdateDialog.java", InstallClickListener.class);
        clickJoinPoint = joinFactory.makeSJP("method-execution", joinFactory.makeMethodSig("1", "onClick", "com.evlenor.tmh.upload.InstallClickListener", "android.view.View", "v", "", "void"), 249);
    }

    static {
        initJoinPoints();
    }

    /**
     * Static, so the closure can call it with the listener taken from its state array.
     */
    static final void onClickBody(InstallClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.downComplete(listener.file);
    }
}
