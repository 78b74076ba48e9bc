package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final DialogInputCstVerification dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		// 设置切入点 ↓↓↓↓
		Factory factory = new Factory("DialogInputCstVerification.java", CancelClickListener.class);
		// The static join point describes the dialog's cancel onClick. The strings and number are
		// metadata for the aspect.
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.DialogInputCstVerification$3",
				"android.view.View", "v", "", "void"), 75);
		// 设置切入点 ↑↑↑↑
	}

	CancelClickListener(DialogInputCstVerification dialog) {
		this.dialog = dialog;
	}

	/**
	 * 点击事件的实际处理
	 * 
	 * @param v
	 */
	static final void handleClick(CancelClickListener mCancelClickListener, View v, JoinPoint jp) {
		mCancelClickListener.dialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		// 上报点击监控
		List<Object> list = new ArrayList<Object>();
		list.add(v);
		// Monitoring is reported before the aspect is invoked.
		MobileDispatcher.monitorListener(list, "com/evlenor/view/DialogInputCstVerification$3", "onClick",
				"onClick(Landroid/view/View;)V");
		// 设置切入点 ↓↓↓↓
		JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
		// 调用切面
		AopClickEvent aspectOf = AopClickEvent.aspectOf();
		Object[] array = { this, v, jp };
		// The dialog is dismissed only if setClick proceeds the closure.
		aspectOf.setClick(new CancelClickClosure(array).linkClosureAndJoinPoint(69648));
		// 设置切入点 ↑↑↑↑

	}
}
