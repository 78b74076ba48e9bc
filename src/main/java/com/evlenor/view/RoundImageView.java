/*
 * Image view whose content is clipped to a rounded rectangle the size of the view. The radius
 * starts at 5 dp converted to pixels by screen density; setRadius takes pixels and redraws.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片，四个角按同一半径裁剪（默认5dp）
 */
public class RoundImageView extends AppCompatImageView {
    private float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Example: at density 3 the default radius is 15 px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping in onDraw affects only the image; the background is drawn before onDraw and
        // keeps square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
