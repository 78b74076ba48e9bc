/*
 * Text view that centres its left compound drawable and text together as one block: onDraw sums
 * icon width, drawable padding and text width, sets start gravity, then translates the canvas
 * before the normal drawing.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 左侧图标与文字一起水平居中的TextView
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // 图标宽 + 间距 + 文字宽 作为整体居中
            float body = left.getIntrinsicWidth() + getCompoundDrawablePadding() + getPaint().measureText(getText().toString());
            // With start gravity the content begins at the left padding, so that padding is
            // subtracted from the shift.
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Example: a 90 px block in a 300 px view with 12 px left padding moves right by (300
            // - 90) / 2 - 12 = 93 px.
            canvas.translate((getWidth() - body) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }
}
