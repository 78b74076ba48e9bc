/*
 * Lists messages with their time, title and content plus an unread dot, and a tap opens either a
 * detail screen or a web page for the message. Tapping an unread message also reports it to the
 * server as viewed through appMsgSetView. When the server confirms, the item at that position in
 * datas is marked read, the list is redrawn and an event is posted on the default EventBus.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.SharedPreferenceUtils;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.Msg;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.MessageDetailActivity;
import com.evlenor.tmh.R;

import de.greenrobot.event.EventBus;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListAdapterFx extends HAdapter<Msg> {
	private List<Msg> datas = new ArrayList<>();
	Context ctx;
	public MsgListAdapterFx(Context ctx, List<Msg> data) {
		super(ctx, data, R.layout.list_item_msg_fx);
		this.ctx = ctx;
		this.datas = data;
	}

	@Override
	public void setItemView(HViewHolder holder, final Msg item, final int position) {
		LinearLayout root = (LinearLayout) holder.findViewById(R.id.root);
		TextView time = (TextView) holder.findViewById(R.id.time);
		TextView title = (TextView) holder.findViewById(R.id.title);
		TextView content = (TextView) holder.findViewById(R.id.content);
		View pot = holder.findViewById(R.id.pot);
		View line = holder.findViewById(R.id.line);
		LinearLayout detailLl = (LinearLayout) holder.findViewById(R.id.detail_ll);
		time.setText(item.getCreateTime());
		title.setText(item.getTitle());
		content.setText(item.getContent());
		// Only isView "1" hides the dot; "0", null or any other value shows it.
		if("1".equals(item.getIsView())){
			pot.setVisibility(View.GONE);
		}else{
			pot.setVisibility(View.VISIBLE);
		}
		root.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only "0" triggers the server call, and the navigation below runs at once without
				// waiting for the reply.
				if("0".equals(item.getIsView())){
					appMsgSetView(item.getBatchId(),position);
				}
                // A null or empty link opens MessageDetailActivity with title, content and date as
                // extras. Otherwise the link loads in HWebViewActivity, tagged as coming from the
                // message center.
                if(!StringUtil.isNotNullOrEmpty(item.getLink())) {
                    Intent intent = new Intent(ctx, MessageDetailActivity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("content", item.getContent());
                    intent.putExtra("date", item.getCreateTime());
                    ctx.startActivity(intent);
                }else{
                    Intent intent = new Intent(ctx, com.evlenor.frame.HWebViewActivity.class);
                    intent.putExtra("URL", item.getLink());
                    intent.putExtra("FROM", "MessageCenter");
                    ctx.startActivity(intent);
                }
			}
		});
	}
	final void appMsgSetView(String batchId,final int position) {
		Map<String, String> params = new HashMap<>();
		// Sends an empty UserId when no user is signed in.
		params.put("UserId", User.getUser()!=null?User.getUser().getUserID():"");
		params.put("BatchId", batchId);
		// The base URL is saleInterface when the "isFx" preference equals "1", and
		// saleInterface_wd otherwise, including when the preference is unset.
		String saleSer = "1".equals(SharedPreferenceUtils.getPrefString(ctx,"isFx"))?Url.saleInterface:Url.saleInterface_wd;
		BGYVolley.startRequest(ctx, saleSer + "/AppMsgSetView", UtilTools
						.getNetMap(ctx, params, true),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (HouseService2.isSuccessForDialog(ctx, response, null)) {
							// The index is the one captured when the row was bound. It is applied
							// to datas as it stands when the response arrives.
							datas.get(position).setIsView("1");
							notifyDataSetChanged();
							EventBus.getDefault().post("RECEIVE_REFRESF_UNREAD_MSG");//更新未读消息数
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
	}
	/**
	 * Replaces only the list that the response callback marks as read; the list given to the
	 * superclass constructor is not changed here.
	 */
	public void setList(List<Msg> models) {
		this.datas = models;
	}

}
