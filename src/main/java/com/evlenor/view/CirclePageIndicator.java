/*
 * Draws one dot per page of an attached ViewPager and fills the dot of the current page.
 * setViewPager registers this view as the pager's page-change listener, and onPageSelected updates
 * mCurrentPage and redraws. Every pager callback is then forwarded to the optional listener given
 * through setOnPageChangeListener. Size and spacing all derive from mRadius, which is 3 dp.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点指示器：每页一个圆点，当前页的圆点实心
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private final float mRadius;
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
        mPaintFill.setColor(0xFFFF4432);
        mPaintPage.setColor(0xFFCCCCCC);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Attaching the same pager again returns early, so this listener is never registered
        // twice; when the pager changes, the old one loses its registration first.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // setViewPager must have run first, since the pager is used here without a null check.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a 4r cell, so the wanted width is count * 4r and the height is 4r; with r
        // = 6 px and 5 pages that is 120 by 24, before resolveSize applies the parent's limits.
        setMeasuredDimension(resolveSize((int) (getCount() * mRadius * 4), widthMeasureSpec), resolveSize((int) (mRadius * 4), heightMeasureSpec));
    }

    private int getCount() {
        // No pager or no adapter counts as zero pages, so the view measures zero wide and draws
        // nothing.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // The row is centred and the first centre sits 2r into its cell; for a 120 px view, 5
        // pages and r = 6, the centres fall at 12, 36, 60, 84 and 108.
        float left = (getWidth() - count * mRadius * 4) / 2 + mRadius * 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * mRadius * 4, getHeight() / 2f, mRadius, i == mCurrentPage ? mPaintFill : mPaintPage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
