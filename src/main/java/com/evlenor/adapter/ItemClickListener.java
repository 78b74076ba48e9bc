/*
 * Handles a tap on a whole row: when the item has a detail URL it opens LWebViewActivity with
 * HousesDetailWebLogic, otherwise it shows a toast saying why nothing opened. onClick follows the
 * same route as the other row listeners, reporting to MobileDispatcher, building a join point and
 * handing an ItemClickClosure to the AopClickEvent aspect, whose run is the only path into
 * handleClick.
 */
package com.evlenor.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.tmh.R;
import com.evlenor.tmh.main.housesdetail.HousesDetailWebLogic;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    final CooperatePublicAdapter adapter;
    final CooperatePublic cooperatePublic;

    ItemClickListener(CooperatePublicAdapter adapter, CooperatePublic cooperatePublic) {
        this.adapter = adapter;
        this.cooperatePublic = cooperatePublic;
    }

    // Click body, run by the click aspect through the closure
    static final void handleClick(ItemClickListener this_, View view, JoinPoint joinPoint) {
        if (StringUtil.isNotNullOrEmpty(this_.cooperatePublic.getDetailUrl())) {
            Bundle bundle = new Bundle();
            // HousesDetailWebLogic is passed by its canonical name under L_WEB_LOGIC, so renaming
            // or moving that class changes this string.
            bundle.putString("L_WEB_LOGIC", HousesDetailWebLogic.class.getCanonicalName());
            bundle.putBoolean("isInsertPromote", false);
            bundle.putString("ShowAreaName", this_.cooperatePublic.getShowAreaName());
            bundle.putString("LogoUrl", this_.cooperatePublic.getLogourl());
            // Users whose isTwo is 1 get &isTwo=1 appended, so a URL U becomes U&isTwo=1; the
            // title is the show name unless it is null or empty, then areaname.
            LWebViewActivity.start(view.getContext(), (User.getUser()!=null && "1".equals(User.getUser().getIsTwo())) ? this_.cooperatePublic.getDetailUrl()+"&isTwo=1" : this_.cooperatePublic.getDetailUrl(),
                    TextUtils.isEmpty(this_.cooperatePublic.getShowAreaName()) ? this_.cooperatePublic.getAreaname() : this_.cooperatePublic.getShowAreaName(),
                    true, bundle);
        } else {
            // With no detail URL, the toast separates a missing network from an item that simply
            // has no URL.
            if (!HouseService2.isNetworkConnected(this_.adapter.ctx)) {
                UIUtil.showToast(this_.adapter.ctx, this_.adapter.ctx.getString(R.string.no_network));
            } else {
                UIUtil.showToast(this_.adapter.ctx, this_.adapter.ctx.getString(R.string.detail_url_null_tips));
            }

        }

    }

    @Override
    public void onClick(View v) {
        List<Object> _aop_parameterList = new ArrayList<>();
        _aop_parameterList.add(v);
        // Reports ItemClickListener, the same class name used in the join point signature
        // below.
        MobileDispatcher.monitorListener(_aop_parameterList, "com/evlenor/adapter/ItemClickListener", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // The order listener, view, join point must match the casts in ItemClickClosure.run.
        Object[] state = new Object[]{this,v,joinPoint};
        ProceedingJoinPoint linkClosureAndJoinPoint = new ItemClickClosure(state).linkClosureAndJoinPoint(69648);
        aspect.setClick(linkClosureAndJoinPoint);
    }
    /**
     * Set by the static block, which comes after this declaration so the null initializer does not
     * wipe the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoint() {
        // The static part names CooperatePublicAdapter.java as its source file and describes
        // onClick(View v) on this class returning void.
        Factory fact = new Factory("CooperatePublicAdapter.java", ItemClickListener.class);
        clickJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick", "com.evlenor.adapter.ItemClickListener", "android.view.View", "v", "", "void"), 171);
    }

    static {
        initJoinPoint();
    }

}
