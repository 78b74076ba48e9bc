/*
 * Shows one wallet withdrawal record. It requests the detail for the RecordId extra and, in the
 * callback, fills in the amount, status, destination, creation time and order number, then lists
 * the record's processing logs. The destination is the WeChat name when the record has no account
 * number, and otherwise the bank name, account name and account number, separated by spaces.
 */
package com.evlenor.tmh;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.evlenor.adapter.DullingDetailAdapter;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityDillingDetailsBinding;
import com.evlenor.tmh.net.service.Api;

/**
 * 钱包记录详情：按 RecordId 取提现记录（GetWithdrawCashDetail），显示金额、状态、去向、时间、单号和处理进度。
 */
public class DillingDetailActivity extends BaseToolbarActivity {
    private ActivityDillingDetailsBinding binding;

    @Override
    protected void onView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dilling_details);
        // The layout manager is set before the request, so the list can lay out as soon as the
        // adapter arrives in the callback.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        request(getService(Api.class).getWithdrawCashDetail(getIntent().getStringExtra("RecordId")), true, null, (data, tag) -> {
            binding.redEnvelope2.setText(data.getAmount());
            binding.withdrawalCongress.setText(data.getStatus());
            // 无银行卡信息即提现到微信
            binding.withdrawalTo2.setText(TextUtils.isEmpty(data.getAccountNo()) ? getString(R.string.weChat) + "(" + data.getWxName() + ")"
                    : data.getBankName() + " " + data.getAccountName() + " " + data.getAccountNo());
            // The record's creation date is shown as the operating time.
            binding.operatingTime3.setText(data.getCreateDate());
            binding.orderNumber2.setText(data.getOrderNo());
            // A new adapter is made from each response's log list, so the screen shows the logs
            // exactly as returned.
            binding.recyclerView.setAdapter(new DullingDetailAdapter(this, data.getWithdrawCashLogs()));
        });
    }
}
