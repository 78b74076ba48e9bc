/*
 * Click handler for a dynamic item's image. onClick reports the click to MobileDispatcher, builds
 * a join point from the static part made once at class load, and passes a DynamicImageClickClosure
 * to AopClickEvent.setClick. The enlarge-image body runs only when that closure's run is invoked,
 * never directly from onClick.
 */
package com.evlenor.adapter;

import android.view.View;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Url;
import com.evlenor.model.BuildingDynamic;
import com.evlenor.view.AmplifyImageDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp = null;
    final BuildingDynamicAdapter adapter;
    final BuildingDynamic dynamic;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BuildingDynamicAdapter.java", DynamicImageClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.DynamicImageClickListener", "android.view.View", "v", "", "void"), 75);
    }

    DynamicImageClickListener(BuildingDynamicAdapter buildingDynamicAdapter, BuildingDynamic buildingDynamic) {
        this.adapter = buildingDynamicAdapter;
        this.dynamic = buildingDynamic;
    }

    static final void onClick_aroundBody0(DynamicImageClickListener listener, View v, JoinPoint joinPoint) {
        // The dialog is built from the preview prefix plus the image path even when the path is
        // empty, but it is shown only when the path is non-null and non-empty.
        AmplifyImageDialog dialog = new AmplifyImageDialog(listener.adapter.ctx, Url.WDPREVIEW + listener.dynamic.getImagin(), new DynamicImageDialogListener(listener));
        if (StringUtil.isNotNullOrEmpty(listener.dynamic.getImagin())) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        List<Object> params = new ArrayList<>();
        params.add(v);
        MobileDispatcher.monitorListener(params,"com/evlenor/adapter/DynamicImageClickListener","onClick","onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(tjp, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // The array order must match the casts in the closure's run: listener, view, join point.
        event.setClick(new DynamicImageClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
