/*
 * Handles a tap that asks to complete a client's phone number in a RecommendClientAdapter row.
 * onClick reports the tap to MobileDispatcher, builds a join point from clickJoinPoint, and hands
 * a RepeatRiskClickClosure holding {this, view, joinPoint} to AopClickEvent.setClick. That closure
 * later calls handleClick. handleClick opens a CompleteTelDialog2 on the adapter when the known
 * prefix and suffix fit, and the dialog's bind callback sends the assembled number to the
 * adapter's checkTel.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.Client;
import com.evlenor.view.CompleteTelDialog2;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 重号预警补全手机号
 */
class RepeatRiskClickListener implements View.OnClickListener {
	/**
	 * The adapter supplies ctx, checkTel and the mCompleteTelDialog2 field that handleClick writes
	 * to.
	 */
	final RecommendClientAdapter outer;
	final Client client;
	/**
	 * Only the combined length of firstThree and lastFour is checked, not each one on its own.
	 */
	final String firstThree;
	final String lastFour;
	/**
	 * The row index at bind time, handed unchanged to checkTel.
	 */
	final int position;

	/**
	 * Argument order differs from the completion listener: prefix and suffix come before the
	 * client.
	 */
	RepeatRiskClickListener(RecommendClientAdapter adapter, String firstThree, String lastFour, Client data, int position) {
		this.outer = adapter;
		this.firstThree = firstThree;
		this.lastFour = lastFour;
		this.client = data;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		List<Object> list = new ArrayList<>();
		list.add(view);
		MobileDispatcher.monitorListener(list, "com/evlenor/adapter/RepeatRiskClickListener", "onClick", "onClick(Landroid/view/View;)V");
		// The listener is passed as both this and target, with the view as the single argument.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		AopClickEvent clickEvent = AopClickEvent.aspectOf();
		Object[] os = {this, view, joinPoint};
		// handleClick is not called directly; it runs when the closure passed to setClick runs.
		clickEvent.setClick(new RepeatRiskClickClosure(os).linkClosureAndJoinPoint(69648));
	}

	/**
	 * If the two lengths sum to something outside 7 to 10, for example 3 + 2 = 5, no branch
	 * matches and nothing is shown.
	 */
	static final void handleClick(final RepeatRiskClickListener listener, final View view, final JoinPoint joinPoint) {
		// Same 7 to 10 digit rule as the completion button; the only difference is false as the
		// second dialog argument.
		if (listener.firstThree.length() + listener.lastFour.length() == 7) {
			// The new dialog replaces any dialog already stored in the adapter's field.
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, false, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
				@Override
				public void bind_account(String CstTel) {
					// Full number is prefix + entered digits + suffix, e.g. "138" + "1234" +
					// "5678".
					listener.outer.checkTel(listener.firstThree + CstTel + listener.lastFour, listener.client.getRealAreaName(), listener.client.getId(), listener.position, listener.client.getAreaId());
				}

				// The not_bind and success callbacks do nothing here.
				@Override
				public void not_bind() {
				}

				@Override
				public void success() {
				}
			});
			// show runs first, and setCancelable(false) is applied to the dialog once it is on
			// screen.
			listener.outer.mCompleteTelDialog2.show();
			// Back cannot close the dialog; completionTel dismisses it on success.
			listener.outer.mCompleteTelDialog2.setCancelable(false);
		} else if (listener.firstThree.length() + listener.lastFour.length() == 8) {
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, false, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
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
		} else if (listener.firstThree.length() + listener.lastFour.length() == 9) {
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, false, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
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
			listener.outer.mCompleteTelDialog2 = new CompleteTelDialog2(listener.outer.ctx, false, listener.firstThree, listener.lastFour, listener.client.getAreaname(), new CompleteTelDialog2.DiaClickListener() {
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
	 * This stays null until the static initializer runs initJoinPoint.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	private static void initJoinPoint(){
		Factory factory = new Factory("RecommendClientAdapter.java",     RepeatRiskClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.RepeatRiskClickListener", "android.view.View", "v", "", "void"), 249);
	}

	static {
		// Builds clickJoinPoint once when the class loads.
		initJoinPoint();
	}
}
