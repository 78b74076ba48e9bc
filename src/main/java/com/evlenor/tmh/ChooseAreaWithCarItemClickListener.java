/*
 * Handles a tap on an area row and closes the picker with that area as its result. onItemClick
 * passes its arguments to MobileDispatcher.monitorListener, builds a join point from the static
 * part made in the static block, and hands a closure to the AopClickEvent aspect. When the closure
 * runs, onItemClickAroundBody reads the activity's shared list, stores the chosen area in
 * intentArea and finishes the activity.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ChooseAreaWithCarItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The activity whose list and intentArea the click body reads and writes.
     */
    final ChooseAreaWithCarActivity activity;

    ChooseAreaWithCarItemClickListener(ChooseAreaWithCarActivity activity) {
        this.activity = activity;
    }

    static final void onItemClickAroundBody(ChooseAreaWithCarItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        // The position is offset by one, so row position 1 picks list index 0, and the index
        // refers to the filtered list, not listTemp.
        listener.activity.intentArea = listener.activity.list.get(position - 1);
        Intent intent = new Intent();
        // The caller receives the area under the key "intentArea" with RESULT_OK, and setResult
        // must come before finish for the result to be delivered.
        intent.putExtra("intentArea", listener.activity.intentArea);
        listener.activity.setResult(Activity.RESULT_OK, intent);
        listener.activity.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/ChooseAreaWithCarItemClickListener", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The click aspect runs the item click body through the closure
        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // This order must match the indexes that the closure's run casts and unboxes.
        Object[] closureArgs = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
        aspect.onItemClick(new ChooseAreaWithCarItemClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * The static part for onItemClick's execution, created once when the class loads and reused
     * for every tap.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint = null;

    static {
        Factory factory = new Factory("ChooseAreaWithCarActivity.java", ChooseAreaWithCarItemClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.evlenor.tmh.ChooseAreaWithCarItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 94);
    }
}
