/*
 * Draws a run of text as a tag: a rounded rectangle in one color, with the text inside in another
 * color and its own size, centered vertically in the line. getSize reports the width the span
 * takes in the layout, and draw paints into that space. Both measure with a copy of the line's
 * paint set to the tag's text size, so their widths agree. The dp and sp arguments are converted
 * to pixels once, in the constructor.
 */
package com.evlenor.service;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景的标签文字：背景色、文字色、圆角(dp)、字号(sp)、左边距(dp)，右边距另设(px)
 */
public class RadiusBgSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private float radius;
    private float textSize;
    private float leftMargin;
    private float rightMargin;
    /**
     * This is the horizontal inner space between the background edge and the text, fixed at 4 dp.
     * Half of it is also added above and below the text.
     */
    private float padding;

    public RadiusBgSpan(Context context, int bgColor, int textColor, int radiusDp, int textSizeSp, int leftMarginDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radiusDp * density;
        this.textSize = textSizeSp * context.getResources().getDisplayMetrics().scaledDensity;
        this.leftMargin = leftMarginDp * density;
        this.padding = 4 * density;
    }

    // 标签右侧留白(px)
    public void setRightMarginDpValue(int rightMargin) {
        // No density scaling is applied here. getSize adds the number directly to the width after
        // the background, so it acts as pixels.
        this.rightMargin = rightMargin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Working on a copy leaves the line's own paint unchanged for the text around the span.
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        // At density 2, with leftMarginDp 4 and 30 px of text, the width is 8 + 30 + 8 * 2 + 0 =
        // 54, and the cast truncates any fraction.
        return (int) (leftMargin + p.measureText(text, start, end) + padding * 2 + rightMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        p.setAntiAlias(true);
        float width = p.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics fm = p.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        // The background is as tall as the font's ascent-to-descent height plus one padding. It is
        // centered on the midpoint of the line's top and bottom, not on the baseline.
        RectF rect = new RectF(x + leftMargin, centerY - textHeight / 2 - padding / 2,
                x + leftMargin + width, centerY + textHeight / 2 + padding / 2);
        p.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setColor(textColor);
        // Because ascent is negative, subtracting the average of descent and ascent puts the
        // text's visual middle on centerY. With ascent -20 and descent 5, the baseline lands at
        // centerY + 7.5.
        canvas.drawText(text, start, end, x + leftMargin + padding, centerY - (fm.descent + fm.ascent) / 2, p);
    }
}
