/*
 * Detects the soft keyboard opening and closing by comparing the height of the window's visible
 * frame on each global layout pass. The first pass only records a baseline. Later, a drop of more
 * than 200 pixels reports show and a rise of more than 200 reports hidden, and only those two
 * cases move the baseline. setOnListener keeps no reference to the instance it creates, which
 * stays reachable through the decor view's tree observer. The layout listener is never removed.
 */
package com.evlenor.service;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardListener {
    private View decorView;
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private onSoftKeyboardListener mListener;

    public SoftKeyboardListener(Activity activity) {
        //获取view
        decorView = activity.getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //获取当前根视图在屏幕上显示的大小
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        int visibleHeight = r.height();

                        // Zero marks that no baseline exists yet, so the first layout pass reports
                        // nothing.
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                        if (rootViewVisibleHeight == visibleHeight) return;

                        //根视图显示高度变化大于200，可视作为软键盘显示
                        if (rootViewVisibleHeight - visibleHeight > 200) {
                            if (mListener != null) mListener.onKeyboardShow();
                            // Example: a baseline of 1920 that drops to 1100 is a change of 820,
                            // so show is reported and 1100 becomes the baseline. Changes of 200 or
                            // less leave the baseline unchanged.
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度变化大于200，可视作为软键盘隐藏
                        if (visibleHeight - rootViewVisibleHeight > 200) {
                            if (mListener != null) mListener.onKeyboardHidden();
                            rootViewVisibleHeight = visibleHeight;
                        }
                    }
                });
    }

    public void setOnSoftKeyboardLIstener(onSoftKeyboardListener listener) {
        mListener = listener;
    }

    //设置键盘状态显示改变的监听者
    public static void setOnListener(Activity activity, onSoftKeyboardListener listener) {
        SoftKeyboardListener softKeyboardListener = new SoftKeyboardListener(activity);
        softKeyboardListener.setOnSoftKeyboardLIstener(listener);
    }

    public interface onSoftKeyboardListener {
        void onKeyboardShow();

        void onKeyboardHidden();

    }
}
