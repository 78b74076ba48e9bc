/*
 * Handles taps on a row's share button. onClick reports the click to MobileDispatcher and passes a
 * HouseShareClickClosure to AopClickEvent, so the body in onClick_aroundBody0 runs only through
 * that closure. For a signed-in user the body opens a BuildingInfoShareDialog whose
 * HouseShareDialogListener holds this listener. Later permission and poster listeners reach the
 * adapter and row position through that listener.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.view.BuildingInfoShareDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HouseShareClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final HousesDetailAdapterWD2 adapter;
   final Area area;
   final int position;

   static {
      ajc$preClinit();
   }

   /**
    * Runs once from the static initializer, so ajc$tjp_0 is set before the first tap;
    * Factory.makeJP builds each join point from it.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("HousesDetailAdapterWD2.java", HouseShareClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.HouseShareClickListener", "android.view.View", "v", "", "void"), 219);
   }

   HouseShareClickListener(HousesDetailAdapterWD2 adapter, int position, Area area) {
      this.adapter = adapter;
      this.position = position;
      this.area = area;
   }

   /**
    * A user who fails User.checkLogin gets no dialog. The dialog's id comes from the area captured
    * at bind time, not a fresh read of datas.
    */
   static final void onClick_aroundBody0(HouseShareClickListener listener, View view, JoinPoint joinPoint) {
      if (User.checkLogin(listener.adapter.ctx)) {
         BuildingInfoShareDialog dialog = new BuildingInfoShareDialog(listener.adapter.ctx, new HouseShareDialogListener(listener));
         dialog.setAreId(listener.area.getAreaid(), 1);
         dialog.getWindow().getDecorView().setPadding(0, 0, -3, 0);
         dialog.show();
      }

   }

   public void onClick(View v) {
      List<Object> tempList = new ArrayList<>();
      tempList.add(v);
      MobileDispatcher.monitorListener(tempList, "com/evlenor/adapter/HouseShareClickListener", "onClick", "onClick(Landroid/view/View;)V");
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      AopClickEvent clickEvent = AopClickEvent.aspectOf();
      // The argument order must match the state indices used in
      // HouseShareClickClosure.run.
      Object[] args = new Object[]{this, v, joinPoint};
      clickEvent.setClick(new HouseShareClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
