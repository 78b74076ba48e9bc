/*
 * Opens a client's detail screen when a list row is clicked. onClick reports the click to
 * MobileDispatcher and builds a join point from the static part prepared at class load. It then
 * hands a ClientInfoClickClosure to AopClickEvent.setClick. handleClick runs only when that
 * closure's run is called. It fills the adapter's shared intent field and asks the adapter to
 * check the client before anything starts.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Client;
import com.evlenor.tmh.ClientInfoActivity;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClientInfoClickListener implements View.OnClickListener {
	final RecommendClientAdapter outer;
	final Client client;

	ClientInfoClickListener(RecommendClientAdapter adapter, Client client) {
		this.outer = adapter;
		this.client = client;
	}

	@Override
	public void onClick(View view) {
		List<Object> list = new ArrayList<>();
		list.add(view);
		MobileDispatcher.monitorListener(list, "com/evlenor/adapter/ClientInfoClickListener", "onClick",
				"onClick(Landroid/view/View;)V");
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		AopClickEvent clickEvent = AopClickEvent.aspectOf();
		Object[] os = {this, view, joinPoint};
		clickEvent.setClick(new ClientInfoClickClosure(os).linkClosureAndJoinPoint(69648));
	}

	static final void handleClick(ClientInfoClickListener listener, View view, JoinPoint joinPoint) {

		// The intent is stored on the adapter instead of being passed along, because
		// getCustomerInfo's response handler starts whatever intent that field holds.
		listener.outer.intent = new Intent(listener.outer.ctx, ClientInfoActivity.class);
		listener.outer.intent.putExtra("id", listener.client.getId());
		listener.outer.intent.putExtra("RoomId", listener.client.getRoomid());
		listener.outer.intent.putExtra("UserName", listener.client.getCstName());
		listener.outer.intent.putExtra("tel", listener.client.getHandTel());
		listener.outer.intent.putExtra("areaName", listener.client.getAreaname());
		listener.outer.intent.putExtra("state", listener.outer.state);

		// Nothing is launched here; the activity starts only if the server reports the client
		// still exists.
		listener.outer.getCustomerInfo(listener.client.getId(), listener.client.getRoomid());
	}

	/**
	 * Filled once by the static block before any onClick, which passes it to Factory.makeJP.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint(){
		Factory factory = new Factory("RecommendClientAdapter.java", ClientInfoClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.ClientInfoClickListener", "android.view.View", "v", "", "void"), 149);
	}

	static {
		initJoinPoint();
	}
}
