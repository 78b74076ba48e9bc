/*
 * Handles the date dialog's cancel button. Each click is first reported to the monitoring
 * dispatcher. It is then wrapped in a join point and a closure and handed to the click aspect,
 * which runs the real handler.
 */
package com.widget.time;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
  final DateDialog dialog;

  CancelClickListener(DateDialog dialog) {
    this.dialog = dialog;
  }

  final static void handleClick(CancelClickListener listener, View view, JoinPoint joinPoint) {
    listener.dialog.dismiss();
    // The dialog is dismissed before the listener's onCancel callback is called.
    listener.dialog.onCancelClick();
  }

  private static JoinPoint.StaticPart clickJoinPoint = null;

  /**
   * Runs once from the static initializer, so every click reuses the same static join-point part.
   */
  private static void initJoinPoints() { Factory factory = new Factory("DateDialog.java", CancelClickListener.class); clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.widget.time.CancelClickListener", "android.view.View", "v", "", "void"), 126); }

  static { initJoinPoints(); }

  @Override
  public void onClick(View view) {
    List<Object> list = new ArrayList<>();
    list.add(view);

    MobileDispatcher.monitorListener(list, "com/widget/time/CancelClickListener", "onClick", "onClick(Landroid/view/View;)V");
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
    // The array order (listener, view, join point) must match the indices that
    // CancelClickClosure.run reads.
    AopClickEvent.aspectOf().setClick(new CancelClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
  }
}
