/*
 * Listens to a list's scrolling and animates rows as they come into view, using the effect
 * selected by the AnimListView_effect attribute, then passes each scroll event on to an outside
 * listener. onScroll compares the new visible range with the previous one: rows appearing at the
 * bottom animate with direction 1 and rows appearing at the top with direction -1. When only new
 * items are animated, the animated set keeps each position from playing more than once.
 */
package com.android.view.listview.effects;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AbsListView;

import com.android.volley.R;

import java.util.HashSet;

/**
 * 列表滚动时给新出现的列表项播放JazzyEffect动画，滚动事件再转给外部的OnScrollListener。
 * 属性AnimListView_effect：0滑入，其他值不播放动画；only_animate_new_items为true时每项只播放一次
 */
public class EffectHelper implements AbsListView.OnScrollListener {
    public static final int SLIDE_IN = 0;
    private static final int DURATION = 600;

    private JazzyEffect effect;
    private boolean onlyAnimateNewItems;
    private final HashSet<Integer> animated = new HashSet<Integer>();
    private AbsListView.OnScrollListener scrollListener;
    /**
     * -1 means no scroll has been seen yet, so the first onScroll only records the range and
     * animates nothing.
     */
    private int firstVisible = -1, lastVisible = -1;

    public EffectHelper(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimListView);
        setTransitionEffect(a.getInt(R.styleable.AnimListView_effect, SLIDE_IN));
        onlyAnimateNewItems = a.getBoolean(R.styleable.AnimListView_only_animate_new_items, false);
        a.recycle();
    }

    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    public void setTransitionEffect(int effect) {
        // Any value other than SLIDE_IN gives a null effect, which turns animation off.
        setTransitionEffect(effect == SLIDE_IN ? new SlideInEffect() : null);
    }

    public void setTransitionEffect(JazzyEffect effect) {
        this.effect = effect;
    }

    public void setShouldOnlyAnimateNewItems(boolean shouldOnlyAnimateNewItems) {
        onlyAnimateNewItems = shouldOnlyAnimateNewItems;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int last = firstVisibleItem + visibleItemCount - 1;
        if (firstVisible != -1 && effect != null) {
            // 向下滚动时末尾新出现的项、向上滚动时开头新出现的项播放动画
            for (int pos = lastVisible + 1; pos <= last; pos++)
                animate(view, pos, firstVisibleItem, 1);
            for (int pos = firstVisibleItem; pos < firstVisible; pos++)
                animate(view, pos, firstVisibleItem, -1);
        }
        firstVisible = firstVisibleItem;
        lastVisible = last;
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    private void animate(AbsListView view, int position, int firstVisibleItem, int scrollDirection) {
        // Child views are indexed from the first visible row, so the adapter position is converted
        // first.
        View item = view.getChildAt(position - firstVisibleItem);
        // add returns false for a position that was already animated, and such a row is skipped.
        if (item == null || (onlyAnimateNewItems && !animated.add(position)))
            return;
        effect.initView(item, position, scrollDirection);
        ViewPropertyAnimator animator = item.animate().setDuration(DURATION);
        effect.setupAnimation(item, position, scrollDirection, animator);
        animator.start();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }
}
