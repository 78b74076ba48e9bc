/*
 * Shows a rejected commission's reject time, reason and contract message. It has a cancel button
 * and a confirm button that opens SelectComMethodActivity for the record. It can be built from a
 * ComMapList or from the individual values. Each show resizes the window to 88% of screen width.
 */
package com.evlenor.tmh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.model.ComMapList;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SelectComMethodActivity;

public class RejectDialog extends Dialog {
    /**
     * Time of the last confirm that started the activity; it starts at 0, so the first click
     * always passes.
     */
    private long startTime;

    public RejectDialog(@NonNull Context context, ComMapList p) {
        // Converts the amount to text and passes true for onlyReject.
        this(context,
                p.getRejectTime(),
                p.getRejectReason(),
                p.getContractMsg(),
                p.getCommissionAmount() + "",
                p.getRecordId(),
                p.getJyType(),
                true
        );
    }

    public RejectDialog(@NonNull Context context, String rejectTime, String rejectReason, String contractMsg, String commissionAmount, String recordId, String jyType, boolean onlyReject) {
        super(context, R.style.dialog);
        super.setContentView(R.layout.dialog_reject);

        TextView rejectTimeView = findViewById(R.id.reject_time);
        TextView rejectReasonView = findViewById(R.id.reject_reason);
        TextView contractMsgView = findViewById(R.id.consult);

        rejectTimeView.setText(rejectTime);
        // Values are set once here; the dialog has no setters to change them later.
        rejectReasonView.setText(rejectReason);
        contractMsgView.setText(contractMsg);

        TextView cancelView = findViewById(R.id.btn_cancel);
        TextView confirmView = findViewById(R.id.btn_confirm);

        cancelView.setOnClickListener(v1 -> {
            dismiss();
        });

        confirmView.setOnClickListener(v -> {
            long currentTimeMillis = System.currentTimeMillis();
            // ignore repeated clicks within one second
            if (currentTimeMillis - startTime > 1000) {
                startTime = currentTimeMillis;

                // The extras carry the record id, the amount text and JyType for the next screen.
                Intent intent = new Intent(context, SelectComMethodActivity.class);
                intent.putExtra("RecordId", recordId);
                intent.putExtra("CommissionAmountString", commissionAmount);
                intent.putExtra("JyType", jyType);
                context.startActivity(intent);
            }
            // The dialog closes on every confirm click, including clicks ignored by the one-second
            // check.
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Set after super.show() on every show; a 1080px-wide screen gives 950px.
        attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f);
        mWindow.setAttributes(attributes);
    }

    private void jump(Context context, ComMapList info) {
    }

}
