package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.ClientDynamic;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.tmh.ClientPoolActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 意向推荐
 */
class ClientRecommendClickListener implements View.OnClickListener {

    static {
        ajc$preClinit();
    }

    ClientRecommendClickListener(ClientDynamicAdapter adapter, ClientDynamic model) {
        this.adapter = adapter;
        this.model = model;
    }

    final ClientDynamicAdapter adapter;
    final ClientDynamic model;

    private static JoinPoint.StaticPart ajc$tjp_0;

    // Static join point describing onClick for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClientDynamicAdapter.java", ClientRecommendClickListener.class);
        // The signature and source name describe this class's onClick, and the one static part is
        // shared by every click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.ClientRecommendClickListener", "android.view.View", "v", "", "void"), 71);
    }

    /**
     * Only the model's fields are used; the view and join point are ignored.
     */
    static final void onClick_aroundBody0(ClientRecommendClickListener this_, View view, JoinPoint joinPoint) {


        // 跳转到推客悦模块
        ClientPoolViewModel clientPoolViewModel = new ClientPoolViewModel();
        clientPoolViewModel.setName(this_.model.getNickName());
        clientPoolViewModel.setTel(this_.model.getTel());
        clientPoolViewModel.setIntentionProject(this_.model.getAreaName());              //意向项目名称
        clientPoolViewModel.setIntentionProjectId(this_.model.getAreaId());              //项目ID
        // startPromoteWithClient is reached through the Kotlin companion object of
        // ClientPoolActivity.
        ClientPoolActivity.Companion.startPromoteWithClient(this_.adapter.ctx, clientPoolViewModel);
    }

    @Override
    public void onClick(View v) {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(v);
        MobileDispatcher.monitorListener(arrayList, "com/evlenor/adapter/ClientRecommendClickListener",
                "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint onClick = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The click aspect decides whether the original body runs
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        Object[] objArr = {this, v, onClick};
        aspectOf.setClick(new ClientRecommendClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
