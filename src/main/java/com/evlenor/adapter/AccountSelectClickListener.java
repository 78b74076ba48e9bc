/*
 * Handles a tap on an FxAccountAdapter row by toggling that account's selection flag and check
 * icon. onClick reports the tap, builds a join point and hands an AccountSelectClickClosure to
 * AopClickEvent. The selection logic in onClick_aroundBody0 runs only through that closure's run,
 * using the adapter, account, row holder and position captured at construction.
 */
package com.evlenor.adapter;

import android.util.Log;
import android.view.View;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.FxAccount;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AccountSelectClickListener implements View.OnClickListener {
   /**
    * Static description of onClick's execution, built once in ajc$preClinit when the class loads
    * and reused for every join point this listener creates.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;

   final FxAccountAdapter outer;
   final FxAccount account;
   final FxAccountAdapter.Holder holder;
   final int position;

   static {
      ajc$preClinit();
   }

   AccountSelectClickListener(FxAccountAdapter adapter, FxAccount account, FxAccountAdapter.Holder holder, int position) {
      this.outer = adapter;
      this.account = account;
      this.holder = holder;
      this.position = position;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FxAccountAdapter.java", AccountSelectClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.AccountSelectClickListener", "android.view.View", "v", "", "void"), 137);
   }

   /**
    * When the "isFx" preference is "1", each tap flips only this account, so several can be
    * selected. Otherwise accounts with role "A" ignore taps and the rest are single-select.
    * Selection is stored as the strings "true" and "false", and select2_m is the selected icon.
    */
   static final void onClick_aroundBody0(AccountSelectClickListener listener, View view, JoinPoint joinPoint) {
      if ("1".equals(SharedPreferenceUtils.getPrefString(listener.outer.ctx, "isFx"))) {
         // 已选中
         if ("true".equals(listener.account.getIsSelected())) {
            listener.holder.select_state.setImageResource(R.drawable.select1_m);
            listener.account.setIsSelected("false");
         } else {
            listener.holder.select_state.setImageResource(R.drawable.select2_m);
            listener.account.setIsSelected("true");
         }
      } else if (!"A".equals(listener.account.getRole())) {
         Log.d("TAG", "position:" + listener.position);
         if ("true".equals(listener.account.getIsSelected())) {
            listener.holder.select_state.setImageResource(R.drawable.select1_m);
            listener.account.setIsSelected("false");
         } else {
            // only one account can be selected here
            if (listener.outer.list != null) {
               for (FxAccount other : listener.outer.list) {
                  other.setIsSelected("false");
               }

               // Redraws the list so other visible rows drop their check icon; this row's holder
               // is updated directly below.
               listener.outer.notifyDataSetChanged();
            }

            // Set only after the loop, because the loop also cleared this account; with a null
            // list the other accounts keep their flags.
            listener.holder.select_state.setImageResource(R.drawable.select2_m);
            listener.account.setIsSelected("true");
         }
      }

   }

   @Override
   public void onClick(View view) {
      // report the click to the monitoring agent, then run the handler through the click aspect
      List<Object> arguments = new ArrayList<>();
      arguments.add(view);
      MobileDispatcher.monitorListener(arguments, "com/evlenor/adapter/AccountSelectClickListener", "onClick", "onClick(Landroid/view/View;)V");
      // This listener is both the this and target object, and the view is the only argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      AopClickEvent clickEvent = AopClickEvent.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      clickEvent.setClick((new AccountSelectClickClosure(state)).linkClosureAndJoinPoint(69648));
   }
}
