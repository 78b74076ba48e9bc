/*
 * Handles taps on the dialog's not_need button by reporting the click to MobileDispatcher and then
 * routing it through AopClickEvent. The real work, dismissing the dialog and calling cancelButton,
 * is done in onClickBody. onClickBody runs only when the closure handed to setClick is run, so
 * AopClickEvent decides whether and when that happens.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*默认的Button的监听器*/
class CancelClickListener
  implements View.OnClickListener
{
  /**
   * Static description of onClick, built once in the static block and shared by every instance;
   * makeJP pairs it with each call's target and view.
   */
  private static JoinPoint.StaticPart joinPoint = null;

  static
  {
    initJoinPoints();
  }

  private static void initJoinPoints()
  {
    Factory factory = new Factory("BindClientFirstDialog.java", CancelClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.CancelClickListener", "android.view.View", "v", "", "void"), 59);
  }

  final BindClientFirstDialog dialog;
  final BindClientFirstDialog.DiaClickListener listener;

  CancelClickListener(BindClientFirstDialog dialog, BindClientFirstDialog.DiaClickListener listener)
  {
    this.dialog = dialog;
    this.listener = listener;
  }

  static final void onClickBody(CancelClickListener clickListener, View view, JoinPoint point)
  {
    clickListener.dialog.dismiss();
    // The listener may be null, in which case a tap only dismisses the dialog.
    if (clickListener.listener != null)
      clickListener.listener.cancelButton();
  }

  @Override
  public void onClick(View view)
  {
    List<Object> list = new ArrayList<>();
    list.add(view);
    MobileDispatcher.monitorListener(list, "com/evlenor/view/CancelClickListener", "onClick", "onClick(Landroid/view/View;)V");
    JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
    AopClickEvent event = AopClickEvent.aspectOf();
    // The order this, view, point must match the casts in CancelClickListenerAjcClosure1.run.
    Object[] args = new Object[3];
    args[0] = this;
    args[1] = view;
    args[2] = point;
    event.setClick(new CancelClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
  }
}
