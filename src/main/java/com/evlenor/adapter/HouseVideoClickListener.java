/*
 * A click on the video icon is reported to MobileDispatcher with its view. It is then wrapped in a
 * join point and a HouseVideoClickClosure and handed to AopClickEvent. Only if that aspect
 * proceeds does the closure's run call onClick_aroundBody0. The static join-point part is shared
 * by every instance.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Video-icon listener. The body is empty, so a click only passes through monitoring and
 * AopClickEvent.
 */
class HouseVideoClickListener implements View.OnClickListener {
   /**
    * It is built once at class load and reused by every onClick call to make its per-click join
    * point.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final HousesDetailAdapterWD2 adapter;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("HousesDetailAdapterWD2.java", HouseVideoClickListener.class);
      // The signature describes public void onClick(View v), which is what the aspect sees through
      // the join point.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.HouseVideoClickListener", "android.view.View", "v", "", "void"), 458);
   }

   HouseVideoClickListener(HousesDetailAdapterWD2 adapter) {
      this.adapter = adapter;
   }

   /**
    * The closure's run calls this, so a proceeding aspect returns without any further effect.
    */
   static final void onClick_aroundBody0(HouseVideoClickListener listener, View view, JoinPoint joinPoint) {
   }

   public void onClick(View v) {
      List<Object> tempList = new ArrayList<>();
      tempList.add(v);
      MobileDispatcher.monitorListener(tempList, "com/evlenor/adapter/HouseVideoClickListener", "onClick", "onClick(Landroid/view/View;)V");
      // The listener is bound as both this and target, with v as the only argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      AopClickEvent clickEvent = AopClickEvent.aspectOf();
      // The argument order must match the state indices used in
      // HouseVideoClickClosure.run.
      Object[] args = new Object[]{this, v, joinPoint};
      // The closure is linked to its join point before being passed, so the aspect can proceed
      // through it.
      clickEvent.setClick(new HouseVideoClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
