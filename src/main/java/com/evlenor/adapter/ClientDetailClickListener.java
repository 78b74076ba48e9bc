package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.ClientDynamic;
import com.evlenor.tmh.CustomerDetailActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClientDetailClickListener implements View.OnClickListener {

    static {
        ajc$preClinit();
    }

    ClientDetailClickListener(ClientDynamicAdapter adapter, ClientDynamic model) {
        this.adapter = adapter;
        this.model = model;
    }

    final ClientDynamicAdapter adapter;
    final ClientDynamic model;

    private static JoinPoint.StaticPart ajc$tjp_0;

    // Static join point describing onClick for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ClientDynamicAdapter.java", ClientDetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.ClientDetailClickListener", "android.view.View", "v", "", "void"), 91);
    }

    /**
     * Uses the adapter's ctx both to build the Intent and to start it; the view and joinPoint
     * arguments are not read.
     */
    static final void onClick_aroundBody0(ClientDetailClickListener this_, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(this_.adapter.ctx, CustomerDetailActivity.class);
        intent.putExtra("info", this_.model);
        this_.adapter.ctx.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add(v);
        MobileDispatcher.monitorListener(arrayList, "com/evlenor/adapter/ClientDetailClickListener",
                "onClick", "onClick(Landroid/view/View;)V");
        // Binds the static part with this listener as both this and target, and the clicked view
        // as the single argument.
        JoinPoint onClick = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The click aspect decides whether the original body runs
        AopClickEvent aspectOf = AopClickEvent.aspectOf();
        Object[] objArr = {this, v, onClick};
        aspectOf.setClick(new ClientDetailClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

}
