package com.evlenor.service;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.evlenor.frame.MyApplication;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private boolean stroke;
    /**
     * Horizontal padding in pixels, 16dp by default; at density 2 that is 32px.
     */
    private float addwidth=px2dp(16);

    public RoundBackgroundColorSpan(int bgColor, int textColor, boolean stroke) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.stroke = stroke;
    }

    public RoundBackgroundColorSpan(int bgColor, int textColor, boolean stroke,int addwidth) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.stroke = stroke;
        this.addwidth = px2dp(addwidth);
    }

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this(bgColor, textColor, false);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // Reserved width is the text width plus padding, the same right edge that draw uses for
        // multi-character text.
        // A single character reserves the font's line spacing minus 4dp, the same width draw uses.
        if (end - start == 1) {
            return (int) (paint.getFontMetricsInt(null) - px2dp(4));
        }
        return (int) (paint.measureText(text, start, end) + addwidth);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom,
                     Paint paint) {
        // The paint is shared with the surrounding text, so its color and style are restored after
        // drawing.
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        paint.setColor(bgColor);
        if (stroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp2px(1));
        }
        //绘制背景
        float right;
        // A single character gets a box as wide as the font's line spacing minus 4dp, so it looks square
        // rather than padded.
        if (end - start == 1) {
            right = (paint.getFontMetricsInt(null) - px2dp(4)) + x;
        } else {
            right = (paint.measureText(text, start, end) + addwidth) + x;
        }
        RectF rect=new RectF(x, top +px2dp(3), right, bottom -px2dp(1));
        canvas.drawRoundRect(rect, px2dp(4), px2dp(4), paint);
        //绘制文字
        paint.setColor(textColor);
        paint.setStyle(style);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float tx=rect.left + (rect.width() - paint.measureText(text, start, end)) / 2;
        // Centers the glyph box in the rect. With height 40, top -30 and bottom 8, the baseline is
        // 31px below rect.top.
        float ty=rect.top + (rect.height() - fm.bottom + fm.top) / 2 - fm.top;
        canvas.drawText(text, start, end, tx, ty, paint);
        paint.setColor(color);
    }
    /**
     * 将dp值转换为像素值
     */
    private float px2dp(int dpValues) {
        float f= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValues,
                MyApplication.ctx.getResources().getDisplayMetrics());
        return f;
    }

    /**
     * 将dp值转换为像素值
     */
    private float dp2px(int dpValue) {
        float scale = MyApplication.ctx.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }
}
