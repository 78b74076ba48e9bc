/*
 * Pages through a caller-supplied list of views with a ViewPager and a row of dot indicators
 * inside a FrameLayout. setIndicators has to come before setViewsData. setViewsData copies the
 * views, builds one dot per view, installs an adapter that hands those same View objects to the
 * pager, and opens on the requested page. onPageSelected keeps mCurrentPosition and the dots in
 * step with the pager, and getCurrentView reads mCurrentPosition back. Optional auto-advance runs
 * as a loop: runnable posts WHEEL or WHEEL_WAIT to handler, which reschedules runnable, while
 * isScrolling and releaseTime hold it off during user drags.
 */
package com.evlenor.view;

import android.content.Context;
import android.os.Handler;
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
import android.widget.TextView;

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.frame.Url;
import com.evlenor.model.AreaDetailModel;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomPosterViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "CycleViewPager";
    private Context mContext;
    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    /*
     * 转动索引
     */
    private int WHEEL = 100;
    /*
     * 转动等待
     */
    private int WHEEL_WAIT = 101;
    /**
     * 图片轮播指示器控件数组
     */
    private ImageView[] mIndicators;
    /**
     * 轮播页面控件列表
     */
    public List<View> mViews = new ArrayList<>();
    /**
     * 当前View pager的适配器
     */
    private ViewPagerAdapter mAdapter;
    /**
     * 是否正在滚动
     */
    private boolean isScrolling = false;
    /**
     * 是否可以循环滚动
     */
    private boolean isCycle = false;
    /**
     * 是否自动轮播
     */
    private boolean isWheel = false;
    /**
     * Time in ms of the last auto-advance or of the last return to idle; runnable compares it with
     * delay to choose between advancing and waiting.
     */
    private long releaseTime = 0;
    /**
     * 轮播间隔时间
     */
    private int delay = 4000;
    private int mIndicatorUnselected;
    private int mIndicatorSelected;
    /**
     * Index of the selected page, read by getCurrentView. It is set by setViewsData and
     * onPageSelected, and the handler advances from it.
     */
    public int mCurrentPosition = 0;

    public CustomPosterViewPager(Context context) {
        this(context, null);
    }

    public CustomPosterViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Chosen once in initView from the isFx preference, like drawable.
     */
    int logo;

    public CustomPosterViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * The handler has to exist before setWheel can schedule anything, and the inflated layout has
     * to provide cycle_view_pager and cycle_indicator.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_poster_cycle_view, this, true);
        mViewPager = (ViewPager) findViewById(R.id.cycle_view_pager);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.cycle_indicator);
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // Both messages are ignored while mViews is empty, which also ends the
                // rescheduling loop because nothing reposts runnable.
                if (msg.what == WHEEL && mViews.size() > 0) {
                    if (!isScrolling) {
                        int max = mViews.size();
                        // Wraps to the first page after the last: 3 views at position 2 gives (2 +
                        // 1) % 3 = 0. A drag in progress skips the move but still reschedules.
                        int position = (mCurrentPosition + 1) % max;
                        mViewPager.setCurrentItem(position, true);
                    }
                    // The move counts as a release, so the next run has to wait nearly a full
                    // delay again before advancing.
                    releaseTime = System.currentTimeMillis();
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                    return;
                } else if (msg.what == WHEEL_WAIT && mViews.size() > 0) {
                    // Reschedules without moving, giving a recent user swipe time before the next
                    // advance.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                    return;
                }
            }
        };
        // Both drawable and logo depend on isFx being exactly "1"; any other value, including
        // unset, picks the default images.
        if ("1".equals(SharedPreferenceUtils.getPrefString(mContext, "isFx"))) {
            drawable = R.drawable.banner_fx;
        } else
            drawable = R.drawable.banner;
        if ("1".equals(SharedPreferenceUtils.getPrefString(mContext, "isFx"))) {
            logo = R.drawable.ic_launcher;
        } else
            logo = R.drawable.logo_round_wd;
    }


    /**
     * Only stores the resource ids; they take effect at the next setIndicator call, such as the
     * one inside setViewsData.
     */
    public void setIndicators(int selected, int unSelected) {
        mIndicatorSelected = selected;
        mIndicatorUnselected = unSelected;
    }

    /**
     * 设置viewPager选中第几项
     *
     * @param viewsList
     */
    public void setViewsData(List<View> viewsList, int y) {
        // viewsList must not be null. Its references are copied, so later changes to that list do
        // not reach the pager, though the View objects themselves are shared.
        if (mViews != null) {
            mViews.clear();
        }
        this.mViews.addAll(viewsList);
        mIndicators = new ImageView[mViews.size()];
        mIndicatorLayout.removeAllViews();
        for (int i = 0; i < mIndicators.length; i++) {
            mIndicators[i] = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 1 on each side of every dot.
            params.setMargins(1, 0, 1, 0);
            mIndicators[i].setLayoutParams(params);
            mIndicatorLayout.addView(mIndicators[i]);
        }
        mAdapter = new ViewPagerAdapter();
        // The dots are painted with page 0 selected here, before y is applied.
        setIndicator(0);
        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(5);
        // 设置页面切换监听变量，因为实现了OnPageChangeListener，所以直接传入this
        mViewPager.setOnPageChangeListener(this);
        // 设置ViewPager的适配器
        mViewPager.setAdapter(mAdapter);
        // Out-of-range requests fall back to the first page, so with 3 views both y = 5 and y = -1
        // open page 0.
        if (y >= 0 && y < mViews.size()) {

        } else
            y = 0;
        mCurrentPosition = y;
        mViewPager.setCurrentItem(y);
        LogUtils.d("shareUrl ==== " + WebViewConfig.getConfig().getFHYHouseDetailUrl() + "----------" + WebViewConfig.getConfig().getFHYProjectDetailUrl());
    }

    public View getCurrentView() {
        View view = null;
        // Returns null when mCurrentPosition is outside 0 to 4, and the share dialog treats null
        // as nothing to share.
        if (mCurrentPosition >= 0 && mCurrentPosition <= 4) {
            view = mViews.get(mCurrentPosition);
        }
        return view;
    }

    /**
     * Appends to s a DESede-encoded token of companyID&userID&seconds, passed through
     * UtilTools.getDESReplaceString and followed by &role= and the user's role. Seconds are whole,
     * so 1234567 ms becomes 1234.
     */
    private String getAddQ(String s) {
        String t = "";
        if ("C".equals(User.getUser().getRole())) {
            t = User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&"
                    + System.currentTimeMillis() / 1000;
        } else {
            t = User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&"
                    + System.currentTimeMillis() / 1000;
        }
        String link = StringUtil.getDESedeEncode(t,
                Url.DESkey, Url.DESIV);
        link = UtilTools.getDESReplaceString(link) + "&role=" + User.getUser().getRole();
        s += link;
        return s;
    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectItems
     */
    private void setIndicator(int selectItems) {
        // Any failure, including a call before setViewsData has built the dots, is caught and
        // logged rather than thrown. A selectItems past the last dot leaves every dot unselected.
        try {
            for (int i = 0; i < mIndicators.length; i++) {
                mIndicators[i].setBackgroundResource(mIndicatorUnselected);
            }
            if (mIndicators.length > selectItems) {
                mIndicators[selectItems].setBackgroundResource(mIndicatorSelected);
            }
        } catch (Exception e) {
            Log.i("CycleViewPager", "指示器路径不正确");
        }
    }

    /**
     * 轮播消息处理
     */
    private Handler handler;

    @Override
    public void onPageScrollStateChanged(int position) {
        // The argument is the ViewPager scroll state despite its name: 1 is dragging and 0 is
        // idle. State 2, settling, falls through to clear isScrolling without touching
        // releaseTime.
        if (position == 1) {// viewPager在滚动
            isScrolling = true;
            return;
        } else if (position == 0) {// viewPager滚动结束
            releaseTime = System.currentTimeMillis();
            // On idle, re-applies mCurrentPosition without animation, so the pager rests on the
            // page last reported by onPageSelected.
            mViewPager.setCurrentItem(mCurrentPosition, false);
        }
        isScrolling = false;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        int len = mViews.size();
        // Keeps the position used by getCurrentView and auto-advance in step with what the user
        // sees.
        mCurrentPosition = position;
        setIndicator(position);
    }

    /**
     * 轮播控件的监听事件
     */
    public static interface ImageCycleViewListener {

        /**
         * 广告栏点击事件
         *
         * @param info
         * @param position
         * @param imageView
         */
        void onImageClick(Msg info, int position, View imageView);

    }

    /**
     * 填充ViewPager的页面适配器
     */

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the caller's own View from mViews. A View can have only one parent, so
            // destroyItem has to remove it before it is added again.
            View view = mViews.get(position);
            final ImageCycleViewListener mImageCycleViewListener = CustomPosterViewPager.this.mImageCycleViewListener;
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged, reached through refreshData, drop and
            // rebuild every page instead of keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The item object is the page View itself, so an identity check is the match.
            boolean r = false;
            r = arg0 == arg1;
            return r;
        }
    }

    /**
     * 触发监听事件指针
     */
    private ImageCycleViewListener mImageCycleViewListener;

    public static void setText(TextView itemView, String info) {
        // A null text or a null view leaves the view unchanged.
        if (info != null && itemView != null) {
            itemView.setText(info);
        }
    }

    public static void setText(TextView itemView, int info) {
        if (itemView != null) {
            // The int is shown as its decimal string, so 12 becomes "12".
            setText(itemView, "" + info);
        }
    }

    /**
     * 是否进行循环滚动
     *
     * @param cycle
     */
    public void setCycle(boolean cycle) {
        this.isCycle = cycle;
    }

    /**
     * 是否循环滚动
     *
     * @return
     */
    public boolean isCycle() {

        return isCycle;
    }

    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // isCycle becomes true whatever wheel is. Turning wheel on removes any pending run before
        // posting, so repeated calls keep a single scheduled runnable. Turning it off posts
        // nothing, and a run already posted exits on its isWheel check.
        isCycle = true;
        if (wheel) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does nothing before setViewsData has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回是否开启自动播放
     *
     * @return
     */
    public boolean isWheel() {
        return isWheel;
    }

    /**
     * runnable never reposts itself; the handler reposts it after each message. With the default
     * 4000 ms delay it advances only after more than 3500 ms since releaseTime, so a swipe that
     * settled 2000 ms ago gives WHEEL_WAIT and another 4000 ms wait.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MobileDispatcher.CloudwiseThreadStart();
            // When mContext is null or isWheel is false, no message is sent and the loop stops.
            boolean out = mContext != null && isWheel;
            if (out) {

                if (System.currentTimeMillis() - releaseTime > delay - 500) {
                    handler.sendEmptyMessage(WHEEL);
                } else {
                    handler.sendEmptyMessage(WHEEL_WAIT);
                }

            }
            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
        }
    };

    /**
     * 设置滚动间隔时间
     *
     * @param delay
     */
    public void setDelay(int delay) {
        // Takes effect from the next scheduling and also moves the advance threshold, which is
        // delay minus 500 ms; 1000 gives 500.
        this.delay = delay;
    }

    int drawable;
    private List<AreaDetailModel.AreaAlbumInfo> infos;
}
