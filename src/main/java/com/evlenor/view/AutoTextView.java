/*
 * A text view that resizes its compound drawables to a fraction of its own width or height
 * whenever its size changes. AutoHelper supplies a mode and a factor for each slot. onSizeChanged
 * turns these into a side length, stores it in sizes, and fits each drawable into that square with
 * its aspect ratio kept. The setDrawable overloads either reuse the stored side for a new drawable
 * or pass the mode and factor on to the helper. onDraw lets the helper draw after the text has
 * been drawn.
 */
package com.evlenor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AutoTextView extends AppCompatTextView {
    private AutoHelper helper;
    /**
     * Last side length computed for each compound drawable slot, indexed like getCompoundDrawables
     * (left, top, right, bottom); a slot stays 0 until onSizeChanged has scaled a drawable there.
     */
    private int[] sizes = new int[4];
    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new AutoHelper(context, attrs, this);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean changed = false;
        Drawable[] drawables = getCompoundDrawables();
        int[] drawEnum = helper.getDrawEnum();
        for (int i = 0, size = drawables.length; i < size; i++) {
            // Empty slots and slots whose mode is 0 keep their current bounds and their sizes
            // entry.
            if (drawables[i] == null || drawEnum[i] == 0) {
                continue;
            }
            // drawEnum 1 scales by the view height, otherwise by the width
            int value = drawEnum[i] == 1 ? (int) (h * helper.getModulus(i)) :
                    (int) (w * helper.getModulus(i));
            // For example, a height of 120 and a factor of 0.25 give a side of 30, and getSize
            // then fits the drawable into 30 by 30.
            sizes[i] = value;
            int[] result = getSize(value, drawables[i]);
            drawables[i].setBounds(0, 0, result[0], result[1]);
            changed = true;
        }
        if (changed) {
            // setCompoundDrawables uses the bounds already set on each drawable, so it runs only
            // after the loop has set them, and it is skipped when nothing was rescaled.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public void setDrawable(int type, int resId) {
        setDrawable(type, getResources().getDrawable(resId));
    }

    public void setDrawable(int type, Drawable drawable) {
        if (drawable != null) {
            // The new drawable gets a square of the slot's stored side, not the aspect-preserving
            // fit; type must be 0 to 3, or the array access throws.
            int value = sizes[type];
           drawable.setBounds(0, 0, value, value);
        }
        Drawable[] drawables = getCompoundDrawables();
        drawables[type] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void setDrawable(int type, int resId, int drawEnum, int modulus) {
        helper.setDrawable(this, type, resId, drawEnum, modulus);
    }

    public void setDrawable(int type, Drawable drawable, int drawEnum, int modulus) {
        helper.setDrawable(this, type, drawable, drawEnum, modulus);
    }

    public void setDrawableAndNull(int type, int resId, int drawEnum, int modulus) {
        helper.setDrawableAndNull(this, type, resId, drawEnum, modulus);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        helper.onDraw(this, canvas);
    }

    public int getSize(int type) {
        return sizes[type];
    }

    // Fits the drawable into a square of the given side, keeping its aspect ratio
    private int[] getSize(int modulus, Drawable drawable) {
        int[] sizes = new int[2];
        // For example, an intrinsic 200 by 100 with a side of 40 gives 40 by 20; drawables without
        // an intrinsic size report -1 for both dimensions and fall to the square case.
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            sizes[0] = modulus;
            sizes[1] = (int) (drawable.getIntrinsicHeight() * 1.0 / drawable.getIntrinsicWidth() * modulus);
        } else if (drawable.getIntrinsicWidth() < drawable.getIntrinsicHeight()) {
            sizes[0] = (int) (drawable.getIntrinsicWidth() * 1.0 / drawable.getIntrinsicHeight() * modulus);
            sizes[1] = modulus;
        } else {
            sizes[0] = modulus;
            sizes[1] = modulus;
        }
        return sizes;
    }
}
