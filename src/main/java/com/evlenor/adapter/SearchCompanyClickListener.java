/*
 * Forwards a tap on a company name to the adapter's item listener, along with the company it was
 * bound to. onClick reports the tap and passes a SearchCompanyClickClosure to AopClickEvent. The
 * forwarding in onClick_aroundBody0 runs only when that closure's run is called.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.FxSCompanyModel;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchCompanyClickListener implements View.OnClickListener {
   /**
    * Static part built once in ajc$preClinit when the class loads and shared by every join point
    * this listener creates.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;

   final FxSearchCompanyRVAdapter outer;
   final FxSCompanyModel entity;

   static {
      ajc$preClinit();
   }

   SearchCompanyClickListener(FxSearchCompanyRVAdapter adapter, FxSCompanyModel model) {
      this.outer = adapter;
      this.entity = model;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FxSearchCompanyRVAdapter.java", SearchCompanyClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.SearchCompanyClickListener", "android.view.View", "v", "", "void"), 132);
   }

   static final void onClick_aroundBody0(SearchCompanyClickListener listener, View view, JoinPoint joinPoint) {
      // The adapter's listener is read at tap time, so one set after binding is still used; with
      // none set, the tap does nothing.
      if (listener.outer.linsener != null) {
         listener.outer.linsener.onItemClick(listener.entity);
      }

   }

   @Override
   public void onClick(View view) {
      // report the click to the monitoring agent, then run the handler through the click aspect
      List<Object> arguments = new ArrayList<>();
      arguments.add(view);
      MobileDispatcher.monitorListener(arguments, "com/evlenor/adapter/SearchCompanyClickListener", "onClick", "onClick(Landroid/view/View;)V");
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      AopClickEvent clickEvent = AopClickEvent.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      clickEvent.setClick((new SearchCompanyClickClosure(state)).linkClosureAndJoinPoint(69648));
   }
}
