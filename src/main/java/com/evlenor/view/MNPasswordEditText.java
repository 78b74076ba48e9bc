/*
 * Numeric input that draws one gray outlined box per allowed digit instead of normal text, with
 * each typed character centred in its box. The box count is maxLength, 6 unless init() later reads
 * a different LengthFilter. Every text change passes the full text to the listener and redraws.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 分格的验证码/密码输入框：位数取输入长度限制（默认6位），每位一个方格，内容变化时回调OnPasswordChangeListener
 */
public class MNPasswordEditText extends AppCompatEditText {
    /**
     * Number of boxes drawn; the constructor builds the LengthFilter from it and init() reads it
     * back.
     */
    private int maxLength = 6;
    private OnPasswordChangeListener onPasswordChangeListener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set from XML with this 6-character limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // No cursor or background, because onDraw paints the boxes and characters itself.
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.GRAY);
    }

    /**
     * 按当前的长度限制重新确定格数（改了setFilters后调用）
     */
    public void init() {
        // With several LengthFilters the last one wins; with none, maxLength keeps its value.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        invalidate();
    }

    public interface OnPasswordChangeListener {
        void onPasswordChange(String password);
    }

    public void setOnPasswordChangeListener(OnPasswordChangeListener listener) {
        this.onPasswordChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onPasswordChangeListener != null) {
            // The listener gets the whole current text, not the changed range.
            onPasswordChangeListener.onPasswordChange(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 300 and 6 boxes give 50 px cells; box 2 spans 104 to 146, inset 4 px each
        // side, with its character centred at 125. Math.max keeps a zero limit from dividing by
        // zero.
        float cell = (float) getWidth() / Math.max(1, maxLength);
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        String text = getText() == null ? "" : getText().toString();
        // Ascent is negative, so this baseline puts the middle of the glyph box at half height.
        float y = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        // super.onDraw is not called, so characters appear only as drawn here, unmasked.
        for (int i = 0; i < maxLength; i++) {
            canvas.drawRect(i * cell + 4, 4, (i + 1) * cell - 4, getHeight() - 4, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), i * cell + cell / 2, y, textPaint);
            }
        }
    }
}
