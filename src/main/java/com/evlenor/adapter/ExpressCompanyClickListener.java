/*
 * Handles a tap on one express-company row. Each tap reports the click to the monitoring
 * dispatcher, then packs the listener, the view and an AspectJ join point into a closure and hands
 * it to the AopClickEvent aspect through setClick. The static join point describing onClick is
 * built once, when the class loads, and every instance shares it. onClickBody holds the click's
 * effect, which forwards the row's bean to the adapter's item listener.
 */
package com.evlenor.adapter;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.ExpressBean;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExpressCompanyClickListener implements View.OnClickListener {
	/**
	 * Filled by the static initializer before any instance exists; each onClick builds its runtime
	 * join point from it.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	/**
	 * The adapter is read at click time, so an item listener set after the row was bound still
	 * gets the tap.
	 */
	final ExpressCompanyRVAdapter adapter;
	final ExpressBean bean;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("ExpressCompanyRVAdapter.java", ExpressCompanyClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.evlenor.adapter.ExpressCompanyClickListener", "android.view.View",
						"v", "", "void"), 118);
	}

	ExpressCompanyClickListener(ExpressCompanyRVAdapter adapter, ExpressBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	/**
	 * Passes this row's bean to the adapter's item listener; with no listener set the tap does
	 * nothing.
	 */
	static final void onClickBody(ExpressCompanyClickListener listener, View view, JoinPoint joinPoint) {
		if (listener.adapter.mItemClickListener != null)
			listener.adapter.mItemClickListener.onItemClick(listener.bean);
	}

	// Reports the click to the monitoring agent, then lets the click aspect run the body.
	@Override
	public void onClick(View view) {
		List<Object> args = new ArrayList<>();
		args.add(view);
		MobileDispatcher.monitorListener(args, "com/evlenor/adapter/ExpressCompanyClickListener", "onClick",
				"onClick(Landroid/view/View;)V");
		// This listener is both this and target, and the view is the only argument, matching the
		// onClick signature in the static part.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		AopClickEvent clickEvent = AopClickEvent.aspectOf();
		// Slot order must match the casts in ExpressCompanyClickClosure.run.
		Object[] closureState = new Object[3];
		closureState[0] = this;
		closureState[1] = view;
		closureState[2] = joinPoint;
		clickEvent.setClick(new ExpressCompanyClickClosure(closureState)
				.linkClosureAndJoinPoint(69648));

	}

}
