/*
 * Shows the six values passed to newInstance as read-only text and asks for a final confirmation.
 * The values travel in the fragment arguments Bundle under the names in KEYS, so they survive
 * fragment re-creation. onCreateView copies each one into the TextView at the same index of IDS.
 * Confirm dismisses and then posts the Integer 3 on the default EventBus.
 */
package com.evlenor.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;

import de.greenrobot.event.EventBus;

/**
 * 提交企业认证前再次确认填写的信息：确定后发出事件3（提交），取消只关闭
 */
public class ConfirmAgainDialogFragment extends DialogFragment {
    /**
     * KEYS, IDS and the values array in newInstance are parallel: index i of each must refer to
     * the same field, in parameter order, or values land in the wrong TextView.
     */
    private static final String[] KEYS = {"business_no", "store_name", "area", "address", "business_scope", "promoter_tel"};
    private static final int[] IDS = {R.id.business_no, R.id.store_name, R.id.area, R.id.address, R.id.business_scope, R.id.promoter_tel};

    public static ConfirmAgainDialogFragment newInstance(String businessNo, String storeName, String area, String address, String businessScope, String promoterTel) {
        String[] values = {businessNo, storeName, area, address, businessScope, promoterTel};
        Bundle args = new Bundle();
        for (int i = 0; i < KEYS.length; i++) {
            args.putString(KEYS[i], values[i]);
        }
        ConfirmAgainDialogFragment fragment = new ConfirmAgainDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_again, container, false);
        for (int i = 0; i < KEYS.length; i++) {
            ((TextView) view.findViewById(IDS[i])).setText(getArguments().getString(KEYS[i]));
        }
        view.findViewById(R.id.confrim).setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(3);
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
