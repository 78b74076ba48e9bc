/*
 * Shows a confirm/cancel dialog asking whether to quit certification, reusing a shared confirm
 * layout with its title hidden. Confirm dismisses and then posts the Integer 1 on the default
 * EventBus; cancel only dismisses.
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
 * 退出企业认证的确认框：确定后发出事件1（回到首页），取消只关闭
 */
public class ExitConfirmDialogFragment extends DialogFragment {

    public static ExitConfirmDialogFragment newInstance() {
        return new ExitConfirmDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_comfirm_cancel, container, false);
        ((TextView) view.findViewById(R.id.content)).setText("确定退出认证吗？");
        view.findViewById(R.id.title).setVisibility(View.GONE);
        view.findViewById(R.id.confrim).setOnClickListener(v -> {
            dismiss();
            // Posted after dismiss; EventBus delivers by event type, so Integer subscribers
            // receive this boxed 1.
            EventBus.getDefault().post(1);
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
