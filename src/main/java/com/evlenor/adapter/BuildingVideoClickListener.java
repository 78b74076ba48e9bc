/*
 * Handles a tap on a row's video icon by opening HWebViewActivity with the row's videoCnt as its
 * "URL" extra. onBindViewHolder attaches this listener only when videoCnt is non-null and not "0".
 * onClick reports the tap to MobileDispatcher.monitorListener and builds a join point from the
 * static part made at class load. It then hands a BuildingVideoClickClosure to
 * AopClickEvent.setClick. The screen launch sits in onClick_aroundBody0, so whether it runs is up
 * to that aspect.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.model.NewProperty;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuildingVideoClickListener implements View.OnClickListener {

    final  BuildingListRVAdapter adapter;

    final  NewProperty property;

    BuildingVideoClickListener(BuildingListRVAdapter adapter, NewProperty property) {
        this.adapter = adapter;
        this.property = property;
    }

    static  final   void onClick_aroundBody0(BuildingVideoClickListener outerInstance,View v, JoinPoint thiz){
        Intent intent = new Intent(outerInstance.adapter.mContext, HWebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The value sent under "URL" is the videoCnt string itself, unchanged.
        intent.putExtra("URL", outerInstance.property.getVideoCnt());
        outerInstance.adapter.mContext.startActivity(intent);
    }


    /**
     * Filled by the static initializer before any instance exists, so onClick's makeJP always sees
     * it set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BuildingListRVAdapter.java", BuildingVideoClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.BuildingVideoClickListener", "android.view.View", "v", "", "void"), 405);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/adapter/BuildingVideoClickListener", "onClick", "onClick(Landroid/view/View;)V");
        Object thiz = this;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,v);
        AopClickEvent aopClickEvent = AopClickEvent.aspectOf();
        Object[] objArr2 = new Object[3];
        objArr2[0] = thiz;
        objArr2[1] = v;
        objArr2[2] = joinPoint;
        // The array order must match the casts in BuildingVideoClickClosure.run.
        aopClickEvent.setClick(new BuildingVideoClickClosure(objArr2).linkClosureAndJoinPoint(69648));

    }
}
