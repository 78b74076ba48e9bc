/*
 * Reports a release of the back key to an optional KeyboardListener before the input method
 * handles it.
 */
package com.evlenor.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.lidroid.xutils.util.LogUtils;

public class KeyBoardEditText extends AppCompatEditText {

    private KeyboardListener mListener;

    public KeyBoardEditText(Context context) {
        super(context);
    }

    public KeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface KeyboardListener {
        void onKey();  //回退监听
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release fires the listener, so one press notifies once; the result of super is
        // ignored and false is returned, leaving the event unconsumed so it still reaches the
        // input method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            LogUtils.i("ZzzzzzKEYCODE_BACK");
            if (mListener != null) {
                mListener.onKey();
            }

            super.onKeyPreIme(keyCode, event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnkeyboardListener(KeyboardListener mListener) {
        this.mListener = mListener;
    }
}
