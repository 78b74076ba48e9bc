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
 * Single-select item click: writes the picked string into the field, reports the position and
 * closes the popup.
 */
final class SpinnerItemClickListener implements AdapterView.OnItemClickListener { private static  JoinPoint.StaticPart ajc$tjp_0;static { ajc$preClinit(); }private static void ajc$preClinit() { Factory factory = new Factory("UIUtil.java", SpinnerItemClickListener.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.android.util.UIUtil$8", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"), 462); }
 final  Object val$anchorView;

final  List val$itemList;

final  OnDialogListener val$listener;

final  PopupWindow val$pop;

SpinnerItemClickListener(Object obj, List list, OnDialogListener onDialogListener, PopupWindow popupWindow) {
 this.val$anchorView = obj;
 this.val$itemList = list;
 this.val$listener = onDialogListener;
 this.val$pop = popupWindow;
 }


  /**
   * The item is cast to CharSequence, so the list must hold strings or other CharSequences.
   */
  final static  void onItemClick_aroundBody0(SpinnerItemClickListener ajc$this, AdapterView parent, View view,  int position,  long id, JoinPoint ajc$tjp_0) { if (ajc$this.val$anchorView instanceof TextView) {
    ((TextView) ajc$this.val$anchorView).setText((CharSequence) ajc$this.val$itemList.get(position));
} else if (ajc$this.val$anchorView instanceof EditText) {
    ((EditText) ajc$this.val$anchorView).setText((CharSequence) ajc$this.val$itemList.get(position));
}
// The listener receives the position before the popup closes.
if (ajc$this.val$listener != null)
    ajc$this.val$listener.onSelect(position);
ajc$this.val$pop.dismiss();
 }

/**
 * The arguments go to MobileDispatcher.monitorListener first. They are then packed, in the order
 * the closure reads them, into a closure handed to AopClickEvent.onItemClick.
 */
public void onItemClick(AdapterView<?> adapterView, View view,  int i2,  long j2) {
ArrayList localArrayList = new ArrayList();
localArrayList.add(adapterView);
localArrayList.add(view);
localArrayList.add(Integer.valueOf(i2));
localArrayList.add(Long.valueOf(j2));
MobileDispatcher.monitorListener(localArrayList, "com/android/util/UIUtil$8", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {adapterView, view, Conversions.intObject(i2), Conversions.longObject(j2)});AopClickEvent localAopClickEvent = AopClickEvent.aspectOf();Object[] arrayOfObject = new Object[6];arrayOfObject[0] = this;arrayOfObject[1] = adapterView;arrayOfObject[2] = view;arrayOfObject[3] = Conversions.intObject(i2);arrayOfObject[4] = Conversions.longObject(j2);arrayOfObject[5] = localJoinPoint;localAopClickEvent.onItemClick(new SpinnerItemClickListenerAjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
}
}
