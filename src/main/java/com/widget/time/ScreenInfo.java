/*
 * Captures the default display's metrics once, at construction. getHeight returns that stored
 * pixel height, so it does not change if the display changes later.
 */
package com.widget.time;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenInfo {
  private final DisplayMetrics metrics = new DisplayMetrics();

  public ScreenInfo(Activity activity) {
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
  }

  public int getHeight() {
    return metrics.heightPixels;
  }
}
