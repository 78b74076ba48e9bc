/*
 * Builds a two-button prompt from the dialog_title_content layout. The constructor fills the
 * title, content and button labels, falling back to string resources when an argument is null or
 * empty, then sets button visibility. It attaches listeners that dismiss the dialog before calling
 * the matching DiaClickListener method. The lifecycle and show overrides only add debug logging,
 * and setTitle and setContent change the text after construction.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.tmh.R;

/**
 * @classname       TitleContentDialog
 * @describe        自定义dialog
 **/
public class TitleContentDialog extends Dialog {

	private TextView title;
	private TextView content;
	private TextView not_need;
	private TextView need;

	/**
	 * Callback for the two buttons: cancelButton follows not_need and okButton follows need, and
	 * each receives the dialog after it has been dismissed.
	 */
	public interface DiaClickListener {
		public void cancelButton(TitleContentDialog dialog);
		public void okButton(TitleContentDialog dialog);
	}

	public TitleContentDialog(Context context, String titleStr, String contentStr, String needStr, String notNeedStr, DiaClickListener diaClickListener, boolean notNeedVisible, boolean needVisible) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_title_content);
		title = findViewById(R.id.title);
		content = findViewById(R.id.content);
		not_need = findViewById(R.id.not_need);
		need = findViewById(R.id.need);
		if (StringUtil.isNotNullOrEmpty(notNeedStr)){
			not_need.setText(notNeedStr);
		}else{
			not_need.setText(context.getString(R.string.cancel));
		}
		// This visibility is provisional because the needVisible check below overrides it. With
		// needStr "OK" and needVisible false, need is still GONE. With an empty needStr and
		// needVisible true, need is shown with whatever text the layout holds.
		if (StringUtil.isNotNullOrEmpty(needStr)){
			need.setText(needStr);
			need.setVisibility(View.VISIBLE);
		}else{
			need.setVisibility(View.GONE);
		}
		if(notNeedVisible){
			not_need.setVisibility(View.VISIBLE);
		}else{
			not_need.setVisibility(View.GONE);
		}
		if(needVisible){
			need.setVisibility(View.VISIBLE);
		}else{
			need.setVisibility(View.GONE);
		}

		if (StringUtil.isNotNullOrEmpty(titleStr)){
			title.setText(titleStr);
		}else{
			title.setText(context.getString(R.string.important_reminder));
		}
		if (StringUtil.isNotNullOrEmpty(contentStr)){
			content.setText(contentStr);
		}else{
			content.setText(context.getString(R.string.please_bind_client_first));
		}

		not_need.setOnClickListener(new TitleContentCancelClickListener(this, diaClickListener));
		need.setOnClickListener(new TitleContentOkClickListener(this, diaClickListener));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Log.d("TAG","成功加入门店dialog:oncreate");
	}
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("TAG","成功加入门店dialog:onstop");
	}

	@Override
	public boolean isShowing() {
		Log.d("TAG","成功加入门店dialog:ishow:"+super.isShowing());
		return super.isShowing();
	}

	@Override
	public void show() {
		super.show();
		Log.d("TAG","成功加入门店dialog:show");
	}

	/**
	 * Unlike the constructor, no fallback text is applied here, and the title is forced visible.
	 */
	public void setTitle(String titleStr) {
		title.setText(titleStr);
		title.setVisibility(View.VISIBLE);
	}

	public void setContent(String contentStr) {
		content.setText(contentStr);
	}

	private void initView(){}
}
