/*
 * Lets a RecyclerView inside a ScrollView lay out all its items at full height. It does this by
 * replacing the height measure spec, so the list itself never needs to scroll.
 */
package com.evlenor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义RecycleView，实现RecycleView子条目能够完全显示，避免RecycleView在ScrollView中无法嵌套滚动问题
 */

public class NoScrollRecycleView extends RecyclerView {

    public NoScrollRecycleView(Context context) {
        this(context, null);
    }

    public NoScrollRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top two bits, so a size must fit in the lower 30;
        // MAX_VALUE >> 2 is the largest that fits, and AT_MOST lets every child be measured.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
