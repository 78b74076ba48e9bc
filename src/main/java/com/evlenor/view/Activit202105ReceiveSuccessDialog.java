/*
 * Shows a one-button success dialog that reuses the activity_202105_comfirm_cancel layout. It
 * fills the content and bouns text views from constructor arguments and gives the title a
 * two-colour gradient. The confirm button dismisses the dialog and then calls positiveButton if a
 * listener was given.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;

public class Activit202105ReceiveSuccessDialog extends Dialog {
    private TextView confrim ;
    private TextView title ;
    private TextView bouns;
    private TextView content;

    public Activit202105ReceiveSuccessDialog(Activity ctx ,String came,String bouns ,String payCenter, final DiaClickListener listener) {
        super(ctx, R.style.dialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_202105_comfirm_cancel, null);
        super.setContentView(contentView);

        title = contentView.findViewById(R.id.title);
        this.bouns = contentView.findViewById(R.id.bouns);

        SystemUtils.setGradientFont(title,"#EE0529","#FC0107");

        content = contentView.findViewById(R.id.content);
        confrim = contentView.findViewById(R.id.confrim);


        // A null or empty came or bouns argument leaves the layout's own text in place instead of
        // clearing it.
        if (StringUtil.isNotNullOrEmpty(came)){
            content.setText(came);
        }
        if (StringUtil.isNotNullOrEmpty(bouns)){
            this.bouns.setText(bouns);
        }

        confrim.setOnClickListener(view -> {
            dismiss();
            if(listener != null){
                listener.positiveButton();
            }
        });
    }

    /**
     * Writes the given text into the bouns view, not into the title view, and then makes the title
     * visible.
     */
    public void setTitle(String bounsStr) {
        this.bouns.setText(bounsStr);
        this.title.setVisibility(View.VISIBLE);
    }
    public void setConfrim(String confrimStr) {
        this.confrim.setText(confrimStr);
    }

    public void setContent(String contentStr) { this.content.setText(contentStr); }

    public interface DiaClickListener {
        void positiveButton();
        void negativeButton();
    }
}
