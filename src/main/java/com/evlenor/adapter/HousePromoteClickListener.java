/*
 * Handles taps on a row's one-key promote button. onClick reports the view to MobileDispatcher,
 * builds a join point from the static part prepared in the class initializer, and hands
 * AopClickEvent a HousePromoteClickClosure. The body in onClick_aroundBody0 runs only when that
 * closure is run. It logs a tracking event for signed-in users and then opens the promotion
 * screen.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.tmh.ClientPoolActivity;
import com.evlenor.tmh.HomeFragment;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HousePromoteClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final HousesDetailAdapterWD2 adapter;
   final Area area;
   final int position;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HousesDetailAdapterWD2.java", HousePromoteClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.HousePromoteClickListener", "android.view.View", "v", "", "void"), 296);
   }

   HousePromoteClickListener(HousesDetailAdapterWD2 adapter, Area area, int position) {
      this.adapter = adapter;
      this.area = area;
      this.position = position;
   }

   /**
    * Tracking depends on the adapter's tj_type. A value of 0 logs the home page event and 1 logs
    * an event named after the current context class. Any other value logs nothing, such as the -1
    * left by the one-argument adapter constructor.
    */
   static final void onClick_aroundBody0(HousePromoteClickListener listener, View view, JoinPoint joinPoint) {
      //埋点
      if (User.checkLogin(listener.adapter.ctx)) {
         if (listener.adapter.tj_type == 0) {
            BuriedPointConstance.buriedEvent(listener.adapter.ctx, "P00211", "首页页面", "E00002", true, HomeFragment.class.getName(), "P00226", ClientPoolActivity.class.getName(), listener.area.getAreaid(), "", "");
         } else if (listener.adapter.tj_type == 1) {
            BuriedPointConstance.buriedEvent(listener.adapter.ctx, "P00218", listener.adapter.ctx.getResources().getString(R.string.hzlp_page), "E00004", true, listener.adapter.ctx.getClass().getName(), "P00226", ClientPoolActivity.class.getName(), listener.area.getAreaid(), "", "");
         }
      }
      // Runs whether or not User.checkLogin passed. It reads the row from the adapter's current
      // datas at position rather than the area captured at bind time.
      ClientPoolActivity.Companion.startPromoteWithArea(listener.adapter.ctx, listener.adapter.datas.get(listener.position));

   }

   public void onClick(View v) {
      List<Object> tempList = new ArrayList<>();
      tempList.add(v);
      MobileDispatcher.monitorListener(tempList, "com/evlenor/adapter/HousePromoteClickListener", "onClick", "onClick(Landroid/view/View;)V");
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      AopClickEvent clickEvent = AopClickEvent.aspectOf();
      // The argument order must match the state indices used in
      // HousePromoteClickClosure.run.
      Object[] args = new Object[]{this, v, joinPoint};
      clickEvent.setClick(new HousePromoteClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
