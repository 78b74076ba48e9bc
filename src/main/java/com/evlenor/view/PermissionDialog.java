/*
 * Shows a confirm/cancel dialog built from the view_comfirm_cancel layout. The constructor sets
 * the message text only when it is non-empty, and it wires both buttons to dismiss the dialog and
 * then call an optional DiaClickListener. Setters change the title, message and button labels
 * later, and setTitle also makes the title row visible.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.tmh.R;

public class PermissionDialog extends Dialog {

    private TextView title;
    private TextView content;
    private TextView confrim;
    private TextView cancel;

    /**
     * Only con and listener are read here; the title view keeps its layout state until setTitle is
     * called.
     */
    public PermissionDialog(Activity context, String con, String title, String rightStr, final DiaClickListener listener) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comfirm_cancel, null);
        super.setContentView(view);

        this.title = (TextView) view.findViewById(R.id.title);
        content = (TextView) view.findViewById(R.id.content);
        confrim = (TextView) view.findViewById(R.id.confrim);
        cancel = (TextView) view.findViewById(R.id.cancel);

        // When con is null or empty, the content text from the layout stays in place.
        if (StringUtil.isNotNullOrEmpty(con)) {
            content.setText(con);
        }

        confrim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the dialog is already closed when the listener
                // reacts.
                dismiss();
                if (listener != null) {
                    listener.positiveButton();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.negativeButton();
                }

            }
        });

    }

    public interface DiaClickListener {
        void negativeButton();

        void positiveButton();
    }

    /**
     * Shadows Dialog.setTitle(CharSequence) with a String overload that writes to the layout's own
     * title view rather than the window title.
     */
    public void setTitle(String title) {
        this.title.setText(title);
        // Forces the title visible, because the layout may start with it hidden.
        this.title.setVisibility(View.VISIBLE);
    }

    public void setConfrim(String con) {
        this.confrim.setText(con);
    }

    public void setCancel(String can) {
        this.cancel.setText(can);
    }

    /**
     * Unlike the constructor, this sets the text even when it is null or empty.
     */
    public void setContent(String content) {
        this.content.setText(content);
    }
}
