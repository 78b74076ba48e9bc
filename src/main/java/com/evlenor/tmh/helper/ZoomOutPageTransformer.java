/*
 * Scales ViewPager pages vertically by their distance from the centre: the centred page stays full
 * height, and others shrink linearly to 0.89 at one page away and stay there.
 */
package com.evlenor.tmh.helper;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 自定义滑动动画
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {

        if (position < 0 && position >= -1) {
            // For example, position -0.5 gives 0.89 + 0.5 × 0.11 = 0.945.
            view.setScaleY(0.89f + (1 + position) * 0.11f);
        } else if (position == 0) {
            view.setScaleY(1);
        } else if (position > 0 && position <= 1) {
            view.setScaleY(0.89f + (1 - position) * 0.11f);
        } else {
            view.setScaleY(0.89f);
        }
    }

}
