/*
 * Triggers paged loading as a list scrolls near its end. Each scroll reads item counts from the
 * layout manager, clears the loading flag once the count has grown, then asks the subclass for the
 * next page and sets the flag again.
 */
package com.evlenor.service;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lidroid.xutils.util.LogUtils;

public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

	/**
	 * Starting at -1 means the first scroll clears loading even for an empty list.
	 */
	private int previousTotal = -1;
	private boolean loading = true;

	private int visibleItemCount;
	private int totalItemCount;
	private int firstVisibleItem;
	private LinearLayoutManager mLinearLayoutManager;
	/**
	 * Starts at 0, so the first onLoadMore call gets page 1.
	 */
	private int currentPage;

	public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
		this.mLinearLayoutManager = linearLayoutManager;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		visibleItemCount = recyclerView.getChildCount();
		// One is subtracted from the layout manager's count before any comparison.
		totalItemCount = mLinearLayoutManager.getItemCount() - 1;
		firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

		LogUtils.d("zzzzzfirstVisibleItem: " + firstVisibleItem);
		LogUtils.d("zzzzztotalPageCount:" + totalItemCount);
		LogUtils.d("zzzzzvisibleItemCount:" + visibleItemCount);

		if (loading) {
			// Loading clears once the count grows past the count recorded last time.
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
			}
		}
		LogUtils.d("zzzzzloading:" + loading);
		LogUtils.d("zzzzzpreviousTotal:" + previousTotal);
		// Example: 20 items gives 19, with 5 views visible: 19 - 5 = 14, so loading starts once
		// item 14 is first visible.
		if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
			currentPage++;
			onLoadMore(currentPage);
			// Blocks further requests until the item count passes previousTotal.
			loading = true;
		}
	}

	public abstract void onLoadMore(int currentPage);

}
