/*
 * Reusable two-button dialog with a title and message set through chained setters. The cancel
 * button dismisses the dialog, and the confirm button only calls the listener given to setConfirm
 * or setConfirmListener. Each show resizes the window to 70% of screen width.
 */
package com.evlenor.tmh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class GeneralDialog extends Dialog {

    private TextView btn_confirm;

    private TextView btn_cancel, msg, mTitle;

    public GeneralDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        // Views are looked up right after the content is set, so the setters can be called before
        // show().
        super.setContentView(R.layout.dialog_general);

        mTitle = findViewById(R.id.title);
        msg = findViewById(R.id.msg);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);

        // Only cancel dismisses by itself; the confirm listener must close the dialog if it should
        // close.
        btn_cancel.setOnClickListener(v -> dismiss());
    }

    public GeneralDialog setGTitle(@StringRes int title) {
        mTitle.setText(title);
        return this;
    }

    public GeneralDialog setGTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public GeneralDialog setMessage(@StringRes int message) {
        msg.setText(message);
        return this;
    }

    public GeneralDialog setMessage(CharSequence message) {
        msg.setText(message);
        return this;
    }

    public GeneralDialog setCancel(CharSequence text) {
        btn_cancel.setText(text);
        return this;
    }

    public GeneralDialog setConfirm(CharSequence text, DialogInterface.OnClickListener listener) {
        btn_confirm.setText(text);
        return setConfirmListener(listener);
    }

    public GeneralDialog setConfirmListener(DialogInterface.OnClickListener listener) {
        // The listener receives this dialog and the fixed which value 1.
        btn_confirm.setOnClickListener(v -> listener.onClick(GeneralDialog.this, 1));
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Set after super.show() on every show; a 1080px-wide screen gives 756px.
        attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7f);
        mWindow.setAttributes(attributes);
    }
}
