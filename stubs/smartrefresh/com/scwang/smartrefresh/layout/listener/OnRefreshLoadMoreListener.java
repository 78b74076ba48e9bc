package com.scwang.smartrefresh.layout.listener;

/** Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener: both listeners in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
