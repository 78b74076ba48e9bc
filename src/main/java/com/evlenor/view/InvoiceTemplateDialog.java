/*
 * Shows a sample invoice layout in a styled dialog; the close view dismisses it.
 */
package com.evlenor.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.evlenor.tmh.R;

/**
 * 发票模板示例对话框，点击关闭
 */
public class InvoiceTemplateDialog extends Dialog {

	public InvoiceTemplateDialog(Activity activity) {
		super(activity, R.style.dialog);
		// Inflated without a parent, so the root's XML layout params are not applied.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invoice_template, null);
		super.setContentView(view);
		view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
	}
}
