/*
 * Builds a two-button reminder dialog whose texts come from the constructor. An empty text either
 * hides its view or falls back to a string resource. Each button gets a listener object built with
 * this dialog and the caller's DiaClickListener, and setTitle and setContent change the text
 * afterwards.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.tmh.R;

public class SroomBindClientDialog extends Dialog {
    private TextView title, content, content2, not_need, need;

	public SroomBindClientDialog(final Context context, String titleTxt, String contentTxt, String content2Txt,
								 String needTxt, String notNeedTxt, final DiaClickListener listener) {
		super(context, R.style.dialog);
		View contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_dialog_sroom_bindclient, null);
		super.setContentView(contentView);
		
		title = (TextView) contentView.findViewById(R.id.title);
		content = (TextView) contentView.findViewById(R.id.content);
		content2 = (TextView) contentView.findViewById(R.id.content2);
		not_need = (TextView) contentView.findViewById(R.id.not_need);
		need = (TextView) contentView.findViewById(R.id.need);

		// A null or empty button text hides that button, so passing only one button text shows a
		// single button.
		if (StringUtil.isNotNullOrEmpty(notNeedTxt)) not_need.setText(notNeedTxt);
		else not_need.setVisibility(View.GONE);
		if (StringUtil.isNotNullOrEmpty(needTxt)) {
			need.setText(needTxt);
			need.setVisibility(View.VISIBLE);
		}
		else need.setVisibility(View.GONE);

		// Title and main content are never hidden: empty values fall back to the
		// important_reminder and please_bind_client_first strings. An empty second content hides
		// its view.
		if (StringUtil.isNotNullOrEmpty(titleTxt)) title.setText(titleTxt);
		else title.setText(context.getString(R.string.important_reminder));
		if (StringUtil.isNotNullOrEmpty(contentTxt)) content.setText(contentTxt);
		else content.setText(context.getString(R.string.please_bind_client_first));
		if (StringUtil.isNotNullOrEmpty(content2Txt)) content2.setText(content2Txt);
		else content2.setVisibility(View.GONE);

		not_need.setOnClickListener(new SroomBindClientCancelClickListener(this, listener));
		need.setOnClickListener(new SroomBindClientOkClickListener(this, listener));
	}
	
	/**
	 * Also makes the title visible, whatever its earlier visibility.
	 */
	public void setTitle(String text) {
		title.setText(text);
		title.setVisibility(View.VISIBLE);
	}
	
	public void setContent(String text) {
		content.setText(text);
	}
	
	public interface DiaClickListener{
		/**
		 * 取消事件监听器
		 * @param d
		 */
		void cancelButton(Dialog d);
		
		/**
		 * 确定事件监听器
		 * @param d
		 */
		void okButton(Dialog d);
	}
	
}
