/*
 * Handles a tap on the located-city header of the city picker. It reports the tap to the
 * monitoring dispatcher and passes the listener, view and join point to the click aspect's
 * setClick inside a LocatedCityClickClosure. The body in onClick_aroundBody0 reads the header text
 * of the CityListActivity given to the constructor. While that text is the positioning or failure
 * string the tap does nothing; otherwise the detected location becomes the selected one, the
 * selection event is posted and the activity finishes with RESULT_OK.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.MyLocation;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LocatedCityClickListener implements View.OnClickListener {
    /**
     * Static description of this onClick join point, filled once in ajc$preClinit and reused by
     * every makeJP call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CityListActivity activity;

    static {
        ajc$preClinit();
    }

    // 切面连接点：onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("CityListActivity.java", LocatedCityClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.LocatedCityClickListener", "android.view.View", "v", "",
                "void"), 157);
    }

    LocatedCityClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(LocatedCityClickListener listener, View v, JoinPoint joinPoint) {
        // The header text is the only state checked; the activity's onEventMainThread writes
        // either a city name or the failure string there.
        if (listener.activity.getString(R.string.being_positioned).equals(listener.activity.city.getText().toString()) || listener.activity.getString(R.string.seek_failed).equals(listener.activity.city.getText().toString())) {

        } else {
            // The detected location goes into the same MyLocation slot a list-row tap fills, so
            // the caller reads the choice from one place however the city was picked.
            MyLocation.setMyLocation(MyLocation.getMyRealLocation());
            EventBus.getDefault().post("EVENT_SELECTLOCATION");
            Intent data = new Intent();
            listener.activity.setResult(CityListActivity.RESULT_OK, data);
            listener.activity.finish();
        }
    }

    // 上报监控后交由切面处理
    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/tmh/LocatedCityClickListener", "onClick",
                "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        // This order must match the indices read in LocatedCityClickClosure.run.
        Object[] state = {this, v, joinPoint};
        clickEvent.setClick(new LocatedCityClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
