/*
 * A title-less message dialog with one ok button, which closes it and then tells the caller.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class RefuseLoginDialog extends Dialog {
    private TextView content, ok;


    /**
     * Everything is built here, so the text is fixed at construction. The listener may be null, in
     * which case ok only closes the dialog.
     */
    public RefuseLoginDialog(Context context, String content, DiaClickListener diaClickListener) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_refuse_login, null);
        this.content = (TextView) view.findViewById(R.id.content);
        this.content.setText(content);
        ok = (TextView) view.findViewById(R.id.ok);
        ok.setOnClickListener(view1 -> {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss();
            if (diaClickListener != null) {
                diaClickListener.positiveButton();
            }
        });
        super.setContentView(view);
    }

    public interface DiaClickListener {
        void positiveButton();
    }
}
