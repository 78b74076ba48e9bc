/*
 * Handles taps on the tag view in each SroomChooseClientAdapter row. onClick records the click
 * with MobileDispatcher, builds an AspectJ join point and passes a ClientTagClickClosure to
 * AopClickEvent. The real work, onClick_aroundBody0, runs only when that closure's run is called,
 * and it reports the bound client's phone and intent id to the adapter's BQListener.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.SRoomClient;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClientTagClickListener implements View.OnClickListener {
	/**
	 * Static description of onClick's execution, built once in the static initializer and reused
	 * by every click to make a join point.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final SroomChooseClientAdapter adapter;
	final SRoomClient client;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SroomChooseClientAdapter.java", ClientTagClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.ClientTagClickListener", "android.view.View",
						"v", "", "void"), 125);
	}

	ClientTagClickListener(SroomChooseClientAdapter adapter, SRoomClient client) {
		this.adapter = adapter;
		this.client = client;
	}

	static final void onClick_aroundBody0(ClientTagClickListener listener, View view, JoinPoint joinPoint) {
		// With no listener registered the click does nothing; bqListener is read at click time, so
		// a listener set after binding still receives it.
		if (listener.adapter.bqListener != null) {
			listener.adapter.bqListener.onBQListener(listener.client.getHandTel(), listener.client.getIntentCstId());
		}
	}

	@Override
	public void onClick(View view) {
		List<Object> list = new ArrayList<>();
		list.add(view);
		MobileDispatcher.monitorListener(list, "com/evlenor/adapter/ClientTagClickListener", "onClick",
				"onClick(Landroid/view/View;)V");
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
		AopClickEvent event = AopClickEvent.aspectOf();
		// Order must match the casts in ClientTagClickClosure.run.
		Object[] args = {this, view, joinPoint};
		event.setClick(new ClientTagClickClosure(args).linkClosureAndJoinPoint(69648));
	}
}
