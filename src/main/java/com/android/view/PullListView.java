/*
 * Adds pull-to-refresh and scroll-to-bottom paging to a ListView, using a header view hidden by
 * negative top padding and a footer view. onTouchEvent turns a downward drag at the top into
 * header padding and moves the state through PULL and RELEASE. Releasing the finger in RELEASE
 * switches to REFRESHING and calls onRefresh. The footer, or an idle scroll that reaches the last
 * position, calls loadMore, which sets isLoadMore. setFootViewContent reads that flag to decide
 * whether to clear the list before appending a page, and it also sets canLoadMore. Callers then
 * end each cycle with onRefreshComplete or onLoadMoreComplete.
 */
package com.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.util.DateUtil;
import com.android.volley.R;

import java.util.List;

/**
 * 下拉刷新、滑到底部加载更多的列表。下拉松手后调用OnRefreshListener，滑到底部调用OnLoadMoreListener；
 * 数据回来后用setFootViewContent把新一页并入列表（刷新时先清空），再调用onRefreshComplete、onLoadMoreComplete
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * DONE hides the header, PULL and RELEASE track a drag below and past the header height, and
     * REFRESHING shows the header fully with its progress bar.
     */
    private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
    /**
     * The header moves by half the finger distance, so a drag of twice the header height is needed
     * to reach RELEASE.
     */
    private static final float RATIO = 2f;

    private View headView, footView, headArrow, headProgress, footProgress;
    private TextView headTips, headLastUpdated, footText;
    private int headHeight;
    private int state = DONE;
    /**
     * True only while the current gesture is being tracked from a point where the first row is
     * visible.
     */
    private boolean recording;
    private float startY;
    /**
     * 当前这次请求是加载更多（否则是刷新，合并数据时先清空列表）
     */
    private boolean isLoadMore;
    /**
     * canLoadMore is set by setFootViewContent. loading blocks repeat loadMore calls until
     * onLoadMoreComplete clears it.
     */
    private boolean canLoadMore, loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener scrollListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        headView = inflater.inflate(R.layout.list_item_pulllist_head, this, false);
        headArrow = headView.findViewById(R.id.head_arrowImageView);
        headProgress = headView.findViewById(R.id.head_progressBar);
        headTips = (TextView) headView.findViewById(R.id.head_tipsTextView);
        headLastUpdated = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
        // The header is measured without constraints to get its natural height before any layout
        // pass; that height is used both to hide the header and as the release threshold.
        headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headHeight = headView.getMeasuredHeight();
        headView.setPadding(0, -headHeight, 0, 0);
        // Passing false makes the header non-selectable, so taps on it are not treated as item
        // clicks.
        addHeaderView(headView, null, false);

        footView = inflater.inflate(R.layout.list_item_pulllist_footview, this, false);
        footText = (TextView) footView.findViewById(R.id.list_footview);
        footProgress = footView.findViewById(R.id.footer_progress);
        footView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(footView, null, false);
        // This registers on the superclass directly, because the override below only stores an
        // outside listener and forwards to it.
        super.setOnScrollListener(this);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setFootTextColor(int color) {
        footText.setTextColor(color);
    }

    /**
     * 把新取到的一页temp并入list：刷新时先清空list。temp不满pageSize时不再加载更多，
     * 脚部显示noMoreText（为空时显示默认提示）
     */
    @SuppressWarnings("unchecked")
    public void setFootViewContent(List list, List temp, int pageSize, String noMoreText) {
        // A refresh replaces the list. The flag is then reset so that the next page defaults to
        // refresh unless loadMore sets it again.
        if (!isLoadMore)
            list.clear();
        isLoadMore = false;
        if (temp != null)
            list.addAll(temp);
        // With pageSize 20, a page of 20 items allows more loading and a page of 13 does not; a
        // pageSize of 0 or a null page always stops paging.
        canLoadMore = pageSize > 0 && temp != null && temp.size() >= pageSize;
        if (canLoadMore)
            footText.setText("加载更多");
        else if (list.isEmpty())
            footText.setText("");
        else
            footText.setText(TextUtils.isEmpty(noMoreText) ? "没有更多了" : noMoreText);
    }

    /**
     * 进入刷新状态（不调用监听，调用方自己请求数据）
     */
    public void onRefreshStart() {
        isLoadMore = false;
        setState(REFRESHING);
    }

    public void onRefreshComplete() {
        // The time is stamped only when a refresh was actually in progress.
        if (state == REFRESHING)
            headLastUpdated.setText("最近更新：" + DateUtil.getDateAndTime());
        setState(DONE);
    }

    public void onLoadMoreComplete() {
        loading = false;
        footProgress.setVisibility(View.GONE);
    }

    private void loadMore() {
        // A load is refused while a load or a refresh is running, when no more pages are expected,
        // or when no listener is set.
        if (!canLoadMore || loading || state == REFRESHING || loadMoreListener == null)
            return;
        loading = true;
        isLoadMore = true;
        footProgress.setVisibility(View.VISIBLE);
        footText.setText("正在加载...");
        loadMoreListener.onLoadMore();
    }

    private void setState(int newState) {
        state = newState;
        headArrow.setVisibility(newState == REFRESHING ? View.GONE : View.VISIBLE);
        headProgress.setVisibility(newState == REFRESHING ? View.VISIBLE : View.GONE);
        // The arrow is turned 180 degrees only in RELEASE, to signal that letting go will refresh.
        headArrow.setRotation(newState == RELEASE ? 180 : 0);
        headTips.setText(newState == RELEASE ? "松开刷新" : newState == REFRESHING ? "正在刷新..." : "下拉刷新");
        // PULL and RELEASE leave the padding as the touch handler set it.
        if (newState == DONE)
            headView.setPadding(0, -headHeight, 0, 0);
        else if (newState == REFRESHING)
            headView.setPadding(0, 0, 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = getFirstVisiblePosition() == 0;
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!recording && getFirstVisiblePosition() == 0) {
                    recording = true;
                    startY = ev.getY();
                }
                if (recording && state != REFRESHING && refreshListener != null) {
                    // With a header height of 100, a finger move of 150 gives dy 75 and padding
                    // -25, which is PULL; a move of 200 gives dy 100, which is RELEASE.
                    int dy = (int) ((ev.getY() - startY) / RATIO);
                    if (dy > 0) {
                        headView.setPadding(0, dy - headHeight, 0, 0);
                        int next = dy >= headHeight ? RELEASE : PULL;
                        if (next != state)
                            setState(next);
                        // Keeps the list pinned to its top row while the header is being pulled
                        // down.
                        setSelection(0);
                    } else if (state != DONE) {
                        setState(DONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recording = false;
                // RELEASE is entered only from the move branch, which requires refreshListener, so
                // the listener was set when the drag began.
                if (state == RELEASE) {
                    isLoadMore = false;
                    setState(REFRESHING);
                    refreshListener.onRefresh();
                } else if (state == PULL) {
                    setState(DONE);
                }
                break;
        }
        // The event always reaches the superclass as well, so normal scrolling still works.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires when the footer is on screen and
        // scrolling has stopped.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1)
            loadMore();
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
