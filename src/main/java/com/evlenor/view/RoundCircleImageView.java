/*
 * Image view clipped to the largest circle centred in its bounds. Clipping happens in draw(), not
 * onDraw(), so the background and everything else the view draws also falls inside the circle.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像），按控件内切圆裁剪，背景也在圆内
 */
public class RoundCircleImageView extends AppCompatImageView {
    private final Path path = new Path();

    public RoundCircleImageView(Context context) {
        super(context);
    }

    public RoundCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        path.reset();
        // Example: a 100 x 80 view gets a radius-40 circle centred at (50, 40), leaving strips at
        // the sides undrawn.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
