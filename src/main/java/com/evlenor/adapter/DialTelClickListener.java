/*
 * Lets a user call a client by tapping the phone number on a row. onClick does the same reporting
 * and aspect hand-off as the other row listeners, with DialTelClickClosure calling handleClick.
 * handleClick extracts numbers from HandTel with UtilTools.findNumber and opens the dialer through
 * a choice dialog or a confirm dialog.
 */
package com.evlenor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.util.OnDialogListener;
import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Client;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialTelClickListener implements View.OnClickListener {
	final RecommendClientAdapter outer;
	final Client client;

	DialTelClickListener(RecommendClientAdapter adapter, Client client) {
		this.outer = adapter;
		this.client = client;
	}

	@Override
	public void onClick(View view) {
		List<Object> list = new ArrayList<>();
		list.add(view);
		MobileDispatcher.monitorListener(list, "com/evlenor/adapter/DialTelClickListener", "onClick", "onClick(Landroid/view/View;)V");
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		AopClickEvent clickEvent = AopClickEvent.aspectOf();
		Object[] os = {this, view, joinPoint};
		clickEvent.setClick(new DialTelClickClosure(os).linkClosureAndJoinPoint(69648));
	}

	static final void handleClick(final DialTelClickListener listener, View view, final JoinPoint joinPoint) {
		// If HandTel holds more than one number the user picks one; otherwise a confirm dialog
		// dials the one number found, or the whole HandTel when none was found.
		final String[] numbers = UtilTools.findNumber(listener.client.getHandTel());
		if (numbers.length > 1) {
			// onSelect receives the picked position, which is used directly as an index into
			// numbers.
			UIUtil.showChoiceDialog(listener.outer.ctx, numbers, new OnDialogListener() {
				@Override
				public void onSelect(int which) {
					// The DIAL action opens the dialer with the number filled in rather than
					// placing the call, so no call permission is needed.
					Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + numbers[which]));
					listener.outer.ctx.startActivity(intent);
				}
			});
		} else {
			// The prompt shows the full HandTel text, even when only one extracted number will be
			// dialled.
			UIUtil.showAskDialog(listener.outer.ctx, String.format(listener.outer.ctx.getString(R.string.call_s), "" + listener.client.getHandTel()), new OnDialogListener() {
				@Override
				public void onConfirmClick() {
					super.onConfirmClick();
					// A length of 1 dials the extracted number; a length of 0 falls back to the
					// raw HandTel in the tel: URI.
					Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + (numbers.length == 1 ? numbers[0] : listener.client.getHandTel())));
					listener.outer.ctx.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Set once by the static initializer and shared by every instance's onClick.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint(){
		Factory factory = new Factory("RecommendClientAdapter.java",     DialTelClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.DialTelClickListener", "android.view.View", "v", "", "void"), 336);
	}

	static {
		initJoinPoint();
	}
}
