/*
 * Handles a tap on a CycleViewPager2 page. onClick reports the view via
 * MobileDispatcher.monitorListener, builds a JoinPoint and hands an ImageClickClosure to
 * AopClickEvent. handleClick, run through that closure, looks up the tapped slide from the pager's
 * current state.
 */
package com.evlenor.view;

import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;
	final CycleViewPager2 pager;
	final CycleViewPager2.ViewPagerAdapter adapter;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		// 设置切入点 ↓↓↓↓
		Factory factory = new Factory("CycleViewPager2.java", ImageClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.ImageClickListener",
				"android.view.View", "v", "", "void"), 364);
		// 设置切入点 ↑↑↑↑
	}

	ImageClickListener(CycleViewPager2.ViewPagerAdapter adapter, CycleViewPager2 pager) {
		this.adapter = adapter;
		this.pager = pager;
	}

	/**
	 * 点击事件的实际处理
	 * 
	 * @param v
	 */
	static final void handleClick(ImageClickListener mImageClickListener, View v, JoinPoint jp) {
		// When cycling, page 1 holds slide 0, so the slide index is mCurrentPosition - 1; with
		// slides A, B, C, page 3 gives C. The position passed on is the page index itself.
		if (mImageClickListener.pager.isCycle) {
			mImageClickListener.pager.mImageCycleViewListener.onImageClick(mImageClickListener.pager.infos.get(mImageClickListener.pager.mCurrentPosition - 1),
					mImageClickListener.pager.mCurrentPosition, v);
		} else {
			mImageClickListener.pager.mImageCycleViewListener.onImageClick(mImageClickListener.pager.infos.get(mImageClickListener.pager.mCurrentPosition),
					mImageClickListener.pager.mCurrentPosition, v);
		}
	}

	@Override
	public void onClick(View v) {
		// 上报点击监控
		List<Object> list = new ArrayList<Object>();
		list.add(v);
		MobileDispatcher.monitorListener(list, "com/evlenor/view/ImageClickListener", "onClick",
				"onClick(Landroid/view/View;)V");
		// 设置切入点 ↓↓↓↓
		JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
		// 调用切面
		AopClickEvent aspectOf = AopClickEvent.aspectOf();
		// The order must match the casts in ImageClickClosure.run.
		Object[] array = { this, v, jp };
		aspectOf.setClick(new ImageClickClosure(array).linkClosureAndJoinPoint(69648));
		// 设置切入点 ↑↑↑↑

	}

}
