/*
 * Handles taps on a room row's promote button. onClick passes the view to
 * MobileDispatcher.monitorListener, builds an AspectJ join point from the static descriptor, and
 * hands the click aspect a PromoteClickClosure that holds this listener, the view and the join
 * point. onClick_aroundBody0 runs only through that closure, and it opens the promote screen for
 * the row's area.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.SpecialRoomActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PromoteClickListener implements android.view.View.OnClickListener {

    /**
     * Built once in the static block and shared by every instance; each click makes its own join
     * point from it.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    final SPRoomListRVAdapter adapter;
    final Area area;

    static {

        Factory factory = new Factory("SPRoomListRVAdapter.java", PromoteClickListener.class);

        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.PromoteClickListener", "android.view.View", "v", "", "void"), 332);
    }

    PromoteClickListener(SPRoomListRVAdapter adapter, Area area) {
        this.adapter = adapter;
        this.area = area;
    }

    // Click body; the click aspect runs it through PromoteClickClosure.
    static final void onClick_aroundBody0(PromoteClickListener listener, View view, JoinPoint point) {
        // Does nothing when the login check fails or the row was bound with a null area.
        if (User.checkLogin(listener.adapter.mContext) && listener.area != null) {
            listener.adapter.mContext.getClass().getClass().equals(SpecialRoomActivity.class.getName());
            ClientPoolActivity.Companion.startPromoteWithArea(listener.adapter.mContext, listener.area);
        }
    }

    @Override
    public void onClick(View view) {
        List<Object> paras = new ArrayList<>();
        paras.add(view);
        MobileDispatcher.monitorListener(paras, "com/evlenor/adapter/PromoteClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
        AopClickEvent aspectClick = AopClickEvent.aspectOf();
        // onClick never calls the body itself; it only passes the closure to the aspect's
        // setClick.
        aspectClick.setClick(new PromoteClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
    }
}
