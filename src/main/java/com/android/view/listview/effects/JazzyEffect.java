package com.android.view.listview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * 列表项出现时的动画效果。scrollDirection：1向下滚动，-1向上滚动
 */
public interface JazzyEffect {

    /**
     * 动画开始前把列表项放到起始状态
     */
    void initView(View item, int position, int scrollDirection);

    /**
     * 设置列表项回到正常状态的动画
     */
    void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator);
}
