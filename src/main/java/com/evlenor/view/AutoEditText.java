/*
 * Edit text that adds a one-tap clear button and size-scaled compound drawables on top of
 * AutoHelper. At construction AutoHelper sizes the drawables and reads their size types, then the
 * right drawable is detached and kept as the clear icon, shown only while there is text.
 * onSizeChanged resizes drawables from the view size and computes the clear icon's tap rectangle,
 * which onTouchEvent checks on finger lift to empty the text, and onDraw lets AutoHelper draw its
 * underline.
 */
package com.evlenor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evlenor.tmh.R;

public class AutoEditText extends AppCompatEditText {
    /**
     * Holds the per-side size types and the optional underline paint, used again by onSizeChanged
     * and onDraw.
     */
    private AutoHelper helper;
    private Drawable clearDrawable;//一键清空图片
    /**
     * Null until onSizeChanged runs with a clear drawable, so touches before the first layout
     * never clear the text.
     */
    private Rect imgAble;//一键清空区域

    public AutoEditText(Context context) {
        this(context, null);
    }

    public AutoEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // AutoHelper runs first so it can set the bounds of the right drawable before that
        // drawable is taken as the clear icon.
        helper = new AutoHelper(context, attrs, this);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AutoEditText);
        // The clear attribute turns the clear button on and defaults to true. With no
        // right drawable, clearDrawable stays null and no tap area is made.
        if (obtainStyledAttributes.getBoolean(R.styleable.AutoEditText_clear, true)) {
            // This array is reused by the watcher below, so each text change restores the left,
            // top and bottom drawables present at construction.
            final Drawable[] drawables = getCompoundDrawables();
            clearDrawable = getCompoundDrawables()[2];
            setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(final Editable editable) {
                    // Checking the current right slot first skips calling setCompoundDrawables on
                    // every keystroke when the icon is already in the wanted state.
                    if (TextUtils.isEmpty(editable)) {
                        if (getCompoundDrawables()[2] != null) {
                            setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
                        }
                    } else if (getCompoundDrawables()[2] == null) {
                        setCompoundDrawables(drawables[0], drawables[1], clearDrawable, drawables[3]);
                    }
                }
            });
        }
        obtainStyledAttributes.recycle();

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable[] compoundDrawables = getCompoundDrawables();
        boolean changed = false;
        int[] drawEnum = helper.getDrawEnum();
        for (int i = 0; i < compoundDrawables.length; i++) {
            // A detached clear drawable is sized too, so it shows at the right size later.
            Drawable drawable = (i == 2 && compoundDrawables[i] == null) ? clearDrawable : compoundDrawables[i];
            // Type 0 leaves the drawable as AutoHelper sized it; type 1 makes it square at 0.67 of
            // the view height, any other type at 0.67 of the width, e.g. h = 90 gives 60 by 60.
            if (drawable != null && drawEnum[i] != 0) {
                int width = 0;
                if (drawEnum[i] == 1) {
                    width = (int) (h * 0.67);
                } else {
                    width = (int) (w * 0.67);
                }
                drawable.setBounds(0, 0, width, width);
                changed = true;
            }
        }
        if (changed) {
            // Setting the same drawables again makes the view take up their new bounds.
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }

        // 一键清空区域
        if (clearDrawable != null) {
            imgAble = new Rect();
            // The rectangle sits flush with the right padding and is centred vertically, e.g. w =
            // 600, h = 100, right padding 20 and a 40 by 40 icon give left 540, right 580, top 30,
            // bottom 70.
            imgAble.right = w - getPaddingRight();
            imgAble.left = imgAble.right - clearDrawable.getBounds().width();
            imgAble.top = (h - clearDrawable.getBounds().height()) / 2;
            imgAble.bottom = imgAble.top + clearDrawable.getBounds().height();
        }

    }

    public void setDrawable(int position, int resId, int width, int height) {
        helper.setDrawable(this, position, resId, width, height);
    }

    public void setDrawable(int position, Drawable drawable, int width, int height) {
        helper.setDrawable(this, position, drawable, width, height);
    }

    public void setDrawableAndNull(int position, int resId, int width, int height) {
        helper.setDrawableAndNull(this, position, resId, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        helper.onDraw(this, canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起时落在一键清空区域内则清空文本
        int action = event.getAction();
        // The area is tested even while the icon is hidden, where setText on empty text changes
        // nothing; the event still goes to super so normal editing touches are handled.
        if (action == MotionEvent.ACTION_UP && imgAble != null) {
            float touchX = event.getX();
            float touchY = event.getY();

            boolean touch = false;
            if (touchX >= imgAble.left && touchY >= imgAble.top && touchX <= imgAble.right
                    && touchY <= imgAble.bottom) {
                touch = true;
            }
            if (touch) {
                setText("");
            }
        }

        return super.onTouchEvent(event);
    }
}
