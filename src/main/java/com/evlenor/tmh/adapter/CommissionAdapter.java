/*
 * Binds Commission items into list rows that show a state badge, stage, grant date, amount and an
 * optional action button. The badge style follows curState and the button follows btnStatus. A tap
 * either opens a RejectDialog with the record's reject details or starts SelectComMethodActivity
 * with the record id, amount and JyType as extras.
 */
package com.evlenor.tmh.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.model.Commission;
import com.evlenor.tmh.R;
import com.evlenor.tmh.SelectComMethodActivity;
import com.evlenor.tmh.dialog.RejectDialog;

public class CommissionAdapter extends BaseRecyclerAdapter2<Commission> {

    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(ctx).inflate(R.layout.list_item_commission, parent, false);
    }

    @Override
    protected void logic(ViewHolder holder, Commission commission, int position) {
        TextView tv = (TextView) holder.getView(R.id.tv_state);
        // curState "2" and "7" share the complete style, "3" gets the appealing style, and any
        // other value gets the wait style. A null curState would make the String switch throw
        // NullPointerException.
        switch (commission.getCurState()) {
            case "2":
            case "7":
                changeState(tv, R.string.commission_state_complete, R.color.commission_state_complete, R.color.commission_state_complete_bg);
                break;
            case "3":
                changeState(tv, R.string.commission_state_appealing, R.color.commission_state_appealing, R.color.commission_state_appealing_bg);
                break;
            default:
                changeState(tv, R.string.commission_state_wait, R.color.commission_state_wait, R.color.commission_state_wait_bg);
                break;
        }
        holder.setText(R.id.tv_time, commission.getStages());
        // The give date is substituted into the list_item_commission_grant_date format string.
        holder.setText(R.id.tv_date, String.format(ctx.getString(R.string.list_item_commission_grant_date), commission.getGiveDate()));
        holder.setText(R.id.tv_amount, commission.getCommissionAmountString());

        TextView tvBtn = (TextView) holder.getView(R.id.tv_btn);
        final int btnStatus = commission.getBtnStatus();
        // btnStatus 0 hides the button. 3 shows a red2 reject button. Any other value shows the
        // upload invoice button.
        if (btnStatus == 0) {
            tvBtn.setVisibility(View.GONE);
        } else {
            tvBtn.setVisibility(View.VISIBLE);
            if (btnStatus == 3) {
                tvBtn.setBackgroundColor(tvBtn.getResources().getColor(R.color.red2));
                tvBtn.setText(R.string.commission_state_is_reject);
            } else {
                tvBtn.setBackgroundColor(tvBtn.getResources().getColor(R.color.sc_red));
                tvBtn.setText(R.string.upload_invoice);
            }
            // btnStatus is captured as final, so the listener acts on the value from this bind.
            tvBtn.setOnClickListener(v -> {
                if (btnStatus == 3) {
                    // The amount is turned into a String by concatenation before it is passed to
                    // the dialog.
                    new RejectDialog(v.getContext(), commission.getRejectTime(), commission.getRejectReason(), commission.getContractMsg(),
                            commission.getCommissionAmount() + "", commission.getRecordId(), commission.getJyType(), false).show();
                } else {
                    jump(SelectComMethodActivity.class, commission);
                }
            });
        }
    }

    private void jump(Class cls, Commission commission) {
        Intent intent = new Intent(ctx, cls);
        intent.putExtra("RecordId", commission.getRecordId());
        // The CommissionAmountString extra is filled from getCommissionAmount, not from
        // getCommissionAmountString.
        intent.putExtra("CommissionAmountString", commission.getCommissionAmount());
        intent.putExtra("JyType", commission.getJyType());
        ctx.startActivity(intent);
    }

    /**
     * Sets the text, text color and background color, with both colors resolved from resources
     * through ctx.
     */
    private void changeState(TextView tv, int resS, int resT, int resBg) {
        tv.setText(resS);
        tv.setTextColor(ctx.getResources().getColor(resT));
        tv.setBackgroundColor(ctx.getResources().getColor(resBg));
    }
}
