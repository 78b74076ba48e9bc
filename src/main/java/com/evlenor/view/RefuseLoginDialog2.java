/*
 * Shows a modal notice built from view_dialog_refuse_login2 with the dialog style. The constructor
 * inflates the layout, writes the given name into its name view and wires the submit view, whose
 * tap closes the dialog and then notifies the optional listener.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

public class RefuseLoginDialog2 extends Dialog {

    private TextView name,submit;

    public RefuseLoginDialog2(Context mContext, String message, String name, final DiaClickListener diaClickListener) {
        super(mContext, R.style.dialog);
        View viewLoginOutDia = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_refuse_login2, null);
        super.setContentView(viewLoginOutDia);
        this.name = (TextView)viewLoginOutDia. findViewById(R.id.name);
        submit = (TextView) viewLoginOutDia.findViewById(R.id.submit);
        this.name.setText(name);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs after the dialog is gone; with a null
                // listener the button only closes it.
                dismiss();
                if (diaClickListener != null) {
                    diaClickListener.clickButton();
                }
            }
        });
    }

    /**
     * Callback for the single button; clickButton runs once per submit tap.
     */
    public interface DiaClickListener {

        void clickButton();

    }
}
