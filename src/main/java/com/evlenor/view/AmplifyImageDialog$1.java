package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap handler for the enlarged image. It holds the dialog and the listener.
 */
class AmplifyImageDialog$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJp;
    final /* synthetic */ AmplifyImageDialog val$dialog;
    final /* synthetic */ AmplifyImageDialog.DiaClickListener val$listener;

    static {
        initJoinPoints();
    }

    /**
     * Runs once per class load. Every click shares this static description of onClick(View).
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AmplifyImageDialog.java", AmplifyImageDialog$1.class);
        onClickJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.AmplifyImageDialog$1", "android.view.View", "v", "", "void"), 34);
    }

    AmplifyImageDialog$1(AmplifyImageDialog amplifyImageDialog, AmplifyImageDialog.DiaClickListener diaClickListener) {
        this.val$dialog = amplifyImageDialog;
        this.val$listener = diaClickListener;
    }

    /**
     * Unlike the AdvertiseDialog2 handlers, shortClick is called before the dismiss.
     */
    static final void onClick_aroundBody0(AmplifyImageDialog$1 amplifyImageDialog$1, View view, JoinPoint joinPoint) {
        amplifyImageDialog$1.val$listener.shortClick();
        amplifyImageDialog$1.val$dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/view/AmplifyImageDialog$1", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(onClickJp, this, this, view);
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        // Element order must match the indexes read back in AmplifyImageDialog$1$AjcClosure1.run.
        Object[] objArr = new Object[]{this, view, makeJP};
        aspectOf.setClick(new AmplifyImageDialog$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
