/*
 * Builds and runs a view animation in a chain of calls. with picks a Techniques value, and
 * duration and withListener fill in the builder. playOn then asks the technique for an animator on
 * the target, applies the duration and every listener, and starts it.
 */
package com.android.Animations;

import android.view.View;

import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画工具：AnimationsUtil.with(效果).duration(时长).withListener(监听).playOn(控件)
 */
public class AnimationsUtil {
    private final Techniques technique;
    /**
     * Milliseconds. It stays 1000 unless duration is called before playOn.
     */
    private long duration = 1000;
    private final List<Animator.AnimatorListener> listeners = new ArrayList<Animator.AnimatorListener>();

    private AnimationsUtil(Techniques technique) {
        this.technique = technique;
    }

    public static AnimationsUtil with(Techniques technique) {
        return new AnimationsUtil(technique);
    }

    public AnimationsUtil duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationsUtil withListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Each call builds a new animator, so one builder can play the same effect, duration and
     * listeners on several views.
     */
    public void playOn(View target) {
        Animator animator = technique.getAnimator(target);
        animator.setDuration(duration);
        for (Animator.AnimatorListener listener : listeners)
            animator.addListener(listener);
        animator.start();
    }
}
