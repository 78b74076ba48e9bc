/*
 * A ViewPager with no behaviour of its own: both constructors pass straight through. It also
 * declares ImageCycleViewListener, a page-tap callback that carries the SlideList item, its
 * position and the tapped view.
 */
package com.evlenor.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evlenor.model.SlideList;

/**
 * 信用体系页的ViewPager
 */
public class ViewPagerForCredit extends ViewPager {

    public ViewPagerForCredit(Context context) {
        super(context);
    }

    public ViewPagerForCredit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 点击页面的监听
     */
    public interface ImageCycleViewListener {
        void onImageClick(SlideList info, int position, View imageView);
    }
}
