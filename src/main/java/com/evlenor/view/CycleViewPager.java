/*
 * Banner carousel that wraps a ViewPager with one page per slide and a row of dots. setData builds
 * every page view up front into mViews, sizes the dots, attaches the adapter and selects the
 * starting page. From then on, mCurrentPosition holds the pager index, copy pages included.
 * Auto-advance runs on a main-looper Handler: runnable sends either WHEEL, which moves one page
 * forward and reschedules, or WHEEL_WAIT, which only reschedules, depending on how recently the
 * user let go. onPageSelected maps a copy page to its real page, and the jump happens in
 * onPageScrollStateChanged once the pager is idle.
 */
package com.evlenor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.model.SlideList;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图。多于一张时循环：首尾各加一页（最后一张的副本在前，第一张的副本在后），
 * 3张图得到5页 [c, a, b, c, a] 和3个指示器；滑到副本页时无动画跳回真实页。
 */
public class CycleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "CycleViewPager";
    private Context mContext;
    private ViewPager mViewPager;
    private int WHEEL = 100;// 转动
    private int WHEEL_WAIT = 101;// 等待
    private ViewPagerAdapter mAdapter;
    ImageCycleViewListener mImageCycleViewListener;
    private Handler handler;
    private List<View> mViews = new ArrayList<>();
    private ImageView[] mIndicators;
    private int mIndicatorSelected;
    private int mIndicatorUnselected;
    private LinearLayout mIndicatorLayout;
    private boolean isScrolling = false;// 是否滑动中
    boolean isCycle = true;// 是否循环
    private boolean isWheel = true;// 是否自动轮播
    private int delay = 4000;
    /**
     * Pager index of the current page, copies included; in cycle mode the data index is
     * mCurrentPosition - 1.
     */
    int mCurrentPosition = 0;
    /**
     * Time of the last finger release or automatic advance; runnable reads it to hold off
     * auto-advance right after user input.
     */
    private long releaseTime = 0;
    List<SlideList> infos;

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_cycle_view, this, true);
        mViewPager = findViewById(R.id.cycle_view_pager);
        mIndicatorLayout = findViewById(R.id.cycle_indicator);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The size check ends the cycle when there are no pages: nothing is rescheduled,
                // and auto-advance stays off until setWheel or a reattach posts runnable again.
                if (msg.what == WHEEL && mViews.size() > 0) {
                    // While the user drags, the page is left alone, but the timer still restarts.
                    if (!isScrolling) {
                        // With 5 pages and mCurrentPosition 3, this moves to page 4, the copy of
                        // the first slide, which onPageSelected then maps back to 1.
                        mViewPager.setCurrentItem((mCurrentPosition + 1) % mViews.size(), true);
                    }
                    releaseTime = System.currentTimeMillis();
                    // Removing first keeps at most one pending runnable, so repeated messages
                    // cannot stack timers.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                } else if (msg.what == WHEEL_WAIT && mViews.size() > 0) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                }
            }
        };
    }

    final Runnable runnable = new Runnable() {
        public void run() {
            // With delay 4000, a release 2000 ms ago gives 2000, which is not above 3500, so
            // WHEEL_WAIT postpones the advance by a full delay.
            if (mContext != null && isWheel) {
                // 手指松开后不足delay-500毫秒时再等一轮
                if (System.currentTimeMillis() - releaseTime > delay - 500) {
                    handler.sendEmptyMessage(WHEEL);
                } else {
                    handler.sendEmptyMessage(WHEEL_WAIT);
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isWheel) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing every callback and message stops the carousel from advancing a detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Both are drawable resource ids that setIndicator applies; setting them after setData only
     * takes effect at the next page selection.
     */
    public void setIndicators(int selected, int unselected) {
        this.mIndicatorSelected = selected;
        this.mIndicatorUnselected = unselected;
    }

    public void setData(List<SlideList> list, ImageCycleViewListener imageCycleViewListener) {
        setData(list, imageCycleViewListener, 0);
    }

    /**
     * @param position 默认显示的位置
     */
    public void setData(List<SlideList> list, ImageCycleViewListener imageCycleViewListener, int position) {
        // Old views are dropped on every call; when the new list has slides, the dots and adapter
        // are rebuilt below as well, so the carousel is fully replaced.
        mViews.clear();
        this.infos = list;
        // One slide or none turns off cycling, auto-advance and the dot row.
        if (infos.size() > 1) {
            setWheel(true);
            setCycle(true);
            mIndicatorLayout.setVisibility(View.VISIBLE);
        } else {
            setWheel(false);
            setCycle(false);
            mIndicatorLayout.setVisibility(View.GONE);
        }
        if (isCycle) {
            mViews.add(getImageView(mContext, infos.get(infos.size() - 1).getImgUrl()));
            for (int i = 0; i < infos.size(); i++) {
                mViews.add(getImageView(mContext, infos.get(i).getImgUrl()));
            }
            mViews.add(getImageView(mContext, infos.get(0).getImgUrl()));
        } else {
            for (int i = 0; i < infos.size(); i++) {
                mViews.add(getImageView(mContext, infos.get(i).getImgUrl()));
            }
        }
        // An empty list returns here, before the listener, the dots or the adapter are touched.
        if (mViews.size() == 0) return;
        this.mImageCycleViewListener = imageCycleViewListener;
        // 副本页没有指示器
        mIndicators = new ImageView[isCycle ? mViews.size() - 2 : mViews.size()];
        mIndicatorLayout.removeAllViews();
        for (int i = 0; i < mIndicators.length; i++) {
            mIndicators[i] = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            mIndicators[i].setLayoutParams(params);
            mIndicatorLayout.addView(mIndicators[i]);
        }
        mAdapter = new ViewPagerAdapter();
        setIndicator(0);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(mAdapter);
        // Out-of-range positions fall back to 0; with 3 slides in cycle mode, position 2 selects
        // pager index 3 and position 5 selects index 1.
        position = position < 0 || position >= infos.size() ? 0 : position;
        // 循环时第0页是最后一张的副本，数据下标0对应第1页
        mCurrentPosition = isCycle ? position + 1 : position;
        mViewPager.setCurrentItem(mCurrentPosition);
    }

    public View getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The same drawable serves as both placeholder and error image, chosen by whether the isFx
        // preference equals "1".
        int error = "1".equals(SharedPreferenceUtils.getPrefString(context, "isFx")) ? R.drawable.banner_fx : R.drawable.banner;
        Glide.with(imageView).load(url).error(error).placeholder(error).into(imageView);
        return imageView;
    }

    private void setIndicator(int selectedPosition) {
        // A bad resource id makes setBackgroundResource throw; the exception is logged and
        // dropped, so page changes do not crash.
        try {
            for (int i = 0; i < mIndicators.length; i++) {
                mIndicators[i].setBackgroundResource(mIndicatorUnselected);
            }
            // A selectedPosition beyond the dot count leaves every dot unselected.
            if (mIndicators.length > selectedPosition)
                mIndicators[selectedPosition].setBackgroundResource(mIndicatorSelected);
        } catch (Exception e) {
            Log.i(TAG, "指示器路径不正确");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps copies to real pages: with 5 pages max is 4, so selecting 4 sets mCurrentPosition
        // to 1 and lights dot 0, and selecting 0 sets it to 3 and lights dot 2.
        int max = mViews.size() - 1;
        mCurrentPosition = position;
        if (isCycle) {
            if (position == 0) mCurrentPosition = max - 1;
            else if (position == max) mCurrentPosition = 1;
            position = mCurrentPosition - 1;
        }
        setIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging sets isScrolling, so WHEEL leaves the page alone until the pager settles.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            isScrolling = true;
            return;
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Resetting releaseTime here makes runnable wait before the next auto-advance.
            releaseTime = System.currentTimeMillis();
            // 从副本页无动画跳到对应的真实页
            mViewPager.setCurrentItem(mCurrentPosition, false);
        }
        isScrolling = false;
    }

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-instantiate every page when the adapter's
            // data changes.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View v = mViews.get(position);
            // The listener reads mCurrentPosition at tap time rather than the position argument,
            // so it reports the page being shown.
            if (mImageCycleViewListener != null) {
                // 回调的position是页码，循环时比数据下标大1
                v.setOnClickListener(view -> mImageCycleViewListener.onImageClick(
                        infos.get(isCycle ? mCurrentPosition - 1 : mCurrentPosition), mCurrentPosition, view));
            }
            container.addView(v);
            return v;
        }
    }

    /**
     * 轮播控件的监听事件
     */
    public interface ImageCycleViewListener {
        /**
         * 单击图片事件
         */
        void onImageClick(SlideList info, int position, View imageView);
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * Enabling restarts the countdown from a full delay; disabling leaves any pending runnable to
     * stop at its own isWheel check.
     */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        if (isWheel) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public ImageCycleViewListener getImageCycleViewListener() {
        return mImageCycleViewListener;
    }

    public void setImageCycleViewListener(ImageCycleViewListener imageCycleViewListener) {
        this.mImageCycleViewListener = imageCycleViewListener;
    }

    // 首页浮动图的加载选项
    public static DisplayImageOptions getOptionsHomeBG2() {
        return UtilTools.getOptions(true, true, R.drawable.banner_fx);
    }
}
