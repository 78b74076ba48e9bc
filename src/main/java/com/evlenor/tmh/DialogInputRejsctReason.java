/*
 * Collects a reason for rejecting a cooperation notice and sends it to the server. onCreate shows
 * the notice's area name from the cooperatePublic extra and wires the two buttons; reject checks
 * the reason, then posts the BidId extra, the user's company id, status 3 and the reason to the
 * Cooperate endpoint. On success it broadcasts REFRESH_COOPERATION_LIST through EventBus so the
 * cooperation list reloads, and it closes the screen.
 */
package com.evlenor.tmh;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.util.UIUtil;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Constant;
import com.evlenor.frame.Url;
import com.evlenor.model.CooperatePublic;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.RxFragmentActivity;
import com.evlenor.tmh.databinding.DialogInputRejectReasonBinding;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 一键拒绝合作公示：输入拒绝原因后以状态 3（拒绝）响应该公示，成功后刷新公示列表。
 */
public class DialogInputRejsctReason extends RxFragmentActivity {
    private DialogInputRejectReasonBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_input_reject_reason);
        CooperatePublic cooperatePublic = (CooperatePublic) getIntent().getSerializableExtra("cooperatePublic");
        // A missing extra gives an empty title instead of failing.
        binding.title.setText(cooperatePublic == null ? "" : cooperatePublic.getAreaname());
        binding.reason.setHint("请输入拒绝原因");
        binding.cancel.setText("取消");
        binding.ok.setText("确定");
        binding.cancel.setOnClickListener(v -> finish());
        binding.ok.setOnClickListener(v -> reject());
    }

    private void reject() {
        // Trimming means a reason of only spaces counts as empty, so it is refused with a toast
        // before any request is made.
        String reason = binding.reason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            UIUtil.showToast(this, "请输入拒绝原因");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("BidId", getIntent().getStringExtra("BidId"));
        // The user's company id is sent as LicenseNo, or an empty string when no user is logged
        // in.
        map.put("LicenseNo", User.getUser() == null ? "" : User.getUser().getCompanyID());
        map.put("ResponseStatus", "3");
        map.put("Remark", reason);
        // On a network error only a toast is shown and the screen stays open, so the user can try
        // again with the same reason.
        BGYVolley.startRequest(this, Url.saleInterface + "/Cooperate", UtilTools.getNetMap(this, map, true), s -> {
            if (HouseService2.isSuccessForDialog(this, s, "")) {
                // The refresh event is posted before finish, so the list can reload while this
                // screen closes; when the response is not a success the screen stays open.
                EventBus.getDefault().post(Constant.REFRESH_COOPERATION_LIST);
                finish();
            }
        }, e -> UIUtil.showToast(this, getString(R.string.pub_fail_net)));
    }
}
