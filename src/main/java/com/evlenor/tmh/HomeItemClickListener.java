/*
 * Handles item taps in a home-screen AdapterView. Each tap is reported to the monitoring
 * dispatcher with all four arguments, then passed to the click aspect's onItemClick with a closure
 * that calls onItemClickBody. The body treats objList as a list of ExModuleIcon aligned with the
 * adapter's positions and lets the tapped icon handle the view.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * position indexes objList directly, so objList must hold an ExModuleIcon at every position
     * the adapter shows.
     */
    static final void onItemClickBody(HomeItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        ((ExModuleIcon) listener.objList.get(position)).onClick(view);
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeFragment.java", HomeItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.evlenor.tmh.HomeItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 3293);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Report the click to the monitoring agent, then run the body through the click aspect
        List _obj = new ArrayList<>();
        _obj.add(parent);
        _obj.add(view);
        // The primitive position and id are boxed because the monitor list holds objects.
        _obj.add(Integer.valueOf(position));
        _obj.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(_obj, "com/evlenor/tmh/HomeItemClickListener", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The join point carries the four arguments as an array, with position and id boxed
        // through Conversions.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // Slot order must match the casts in HomeItemClickListenerAjcClosure1.run: listener,
        // parent, view, position, id, join point at indexes 0 to 5.
        Object[] args = new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
        aspect.onItemClick(new HomeItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    final HomeFragment homeFragment;
    /**
     * Item models for the adapter, read by position in onItemClickBody.
     */
    final List objList;

    HomeItemClickListener(HomeFragment fragment, List list) {
        this.homeFragment = fragment;
        this.objList = list;
    }
}
