/*
 * Handles a click in the single-select dropdown. It writes the chosen label into the target view,
 * tells the caller's listener the position and closes the popup. onItemClick reports the click to
 * the monitoring dispatcher, then wraps its arguments in SpinnerItemClickListenerAjcClosure1 for
 * AopClickEvent.onItemClick. The work runs in onItemClick_aroundBody0 when the aspect proceeds.
 * All four fields come from UIUtil.showSpinnerWindow.
 */
package com.android.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The static block builds the onItemClick join-point descriptor once, at class load.
 */
final class SpinnerItemClickListener implements AdapterView.OnItemClickListener { private static  JoinPoint.StaticPart ajc$tjp_0;static { ajc$preClinit(); }private static void ajc$preClinit() { Factory factory = new Factory("UIUtil.java", SpinnerItemClickListener.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.android.util.SpinnerItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"), 462); }
 final  Object edittext;

final  List itemList;

final  OnDialogListener listener;

final  PopupWindow pop;

SpinnerItemClickListener(Object obj, List list, OnDialogListener onDialogListener, PopupWindow popupWindow) {
 this.edittext = obj;
 this.itemList = list;
 this.listener = onDialogListener;
 this.pop = popupWindow;
 }


  /**
   * The label at position is cast to CharSequence, so itemList must hold text values. The target
   * is set before the listener is told, so the listener can read the new text.
   */
  final static  void onItemClick_aroundBody0(SpinnerItemClickListener ajc$this, AdapterView parent, View view,  int position,  long id, JoinPoint ajc$tjp_0) { if (ajc$this.edittext instanceof TextView) {
    ((TextView) ajc$this.edittext).setText((CharSequence) ajc$this.itemList.get(position));
} else if (ajc$this.edittext instanceof EditText) {
    ((EditText) ajc$this.edittext).setText((CharSequence) ajc$this.itemList.get(position));
}
// The listener is optional. When present, it gets only the position, not the label.
if (ajc$this.listener != null)
    ajc$this.listener.onSelect(position);
// pop must be non-null. Dismissing here closes the dropdown after one pick.
ajc$this.pop.dismiss();
 }

public void onItemClick(AdapterView<?> adapterView, View view,  int position,  long id) {
ArrayList localArrayList = new ArrayList();
localArrayList.add(adapterView);
localArrayList.add(view);
localArrayList.add(Integer.valueOf(position));
localArrayList.add(Long.valueOf(id));
MobileDispatcher.monitorListener(localArrayList, "com/android/util/SpinnerItemClickListener", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});AopClickEvent localAopClickEvent = AopClickEvent.aspectOf();Object[] arrayOfObject = new Object[6];arrayOfObject[0] = this;arrayOfObject[1] = adapterView;arrayOfObject[2] = view;arrayOfObject[3] = Conversions.intObject(position);arrayOfObject[4] = Conversions.longObject(id);arrayOfObject[5] = localJoinPoint;localAopClickEvent.onItemClick(new SpinnerItemClickListenerAjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
}
}
