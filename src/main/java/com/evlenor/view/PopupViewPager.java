/*
 * Shows a swipeable row of message cards with page dots and timed auto-advance. setData turns each
 * Msg into a card through getImageView and stores the cards in mViews, which the inner adapter
 * hands to the ViewPager, and it builds one dot per message. With more than one message, cycle
 * mode pads mViews with a copy of the last card in front and a copy of the first card at the end;
 * onPageSelected and the idle-scroll callback map those copies back to real pages. A Handler and
 * Runnable loop advances the page every delay milliseconds, waits after a drag, and stops on
 * detach or when wheeling is off.
 */
package com.evlenor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.evlenor.model.Msg;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

public class PopupViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "CycleViewPager";
    private Context mContext;
    private ViewPager mViewPager;
    /**
     * Message codes for the handler: WHEEL advances a page and reschedules, WHEEL_WAIT only
     * reschedules.
     */
    private int WHEEL = 100;
    private int WHEEL_WAIT = 101;
    private ViewPagerAdapter mAdapter;
    ImageCycleViewListener mImageCycleViewListener;
    private Handler handler;
    private List<View> mViews = new ArrayList<>();
    private ImageView[] mIndicators;
    /**
     * Drawable ids from setIndicators; left at 0, setBackgroundResource gives the dots no
     * background.
     */
    private int mIndicatorSelected;
    private int mIndicatorUnselected;
    private LinearLayout mIndicatorLayout;
    /**
     * True while the user drags, so an auto-advance tick leaves the page alone.
     */
    private boolean isScrolling = false;
    boolean isCycle = true;
    private boolean isWheel = true;
    private int delay = 4000;
    /**
     * Pager index of the shown page, counting the leading copy in cycle mode; the click handler
     * and the auto-advance both read it.
     */
    int mCurrentPosition = 0;
    /**
     * Time in ms of the last settle or auto-advance; the runnable waits until more than delay -
     * 500 ms have passed since it.
     */
    private long releaseTime = 0;
    List<Msg> infos;

    public PopupViewPager(Context context) {
        this(context, null);
    }

    public PopupViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * Keeps mCurrentPosition on a real page and highlights its dot. In cycle mode with n messages
     * max is n + 1: landing on page 0 sets mCurrentPosition to n, landing on page n + 1 sets it to
     * 1, and the dot is mCurrentPosition - 1. With 3 messages, page 4 gives 1 and dot 0, page 0
     * gives 3 and dot 2. Outside cycle mode the page index is the dot.
     */
    @Override
    public void onPageSelected(int position) {
        int max = mViews.size() - 1;
        mCurrentPosition = position;
        position = isCycle ? position - 1 : position;
        if (isCycle) {
            if (mCurrentPosition == 0) mCurrentPosition = max - 1;
            else if (mCurrentPosition == max) mCurrentPosition = 1;
            position = mCurrentPosition - 1;
        }
        setIndicator(position);
    }

    /**
     * When the pager settles it jumps without animation to mCurrentPosition, which swaps a copy
     * page for the real page chosen in onPageSelected; the stamped release time makes the next
     * tick wait.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
            isScrolling = true;
        else if (state == ViewPager.SCROLL_STATE_IDLE) {
            releaseTime = System.currentTimeMillis();
            mViewPager.setCurrentItem(mCurrentPosition, false);
            isScrolling = false;
        } else
            isScrolling = false;
    }

    /**
     * A null text or null view leaves the view unchanged.
     */
    public static void setText(final TextView textView, final String text) {
        if (text != null && textView != null)
            textView.setText(text);
    }

    /**
     * Shows the number as its decimal string; a null view is ignored.
     */
    public static void setText(TextView textView, int text) {
        if (textView != null)
            setText(textView, text + "");
    }

    /**
     * Runs from the constructor, so the handler exists before setData or setWheel post to it.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_popup_cycle_view, this, true);
        mViewPager = findViewById(R.id.cycle_view_pager);
        mIndicatorLayout = findViewById(R.id.cycle_indicator);
        // Built without a looper argument, so messages run on the thread that created the view.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // WHEEL moves one page forward unless a drag is under way; with 3 messages in
                // cycle mode, page 3 goes to 4, the copy of the first card, which the idle
                // callback then swaps to page 1. The modulo keeps the index inside mViews, and the
                // next tick replaces any pending one.
                if (msg.what == WHEEL && mViews.size() > 0) {
                    if (!isScrolling) {
                        int max = mViews.size();
                        int less = (mCurrentPosition + 1) % max;
                        mViewPager.setCurrentItem(less, true);
                    }
                    releaseTime = System.currentTimeMillis();
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                } else if (msg.what == WHEEL_WAIT && mViews.size() > 0) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, delay);
                }
            }
        };

    }

    /**
     * One tick: posts WHEEL if more than delay - 500 ms (3500 ms by default) have passed since
     * releaseTime, else WHEEL_WAIT. With isWheel false it posts nothing, which ends the loop until
     * setWheel(true) or reattachment queues it again.
     */
    final Runnable runnable = new Runnable() {
        public void run() {
            MobileDispatcher.CloudwiseThreadStart();
            if (mContext != null && isWheel) {
                long now = System.currentTimeMillis();
                if (now - releaseTime > delay - 500) {
                    handler.sendEmptyMessage(WHEEL);
                } else {
                    handler.sendEmptyMessage(WHEEL_WAIT);
                }
            }
            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
        }
    };

    /**
     * setIndicator applies these on setData and on every page change, so a later call shows from
     * the next change.
     */
    public void setIndicators(int selected, int unselected) {
        this.mIndicatorSelected = selected;
        this.mIndicatorUnselected = unselected;
    }

    /**
     * Starts on the first message.
     */
    public void setData(List<Msg> info, ImageCycleViewListener imageCycleViewListener) {
        setData(info, imageCycleViewListener, 0);
    }

    /**
     * @param position 初始显示页的位置
     */
    public void setData(List<Msg> is, ImageCycleViewListener imageCycleViewListener, int position) {
        // The list must not be null. More than one message turns on cycle mode, auto-advance and
        // the dots; zero or one turns them off and hides the dots. An empty list returns at the
        // check below before dots and adapter are rebuilt.
        mViews.clear();
        this.infos = is;

        //是否需要进行循环
        if (infos.size() > 1 && infos.size() > 1) {
            setWheel(true);
            setCycle(true);
            mIndicatorLayout.setVisibility(View.VISIBLE);
        } else {
            setWheel(false);
            setCycle(false);
            mIndicatorLayout.setVisibility(View.GONE);
        }
        //初始化view
        if (isCycle) {
            // n messages give n + 2 views: the last card, all cards in order, then the first card,
            // so swiping past either end lands on a copy.
            mViews.add(getImageView(mContext, infos.get(infos.size() - 1)));
            for (int i = 0; i < infos.size(); i++) {
                mViews.add(getImageView(mContext, infos.get(i)));
            }
            mViews.add(getImageView(mContext, infos.get(0)));
        } else {
            for (int i = 0; i < infos.size(); i++) {
                mViews.add(getImageView(mContext, infos.get(i)));
            }
        }

        if (mViews == null || mViews.size() == 0) return;
        this.mImageCycleViewListener = imageCycleViewListener;
        int count = mViews.size();
        mIndicators = new ImageView[count];
        // One dot per real message: the two copy pages are left out, so 5 views give 3 dots.
        if (isCycle && count > 1) mIndicators = new ImageView[count - 2];
        mIndicatorLayout.removeAllViews();
        //添加指示器View
        for (int i = 0; i < mIndicators.length; i++) {
            mIndicators[i] = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            mIndicators[i].setLayoutParams(params);
            mIndicatorLayout.addView(mIndicators[i]);
        }

        mAdapter = new ViewPagerAdapter();
        setIndicator(0);
        // Keeps three pages on each side of the shown one instantiated.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(mAdapter);
        // An out-of-range start falls back to 0, and cycle mode adds one for the leading copy:
        // with 3 messages and position 2 the pager opens on page 3, the card for the third
        // message, and mCurrentPosition matches it.
        position = position < 0 || position >= mViews.size() ? 0 : position;
        int currentItem = isCycle ? position + 1 : position;
        mCurrentPosition = currentItem;
        mViewPager.setCurrentItem(currentItem);


    }

    /**
     * 创建消息卡片View
     */
    public View getImageView(Context context, Msg url) {
        // Builds one card: a vertical layout holding a 72 dp header, the Msg title on one bold
        // line and its content on up to two lines, both ellipsized at the end, a centered 123 x 36
        // dp details label, and a transparent image. Each call makes new views, so every page,
        // copies included, has its own instances.
        LinearLayout cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.VERTICAL);
        RoundAngleImageView mImageView = new RoundAngleImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UtilTools.dip2px(72));


        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(UtilTools.dip2px(33), UtilTools.dip2px(33), UtilTools.dip2px(33), 0);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(UtilTools.dip2px(33), UtilTools.dip2px(26), UtilTools.dip2px(33), 0);

        LinearLayout.LayoutParams detailsParams = new LinearLayout.LayoutParams(
                UtilTools.dip2px(123),UtilTools.dip2px(36));
        detailsParams.setMargins(0, UtilTools.dip2px(27),0,0);
        detailsParams.gravity = Gravity.CENTER_HORIZONTAL;

        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageView.setLayoutParams(layoutParams);
        mImageView.setRadius(AppHelper.dip2px(context, 10));
        mImageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_up_bg));


        TextView text = new TextView(context);
        text.setText(context.getResources().getString(R.string.new_message_alert));
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(textParams);

        // 标题
        TextView title = new TextView(context);
        title.setText(url.getTitle());
        title.setTextColor(getResources().getColor(R.color.near_black3));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setMaxLines(1);
        title.getPaint().setFakeBoldText(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setLayoutParams(titleParams);

        TextView content = new TextView(context);
        content.setText(url.getContent());
        content.setTextColor(getResources().getColor(R.color.near_black3));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setMaxLines(2);
        content.setEllipsize(TextUtils.TruncateAt.END);
        content.setLayoutParams(contentParams);

        TextView details = new TextView(context);
        details.setText(getResources().getString(R.string.view_details));
        details.setTextColor(getResources().getColor(R.color.sc_red));
        details.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_blue_white3));
        details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        details.setLayoutParams(detailsParams);
        details.setGravity(Gravity.CENTER);

        ImageView view = new ImageView(context);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.transparent);

        cardView.setBackground(context.getResources().getDrawable(R.drawable.pop_up_bg));
        cardView.addView(text);
        cardView.addView(title);
        cardView.addView(content);
        cardView.addView(details);
        cardView.addView(view);
        return cardView;
    }

    /**
     * 设置选中的indicator
     */
    private void setIndicator(int selectedPosition) {
        // Resets every dot to unselected, then marks selectedPosition if it is below the dot
        // count; an exception is logged instead of thrown.
        try {
            for (int i = 0; i < mIndicators.length; i++) {
                mIndicators[i].setBackgroundResource(mIndicatorUnselected);
            }
            if (mIndicators.length > selectedPosition)
                mIndicators[selectedPosition].setBackgroundResource(mIndicatorSelected);
        } catch (Exception e) {
            Log.i(TAG, "指示器路径不正确");
        }

    }

    /**
     * Serves the prebuilt views in mViews instead of creating pages.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private ViewPagerAdapter() {
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged, as refreshData calls it, drop and
         * re-instantiate every page.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        /**
         * A click listener is attached only if setData received a non-null listener.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View mImageView = mViews.get(position);
            if (mImageCycleViewListener != null) {
                mImageView.setOnClickListener(new ItemClickListener(this));
            }
            container.addView(mImageView);
            return mImageView;
        }

        /**
         * Reports the shown page's message: it reads mCurrentPosition rather than the clicked
         * view, subtracts one in cycle mode for the leading copy, and passes the pager index as
         * position.
         */
        class ItemClickListener implements OnClickListener {
            final ViewPagerAdapter adapter;

            ItemClickListener(ViewPagerAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/evlenor/view/PopupViewPager$ViewPagerAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // 循环模式下首尾各多一页，页码比数据下标大1
                if (isCycle && infos.size() >= mCurrentPosition)
                    mImageCycleViewListener.onImageClick(infos.get(mCurrentPosition - 1),
                            mCurrentPosition, v);
                else {
                    mImageCycleViewListener.onImageClick(infos.get(mCurrentPosition),
                            mCurrentPosition, v);
                }

            }
        }
    }

    /**
     * CycleViewPager点击监听.
     */
    public interface ImageCycleViewListener {
        /**
         * 点击消息页.
         *
         * @param info     消息
         * @param position 位置.
         * @param imageView 被点击的视图
         */
        void onImageClick(Msg info, int position, View imageView);

    }

    /**
     * Only stores the flag; setData overwrites it from the list size, and only setData lays out
     * copy pages.
     */
    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * 设置轮播
     */
    public void setWheel(boolean wheel) {
        // Turning wheeling off only clears the flag: the next queued tick sees it and posts
        // nothing more.
        isWheel = wheel;
        if (isWheel) {
            // Removing first keeps one pending tick, however often this is called.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    public void refreshData() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    public boolean isWheel() {
        return isWheel;
    }

    /**
     * Restarts the tick loop when the view returns to a window with pages and wheeling on.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isWheel && mViews.size() > 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Clears the queued tick and pending WHEEL and WHEEL_WAIT messages so no page change is posted
     * after detaching.
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(runnable);
        handler.removeMessages(WHEEL);
        handler.removeMessages(WHEEL_WAIT);
        super.onDetachedFromWindow();
    }

    /**
     * 设置轮播间隔时间, 默认4000毫秒
     */
    public void setDelay(int delay) {
        // Applies from the next tick scheduled, also moving the runnable's threshold to delay -
        // 500; a tick already queued keeps its timing.
        this.delay = delay;
    }
}
