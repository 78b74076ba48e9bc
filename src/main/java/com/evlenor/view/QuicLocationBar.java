/*
 * A vertical index bar of 27 entries, "#" and A–Z, drawn in equal-height rows. A touch maps its y
 * coordinate to a row. When the row changes, the bar notifies the listener, shows the letter in an
 * optional TextView and highlights it. On lift or cancel the highlight clears and that TextView is
 * hidden. dispatchTouchEvent handles move, up and cancel, and passes each event on so that
 * onTouchEvent handles down.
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

public class QuicLocationBar extends View {
    private String[] characters = {"\u0023", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private TextView mTextDialog;
    /**
     * Index of the highlighted row, or -1 when nothing is touched.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private OnTouchLetterChangedListener mOnTouchLetterChangedListener;

    public QuicLocationBar(Context context) {
        super(context);
    }

    public QuicLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuicLocationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The new array replaces the old one directly and is used from the next draw and the next
     * touch.
     */
    public void setCharacter(String[] characters) {
        this.characters = characters;
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        mOnTouchLetterChangedListener = listener;
    }
    public void setTextDialog(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division. For example, a height of 540 with 27 entries gives rows 20 px tall,
        // and any remainder is left blank at the bottom.
        int singleHeight = height / characters.length;
        for (int i = 0; i < characters.length; i++) {
            paint.setColor(getResources().getColor(R.color.gray2));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // A fixed size in pixels that does not scale with the row height.
            paint.setTextSize(27);
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.main_blue));
                // Only the chosen row gets the highlight colour and fake bold.
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(characters[i]) / 2;
            // The baseline sits at the bottom of each row, so row 0 ends at y=20 and row 26 at
            // y=540 in the 540 px example.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(characters[i], xPos, yPos, paint);
            // The paint is reset after every letter so that the highlight settings cannot carry
            // over to the next row.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int olderChoose = choose;
        final OnTouchLetterChangedListener listener = mOnTouchLetterChangedListener;
        // The cast truncates toward zero. For example, y=110 on a 540 px bar gives 110/540*27=5.5,
        // so row 5 "E". A point slightly above the top also gives 0, which is "#".
        final int c = (int) (y / getHeight() * characters.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The listener fires only when the finger enters a different row, never again for
                // the same row.
                if (olderChoose != c) {
                    if (c >= 0 && c < characters.length) {
                        if (listener != null) {
                            listener.touchLetterChanged(characters[c]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(characters[c]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // The down event is always consumed so that the rest of the gesture reaches this view.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int option = (int) (y / getHeight() * characters.length);
        final OnTouchLetterChangedListener mOnTouchLetterChangedListener = this.mOnTouchLetterChangedListener;
        final int olderChoose = choose;
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting to -1 makes the next touch on any row count as a change.
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (olderChoose != option) {
                    if (option >= 0 && option < characters.length) {
                        if (mOnTouchLetterChangedListener != null) {
                            mOnTouchLetterChangedListener.touchLetterChanged(characters[option]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(characters[option]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        choose = option;
                        invalidate();
                    }
                }
                break;
        }
        // The super call routes the event to onTouchEvent, which is where down is handled. True is
        // returned whatever it answers.
        super.dispatchTouchEvent(event);
        return true;
    }

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String method);
    }
}
