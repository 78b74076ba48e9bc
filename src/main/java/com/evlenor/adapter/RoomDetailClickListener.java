/*
 * Handles taps on a whole room row. onClick passes the view to MobileDispatcher.monitorListener,
 * builds an AspectJ join point and gives the click aspect a RoomDetailClickClosure. The body in
 * onClick_aroundBody0 runs only through that closure, and it opens the detail screen for the row's
 * area.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.tmh.SRoomDetailActivity;
import com.evlenor.tmh.SpecialRoomActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RoomDetailClickListener implements android.view.View.OnClickListener {
   /**
    * Static join point descriptor, created once in the static block and reused for every click.
    */
   private static JoinPoint.StaticPart clickPoint = null;
   final SPRoomListRVAdapter adapter;
   final Area area;

   static {
      Factory factory = new Factory("SPRoomListRVAdapter.java", RoomDetailClickListener.class);
      clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.RoomDetailClickListener", "android.view.View", "v", "", "void"), 321);
   }

   RoomDetailClickListener(SPRoomListRVAdapter adapter, Area area) {
      this.adapter = adapter;
      this.area = area;
   }

   @Override
   public void onClick(View view) {
      List<Object> paras = new ArrayList<>();
      paras.add(view);
      MobileDispatcher.monitorListener(paras, "com/evlenor/adapter/RoomDetailClickListener", "onClick", "onClick(Landroid/view/View;)V");
      JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
      AopClickEvent aspectClick = AopClickEvent.aspectOf();
      // The closure's array holds the listener, then the view, then the join point, the order
      // RoomDetailClickClosure.run reads them in.
      aspectClick.setClick((new RoomDetailClickClosure(new Object[]{this, view, point})).linkClosureAndJoinPoint(69648));
   }

   // Click body; the click aspect runs it through RoomDetailClickClosure.
   static final void onClick_aroundBody0(RoomDetailClickListener listener, View view, JoinPoint point) {
      listener.adapter.mContext.getClass().getClass().equals(SpecialRoomActivity.class.getName());
      // Unlike the promote body, this one has no login or null check; the area is passed on
      // exactly as it was bound.
      SRoomDetailActivity.lauchSPDetailActivity(listener.adapter.mContext, listener.area);
   }
}
