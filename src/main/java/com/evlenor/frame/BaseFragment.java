/*
 * Sets up a fragment's UI through hooks. onCreateView keeps the inflater and container, then runs
 * onView and onViewAfter unless onViewBefore returns true. A subclass's onView calls injectView to
 * inflate the layout into view, which is then returned.
 */
package com.evlenor.frame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;

/**
 * 基础Fragment：依次调用onViewBefore、onView、onViewAfter，onView 里用 injectView 加载布局并注入控件
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
	protected Context ctx;
	protected View view;
	private LayoutInflater inflater;
	private ViewGroup container;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A ctx set before onCreateView is kept, and getActivity fills it only when it is null.
		if (ctx == null) {
			ctx = getActivity();
		}
		this.inflater = inflater;
		this.container = container;
		// onViewBefore返回true时不再初始化界面
		if (!onViewBefore()) {
			onView();
			onViewAfter();
		}
		// This is null when no injectView call happened, including when onViewBefore returned
		// true.
		return view;
	}

	/**
	 * 加载布局并注入控件
	 */
	protected void injectView(int layoutId) {
		// This depends on onCreateView having stored inflater and container first. attachToRoot is
		// false, so the fragment system adds the view itself.
		view = inflater.inflate(layoutId, container, false);
		ViewUtils.inject(this, view);
	}

	/**
	 * 界面初始化之前（读取参数等）
	 */
	protected boolean onViewBefore() {
		return false;
	}

	/**
	 * 界面初始化
	 */
	protected void onView() {
	}

	/**
	 * 界面初始化之后
	 */
	protected void onViewAfter() {
	}

	@Override
	public void onClick(View v) {
	}
}
