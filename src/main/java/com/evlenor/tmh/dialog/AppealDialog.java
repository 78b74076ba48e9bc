/*
 * Shows a text-entry dialog with a live "length/5000" counter, a cancel button that dismisses it
 * and an OK button that hands the entered text to the caller's listener. Empty input is refused,
 * and the field's hint is shown as a toast instead. The window is widened to 88% of the screen
 * once, on the first show.
 */
package com.evlenor.tmh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.tmh.R;

public class AppealDialog extends Dialog {
    private int maxLen = 5000;
    private EditText mAppealEdit;
    private TextView inputCount;
    private boolean isAttributes;

    public AppealDialog(Context context, final OnListener listener) {
        super(context, R.style.dialog);
        isAttributes = false;
        setContentView(R.layout.view_edit_dialog);

        mAppealEdit = findViewById(R.id.input);
        inputCount = findViewById(R.id.inputCount);
        mAppealEdit.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable editable) {
                // The counter reads "0/5000" when the field is cleared and "12/5000" after twelve
                // characters.
                int txtLen = !TextUtils.isEmpty(editable) ? editable.length() : 0;
                inputCount.setText(txtLen + "/" + maxLen);
            }
        });

        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.ok).setOnClickListener(v -> {

            if (TextUtils.isEmpty(mAppealEdit.getText())) {
                UIUtil.showToast(MyApplication.ctx, mAppealEdit.getHint().toString());
            } else {
                // The dialog is not dismissed here, so the listener decides whether to close it.
                listener.onClick(this, mAppealEdit.getText());
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // isAttributes limits the width change to the first show; 0.88 of a 1080px screen gives
        // 950px.
        if (!isAttributes) {
            isAttributes = true;
            Window mWindow = getWindow();
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f);
            mWindow.setAttributes(attributes);
        }
    }

    public interface OnListener {
        void onClick(AppealDialog dialog, CharSequence content);
    }
}
