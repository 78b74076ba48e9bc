/*
 * Handles a tap on the floor index list. onItemClick reports the call to MobileDispatcher, builds
 * a join point from the static part made at class load, and passes a FloorItemClickClosure to
 * AopClickEvent.onItemClick, which is expected to run onItemClickBody. That body marks the tapped
 * floor as selected, refreshes the floor adapter and scrolls both room grids to the first room on
 * that floor. It reads the activity's lists at tap time, so it follows whatever getFloorList
 * loaded last.
 */
package com.evlenor.tmh;

import android.view.View;
import android.widget.AdapterView;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

//楼层列表点击事件
class FloorItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Static join point for onItemClick, built once in the static initializer and shared by all
     * instances.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint = null;
    final ExclusiveBuildingActivity outer;
    FloorItemClickListener(ExclusiveBuildingActivity exclusiveBuildingActivity) {
        this.outer = exclusiveBuildingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        List<Object> params = new ArrayList<Object>();
        params.add(parent);
        params.add(view);
        params.add(position);
        params.add(id);
        MobileDispatcher.monitorListener(params,"com/evlenor/tmh/FloorItemClickListener","onItemClick","onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        AopClickEvent itemClickEvent = AopClickEvent.aspectOf();
        // The state array order (listener, parent, view, position, id, join point) must match the
        // casts in FloorItemClickClosure.run.
        itemClickEvent.onItemClick(new FloorItemClickClosure(new Object[]{
                this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint
        }).linkClosureAndJoinPoint(69648));
    }
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExclusiveBuildingActivity.java",FloorItemClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.evlenor.tmh.FloorItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 569);
    }

    static final void onItemClickBody(FloorItemClickListener floorItemClickListenerObject, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        ExclusiveBuildingActivity outer = floorItemClickListenerObject.outer;
        int i;
        // List positions are offset by one from floorList: position p selects floorList[p-1]. For
        // example, tapping position 3 selects floor index 2 and clears the selection on every
        // other floor.
        for (i = 0; i < outer.floorList.size(); i++) {
            if (i == position - 1) {
                outer.floorList.get(i).setSelected(true);
            } else {
                outer.floorList.get(i).setSelected(false);
            }
        }

        outer.floorAdatper.notifyDataSetChanged();

        if (outer.mAdapters.size() > 0) {
            outer.mAdapters.get(0).notifyDataSetChanged();
        }
        if (outer.mAdapters.size() > 1) {
            outer.mAdapters.get(1).notifyDataSetChanged();
        }

        // temp1 becomes the index of the first available room on the tapped floor in houseList2,
        // the single-room grid, or stays 0 when no room matches.
        int temp1 = 0;
        for (i = 0; i < outer.houseList2.size(); i++) {

            if (StringUtil.isNotNullOrEmpty(outer.floorList.get(position - 1).getStair()) &&  outer.floorList.get(position - 1).getStair().equals(outer.houseList2.get(i).getStair())) {
                temp1 = i;
                break;
            }
        }

        // temp2 does the same over houseListtemp, which counts padding, so it matches the position
        // in roomRv. For example, floors of 6 and 3 rooms pad to 8 and 4, so the second floor
        // starts at 8. Padding rooms have no stair and are skipped.
        int temp2 = 0;
        for (i = 0; i < outer.houseListtemp.size(); i++) {
            if (outer.houseListtemp.get(i) != null && StringUtil.isNotNullOrEmpty(outer.houseListtemp.get(i).getStair())) {
                if (StringUtil.isNotNullOrEmpty(outer.floorList.get(position - 1).getStair()) && outer.houseListtemp.get(i) != null && outer.floorList.get(position - 1).getStair().equals(outer.houseListtemp.get(i).getStair())) {
                    LogUtils.i("zzzzzzzfloorList.get(position-1).getStair()=" + outer.floorList.get(position - 1).getStair());
                    LogUtils.i("zzzzzzzhouseList.get(i).getStair()=" + outer.houseListtemp.get(i).getStair());
                    temp2 = i;
                    break;
                }
            }
        }

        // Both grids are scrolled, although checkBlock shows only one of them at a time.
        outer.smoothMoveToPosition(outer.binding.recyclerView,temp1);
        outer.smoothMoveToPosition(outer.binding.roomRv,temp2);
    }
}
