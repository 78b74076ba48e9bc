/*
 * Handles taps on the phone-completion control of one client row. onClick reports the click to
 * MobileDispatcher, builds a join point from clickJoinPoint and hands a CompleteTelClickClosure to
 * AopClickEvent, so handleClick runs only when the aspect runs that closure. handleClick opens a
 * CompleteTelDialog2 that shows the known leading and trailing digits. Once the user enters the
 * middle digits, the adapter's checkTel receives the joined number together with the row's real
 * area name, id, position and area id. Each opened dialog is stored in the adapter's
 * mCompleteTelDialog2, replacing the one held before.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Client;
import com.evlenor.view.CompleteTelDialog2;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the completion button of a row with a hidden number.
 */
class CompleteTelClickListener implements View.OnClickListener {
	final RecommendClientAdapter outer;
	final Client client;
	/**
	 * These are the visible leading and trailing digits of the number. handleClick looks only at
	 * their combined length, so for example 3 + 5 opens a dialog just as 3 + 4 does.
	 */
	final String firstThree;
	final String lastFour;
	final int position;

	/**
	 * position is the row's index in datas at bind time.
	 */
	CompleteTelClickListener(RecommendClientAdapter adapter, Client client, String firstThree, String lastFour, int position) {
		this.outer = adapter;
		this.client = client;
		this.firstThree = firstThree;
		this.lastFour = lastFour;
		// This is kept only to be handed unchanged to checkTel.
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		List<Object> list = new ArrayList<>();
		list.add(view);
		MobileDispatcher.monitorListener(list, "com/evlenor/adapter/CompleteTelClickListener", "onClick", "onClick(Landroid/view/View;)V");
		// clickJoinPoint is already set here, since the static initializer fills it when the class
		// loads.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		AopClickEvent clickEvent = AopClickEvent.aspectOf();
		Object[] os = {this, view, joinPoint};
		// handleClick is not called directly; it runs when the closure passed to setClick runs.
		clickEvent.setClick(new CompleteTelClickClosure(os).linkClosureAndJoinPoint(69648));
	}

	/**
	 * A dialog opens only when the visible digits total 7 to 10, e.g. "138" + "5678" = 7. Other
	 * totals, including 0 when there is no '*', do nothing. All four branches build the same
	 * dialog.
	 */
	static final void handleClick(final CompleteTelClickListener listener, final View view, final JoinPoint joinPoint) {
		// Logs the client's toString before any length check, so it is written even when no dialog
		// opens.
		LogUtils.i(listener.client.toString());
		// A null prefix or suffix throws NullPointerException at this length check, before
		// anything is shown.
		if (listener.firstThree.length() + listener.lastFour.length() == 7) {
			// The dialog is stored on the adapter so completionTel can dismiss it.
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, true, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
				@Override
				public void bind_account(String CstTel) {
					// Full number is prefix + entered digits + suffix, e.g. "138" + "1234" +
					// "5678".
					listener.outer.checkTel(listener.firstThree + CstTel + listener.lastFour, listener.client.getRealAreaName(), listener.client.getId(), listener.position, listener.client.getAreaId());
				}

				// not_bind and success do nothing in this listener.
				@Override
				public void not_bind() {
				}

				@Override
				public void success() {
				}
			});
			listener.outer.mCompleteTelDialog2.show();
			// Back cannot close the dialog.
			listener.outer.mCompleteTelDialog2.setCancelable(false);
		} else if (listener.firstThree.length() + listener.lastFour.length() == 8) {
			// This builds the same dialog as the 7-digit branch and is reached, for example, with
			// "138" + "05678" = 8.
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, true, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
				@Override
				public void bind_account(String CstTel) {
					// The entered digits are not length-checked here; checkTel gets whatever
					// string the dialog passes.
					listener.outer.checkTel(listener.firstThree + CstTel + listener.lastFour, listener.client.getRealAreaName(), listener.client.getId(), listener.position, listener.client.getAreaId());
				}

				@Override
				public void not_bind() {
				}

				@Override
				public void success() {
				}
			});
			listener.outer.mCompleteTelDialog2.show();
			listener.outer.mCompleteTelDialog2.setCancelable(false);
		} else if (listener.firstThree.length() + listener.lastFour.length() == 9) {
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, true, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
				@Override
				public void bind_account(String CstTel) {
					listener.outer.checkTel(listener.firstThree + CstTel + listener.lastFour, listener.client.getRealAreaName(), listener.client.getId(), listener.position, listener.client.getAreaId());
				}

				@Override
				public void not_bind() {
				}

				@Override
				public void success() {
				}
			});
			listener.outer.mCompleteTelDialog2.show();
			listener.outer.mCompleteTelDialog2.setCancelable(false);
		} else if (listener.firstThree.length() + listener.lastFour.length() == 10) {
			// This is the highest total handled; 11 or more visible digits fall through with no
			// dialog.
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, true, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
				@Override
				public void bind_account(String CstTel) {
					listener.outer.checkTel(listener.firstThree + CstTel + listener.lastFour, listener.client.getRealAreaName(), listener.client.getId(), listener.position, listener.client.getAreaId());
				}

				@Override
				public void not_bind() {
				}

				@Override
				public void success() {
				}
			});
			listener.outer.mCompleteTelDialog2.show();
			listener.outer.mCompleteTelDialog2.setCancelable(false);
		}
	}

	/**
	 * This stays null until initJoinPoint runs from the static initializer.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint(){
		Factory factory = new Factory("RecommendClientAdapter.java",     CompleteTelClickListener.class);
		// The join point names RecommendClientAdapter.java as its source file, not this class's
		// own file.
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.CompleteTelClickListener", "android.view.View", "v", "", "void"), 166);
	}

	static {
		// Builds clickJoinPoint once when the class loads.
		initJoinPoint();
	}
}
