/*
 * Handles a tap on a row's share button by opening a BuildingInfoShareDialog for that building,
 * only when User.checkLogin passes. The dialog gets a BuildingShareDialogListener built around
 * this listener. The chat and circle permission listeners read clickListener.adapter and
 * clickListener.area back through it to request the share link. onClick reports the tap to
 * MobileDispatcher.monitorListener, builds a join point and hands a BuildingShareClickClosure to
 * AopClickEvent.setClick, which decides whether onClick_aroundBody0 runs.
 */
package com.evlenor.adapter;

import android.view.View;
import android.view.Window;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Area;
import com.evlenor.model.NewProperty;
import com.evlenor.model.User;
import com.evlenor.view.BuildingInfoShareDialog;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuildingShareClickListener implements View.OnClickListener {

    final  BuildingListRVAdapter adapter;

    /**
     * The Area that onBindViewHolder built for this row; the permission listeners read it to build
     * the share link and title.
     */
    final  Area area;

    /**
     * Supplies the area id that the dialog receives through setAreId.
     */
    final  NewProperty property;

    BuildingShareClickListener(BuildingListRVAdapter adapter, Area area, NewProperty property) {
        this.adapter = adapter;
        this.area = area;
        this.property = property;
    }

    static  final   void onClick_aroundBody0(BuildingShareClickListener outerInstance,View view, JoinPoint thiz){
        if (User.checkLogin(outerInstance.adapter.mContext)) {
            BuildingInfoShareDialog dialog = new BuildingInfoShareDialog(outerInstance.adapter.mContext, new BuildingShareDialogListener(outerInstance));
            Window window = dialog.getWindow();
            // The id and window padding are set before show, so the dialog already has them when
            // it appears.
            dialog.setAreId(outerInstance.property.getAreaid(), 1);
            window.getDecorView().setPadding(0, 0, -3, 0);
            dialog.show();
        }
    }


    /**
     * Filled by the static initializer before any instance exists, so onClick's makeJP always sees
     * it set.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BuildingListRVAdapter.java", BuildingShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.BuildingShareClickListener", "android.view.View", "v", "", "void"), 296);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/adapter/BuildingShareClickListener", "onClick", "onClick(Landroid/view/View;)V");
        Object thiz = this;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent aopClickEvent = AopClickEvent.aspectOf();
        Object[] objArr2 = new Object[3];
        objArr2[0] = thiz;
        objArr2[1] = v;
        objArr2[2] = joinPoint;
        // The array order must match the casts in BuildingShareClickClosure.run.
        aopClickEvent.setClick(new BuildingShareClickClosure(objArr2).linkClosureAndJoinPoint(69648));
    }


}
