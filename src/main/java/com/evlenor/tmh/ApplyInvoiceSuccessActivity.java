/*
 * Confirmation screen after an invoice submission: it shows the expected payout time chosen from
 * the BillType and JyType extras and, on back, returns to a commission screen.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlenor.frame.Constant;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;

import de.greenrobot.event.EventBus;

@Inflater(R.layout.activity_apply_success)
public class ApplyInvoiceSuccessActivity extends BaseToolbarActivity {


    @Override
    protected void onView() {
        int billType = getIntent().getIntExtra("BillType", 0);
        String selectJyType = getIntent().getStringExtra("JyType");
        TextView tvContent = findViewById(R.id.content);
        // BillType 0 gives 15 working days when JyType equals the literal compared here, else 2;
        // BillType 3 with any other JyType gives 10; everything else, such as BillType 3 with that
        // JyType or BillType 1, gives 45. A missing BillType counts as 0.
        if (billType == 0) {
            tvContent.setText("提交成功，佣金预计" + ("常规结佣".equals(selectJyType) ? 15 : 2) + "个工作日内到账");
        } else if (billType == 3 && !"常规结佣".equals(selectJyType)) {
            tvContent.setText("提交成功，如发票等资料审核无误，佣金预计在10个工作日内到账");
        } else {
            tvContent.setText("提交成功，如发票等资料审核无误，佣金预计在45个工作日内到账");
        }
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns to CommissionListActivity unless Constant.COMMISSION_TO_CLASS names another
        // class, in which case that class is opened and COMMISSION_REFRESH_QY is posted; CLEAR_TOP
        // with SINGLE_TOP reuses an existing instance and closes the screens above it.
        if (TextUtils.isEmpty(Constant.COMMISSION_TO_CLASS)) {
            intent.setClass(this, CommissionListActivity.class);
        } else {
            intent.setClassName(this, Constant.COMMISSION_TO_CLASS);
            EventBus.getDefault().post("COMMISSION_REFRESH_QY");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();
    }
}
