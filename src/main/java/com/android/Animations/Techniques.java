/*
 * Lists the animation effects. Each constant builds its own ObjectAnimator on the given view, and
 * AnimationsUtil then times and starts it.
 */
package com.android.Animations;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 动画效果
 */
public enum Techniques {
    /**
     * 左右抖动
     */
    Shake {
        @Override
        Animator getAnimator(View target) {
            // Swings translationX right and left by pixel offsets that shrink, and ends back at 0.
            return ObjectAnimator.ofFloat(target, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        }
    },
    /**
     * 淡出
     */
    FadeOut {
        @Override
        Animator getAnimator(View target) {
            return ObjectAnimator.ofFloat(target, "alpha", 1, 0);
        }
    };

    abstract Animator getAnimator(View target);
}
