/*
 * Builds a confirm dialog from a fixed layout with a title, a message, a cancel-style button and
 * an optional confirm button. Null or empty texts fall back to string resources, except the
 * confirm label, whose absence hides that button. Each button gets its own listener object, which
 * dismisses the dialog and then calls the matching DiaClickListener method.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.tmh.R;

/**
 * 自定义的dialog
 *
 */
public class BindClientFirstDialog extends Dialog {
	private TextView title;
	private TextView content;
	private TextView not_need;
	private TextView need;

	public BindClientFirstDialog(Context context, String title, String content, String need, String not_need,
			DiaClickListener listener) {
		super(context, R.style.dialog);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_saler_accomplany, null);
		super.setContentView(view);
		this.title = (TextView) view.findViewById(R.id.title);
		this.content = (TextView) view.findViewById(R.id.content);
		this.not_need = (TextView) view.findViewById(R.id.not_need);
		this.need = (TextView) view.findViewById(R.id.need);
		if (StringUtil.isNotNullOrEmpty(not_need)) {
			this.not_need.setText(not_need);
		} else {
			this.not_need.setText(context.getString(R.string.cancel));
		}

		if (StringUtil.isNotNullOrEmpty(need)) {
			this.need.setText(need);
			this.need.setVisibility(View.VISIBLE);
		} else {
			// Without a confirm label only the not_need button is left, so okButton cannot be
			// reached from this dialog.
			this.need.setVisibility(View.GONE);
		}
		if (StringUtil.isNotNullOrEmpty(title)) {
			this.title.setText(title);
		} else {
			this.title.setText(context.getString(R.string.important_reminder));
		}
		if (StringUtil.isNotNullOrEmpty(content)) {
			this.content.setText(content);
		} else {
			this.content.setText(context.getString(R.string.please_bind_client_first));
		}

		CancelClickListener cancelClickListener = new CancelClickListener(this, listener);
		this.not_need.setOnClickListener(cancelClickListener);
		this.need.setOnClickListener(new OkClickListener(this, listener));
	}

	/**
	 * Unlike the constructor, this applies the text as given, with no fallback, and forces the
	 * title visible.
	 */
	public void setTitle(String title) {
		this.title.setText(title);
		this.title.setVisibility(View.VISIBLE);
	}

	public void setContent(String content) {
		this.content.setText(content);
	}

	/*Button的监听器接口*/
	public interface DiaClickListener {
		/**
		 * Called after the dialog has been dismissed by the not_need button.
		 */
		void cancelButton();

		/**
		 * Called after the dialog has been dismissed by the need button.
		 */
		void okButton();
	}
}
