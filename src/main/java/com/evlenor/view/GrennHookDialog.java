/*
 * Dialog that inflates the green-hook layout and puts the given message into its success text
 * view.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.tmh.R;

public class GrennHookDialog extends Dialog{
	public static Context ctx;
	
	public GrennHookDialog(Context context,String message) {
		super(context, R.style.dialog);
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_green_hook, null);
		TextView success = (TextView)mView.findViewById(R.id.success);
		// A null or empty message leaves the text defined in the layout unchanged.
		if(StringUtil.isNotNullOrEmpty(message)){
			success.setText(message);
		}
		super.setContentView(mView);
	}
}
