/*
 * A vertical alphabet bar whose letter size follows the view width and whose letter block is
 * centred vertically. onSizeChanged derives the text size, the row height and the top offset yPos,
 * and onDraw and the touch mapping both use these same values. Once sized, dispatchTouchEvent
 * converts y into a row, updates an optional popup TextView and notifies the listener. It returns
 * without calling super, so onTouchEvent is not reached then.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * 自定义字母表竖向排列的View
 */
public class QuicLocationBar2 extends View {
    private String[] characters = {"\u0023", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private float yPos;//字母表起始显示位置的y坐标
    private float textHeight;//字母文本大小

    private TextView mTextDialog;
    private Paint paint;
    private OnTouchLetterChangedListener mOnTouchLetterChangedListener;

    public QuicLocationBar2(Context context) {
        this(context, null);
    }

    public QuicLocationBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuicLocationBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.main_blue));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        // Text size stays 0 until onSizeChanged gives it a real value.
        paint.setTextSize(0);
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        mOnTouchLetterChangedListener = listener;
    }

    public void setTextDialog(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * The offset is only recomputed after the first size pass, since textHeight is 0 before it.
     * The result is cast to int, unlike the float value from onSizeChanged.
     */
    public void setCharacters(String[] datas) {
        characters = datas;

        if (textHeight != 0)
            yPos = (int) ((getHeight() - characters.length * textHeight) / 2.0f);

        /** update UI */
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Letters are half the view width tall, and each row is 1.3 times that. For example, w=40
        // gives size 20 and rows 26 px; with h=800 and 27 letters the block is 702 px tall and
        // yPos is 49.
        float tempTextSize = w * 0.5f;
        textHeight = 1.3f * tempTextSize;
        paint.setTextSize(tempTextSize);

        // A negative value means the letters overflow the height and the top rows are drawn above
        // the view.
        yPos = (h - characters.length * textHeight) / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();

        for (int i = 0; i < characters.length; i++) {
            // This holds the full text width, so xPos centres the letter horizontally.
            final float textHalfWidth = paint.measureText(characters[i]);
            final float xPos = (width - textHalfWidth) / 2;
            // Row i spans from yPos+i*textHeight to yPos+(i+1)*textHeight, and its baseline sits
            // at the bottom edge.
            final float textYPos = yPos + textHeight * (i + 1);
            canvas.drawText(characters[i], xPos, textYPos, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes, but only while textHeight is still 0, because that is the only time
        // dispatchTouchEvent calls super.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Before the first size pass no rows exist, so normal dispatch runs instead.
        if (textHeight == 0)
            return super.dispatchTouchEvent(event);

        // Row index. For example, y=100 with yPos 49 and row 26 gives 1 ("A"). Rounding down
        // maps any point above yPos to a negative index.
        int position = (int) Math.floor((event.getY() - yPos) / textHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /** 按下或移动时 */
            case MotionEvent.ACTION_MOVE:
                if (position >= 0 && position < characters.length) {
                    // With mTextDialog set, the listener fires only when it shows a different
                    // letter. Without a dialog view, it fires for every touch on a letter.
                    if (mOnTouchLetterChangedListener != null && (mTextDialog == null ||
                            !characters[position].contentEquals(mTextDialog.getText())))
                        mOnTouchLetterChangedListener.touchLetterChanged(characters[position]);

                    if (mTextDialog != null) {
                        mTextDialog.setText(characters[position]);

                        if (mTextDialog.getVisibility() == View.GONE) {
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    /** 超出字母表区域 */
                    if (mTextDialog != null && mTextDialog.getVisibility() == View.VISIBLE) {
                        mTextDialog.setText("");
                        mTextDialog.setVisibility(View.GONE);
                    }
                }
                break;
            // A cancelled gesture hides the popup as a lift does.
            case MotionEvent.ACTION_CANCEL:
                if (mTextDialog != null && mTextDialog.getVisibility() == View.VISIBLE) {
                    mTextDialog.setText("");
                    mTextDialog.setVisibility(View.GONE);
                }
                break;
            // Lifting only hides the popup and sends no final callback.
            case MotionEvent.ACTION_UP://按下放开时
                if (mTextDialog != null && mTextDialog.getVisibility() == View.VISIBLE) {
                    mTextDialog.setText("");
                    mTextDialog.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String method);
    }
}
