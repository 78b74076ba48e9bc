/*
 * A title-less two-button confirmation dialog whose title and message come from the constructor.
 * Callers attach listeners to the ok and quit_anyway views through the two setters.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * The views exist as soon as the constructor returns, so the setters can be called before show().
 */
public class QuitCurrentCompanyDialog extends Dialog {

	/**
	 * The context this dialog was built with.
	 */
	public Context ctx;
	public TextView title, message, positiveButton, negativeButton;
	public String titleStr,  messageStr;
	private static TextView appointment_date, appointment_time;
	private RelativeLayout appointment_date_ll;
	private RelativeLayout appointment_time_ll;
	private String CstId;

	public QuitCurrentCompanyDialog(Context context, String title, String message) {
		super(context, R.style.mdialog);

		this.titleStr = title;
		this.messageStr = message;

		ctx = context;
		setCustomDialog();
	}

	private void setCustomDialog() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View mView = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_quit_current_company, null);

		title = (TextView) mView.findViewById(R.id.title);
		message = (TextView) mView.findViewById(R.id.message);
		positiveButton = (TextView) mView.findViewById(R.id.ok);
		// The quit_anyway view becomes negativeButton, and ok becomes positiveButton.
		negativeButton = (TextView) mView.findViewById(R.id.quit_anyway);
		title.setText(titleStr);
		message.setText(messageStr);

		super.setContentView(mView);
	}

	/**
	 * The listener replaces any earlier one. Neither setter dismisses the dialog by itself, so the
	 * listener must do that if needed.
	 */
	public void setOnPositiveListener(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}

	public void setOnNegativeListener(View.OnClickListener listener){
		negativeButton.setOnClickListener(listener);
	}
}
