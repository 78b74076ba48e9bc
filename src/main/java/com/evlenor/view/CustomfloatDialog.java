/*
 * Shows a title, a message and up to two buttons on the view_comfirm_cancel layout; both buttons
 * only dismiss, so the dialog reports nothing back.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * 浮层提示框：标题、内容、确定和取消按钮，按钮只关闭对话框
 */
public class CustomfloatDialog extends Dialog {

	public CustomfloatDialog(Context context, String title, String content, String okStr, String cancelStr, boolean cancelVisible, boolean okVisible) {
		super(context, R.style.dialog);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comfirm_cancel, null);
		super.setContentView(view);
		((TextView) view.findViewById(R.id.title)).setText(title);
		((TextView) view.findViewById(R.id.content)).setText(content);
		TextView ok = (TextView) view.findViewById(R.id.confrim);
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		ok.setText(okStr);
		cancel.setText(cancelStr);
		// Each button's visibility comes only from its own flag; the constructor and lauchDialog
		// both take cancelVisible before okVisible.
		ok.setVisibility(okVisible ? View.VISIBLE : View.GONE);
		cancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
		ok.setOnClickListener(v -> dismiss());
		cancel.setOnClickListener(v -> dismiss());
	}

	/**
	 * 创建并显示
	 */
	public static void lauchDialog(Context context, String title, String content, String okStr, String cancelStr, boolean cancelVisible, boolean okVisible) {
		// Builds and shows in one call and returns no reference, so the caller cannot dismiss the
		// dialog later.
		new CustomfloatDialog(context, title, content, okStr, cancelStr, cancelVisible, okVisible).show();
	}
}
