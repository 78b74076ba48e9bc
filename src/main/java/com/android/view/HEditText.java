/*
 * An EditText subclass that adds nothing to EditTextWithValidator; each of its three constructors
 * passes its arguments to the matching superclass constructor.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 框架输入框，校验规则见EditTextWithValidator
 */
public class HEditText extends EditTextWithValidator {

    public HEditText(Context context) {
        super(context);
    }

    public HEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
