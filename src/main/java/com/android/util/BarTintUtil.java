/*
 * Colors an activity's status bar.
 */
package com.android.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 系统状态栏着色
 */
public class BarTintUtil {
    private final Activity activity;

    public BarTintUtil(Activity activity) {
        this.activity = activity;
    }

    public void setTintColor(int color) {
        // The flag is needed for setStatusBarColor to take effect; both calls need API 21 or
        // later.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
