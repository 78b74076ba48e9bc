/*
 * GridView whose scroll events go to an EffectHelper that holds the item transition effect,
 * SlideInEffect by default. Every constructor builds the helper and registers it as the grid's
 * real scroll listener, and the transition setters delegate to it.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import com.android.view.listview.effects.EffectHelper;
import com.android.view.listview.effects.JazzyEffect;
import com.android.view.listview.effects.SlideInEffect;

public class AnimGridView extends GridView {

    private final EffectHelper mHelper;

    public AnimGridView(Context context) {
        super(context);
        mHelper = init(context, null);
    }

    public AnimGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = init(context, attrs);
    }

    public AnimGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHelper = init(context, attrs);
    }

    private EffectHelper init(Context context, AttributeSet attrs) {
        EffectHelper helper = new EffectHelper(context, attrs);
        helper.setTransitionEffect(new SlideInEffect());
        
        // Calls super directly because the overridden setOnScrollListener would hand the helper to
        // itself.
        super.setOnScrollListener(helper);

        return helper;
    }

    @Override
    public final void setOnScrollListener(AbsListView.OnScrollListener l) {
        mHelper.setOnScrollListener(l);
    }

    public void setTransitionEffect(int effect) {
        mHelper.setTransitionEffect(effect);
    }

    public void setTransitionEffect(JazzyEffect mEffect) {
        mHelper.setTransitionEffect(mEffect);
    }

    public void setShouldOnlyAnimateNewItems(boolean shouldOnlyAnimateNewItems) {
        mHelper.setShouldOnlyAnimateNewItems(shouldOnlyAnimateNewItems);
    }
       
       
}
