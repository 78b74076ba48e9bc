/*
 * Subclass of HEditText adding nothing; both constructors pass straight through.
 */
package com.evlenor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.view.HEditText;

/**
 * 表单输入框
 */
public class MyHEditText extends HEditText {

    public MyHEditText(Context context) {
        super(context);
    }

    public MyHEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
