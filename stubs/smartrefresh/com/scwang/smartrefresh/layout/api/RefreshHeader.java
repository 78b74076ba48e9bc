package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader: the view shown above the content while pulling down. */
public interface RefreshHeader {
    View getView();

    void onStateChanged(RefreshState state);
}
