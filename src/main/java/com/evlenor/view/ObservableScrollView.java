/*
 * Adds a scroll callback to HScrollView: onScrollChanged forwards each new and old position to the
 * registered OnScollChangedListener after the base class has handled it. It also turns off the
 * scroll that would bring a child rectangle on screen.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.android.view.HScrollView;

public class ObservableScrollView extends HScrollView {

    private OnScollChangedListener onScollChangedListener = null;

    public interface OnScollChangedListener {
        void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops the callbacks.
     */
    public void setOnScollChangedListener(OnScollChangedListener changedListener) {
        this.onScollChangedListener = changedListener;
    }

    /**
     * Returns zero whenever the base class asks how far to scroll to show a child rectangle, so
     * this view adds no scroll for such requests.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class is updated first, so a listener reading the view sees the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScollChangedListener != null) {
            onScollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
