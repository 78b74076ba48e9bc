/*
 * A plain LinearLayout subclass. Both constructors only forward, so it lays out its children
 * exactly as a LinearLayout does.
 */
package com.evlenor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * ViewPager的指示器
 */
public class ViewPagerIndicator extends LinearLayout {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
