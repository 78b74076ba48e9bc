/*
 * Slides a row in along the scroll direction: it starts offset by half its height and animates
 * back to no offset.
 */
package com.android.view.listview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * 列表项沿滚动方向滑入
 */
public class SlideInEffect implements JazzyEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {
        // With a height of 100 and direction -1, the row starts 50 px up. The halving is integer
        // division, so a height of 101 also gives 50.
        item.setTranslationY(item.getHeight() / 2 * scrollDirection);
    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.translationY(0);
    }
}
