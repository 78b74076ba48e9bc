/*
 * Handles the submit button of DialogInputCstVerification. onClick reports the click to
 * MobileDispatcher and wraps this listener, the view and a new JoinPoint in a SubmitClickClosure
 * for AopClickEvent. handleClick, run through that closure, checks the typed code and forwards it
 * to the caller's listener.
 */
package com.evlenor.view;

import android.content.Context;
import android.view.View;

import com.android.util.UIUtil;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final DialogInputCstVerification.DiaClickListener listener;
	final DialogInputCstVerification dialog;
	final Context context;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		// 设置切入点 ↓↓↓↓
		Factory factory = new Factory("DialogInputCstVerification.java", SubmitClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.SubmitClickListener",
				"android.view.View", "v", "", "void"), 59);
		// 设置切入点 ↑↑↑↑
	}

	SubmitClickListener(DialogInputCstVerification dialog,Context context,  DialogInputCstVerification.DiaClickListener listener) {
		this.dialog = dialog;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * 点击事件的实际处理
	 * 
	 * @param v
	 */
	static final void handleClick(SubmitClickListener mSubmitClickListener, View v, JoinPoint jp) {
		// Fewer than four characters, e.g. "123", shows a toast. "1234" goes on to bind_account,
		// which receives the dialog's edit field rather than this getText value. The dialog is not
		// dismissed here.
		if (mSubmitClickListener.dialog.verificationCodeInput.getText().toString().length() < 4) {
			UIUtil.showToast(mSubmitClickListener.context, mSubmitClickListener.context.getString(R.string.please_edit_right_verification_code));
		} else if (mSubmitClickListener.listener != null) {// 点击确定按钮事件
			mSubmitClickListener.listener.bind_account(mSubmitClickListener.dialog.edit);
		}
	}

	@Override
	public void onClick(View v) {
		// 上报点击监控
		List<Object> list = new ArrayList<Object>();
		list.add(v);
		MobileDispatcher.monitorListener(list, "com/evlenor/view/SubmitClickListener", "onClick",
				"onClick(Landroid/view/View;)V");
		// 设置切入点 ↓↓↓↓
		JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
		// 调用切面
		AopClickEvent aspectOf = AopClickEvent.aspectOf();
		// The order must match the casts in SubmitClickClosure.run.
		Object[] array = { this, v, jp };
		aspectOf.setClick(new SubmitClickClosure(array).linkClosureAndJoinPoint(69648));
		// 设置切入点 ↑↑↑↑

	}

}
