/*
 * Single-button notice dialog built on the view_comfirm_cancel layout; the constructor hides the
 * cancel button.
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
 * 提示信息对话框：标题（为空时隐藏）、内容和一个确定按钮，点击确定先关闭再回调
 */
public class ConfirmInfoDialog extends Dialog {
	private TextView title;
	private TextView content;
	private TextView confrim;

	public ConfirmInfoDialog(Context context, String title, String content, final DiaClickListener listener) {
		super(context, R.style.dialog);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comfirm_cancel, null);
		super.setContentView(view);
		this.title = (TextView) view.findViewById(R.id.title);
		this.content = (TextView) view.findViewById(R.id.content);
		this.confrim = (TextView) view.findViewById(R.id.confrim);
		view.findViewById(R.id.cancel).setVisibility(View.GONE);
		// The title view is hidden rather than left blank whenever StringUtil.isNotNullOrEmpty
		// rejects the title.
		if (StringUtil.isNotNullOrEmpty(title)) {
			this.title.setText(title);
		} else {
			this.title.setVisibility(View.GONE);
		}
		this.content.setText(content);
		this.confrim.setOnClickListener(v -> {
			dismiss();
			if (listener != null) {
				listener.clickButton();
			}
		});
	}

	/*Button的监听器接口*/
	public interface DiaClickListener {
		void clickButton();
	}

	/*只关心确定的监听器*/
	public interface ConfirmListener extends DiaClickListener {
		void ok();

		@Override
		default void clickButton() {
			ok();
		}
	}
}
