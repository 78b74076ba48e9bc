/*
 * Image view that clips its drawing to a rectangle with rounded corners. init reads a shared
 * radius and four per-corner radii from XML, letting unset corners take the shared value; onLayout
 * caches the view size, and onDraw builds a clip path from that size and the radii before the
 * image is drawn. setRadius sets all four corners from code.
 */
package com.evlenor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.evlenor.tmh.R;

public class RoundAngleImageView extends AppCompatImageView {
    /**
     * Marks an unset corner attribute and is also the fallback when the shared radius is absent.
     */
    private int defaultRadius = 0;
    //半径
    private int radius;

    private int leftTopRadius;

    private int rightTopRadius;

    private int leftBottomRadius;

    private int rightBottomRadius;

    public RoundAngleImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Cached in onLayout for onDraw; both stay 0 until the first layout.
     */
    private float width, height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    /**
     * //初始化 获取xml配置
     */
    private void init(Context context, AttributeSet attrs) {
        // Canvas.clipPath is not supported under hardware acceleration before API 18, so older
        // devices render this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        radius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_riv_is_radius, defaultRadius);
        leftTopRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_riv_is_left_top_radius, defaultRadius);
        rightTopRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_riv_is_right_top_radius, defaultRadius);
        rightBottomRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_riv_is_right_bottom_radius, defaultRadius);
        leftBottomRadius = a.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_riv_is_left_bottom_radius, defaultRadius);
        //多余的角 统一赋值与半径
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //四个圆角的宽和高
        int w = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int h = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);

        //宽高容纳得下圆角时才进行圆角切割
        if (width >= w && height >= h) {
            // The path runs clockwise from the end of the top-left corner; each quadTo uses the
            // view's true corner as its control point, giving a curve that approximates an arc of
            // that corner's radius.
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        // The clip is set before super.onDraw so the image is drawn inside it.
        super.onDraw(canvas);

    }

    /**
     * Sets the four corners directly without touching the shared radius field; the new values are
     * read at the next onDraw.
     */
    public void setRadius(int radius) {
        leftTopRadius = radius;
        rightTopRadius = radius;
        rightBottomRadius = radius;
        leftBottomRadius = radius;
    }
}
