/*
 * Handles taps on a SingleAdapter row by opening DetailClientInfoActivity for the house at the
 * bound position. onClick records the click with MobileDispatcher and wraps onClick_aroundBody0 in
 * a RoomInfoClickClosure handed to AopClickEvent, so the detail screen starts only when that
 * closure runs. The listener keeps the adapter itself, so the extras come from the adapter's
 * fields as they are at click time.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.DetailClientInfoActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RoomInfoClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SingleAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SingleAdapter.java", RoomInfoClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.RoomInfoClickListener", "android.view.View", "v", "",
                        "void"), 83);
    }

    RoomInfoClickListener(SingleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    //打开房间详情
    static final void onClick_aroundBody0(RoomInfoClickListener listener, View view, JoinPoint joinPoint) {
        // adapter.ctx is set in SingleAdapter.onCreateViewHolder, which runs before any row can be
        // bound or clicked. The house is looked up by the stored position, so if houseList has
        // shrunk since binding, get throws IndexOutOfBoundsException.
        Intent intent = new Intent(listener.adapter.ctx, DetailClientInfoActivity.class);
        intent.putExtra("roomId", listener.adapter.houseList.get(listener.position).getRoomId());
        intent.putExtra("areaName", listener.adapter.houseList.get(listener.position).getAreaName());
        intent.putExtra("areaId", listener.adapter.areaId);
        intent.putExtra("city", listener.adapter.city);
        intent.putExtra("averagePrice", listener.adapter.averaPrice);
        listener.adapter.ctx.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/adapter/RoomInfoClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        AopClickEvent event = AopClickEvent.aspectOf();
        // Order must match the casts in RoomInfoClickClosure.run.
        Object[] args = {this, view, joinPoint};
        event.setClick(new RoomInfoClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
