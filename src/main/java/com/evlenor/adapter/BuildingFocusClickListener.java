/*
 * Handles a tap on a row's lj label in FOS_TYPE mode by passing that row's NewProperty to the
 * adapter's focusClickListener, if one is set. onClick reports the tap to
 * MobileDispatcher.monitorListener and builds a join point from the static part made at class
 * load. It then hands a BuildingFocusClickClosure to AopClickEvent.setClick. The callback sits in
 * onClick_aroundBody0, so whether it runs is up to that aspect.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.NewProperty;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuildingFocusClickListener implements View.OnClickListener {

    final  BuildingListRVAdapter adapter;

    final  NewProperty property;

    BuildingFocusClickListener(BuildingListRVAdapter adapter, NewProperty property) {
        this.adapter = adapter;
        this.property = property;
    }

    static  final   void onClick_aroundBody0(BuildingFocusClickListener outerInstance,View v, JoinPoint thiz){
        // The listener is read at tap time, not at bind time, so calling setFocuslickListener
        // after binding still takes effect. With none set, the tap does nothing.
        if (outerInstance.adapter.focusClickListener != null) {
            outerInstance.adapter.focusClickListener.onItemClick(outerInstance.property);
        }
    }


    /**
     * Filled by the static initializer before any instance exists; onClick relies on it being set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BuildingListRVAdapter.java", BuildingFocusClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.BuildingFocusClickListener", "android.view.View", "v", "", "void"), 210);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/adapter/BuildingFocusClickListener", "onClick", "onClick(Landroid/view/View;)V");
        Object thiz = this;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,v);
        AopClickEvent aopClickEvent = AopClickEvent.aspectOf();
        Object[] objArr2 = new Object[3];
        objArr2[0] = thiz;
        objArr2[1] = v;
        objArr2[2] = joinPoint;
        // The array order must match the casts in BuildingFocusClickClosure.run.
        aopClickEvent.setClick(new BuildingFocusClickClosure(objArr2).linkClosureAndJoinPoint(69648));
    }
}
