/*
 * Handles the date dialog's confirm button. A click is reported to the monitoring dispatcher and
 * then routed through the click aspect as a join point and closure. The real handler then writes
 * the wheel's time into the dialog's target view, reports that time to the dialog's callback and
 * closes the dialog.
 */
package com.widget.time;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
  final WheelMain wheelMain;
  final DateDialog dialog;

  ConfirmClickListener(DateDialog dialog, WheelMain wheelMain) {
    this.dialog = dialog;
    this.wheelMain = wheelMain;
  }

  /**
   * When the target view is none of the three widget types, or is null, nothing is written and
   * only the callback runs.
   */
  final static void handleClick(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
    // The target view is the one handed to the dialog, which may be absent
    if (listener.dialog.view instanceof TextView) {
      ((TextView) listener.dialog.view).setText(listener.wheelMain.getTime());
    } else if (listener.dialog.view instanceof EditText) {
      ((EditText) listener.dialog.view).setText(listener.wheelMain.getTime());
    } else if (listener.dialog.view instanceof Button) {
      ((Button) listener.dialog.view).setText(listener.wheelMain.getTime());
    }

    // The callback runs while the dialog is still showing; dismissal comes afterwards, which is
    // the reverse of the cancel path.
    listener.dialog.onConfirmClick(listener.wheelMain.getTime());
    listener.dialog.dismiss();
  }

  private static JoinPoint.StaticPart clickJoinPoint = null;

  private static void initJoinPoints() { Factory factory = new Factory("DateDialog.java", ConfirmClickListener.class); clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.widget.time.ConfirmClickListener", "android.view.View", "v", "", "void"), 109); }

  static { initJoinPoints(); }

  @Override
  public void onClick(View view) {
    List<Object> list = new ArrayList<>();
    list.add(view);

    MobileDispatcher.monitorListener(list, "com/widget/time/ConfirmClickListener", "onClick", "onClick(Landroid/view/View;)V");
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
    // The array order must match the indices that ConfirmClickClosure.run reads.
    AopClickEvent.aspectOf().setClick(new ConfirmClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
  }
}
