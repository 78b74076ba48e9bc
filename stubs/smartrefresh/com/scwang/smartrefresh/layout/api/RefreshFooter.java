package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter: the view shown below the content while pulling up. */
public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshState state);
}
