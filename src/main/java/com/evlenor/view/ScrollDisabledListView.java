/*
 * Lets a PullListView measure to the full height of all its rows, so it can sit inside a scrolling
 * parent instead of scrolling by itself.
 */
package com.evlenor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.view.PullListView;

/**
 * 禁止自身滚动的PullListView，高度随内容展开，可嵌在ScrollView中
 */
public class ScrollDisabledListView extends PullListView {

	public ScrollDisabledListView(Context context) {
		super(context);
	}

	public ScrollDisabledListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits the 30-bit size field of a
		// MeasureSpec. With AT_MOST, the list may grow as tall as its content, whatever height the
		// parent offered.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
