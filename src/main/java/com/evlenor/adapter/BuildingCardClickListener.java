/*
 * Handles a tap on a building card by opening that building's detail screen through
 * SystemUtils.goToBuilDetail. onClick first reports the tap to MobileDispatcher.monitorListener.
 * It then builds an AspectJ join point from the static part prepared when the class loads and
 * hands a BuildingCardClickClosure to AopClickEvent.setClick. The detail call lives only in
 * onClick_aroundBody0, so whether and when it runs is up to that aspect.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuildingCardClickListener implements View.OnClickListener {

    final  BuildingListRVAdapter adapter;

    /**
     * The Area that onBindViewHolder built for this row; its id and picture are sent to the detail
     * screen.
     */
    final  Area area;

    BuildingCardClickListener(BuildingListRVAdapter adapter, Area area) {
        this.adapter = adapter;
        this.area = area;
    }

    static  final   void onClick_aroundBody0(BuildingCardClickListener outerInstance,View view, JoinPoint thiz){
        SystemUtils.goToBuilDetail(outerInstance.adapter.mContext, outerInstance.area.getAreaid(),outerInstance.area.getLpPic(),15);
    }


    /**
     * Set once by the static initializer before any instance exists, so onClick's makeJP always
     * sees it filled.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BuildingListRVAdapter.java", BuildingCardClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.BuildingCardClickListener", "android.view.View", "view", "", "void"), 289);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        List<Object> args = new ArrayList<>();args.add(view);
        MobileDispatcher.monitorListener(args, "com/evlenor/adapter/BuildingCardClickListener", "onClick", "onClick(Landroid/view/View;)V");
        Object thiz = this;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,view);
        AopClickEvent aopClickEvent = AopClickEvent.aspectOf();
        Object[] objArr2 = new Object[3];
        objArr2[0] = thiz;
        objArr2[1] = view;
        objArr2[2] = joinPoint;
        // The array order must match the casts in BuildingCardClickClosure.run.
        aopClickEvent.setClick(new BuildingCardClickClosure(objArr2).linkClosureAndJoinPoint(69648));
    }
}
