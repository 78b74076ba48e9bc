package com.scwang.smartrefresh.layout.constant;

/** Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState: where a pull-to-refresh layout stands. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
