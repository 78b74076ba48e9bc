/*
 * Keeps a comma-separated list of picked labels in a target text view while the user checks and
 * unchecks rows in a multi-select dropdown. Each click first goes to the monitoring dispatcher and
 * the click aspect. The real work happens in onItemClick_aroundBody0, which runs through
 * MultiSpinnerItemClickListenerAjcClosure1 when the aspect proceeds. That body toggles the row's
 * checkbox. It then appends the item's label to the target's text, or removes every copy of the
 * label with removeItem. An uncheck also clears the shared select-all box. The three fields are
 * fixed at construction and shared with UIUtil.showMultiSpinnerWindow, which creates this
 * listener.
 */
package com.android.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.view.SpinnerAdapter;
import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The static block builds the join-point descriptor once when the class loads, so it exists before
 * onItemClick can use it.
 */
final class MultiSpinnerItemClickListener implements AdapterView.OnItemClickListener { private static JoinPoint.StaticPart ajc$tjp_0;static { ajc$preClinit(); }private static void ajc$preClinit() { Factory factory = new Factory("UIUtil.java", MultiSpinnerItemClickListener.class);ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.android.util.MultiSpinnerItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:position:arg3", "", "void"), 572); }
 /**
  * The view whose text holds the selection. It is typed Object, so the body checks its type before
  * each cast.
  */
 final  Object edittext;

/**
 * Row labels indexed by click position. get(position) supplies the text to add or remove.
 */
final  List itemList;

/**
 * The popup's select-all checkbox. It is reset whenever a row is unchecked.
 */
final  CheckBox allSelectBox;

MultiSpinnerItemClickListener(Object obj, List list, CheckBox checkBox) {
 this.edittext = obj;
 this.itemList = list;
 this.allSelectBox = checkBox;
 }

  /**
   * Splits on commas and rebuilds the string from the parts that differ from item, with a comma
   * between kept parts only. Example: "A,,B" without C gives "A,B", because the empty part is
   * skipped too. "" gives "". split drops trailing empty parts, so "A,B," without B gives "A". If
   * item is not a String, no part can equal it, and the text comes back with only its separators
   * tidied.
   */
  private static String removeItem(String text, Object item) {
    StringBuilder sb = new StringBuilder();
    for (String part : text.split(",")) {
      if (!part.equals(item)) {
        if (sb.length() > 0) sb.append(",");
        sb.append(part);
      }
    }
    return sb.toString();
  }


  /**
   * The view's tag must be the adapter's ViewHolder, or the cast fails. The checkbox is toggled
   * first, and its new state picks append or remove. Append example: text "A" plus item "B" gives
   * "A,B". Text "A," plus "B" also gives "A,B", because no second comma is added. Empty text plus
   * "A" gives "A".
   */
  final static  void onItemClick_aroundBody0(MultiSpinnerItemClickListener ajc$this, AdapterView parent, View view,int position, long id, JoinPoint ajc$tjp_0) { LogUtil.i("来到点击的地方");
SpinnerAdapter.ViewHolder holder = (SpinnerAdapter.ViewHolder) view.getTag();
    holder.checkBox.toggle();

    if (holder.checkBox.isChecked()) {
        //追加item
        String addStr = "";
        if (ajc$this.edittext instanceof TextView) {
            addStr = ((TextView) ajc$this.edittext).getText().toString();
            if (StringUtil.isNotNullOrEmpty(addStr) && !addStr.endsWith(",")) {
                addStr += ",";
            }
            addStr += ajc$this.itemList.get(position);
            ((TextView) ajc$this.edittext).setText(addStr);
        } else if (ajc$this.edittext instanceof EditText) {
            addStr = ((EditText) ajc$this.edittext).getText().toString();
            if (StringUtil.isNotNullOrEmpty(addStr) && !addStr.endsWith(",")) {
                addStr += ",";
            }
            addStr += ajc$this.itemList.get(position);
            ((EditText) ajc$this.edittext).setText(addStr);
        }
    } else {
        //删除选中的字符串,先检测是否有逗号、再替换删除事件的字符串。
        String resultstr = "";
        // When unchecked, comma-separated entries equal to the item are removed. So "A,B,C"
        // minus B gives "A,C", and minus C gives "A,B". Every matching entry is removed.
        if (ajc$this.edittext instanceof TextView) {
            resultstr = removeItem(((TextView) ajc$this.edittext).getText().toString(),
                    ajc$this.itemList.get(position));
            ((TextView) ajc$this.edittext).setText(resultstr);
        } else if (ajc$this.edittext instanceof EditText) {
            resultstr = removeItem(((EditText) ajc$this.edittext).getText().toString(),
                    ajc$this.itemList.get(position));
            ((EditText) ajc$this.edittext).setText(resultstr);
        }
        // Unchecking any one row means the list is no longer complete, so the select-all box is
        // cleared to match.
        ajc$this.allSelectBox.setChecked(false);
    }

   }

/**
 * The four arguments are sent to MobileDispatcher.monitorListener first. Then they are packed with
 * this and the join point as [this, adapterView, view, position, id, joinPoint], the exact order
 * the closure unpacks. The click body runs only if AopClickEvent.onItemClick proceeds through the
 * closure.
 */
public void onItemClick(AdapterView<?> adapterView, View view,  int position,  long id) {
ArrayList localArrayList = new ArrayList();
localArrayList.add(adapterView);
localArrayList.add(view);
localArrayList.add(Integer.valueOf(position));
localArrayList.add(Long.valueOf(id));
MobileDispatcher.monitorListener(localArrayList, "com/android/util/MultiSpinnerItemClickListener", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});AopClickEvent localAopClickEvent = AopClickEvent.aspectOf();Object[] arrayOfObject = new Object[6];arrayOfObject[0] = this;arrayOfObject[1] = adapterView;arrayOfObject[2] = view;arrayOfObject[3] = Conversions.intObject(position);arrayOfObject[4] = Conversions.longObject(id);arrayOfObject[5] = localJoinPoint;localAopClickEvent.onItemClick(new MultiSpinnerItemClickListenerAjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
}
}
