/*
 * Uses the same page scheme as ViewPagerAdapter for BaseFragment3 and also tracks which fragment
 * is current. setPrimaryItem turns menu visibility and the user-visible hint on for the new
 * current fragment and off for the previous one. instantiateItem hides each attached fragment that
 * is not current, so only the primary page reports itself as visible. The static lastOneFragment
 * holds the latest primary fragment across all instances.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.frame.BaseFragment3;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter {

	private List<BaseFragment3> fragments;
	private FragmentManager fragmentManager;
	private Context ctx;

	public ViewPagerAdapter2(Context ctx, FragmentManager fragmentManager, List<BaseFragment3> fragments) {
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
		fragmentManager.beginTransaction().detach(fragments.get(position));

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		if (!fragment.isAdded()) { // 如果fragment还没有added
			FragmentTransaction ft = fragmentManager.beginTransaction();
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
		if (fragment.getView() != null && fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}

		// 非当前页的fragment先设为不可见
		if (fragment != mCurrentPrimaryItem) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}

		return fragment.getView();
	}

	/**
	 * 每个ViewPager的视图改变时，setPrimaryItem方法就会被调用，
	 * 同时这一次的方法object参数的值是依然存活的object值，
	 * 那么我们在这个方法中既可以处理UI上的变化，
	 * 即使用getFragment的hint由true变false及menu的变化，
	 *  也可以处理Fragment存活数的变更~
	 */
	private Fragment mCurrentPrimaryItem = null;
	/**
	 * Because it is static, all instances share it and it keeps the fragment reachable after the
	 * pager is gone. It is set only when a non-null fragment becomes primary.
	 */
	public static Fragment lastOneFragment;

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		Fragment fragment = fragments.get(position);
		// Repeated calls for the same page do nothing. Moving from page 0 to page 1 hides fragment
		// 0 and shows fragment 1.
		if (fragment != mCurrentPrimaryItem) {
			if (mCurrentPrimaryItem != null) {
				mCurrentPrimaryItem.setMenuVisibility(false);
				mCurrentPrimaryItem.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
				lastOneFragment = fragment;
			}
			mCurrentPrimaryItem = fragment;
		}

	}

	@Override
	public int getItemPosition(Object object) {
		// Always POSITION_NONE, so every notifyDataSetChanged rebuilds each page.
		return PagerAdapter.POSITION_NONE ;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
