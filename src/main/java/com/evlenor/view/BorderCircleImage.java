/*
 * Paints a white ring over the round image that RoundCircleImageView draws. The stroke is set once
 * in the constructor to 2 dp, and the ring is painted after the superclass draw so that it lies on
 * top.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 带白色描边的圆形图片
 */
public class BorderCircleImage extends RoundCircleImageView {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderCircleImage(Context context) {
        this(context, null);
    }

    public BorderCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The radius is pulled in by half the stroke so that the whole ring stays inside the view;
        // a 100x80 px view at density 2 has a 4 px stroke, so r = 40 - 2 = 38.
        float r = Math.min(getWidth(), getHeight()) / 2f - border.getStrokeWidth() / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, border);
    }
}
