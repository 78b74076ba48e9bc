/*
 * Maps PermissionDialog's positive and negative buttons to Confrim and Cancel through default
 * methods; implementers still provide OnlyOne.
 */
package com.evlenor.view;

/**
 * PermissionDialog的按钮监听：确定走Confrim，取消走Cancel
 */
public interface PermissionDialogListener extends PermissionDialog.DiaClickListener {
    void OnlyOne();

    void Confrim();

    void Cancel();

    @Override
    default void positiveButton() {
        Confrim();
    }

    @Override
    default void negativeButton() {
        Cancel();
    }
}
