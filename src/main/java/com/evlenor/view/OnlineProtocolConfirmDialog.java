/*
 * Shows a confirmation dialog for supplementary protocol details. The constructor inflates the
 * layout, copies the legal-person, contact and guarantor fields of a ProtocolSupplyment into text
 * views, and marks one of two agreement-mode options as selected. The confirm and cancel buttons
 * each dismiss the dialog and then report to an optional DiaClickListener, while the close icon
 * only cancels it. The button labels can be changed after construction through the two setters.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.model.ProtocolSupplyment;
import com.evlenor.tmh.R;

/**
 * 在线协议确认框
 */

public class OnlineProtocolConfirmDialog extends Dialog {


    private TextView legal_person_name;
    private TextView legal_person_id;
    private TextView contact_name;
    private TextView contact_tel;
    private TextView email;
    private TextView mailing_address;

    private TextView guarantor_name;
    private TextView guarantor_id;
    private TextView guarantor_tel;
    private TextView guarantor_address;
    private TextView guarantor_email;

    private ViewGroup group;
    private AutoTextView text1;
    private AutoTextView text2;

    private TextView confirm;
    private TextView cancel;
    private ImageView close;


    /**
     * Does all of the setup at once: finds the views, fills them from supplyment and wires the
     * three click handlers, so the dialog is ready to show when this returns. supplyment must be
     * non-null because its getters are called directly.
     */
    public OnlineProtocolConfirmDialog(Activity context, ProtocolSupplyment supplyment, final DiaClickListener listener) {
        super(context, R.style.dialog);
        // Inflates with a null parent, so the root's layout params come from the dialog window
        // once setContentView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_online_protocol_confirm, null);
        super.setContentView(view);

        legal_person_name = (TextView) view.findViewById(R.id.legal_person_name);
        legal_person_id = (TextView) view.findViewById(R.id.legal_person_id);
        contact_name = (TextView) view.findViewById(R.id.contact_name);
        contact_tel = (TextView) view.findViewById(R.id.contact_tel);
        email = (TextView) view.findViewById(R.id.email);
        mailing_address = (TextView) view.findViewById(R.id.mailing_address);

        guarantor_name = (TextView) view.findViewById(R.id.guarantor_name);
        guarantor_id = (TextView) view.findViewById(R.id.guarantor_id);
        guarantor_tel = (TextView) view.findViewById(R.id.guarantor_tel);
        guarantor_address = (TextView) view.findViewById(R.id.guarantor_address);
        guarantor_email = (TextView) view.findViewById(R.id.guarantor_email);

        group = (ViewGroup) view.findViewById(R.id.mode_of_agreement_group);
        text1 = (AutoTextView) view.findViewById(R.id.text1);
        text2 = (AutoTextView) view.findViewById(R.id.text2);
        group = (ViewGroup) view.findViewById(R.id.mode_of_agreement_group);


        confirm = (TextView) view.findViewById(R.id.confirm);
        cancel = (TextView) view.findViewById(R.id.cancel);
        close = (ImageView) view.findViewById(R.id.close);

        // The LM-prefixed getters feed the legal-person and contact rows.
        legal_person_name.setText(supplyment.getLMName());
        legal_person_id.setText(supplyment.getLMUserId());
        contact_name.setText(supplyment.getLMContractName());
        contact_tel.setText(supplyment.getLMTel());
        email.setText(supplyment.getLMContractEmail());
        mailing_address.setText(supplyment.getLMContractAddress());

        // The PM-prefixed getters feed the guarantor rows; the order of these calls does not
        // matter because each one targets its own view.
        guarantor_name.setText(supplyment.getPMName());
        guarantor_tel.setText(supplyment.getPMTel());
        guarantor_id.setText(supplyment.getPMUserId());
        guarantor_email.setText(supplyment.getPMEmail());
        guarantor_address.setText(supplyment.getPMAddress());
        // The sign-contract type decides which of the two agreement-mode options is highlighted.
        billType(supplyment.getSignContractType());


        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is already closed when positiveButton runs.
                dismiss();
                // A null listener is allowed; the button then only closes the dialog.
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

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Dialog.cancel runs any OnCancelListener and then dismisses, but neither
               // DiaClickListener method is called for the close icon.
               cancel();
            }
        });

    }

    /**
     * Sets the selected state of the two options from a string code: "0" selects text1 and clears
     * text2, and "1" does the reverse. Any other value, including null (the equals calls are made
     * on the literals), leaves both states as the layout defined them.
     */
    private void billType(String lMInvoiceType) {
        if ("0".equals(lMInvoiceType)) {
            text1.setSelected(true);
            text2.setSelected(false);
        } else if ("1".equals(lMInvoiceType)) {
            text2.setSelected(true);
            text1.setSelected(false);
        }
    }

    /**
     * Callbacks for the two buttons; each one runs after the dialog has been dismissed.
     */
    public interface DiaClickListener {
        void negativeButton();

        void positiveButton();
    }

    /**
     * Only relabels the confirm button; the click behaviour set in the constructor stays the same.
     */
    public void setConfrim(String con) {
        this.confirm.setText(con);
    }

    public void setCancel(String can) {
        this.cancel.setText(can);
    }
}
