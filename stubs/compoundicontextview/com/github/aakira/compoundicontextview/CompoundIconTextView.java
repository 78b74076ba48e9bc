package com.github.aakira.compoundicontextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Stand-in for com.github.aakira.compoundicontextview.CompoundIconTextView, a text view with an icon beside
 * its text. The app only shows and hides it (the "no data" hint); the icon comes from the layout's own
 * android:drawableTop/Left/Right/Bottom, which the plain text view draws.
 */
public class CompoundIconTextView extends AppCompatTextView {

    public CompoundIconTextView(Context context) {
        super(context);
    }

    public CompoundIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompoundIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
