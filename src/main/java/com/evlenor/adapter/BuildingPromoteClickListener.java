/*
 * Handles a tap on a row's oneStep button by starting the promote flow for that row's area through
 * ClientPoolActivity.Companion.startPromoteWithArea. This happens only once User.checkLogin on the
 * adapter's context returns true. onClick reports the tap to MobileDispatcher.monitorListener and
 * builds a join point from the static part made at class load. It then passes a
 * BuildingPromoteClickClosure to AopClickEvent.setClick. The promote call sits in
 * onClick_aroundBody0, so whether it runs is up to that aspect.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.model.User;
import com.evlenor.tmh.ClientPoolActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuildingPromoteClickListener implements View.OnClickListener {

    final  BuildingListRVAdapter adapter;

    /**
     * The Area that onBindViewHolder built for this row; it is passed whole to the promote flow.
     */
    final  Area area;

    BuildingPromoteClickListener(BuildingListRVAdapter adapter, Area area) {
        this.adapter = adapter;
        this.area = area;
    }

    /**
     * Filled by the static initializer before any instance exists, so onClick's makeJP always sees
     * it set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static final void ajc$preClinit() {
        Factory factory = new Factory("BuildingListRVAdapter.java", BuildingPromoteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.BuildingPromoteClickListener", "android.view.View", "v", "", "void"), 379);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/adapter/BuildingPromoteClickListener", "onClick", "onClick(Landroid/view/View;)V");
        Object thiz = this;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent aopClickEvent = AopClickEvent.aspectOf();
        Object[] objArr2 = new Object[3];
        objArr2[0] = thiz;
        objArr2[1] = v;
        objArr2[2] = joinPoint;
        // The array order must match the casts in BuildingPromoteClickClosure.run.
        aopClickEvent.setClick(new BuildingPromoteClickClosure(objArr2).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(BuildingPromoteClickListener outerInstance, View view, JoinPoint joinPoint) {
        // When checkLogin returns false, nothing else happens in this method.
        if (User.checkLogin(outerInstance.adapter.mContext)) {
            ClientPoolActivity.Companion.startPromoteWithArea(outerInstance.adapter.mContext, outerInstance.area);
        }
    }
}
