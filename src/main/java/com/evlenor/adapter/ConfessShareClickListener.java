package com.evlenor.adapter;

import android.view.View;

import com.android.util.StringUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.service.WeiXinService;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfessShareClickListener implements View.OnClickListener {

    ConfessShareClickListener(ChooseConfessDialogAdapter adapter, int position, String confessUrl) {
        this.adapter = adapter;
        this.position = position;
        this.confessUrl = confessUrl;
    }

    final ChooseConfessDialogAdapter adapter;
    final int position;
    final String confessUrl;

    private static JoinPoint.StaticPart ajc$tjp_0;

    // Static join point describing onClick for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChooseConfessDialogAdapter.java", ConfessShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.ConfessShareClickListener", "android.view.View", "v", "", "void"), 54);
    }

    static final void onClick_aroundBody0(ConfessShareClickListener this_, View v, JoinPoint joinPoint) {
        // For example, an empty show name with the area name set gives that area name as the
        // title.
        String title = StringUtil.isNotNullOrEmpty(this_.adapter.intentArea.getShowAreaName()) ? this_.adapter.intentArea.getShowAreaName() : this_.adapter.intentArea.getAreaname();
        // A null entry at the position gives an empty description, so the shared text becomes the
        // title followed by a bare newline.
        String desc = this_.adapter.list.get(this_.position) != null ? this_.adapter.list.get(this_.position).getPartName() : "";

        WeiXinService.shareAction(this_.adapter.activity, this_.adapter.ctx, this_.adapter.intentArea.getLogourl(), this_.confessUrl, title + "\n" + desc, "0");

    }

    @Override
    public void onClick(View v) {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(v);
        MobileDispatcher.monitorListener(arrayList, "com/evlenor/adapter/ConfessShareClickListener",
                "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint onClick = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The click aspect decides whether the original body runs
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        Object[] objArr = {this, v, onClick};
        aspectOf.setClick(new ConfessShareClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    static {
        // Runs when the class initializes, so ajc$tjp_0 is set before any instance's onClick
        // passes it to makeJP.
        ajc$preClinit();
    }


}
