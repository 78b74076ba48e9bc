/*
 * Opens a file from the RecyclerView file list in HWebViewActivity when its row is tapped. Like
 * the other click listeners here, onClick reports to MobileDispatcher, builds a join point and
 * passes a FileRowClickClosure to AopClickEvent.setClick, and the intent is sent only when the
 * closure runs.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.Url;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FileRowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart tjp = null;
    final BuildingFileListAdapter adapter;
    /**
     * Only the index is stored; the file is read from the adapter's mList at tap time, so the
     * index must still be valid then, and list changes after binding change which file opens.
     */
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BuildingFileListAdapter.java", FileRowClickListener.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.FileRowClickListener", "android.view.View", "v", "", "void"), 70);
    }

    FileRowClickListener(BuildingFileListAdapter buildingFileListAdapter, int i) {
        this.adapter = buildingFileListAdapter;
        this.position = i;
    }

    static final void onClick_aroundBody0(FileRowClickListener listener, View v, JoinPoint joinPoint) {
        // Uses the context the adapter captured from the RecyclerView parent.
        Intent intent = new Intent(listener.adapter.ctx, HWebViewActivity.class);
        intent.putExtra("URL", Url.WDPREVIEW + listener.adapter.mList.get(listener.position).getFileId());
        listener.adapter.ctx.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        List<Object> params = new ArrayList<>();
        params.add(v);
        MobileDispatcher.monitorListener(params,"com/evlenor/adapter/FileRowClickListener","onClick","onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(tjp, this, this, v);
        AopClickEvent event = AopClickEvent.aspectOf();
        event.setClick(new FileRowClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
