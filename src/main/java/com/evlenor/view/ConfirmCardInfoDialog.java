/*
 * Builds a confirm/cancel dialog from the shared view_comfirm_cancel layout with a fixed title,
 * and reports the choice through DiaClickListener.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * 确认身份证信息对话框：显示姓名和身份证号，确定/取消都先关闭再回调
 */
public class ConfirmCardInfoDialog extends Dialog {

	public ConfirmCardInfoDialog(Context context, String name, String cardId, final DiaClickListener listener) {
		super(context, R.style.dialog);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comfirm_cancel, null);
		super.setContentView(view);
		((TextView) view.findViewById(R.id.title)).setText("请确认身份信息");
		((TextView) view.findViewById(R.id.content)).setText(name + "\n" + cardId);
		view.findViewById(R.id.confrim).setOnClickListener(v -> {
			dismiss();
			// A null listener is allowed; the buttons then only close the dialog.
			if (listener != null) {
				listener.positiveButton();
			}
		});
		view.findViewById(R.id.cancel).setOnClickListener(v -> {
			dismiss();
			if (listener != null) {
				listener.negativeButton();
			}
		});
	}

	public interface DiaClickListener {
		void positiveButton();

		void negativeButton();
	}
}
