/*
 * A dialog in the shared handledialog style that neither the back key nor a touch outside the
 * window can dismiss; it sets no content of its own.
 */
package com.android.view;

import android.app.Dialog;
import android.content.Context;

import com.android.volley.R;

/**
 * 强制询问框：不能取消，标题随下载状态改变
 */
public class ForceAskDialog extends Dialog {

    public ForceAskDialog(Context context) {
        super(context, R.style.handledialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
