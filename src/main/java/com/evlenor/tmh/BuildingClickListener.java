/*
 * Handles a tap on one building radio button. onClick first reports the call to MobileDispatcher.
 * It then builds a join point from the static part made at class load and gives a
 * BuildingClickClosure to AopClickEvent.setClick, which is expected to run onClickBody.
 * onClickBody logs a buried-point event, stores the chosen building on the activity and requests
 * that building's floors using the activity's current type. Each listener holds the whole building
 * list plus its own index, both set once in the constructor.
 */
package com.evlenor.tmh;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Building;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//楼栋点击事件
class BuildingClickListener implements View.OnClickListener {
    /**
     * Static join point for onClick, built once at class load; it and the MobileDispatcher report
     * both carry this class's name.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The list getBuildingList received; that method passes the same list object to every button's
     * listener.
     */
    final ArrayList<Building> buildings;
    /**
     * Position of this button's building in buildings: the loop index i in getBuildingList, so the
     * third button (i=2) loads buildings.get(2).
     */
    final int index;

    /**
     * 打点
     */

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExclusiveBuildingActivity.java",BuildingClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.BuildingClickListener", "android.view.View", "v", "", "void"), 371);
    }

    final ExclusiveBuildingActivity outer;
    BuildingClickListener(ExclusiveBuildingActivity exclusiveBuildingActivity, ArrayList<Building> list, int i2) {
        this.outer = exclusiveBuildingActivity;
        this.buildings = list;
        this.index = i2;
    }

    @Override
    public  void onClick(View v) {
        List<Object> params = new ArrayList<Object>();
        params.add(v);
        MobileDispatcher.monitorListener(params,"com/evlenor/tmh/BuildingClickListener","onClick","onClick(Landroid/view/View;)V");

        // The state array order (listener, view, join point) must match the casts in
        // BuildingClickClosure.run, or the closure fails with a ClassCastException.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        clickEvent.setClick(new BuildingClickClosure(new Object[]{
                this, v, joinPoint
        }).linkClosureAndJoinPoint(69648));
    }
    static final void onClickBody(BuildingClickListener buildingClickListenerObject, View view, JoinPoint joinPoint) {
        BuriedPointConstance.buriedEvent(buildingClickListenerObject.outer.ctx, "P00228", buildingClickListenerObject.outer.getResources().getString(R.string.xsrg_page), "E00169", true, buildingClickListenerObject.getClass().getName(), "", "", buildingClickListenerObject.outer.intentArea == null ? "" : buildingClickListenerObject.outer.intentArea.getAreaid(), "", "");
        // buildingList2 is set before the request so that the block toggle can later reload this
        // building by its area and bld ids.
        buildingClickListenerObject.outer.buildingList2 = buildingClickListenerObject.buildings.get(buildingClickListenerObject.index);
        // The third argument is the activity's type field, so the building is shown in whatever
        // mode checkBlock set last.
        buildingClickListenerObject.outer.getStairByAreaName(buildingClickListenerObject.buildings.get(buildingClickListenerObject.index).getAreaId(), buildingClickListenerObject.buildings.get(buildingClickListenerObject.index).getBldId(), buildingClickListenerObject.outer.type);
    }
}
