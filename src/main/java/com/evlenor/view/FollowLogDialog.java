/*
 * Shows a dialog with a title, a message and a pull list of follow-up log entries for the customer
 * held by Progress. The constructor inflates the layout, reads the customer id, starts a request
 * and then builds the adapter over the list field. The network callback later appends parsed
 * entries to that same list and refreshes the adapter. Callers attach the read button's behaviour
 * through setOnPositiveListener after construction.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.util.LogUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.adapter.FollowLogAdapter;
import com.evlenor.frame.Url;
import com.evlenor.model.FollowLog;
import com.evlenor.model.Progress;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowLogDialog extends Dialog{
	public Context ctx;
	public TextView title, message, negativeButton, positiveButton;
	public String titleStr, messageStr;
	public PullListView listview;
	
	private FollowLogAdapter followLogAdapter;
	/**
	 * Backing list shared with the adapter; responses append to it and nothing clears it, so
	 * entries from every successful response accumulate.
	 */
	private List<FollowLog> list = new ArrayList<>();
	private List<FollowLog> listTemp;
	/**
	 * Stays null when Progress.getProgress() returns null, and the request is then sent with a
	 * null CstId value.
	 */
	private String CstId;
	
	public FollowLogDialog(Context context,String titleStr,String messageStr) {
		super(context, R.style.mdialog);
		this.titleStr=titleStr;
		this.messageStr=messageStr;
		ctx=context;
		setCustomDialog();
	}

	private void setCustomDialog() {	
		// Android requires window features to be requested before content is set, so this call
		// comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_follow_log, null);
		title = (TextView) mView.findViewById(R.id.title);
        message = (TextView) mView.findViewById(R.id.message);
        listview = (PullListView) mView.findViewById(R.id.listview);
        
        positiveButton = (TextView) mView.findViewById(R.id.has_read);
        listview.setFootTextColor(ctx.getResources().getColor(R.color.gray2));
        
        title.setText(titleStr);
        message.setText(messageStr);
        
        super.setContentView(mView);
        
        if(Progress.getProgress()!=null){
        	CstId = Progress.getProgress().getCstid();
        }
        
        // The request starts before the adapter is created; onResponse calls followLogAdapter, so
        // it relies on that field being assigned by the time the reply arrives.
        getFollowLog(CstId);
        followLogAdapter = new FollowLogAdapter(ctx, list);
        listview.setAdapter(followLogAdapter);
	}
	

	public void setOnPositiveListener(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}
	public void setOnNegativeListener(View.OnClickListener listener){
	}
	
	private void getFollowLog(String CstId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("CstId", CstId);
		
		// A stored value of "1" under isFx selects saleInterface; any other value, including a
		// missing one, selects saleInterface_wd.
		String url = "1".equals(SharedPreferenceUtils
				.getPrefString(ctx, "isFx")) ? Url.saleInterface
				: Url.saleInterface_wd;
		
		LogUtil.i("ZzzzzGetFollowLog_map=" + map);
		BGYVolley.startRequest(ctx, url + "/GetFollowLog",
				UtilTools.getNetMap(ctx, map, true),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String arg0) {
						// Only a successful reply is parsed; its package part becomes a list of
						// FollowLog objects.
						if (HouseService2.isSuccessForDialog(ctx, arg0, "")) {
							listTemp = (List<FollowLog>) JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(arg0), FollowLog.class);
							list.addAll(listTemp);
							followLogAdapter.notifyDataSetChanged();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Failures show no_network when there is no connection and pub_fail_net
						// otherwise.
						if (!HouseService2.isNetworkConnected(ctx)) {
							UIUtil.showToast(ctx,ctx.getString(R.string.no_network));
						} else {
							UIUtil.showToast(ctx,ctx.getString(R.string.pub_fail_net));
						}
					}
				});
	}


}
