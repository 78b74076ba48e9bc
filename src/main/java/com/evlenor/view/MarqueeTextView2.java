/*
 * Text view that scrolls its text left by speed pixels each drawn frame when it is wider than the
 * space inside the padding, and draws normally otherwise. Each scrolling onDraw draws at the
 * current offset, advances it and schedules the next frame; a text change restarts from offset 0.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 跑马灯文字：文字比控件宽时按speed（像素/帧）向左循环滚动，否则静止显示
 */
public class MarqueeTextView2 extends AppCompatTextView {
    private float speed = 1f;
    /**
     * Pixels the text is shifted left; negative while it re-enters from the right.
     */
    private float offset = 0;

    public MarqueeTextView2(Context context) {
        super(context);
    }

    public MarqueeTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        offset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        float textWidth = getPaint().measureText(text);
        float space = getWidth() - getPaddingLeft() - getPaddingRight();
        // Returning here stops the frame loop, since no further draw is scheduled.
        if (textWidth <= space || space <= 0) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setColor(getCurrentTextColor());
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - getPaint().descent() - getPaint().ascent()) / 2;
        canvas.save();
        // Clipping keeps the moving text out of the padding.
        canvas.clipRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
        canvas.drawText(text, getPaddingLeft() - offset, y, getPaint());
        canvas.restore();
        // 整段文字移出左边后从右边重新进入
        offset += speed;
        if (offset > textWidth) {
            // Example: 500 px text in 200 px of space: once offset passes 500 it becomes -200, so
            // the text starts at the right padding edge and slides back in.
            offset = -space;
        }
        postInvalidateOnAnimation();
    }
}
