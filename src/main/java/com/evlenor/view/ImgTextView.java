/*
 * Draws up to four icons from the standard drawableLeft/Top/Right/Bottom attributes plus one line
 * of text inside a plain View, with text, color, size and icon size read from the ImgTextView
 * styleable. The constructor fixes each icon's width and height in its bounds. onSizeChanged then
 * moves the left, top and right icons and the text origin so the content sits centered, and onDraw
 * paints from those stored positions. setSelected and setEnabled push the new view state into the
 * icons and the paint color.
 */
package com.evlenor.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evlenor.tmh.R;

public class ImgTextView extends View {
    private Drawable[] drawables;  //顺序是左上右下（左0，上1，右2，下3）
    private String text;           //要显示的文字
    /**
     * textY is the baseline handed to drawText and textX the left edge of the text; onSizeChanged
     * recomputes both.
     */
    private float textY, textX;   //文字的坐标
    private int drawablePadding;  //图标和文字的间距
    private TextPaint mPaint;      //画笔
    private ColorStateList mTextColor;  //文字的颜色,可选中状态的颜色

    public ImgTextView(Context context) {
        this(context, null);
    }

    public ImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取提前在xml中定义好的Drawable
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.drawableLeft, android.R.attr.drawableTop, android.R.attr.drawableRight, android.R.attr.drawableBottom, android.R.attr.drawablePadding});
        // Indexes follow the order of the attribute array above, so 4 is drawablePadding and 0 to
        // 3 are left, top, right, bottom.
        drawablePadding = array.getDimensionPixelSize(4, 0);
        drawables = new Drawable[4];
        drawables[0] = array.getDrawable(0);
        drawables[1] = array.getDrawable(1);
        drawables[2] = array.getDrawable(2);
        drawables[3] = array.getDrawable(3);
        array.recycle();
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);   //去锯齿
        mPaint.setDither(true);        //防抖动
        array = context.obtainStyledAttributes(attrs, R.styleable.ImgTextView);
        CharSequence text2 = array.getText(R.styleable.ImgTextView_img_text);
        if (!TextUtils.isEmpty(text2)) {
            text = (String) text2;
        }
        mTextColor = array.getColorStateList(R.styleable.ImgTextView_img_text_color);
        mPaint.setColor(getCurrentTextColor());  //字体颜色发生变化，设置画笔颜色
        mPaint.setTextSize(array.getDimensionPixelSize(R.styleable.ImgTextView_img_text_size, 36)); //默认字体大小36px
        //在这里让Drawable适应的大小
        int drawableWidth = array.getDimensionPixelSize(R.styleable.ImgTextView_img_width, 0);
        int drawableHeight = array.getDimensionPixelSize(R.styleable.ImgTextView_img_height, 0);
        // Bounds start at the origin because only their width and height matter here;
        // onSizeChanged keeps those sizes and sets the position. A size of 0 falls back to the
        // intrinsic size per axis, so setting only img_width keeps the intrinsic height.
        for (Drawable p : drawables) {
            if (p != null) {
                p.setBounds(0, 0, drawableWidth == 0 ? p.getIntrinsicWidth() : drawableWidth, drawableHeight == 0 ? p.getIntrinsicHeight() : drawableHeight);
            }
        }
        array.recycle();
    }

    /**
     * Positions are worked out only here. Text set later runs this again with the current size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean hasText = !TextUtils.isEmpty(text);
        // drawableRealWidth ends as the right icon's offset from the content start. Example:
        // w=300, left icon 40, padding 10, text 100, right icon 40 gives contentWidth 200, startX
        // 50, textX 100, right icon left 50+160=210, ending at 250.
        int drawableRealWidth = 0;    //右图相对内容起点的偏移
        float contentWidth = 0;
        textX = 0;
        if (drawables[0] != null) {
            drawableRealWidth = drawables[0].getBounds().width() + drawablePadding;
            contentWidth += drawableRealWidth;
            textX = contentWidth;
        }
        if (hasText) {
            float textWidth = mPaint.measureText(text);
            contentWidth += textWidth;
            drawableRealWidth += textWidth;
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Ascent and top are negative, so this lands the baseline near the vertical middle:
            // h=100, ascent=-28, top=-32 gives (100+56-32)/2 = 62.
            textY = (h - 2 * fm.ascent + fm.top) / 2;
        }
        if (drawables[2] != null) {
            drawableRealWidth += drawablePadding;
            contentWidth += drawables[2].getBounds().width() + drawablePadding;
        }
        float startX = (w - contentWidth) / 2;
        textX += startX;
        int rightIconLeft = (int) (drawableRealWidth + startX);
        if (drawables[0] != null) {    //左图
            int left = (int) startX;
            int top = (h - drawables[0].getBounds().height()) / 2;
            drawables[0].setBounds(left, top, left + drawables[0].getBounds().width(), top + drawables[0].getBounds().height());
        }
        if (drawables[2] != null) {    //右图
            int left = rightIconLeft;
            int top = (h - drawables[2].getBounds().height()) / 2;
            drawables[2].setBounds(left, top, left + drawables[2].getBounds().width(), top + drawables[2].getBounds().height());
        }
        // A top icon replaces the row's textY: icon, padding and text form one vertically centered
        // block with the baseline at its bottom, while textX still comes from the row above.
        if (drawables[1] != null) {    //上图
            Rect bound = drawables[1].getBounds();
            int left = (w - bound.width()) / 2;
            int totalHeight = bound.height();
            if (hasText) {
                Paint.FontMetrics fm = mPaint.getFontMetrics();
                totalHeight += fm.top - 2 * fm.ascent + drawablePadding;
            }
            int startY = (h - totalHeight) / 2;
            textY = startY + totalHeight;
            drawables[1].setBounds(left, startY, left + bound.width(), startY + bound.height());
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        for (Drawable p : drawables) {
            if (p != null) {
                if (p.isStateful()) {
                    // getDrawableState already holds the new flag because super.setSelected ran
                    // first; non-stateful icons are skipped.
                    p.setState(getDrawableState());
                }
            }
        }
        mPaint.setColor(getCurrentTextColor());
        postInvalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (Drawable p : drawables) {
            if (p != null) {
                if (p.isStateful()) {
                    p.setState(getDrawableState());
                }
            }
        }
        mPaint.setColor(getCurrentTextColor());
        postInvalidate();
    }

    public void setText(String text) {
        this.text = text;
        // Before the first layout getWidth and getHeight are 0, so these positions hold only until
        // the framework calls onSizeChanged with the real size.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Drawable p : drawables) {
            if (p != null) {
                p.draw(canvas);
            }
        }
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, textX, textY, mPaint);
        }
    }

    /***
     * 文字的颜色，判断文字的状态
     */
    public int getCurrentTextColor() {
        // Returns 0, fully transparent, when no img_text_color was set or the list has no entry
        // for the current state.
        return mTextColor != null ? mTextColor.getColorForState(getDrawableState(), 0) : 0;
    }
}
