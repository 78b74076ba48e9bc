/*
 * Shows a verification-code dialog with a code field, a submit button and a cancel button. Every
 * change in the code field is copied into the edit field. SubmitClickListener, built with this
 * dialog, the context and the caller's DiaClickListener, reads that field when submit is tapped.
 * The cancel button closes the dialog through CancelClickListener. Both buttons pass their clicks
 * to AopClickEvent as closures before their handleClick runs.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.aop.AopClickEvent;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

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
				// Keeps the latest text for SubmitClickListener to pass to bind_account; the field
				// stays null until the first change.
				DialogInputCstVerification.this.edit = edit;
			}
		});

		submit_the_report.setOnClickListener(new SubmitClickListener(this, context,listener));
		cancer_the_report.setOnClickListener(new CancelClickListener(this));
	}

	public interface DiaClickListener {
		void bind_account(String bveify);
	}

	static class CancelClickListener implements View.OnClickListener {
		private static JoinPoint.StaticPart clickJoinPoint = null;
		final DialogInputCstVerification dialog;

		static {
			initJoinPoints();
		}

		/**
		 * Runs once, when the class is loaded, so each click only has to build its own JoinPoint
		 * from this static part.
		 */
		private static void initJoinPoints() {
			// 设置切入点 ↓↓↓↓
			Factory factory = new Factory("DialogInputCstVerification.java", CancelClickListener.class);
			clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.DialogInputCstVerification$3",
					"android.view.View", "v", "", "void"), 75);
			// 设置切入点 ↑↑↑↑
		}

		CancelClickListener(DialogInputCstVerification dialog) {
			this.dialog = dialog;
		}

		/**
		 * 点击事件的实际处理
		 * 
		 * @param v
		 */
		static final void handleClick(CancelClickListener mCancelClickListener, View v, JoinPoint jp) {
			// Only dismisses the dialog; the view and join point are not used.
			mCancelClickListener.dialog.dismiss();
		}

		@Override
		public void onClick(View v) {
			// 上报点击监控
			List<Object> list = new ArrayList<Object>();
			list.add(v);
			MobileDispatcher.monitorListener(list, "com/evlenor/view/DialogInputCstVerification$3", "onClick",
					"onClick(Landroid/view/View;)V");
			// 设置切入点 ↓↓↓↓
			JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
			// 调用切面
			AopClickEvent aspectOf = AopClickEvent.aspectOf();
			// The order this, v, jp must match the casts in CancelClickClosure.run, which reads
			// state[0], state[1] and state[2].
			Object[] array = { this, v, jp };
			aspectOf.setClick(new CancelClickClosure(array).linkClosureAndJoinPoint(69648));
			// 设置切入点 ↑↑↑↑

		}
	}
}
