package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;

/**
 * Dialog for entering a verification code. Submit and cancel are handled by separate listener
 * classes.
 */
public class DialogInputCstVerification extends Dialog {
	private Context context;
	private TextView first_three_bits;
	private TextView cancer_the_report;
	private TextView submit_the_report;
	private String intentAreaName;
	MNPasswordEditText verificationCodeInput;
	String edit;

	public DialogInputCstVerification(Context context, final DiaClickListener listener) {
		super(context, R.style.mdialog);
		this.context = context;
		this.intentAreaName = intentAreaName;
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_input_verification_code, null);
		super.setContentView(inflate);
		first_three_bits = (TextView) inflate.findViewById(R.id.first_three_bits);
		verificationCodeInput = (MNPasswordEditText) inflate.findViewById(R.id.verificationCodeInput);
		cancer_the_report = (TextView) inflate.findViewById(R.id.cancer_the_report);
		submit_the_report = (TextView) inflate.findViewById(R.id.submit_the_report);

		verificationCodeInput.setOnPasswordChangeListener(new MNPasswordEditText.OnPasswordChangeListener() {
			@Override
			public void onPasswordChange(String edit) {
				// edit holds the latest text from the change callback and stays null until the
				// first change.
				DialogInputCstVerification.this.edit = edit;
			}
		});

		// listener may be null. SubmitClickListener checks for that before calling it.
		submit_the_report.setOnClickListener(new SubmitClickListener(this, context,listener));
		// Cancel only dismisses the dialog and never calls DiaClickListener.
		cancer_the_report.setOnClickListener(new CancelClickListener(this));
	}

	public interface DiaClickListener {
		void bind_account(String bveify);
	}
}
