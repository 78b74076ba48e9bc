/*
 * A round-rect image view that adds nothing of its own: each constructor passes its arguments
 * unchanged to RoundImageView, so all drawing comes from that parent.
 */
package com.evlenor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角矩形图片
 */
public class RoundRectImageView extends RoundImageView {

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
