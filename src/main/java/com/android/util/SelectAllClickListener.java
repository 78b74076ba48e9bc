/*
 * Fills or clears the multi-select target in one step when the select-all row is clicked. onClick
 * reports the click to the monitoring dispatcher and passes a closure to AopClickEvent.setClick.
 * The body runs through SelectAllClickListenerAjcClosure1. It toggles the shared select-all box.
 * Checked, it writes every label joined by commas; unchecked, it writes an empty string. It then
 * asks the adapter to redraw.
 */
package com.android.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.view.SpinnerAdapter;
import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The static block creates the onClick join-point descriptor once, at class load.
 */
final class SelectAllClickListener implements View.OnClickListener { private static JoinPoint.StaticPart ajc$tjp_0;static { ajc$preClinit(); }private static void ajc$preClinit() { Factory factory = new Factory("UIUtil.java", SelectAllClickListener.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.util.SelectAllClickListener", "android.view.View", "v", "", "void"), 517); }
 final  CheckBox allSelectBox;

final  List itemList;

final  Object edittext;

final  SpinnerAdapter mSpinnderAdapter;

SelectAllClickListener(CheckBox checkBox, List list, Object obj, SpinnerAdapter spinnderAdapter) {
 this.allSelectBox = checkBox;
 this.itemList = list;
 this.edittext = obj;
 this.mSpinnderAdapter = spinnderAdapter;
 }


  /**
   * Example: items [A, B, C] with the box now checked gives "A,B,C". Unchecking gives "". Each
   * element is cast to String, so a non-String item throws. The target is cast to TextView without
   * a check.
   */
  final static  void onClick_aroundBody0(SelectAllClickListener ajc$this, View view, JoinPoint ajc$tjp_0) { ajc$this.allSelectBox.toggle();
    //当checkbox被选中状态的时候
    boolean flag = ajc$this.allSelectBox.isChecked();
    //遍历传到的list赋值到TextView和EditView，方便计算
    String resultStr = "";
        if (flag) {
        for (String whole : (List<String>) ajc$this.itemList) {
        // A comma goes in only between entries, and not after an entry that already ends with one.
        // So "A," followed by "B" gives "A,B".
        if (StringUtil.isNotNullOrEmpty(resultStr) && !resultStr.substring(resultStr.length() - 1, resultStr.length()).equals(",")) {
        resultStr += ",";
        }
        resultStr += whole;
        }

        }
        ((TextView) ajc$this.edittext).setText(resultStr);
        // The text is set first, then notifyDataSetChanged redraws the rows so their display
        // matches the new selection.
        ajc$this.mSpinnderAdapter.notifyDataSetChanged();
   }

public void onClick(View view) {
ArrayList localArrayList = new ArrayList();
localArrayList.add(view);
MobileDispatcher.monitorListener(localArrayList, "com/android/util/SelectAllClickListener", "onClick", "onClick(Landroid/view/View;)V");JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);AopClickEvent localAopClickEvent = AopClickEvent.aspectOf();Object[] arrayOfObject = new Object[3];arrayOfObject[0] = this;arrayOfObject[1] = view;arrayOfObject[2] = localJoinPoint;localAopClickEvent.setClick(new SelectAllClickListenerAjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
}
}
