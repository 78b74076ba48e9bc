/*
 * Handles a tap on a city row in the city picker. It reports the tap and its arguments to the
 * monitoring dispatcher, builds an AspectJ join point, and hands the listener, arguments and join
 * point to the click aspect inside a CityItemClickClosure. The row logic itself is in
 * onItemClick_aroundBody0. It reads the cityList of the CityListActivity given to the constructor,
 * and the activity's keyword filters change that list in place.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.MyLocation;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Static description of the onItemClick join point, filled once by ajc$preClinit during class
     * initialisation and reused by makeJP on every tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CityListActivity activity;

    static {
        ajc$preClinit();
    }

    // 切面连接点：onItemClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("CityListActivity.java", CityItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.evlenor.tmh.CityItemClickListener",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 131);
    }

    CityItemClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    static final void onItemClick_aroundBody0(CityItemClickListener listener, AdapterView parent, View view, int position,
            long id, JoinPoint joinPoint) {


        // The activity adds one header row, so ListView position minus one is the cityList index:
        // tapping the first city gives position 1 and index 0. Rows whose province is empty show
        // the failure toast instead of being chosen.
        if (StringUtil.isNotNullOrEmpty(listener.activity.cityList.get(position - 1).getProvince())) {

            MyLocation mMyLocation = new MyLocation();
            mMyLocation.setProvince(listener.activity.cityList.get(position - 1).getProvince());
            mMyLocation.setCity(listener.activity.cityList.get(position - 1).getCity());
            // The location is stored before the event is posted, so a subscriber that reads
            // MyLocation on EVENT_SELECTLOCATION sees the new province and city.
            MyLocation.setMyLocation(mMyLocation);
            EventBus.getDefault().post("EVENT_SELECTLOCATION");
            Intent data = new Intent();
            // The result Intent has no extras; the chosen city travels only through MyLocation and
            // the posted event.
            listener.activity.setResult(CityListActivity.RESULT_OK, data);
            listener.activity.finish();
        } else {
            UIUtil.showToast(listener.activity.getApplicationContext(), listener.activity.getString(R.string.failed_get_address));
        }
    }

    // 上报监控后交由切面处理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Arguments are boxed in declaration order for the dispatcher, which also receives the
        // class path, method name and JVM descriptor.
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(Integer.valueOf(position));
        args.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/CityItemClickListener", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        // The order {listener, parent, view, position, id, joinPoint} is what
        // CityItemClickClosure.run unpacks by index.
        Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
        clickEvent.onItemClick(new CityItemClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
