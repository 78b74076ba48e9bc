package com.evlenor.adapter;

import android.text.ClipboardManager;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.Url;
import com.evlenor.model.BuildingDynamic;
import com.evlenor.service.FileUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Copy-button listener. It keeps the adapter for its context and the item for its text and image
 * path.
 */
class DynamicCopyClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp = null;
    final BuildingDynamicAdapter adapter;
    final BuildingDynamic dynamic;

    static {
        // tjp must exist before the first click, since onClick passes it to makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BuildingDynamicAdapter.java", DynamicCopyClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.DynamicCopyClickListener", "android.view.View", "v", "", "void"), 66);
    }

    DynamicCopyClickListener(BuildingDynamicAdapter buildingDynamicAdapter, BuildingDynamic buildingDynamic) {
        this.adapter = buildingDynamicAdapter;
        this.dynamic = buildingDynamic;
    }

    /**
     * The real click body. Its only caller is the closure's run. It copies the item's content to the
     * clipboard and loads the item's image through the preview prefix plus its path.
     */
    static final void onClick_aroundBody0(DynamicCopyClickListener listener, View v, JoinPoint joinPoint) {
        ClipboardManager clipboardManager = (ClipboardManager) listener.adapter.ctx.getSystemService("clipboard");
        clipboardManager.setText(listener.dynamic.getContent());
        FileUtils.url2Bitmap(listener.adapter.ctx, Url.WDPREVIEW + listener.dynamic.getImagin(), true);
    }

    @Override
    public void onClick(View v) {
        // Reports the click and its view to MobileDispatcher before the advised body is
        // dispatched.
        List<Object> params = new ArrayList<>();
        params.add(v);
        MobileDispatcher.monitorListener(params,"com/evlenor/adapter/DynamicCopyClickListener","onClick","onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(tjp, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        // The body is not called directly here. It is wrapped in a closure and handed to
        // AopClickEvent.
        event.setClick(new DynamicCopyClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
