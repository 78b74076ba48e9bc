/*
 * Handles taps on the client list by sending each click through a monitoring call and the
 * AopClickEvent aspect before any selection changes. onItemClick packs its arguments into a
 * ClientItemClickClosure. The selection body, onItemClickBody, runs only when that closure runs,
 * and it edits the activity's shared list and adapter.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ClientItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The click body reads and changes this activity's list and adapter, so both must be set
     * before the first click.
     */
    final SRoomChooseClientActivity outer;

    ClientItemClickListener(SRoomChooseClientActivity activity) {
        this.outer = activity;
    }

    private static JoinPoint.StaticPart onItemClickPart;

    static {
        // The static part must exist before any click, because onItemClick passes it to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SRoomChooseClientActivity.java", ClientItemClickListener.class);
        onItemClickPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.evlenor.tmh.ClientItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 155);
    }

    // 点选行切换选中状态，其余行取消选中
    static final void onItemClickBody(ClientItemClickListener listener, AdapterView adapterView, View view, int i, long j, JoinPoint joinPoint) {
        // The tapped position is shifted down by one before it indexes list. With 3 entries,
        // tapping position 2 flips entry 1 and clears entries 0 and 2. Position 0 matches no index
        // and clears every entry. Position 4 fails the size check and changes nothing.
        if (listener.outer.list != null && listener.outer.list.size() > i - 1) {
            for (int i2 = 0; i2 < listener.outer.list.size(); i2++) {
                if (i2 == i - 1) {
                    if (listener.outer.list.get(i2).isSelect()) {
                        listener.outer.list.get(i2).setSelect(false);
                    } else {
                        listener.outer.list.get(i2).setSelect(true);
                    }
                } else {
                    listener.outer.list.get(i2).setSelect(false);
                }
            }
            listener.outer.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The objArr order built below must match the casts in ClientItemClickClosure.run, or the
        // closure fails with a ClassCastException.
        List<Object> arrayList = new ArrayList<>();
        arrayList.add(adapterView);
        arrayList.add(view);
        arrayList.add(Integer.valueOf(i));
        arrayList.add(Long.valueOf(j));
        MobileDispatcher.monitorListener(arrayList, "com/evlenor/tmh/ClientItemClickListener", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        JoinPoint makeJP = Factory.makeJP(onItemClickPart, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        Object[] objArr = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(j), makeJP};
        aspectOf.onItemClick(new ClientItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
