/*
 * Draws a two-state toggle: a pill-shaped track coloured by isChecked, with a white knob at the
 * left or right end. The view registers itself as its own click listener. Each tap flips the
 * state, repaints, and then reports the new value to the OnCheckedChangeListener if one is set.
 * setChecked only repaints and does not notify.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关，并回调OnCheckedChangeListener
 */
public class SwitchButton extends View implements View.OnClickListener {
    private boolean isChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A View keeps a single click listener, so a later call to setOnClickListener by a caller
        // replaces this toggling.
        setOnClickListener(this);
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean ischeck);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
        // Only repaints. Changes made in code never reach the listener, unlike a tap through
        // onClick.
        invalidate();
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the callback, so the listener receives the new value.
        setChecked(!isChecked);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(isChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp, which is 144 by 84 px at density 3, and lets resolveSize fit that
        // to the parent's constraints.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the height, so the track ends are full semicircles; an 84 px tall
        // view gives r = 42.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked ? 0xFF4CD964 : 0xFFDDDDDD);// 开：绿色，关：灰色
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits r in from the active end. Its radius of r - 2 leaves a 2 px ring
        // of track colour around it.
        canvas.drawCircle(isChecked ? w - r : r, r, r - 2, paint);
    }
}
