/*
 * Handles taps on rows of the LookHouseListActivity list. onItemClick reports the call to
 * MobileDispatcher, wraps the arguments in an AspectJ join point and an ItemClickClosure, and
 * hands the closure to AopClickEvent.onItemClick. Opening ApplyForCarActivity happens only in
 * itemClickBody, which the closure's run calls.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener
        implements AdapterView.OnItemClickListener
{

    final LookHouseListActivity activity;


    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        // The last argument is the JVM descriptor of onItemClick: AdapterView and View parameters,
        // then int and long, with a void return.
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/ItemClickListener", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        Object[] objs = { parent, view, Conversions.intObject(position), Conversions.longObject(id) };
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, objs);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        // State slots must stay in this order (listener, parent, view, position, id, join point),
        // because ItemClickClosure.run reads them by index.
        ProceedingJoinPoint closure = new ItemClickClosure(((new Object[] {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint }))).linkClosureAndJoinPoint(69648);
        clickEvent.onItemClick(closure);
    }

    static final void itemClickBody(ItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        Intent intent =new Intent(listener.activity.ctx, ApplyForCarActivity.class);
        // The row index is position minus one, so a tap that reports position 3 opens the record
        // at list index 2.
        intent.putExtra("RecordId",listener.activity.list.get(position-1).getRecordId());
        listener.activity.startActivity(intent);
    }

    ItemClickListener(LookHouseListActivity activity)
    {
        super();
        this.activity = activity;
    }


    /**
     * Built once when the class loads and shared by every click's join point.
     */
    private static final JoinPoint.StaticPart onItemClickStaticPart;
    static {
        Factory factory = new Factory("LookHouseListActivity.java", ItemClickListener.class);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.evlenor.tmh.ItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 87);

    }
}
