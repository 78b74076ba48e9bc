/*
 * Shows a progress dialog in a fixed style. Each time it starts, it applies the optional message
 * from the constructor and a logo background read from the systemSetting shared preference.
 * setContent changes the shown message, and all touches are consumed.
 */
package com.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.volley.R;

public class ProgressDialog extends Dialog {
	private Context ctx;
 
	private OnDialogListener onDialogListener;
	private String content;
 

	public OnDialogListener getOnDialogListener() {
		return onDialogListener;
	}

	public void setOnDialogListener(OnDialogListener onDialogListener) {
		this.onDialogListener = onDialogListener;
	}

 	public ProgressDialog(Context context,String content) {
		super(context,R.style.progressdialog2);
		this.ctx = context;
 		this.content=content;
 	}

	public ProgressDialog(Context context) {
		super(context,R.style.progressdialog2);
		this.ctx = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_progress_dialog);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every show, so a logo preference changed since the last show is picked up.
		initViews();
	}

	private void initViews() {
		final TextView title = (TextView) findViewById(R.id.title);
		final ImageView img=(ImageView) findViewById(R.id.logo);
		if (StringUtil.isNotNullOrEmpty(content))
			title.setText(content);
		// The stored preference text must be a decimal resource id, since Integer.parseInt throws
		// on anything else.
		if (StringUtil.isNotNullOrEmpty(SharedPreferenceUtils.getPrefString(ctx, 
				"systemSetting", "progressDialogLogo"))){img.setBackgroundResource(Integer.parseInt(SharedPreferenceUtils.getPrefString(ctx, 
						"systemSetting", "progressDialogLogo")));
		}
	}
	/**
	 * The new text is not stored in content, so the next onStart sets the title back to the
	 * constructor's message. The title view exists only after onCreate has set the content view.
	 */
	public void setContent(String content) {

		if (StringUtil.isNotNullOrEmpty(content)) {
			TextView title = (TextView) findViewById(R.id.title);
			title.setText(content);
		}

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consume all touches so the dialog cannot be dismissed by tapping
         return true;
	}
}
