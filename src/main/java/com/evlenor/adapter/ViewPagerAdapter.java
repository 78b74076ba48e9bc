/*
 * Uses each BaseFragment's root view as the page object. instantiateItem adds a fragment to the
 * FragmentManager on first use and runs the transaction at once so that its view exists, then
 * attaches that view to the pager. destroyItem only removes the view, so fragments stay added and
 * their views are reused. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged rebuilds all pages.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.frame.BaseFragment;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<BaseFragment> fragments;
	private FragmentManager fragmentManager;
	private Context ctx;

	public ViewPagerAdapter(Context ctx, FragmentManager fragmentManager, List<BaseFragment> fragments) {
		this.fragments = fragments;
		this.fragmentManager = fragmentManager;
		this.ctx = ctx;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(fragments.get(position).getView());

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		if (!fragment.isAdded()) { // 如果fragment还没有added
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// The fragment is added without a container and tagged by its class simple name; its
			// view is placed in the pager by hand below.
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commitAllowingStateLoss();
			/**
			 * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
			 * 会在进程的主线程中，用异步的方式来执行。 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
			 * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
			 */
			fragmentManager.executePendingTransactions();
		}
		LogUtils.i("zzzzzfragment="+fragment);
		LogUtils.i("zzzzzfragment.getView()="+fragment.getView());
		// Skips a null view and a view that still has a parent, because addView throws for a view
		// that already has a parent.
		if (fragment.getView() != null && fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}

		// The view, possibly null, is the page key that isViewFromObject compares by identity.
		return fragment.getView();
	}

	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1; 
	}

}
