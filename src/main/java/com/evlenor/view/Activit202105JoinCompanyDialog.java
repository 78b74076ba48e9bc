/*
 * Shows a confirm/cancel dialog built from the activity_202105_comfirm_cancel layout and reports
 * the user's choice to a DiaClickListener. The constructor inflates the layout, finds the four
 * text views and wires both buttons. Callers then fill in the text through the setters. Each
 * button dismisses the dialog first and then calls the listener, and the listener may be null.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class Activit202105JoinCompanyDialog extends Dialog {
    private TextView confrim ;
    private TextView cancel ;
    private TextView title ;
    private TextView content;

    public Activit202105JoinCompanyDialog(Activity ctx, final DiaClickListener listener) {
        super(ctx, R.style.dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_202105_comfirm_cancel, null);
        super.setContentView(contentView);

        title = contentView.findViewById(R.id.title);
        content = contentView.findViewById(R.id.content);
        confrim = contentView.findViewById(R.id.confrim);
        cancel = contentView.findViewById(R.id.cancel);

        // The dismiss comes before the callback, so the dialog is already closing when
        // positiveButton runs. A null listener only closes the dialog.
        confrim.setOnClickListener(view -> {
            dismiss();
            if(listener != null){
                listener.positiveButton();
            }
        });

        cancel.setOnClickListener(view -> {
            dismiss();
            if(listener != null){
                listener.negativeButton();
            }
        });
    }

    /**
     * Setting a title also forces the title view visible, so it shows even if it started hidden or
     * gone.
     */
    public void setTitle(String titleStr) {
        this.title.setText(titleStr);
        this.title.setVisibility(View.VISIBLE);
    }
    public void setConfrim(String confrimStr) {
        this.confrim.setText(confrimStr);
    }

    public void setCancel(String cancelStr) {
        this.cancel.setText(cancelStr);
    }

    public void setContent(String contentStr) { this.content.setText(contentStr); }

    public interface DiaClickListener {
        void positiveButton();
        void negativeButton();
    }
}
