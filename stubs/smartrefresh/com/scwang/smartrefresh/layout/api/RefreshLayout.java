package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout: the calls the app makes on a pull-to-refresh layout. */
public interface RefreshLayout {
    /**
     * The setters and finish calls return void here, where the library's return the layout for
     * chaining.
     */
    void setPrimaryColorsId(@ColorRes int... colorIds);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    boolean autoRefresh();

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    RefreshState getState();
}
