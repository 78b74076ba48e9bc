/*
 * Opens an account's application proof in HWebViewActivity when the proof link in an
 * FxAccountAdapter row is tapped. onClick reports the tap and passes an
 * ApplicationProofClickClosure to AopClickEvent. The intent is built only when that closure runs
 * onClick_aroundBody0, using the adapter's context and the account captured at construction.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.FxAccount;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ApplicationProofClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;

   final FxAccountAdapter outer;
   final FxAccount account;

   static {
      ajc$preClinit();
   }

   ApplicationProofClickListener(FxAccountAdapter adapter, FxAccount account) {
      this.outer = adapter;
      this.account = account;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FxAccountAdapter.java", ApplicationProofClickListener.class);
      // Static part built once when the class loads and shared by every join point this listener
      // creates.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.ApplicationProofClickListener", "android.view.View", "v", "", "void"), 170);
   }

   static final void onClick_aroundBody0(ApplicationProofClickListener listener, View view, JoinPoint joinPoint) {
      Intent intent = new Intent(listener.outer.ctx, HWebViewActivity.class);
      // The page address is Url.WDPREVIEW followed by the card picture path; the adapter shows
      // this link only when that path is non-empty.
      intent.putExtra("URL", Url.WDPREVIEW + listener.account.getCardPic());
      listener.outer.ctx.startActivity(intent);
   }

   @Override
   public void onClick(View view) {
      // report the click to the monitoring agent, then run the handler through the click aspect
      List<Object> arguments = new ArrayList<>();
      arguments.add(view);
      MobileDispatcher.monitorListener(arguments, "com/evlenor/adapter/ApplicationProofClickListener", "onClick", "onClick(Landroid/view/View;)V");
      // This listener is both the this and target object, and the view is the only argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      AopClickEvent clickEvent = AopClickEvent.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      clickEvent.setClick((new ApplicationProofClickClosure(state)).linkClosureAndJoinPoint(69648));
   }
}
