/*
 * Callback base for dialogs: every method is an empty default, so a subclass overrides only the
 * selection, cancel or confirm callbacks its dialog invokes.
 */
package com.android.util;

import android.view.View;

/**
 * Dialog选择监听
 */
public abstract class OnDialogListener {
    public void onSelect(int position) {
    }

    public void onSelect(int selectIndex, String key) {
    }

    public void onSelect(View v) {
    }

    public void onSelect() {
    }

    public void onSelect(int selectIndex, String key, Object data) {
    }

    public void onCancel() {
    }

    public void onConfirmClick() {
    }

    public void onConfirmClick(String title) {
    }

}
