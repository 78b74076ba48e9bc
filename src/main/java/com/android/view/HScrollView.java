/*
 * A ScrollView subclass with no behavior of its own; each of its three constructors passes its
 * arguments to the matching ScrollView constructor.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 框架滚动视图
 */
public class HScrollView extends ScrollView {

    public HScrollView(Context context) {
        super(context);
    }

    public HScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
