/*
 * Backs a client picker. Each row shows a SRoomClient's name, phone, area and date, a checked or
 * unchecked marker taken from its select flag, and a tag view wired to ClientTagClickListener.
 * getTelNum and getIntentCstId scan the same list for the first selected client. BQListener is the
 * callback that a tag click reports to.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.SRoomClient;
import com.evlenor.tmh.R;

import java.util.List;

public class SroomChooseClientAdapter extends HAdapter<SRoomClient> {


	private boolean isSelect = false;
	private String telNum;
	private int selectItem;
	private Context ctx;
	/**
	 * This is the list passed to the constructor; clearData and both getters work on it.
	 */
	List<SRoomClient> list;
	/**
	 * Package-private so that ClientTagClickListener can read it when a tag is clicked; it may be
	 * null.
	 */
	BQListener bqListener;

	public SroomChooseClientAdapter(Context ctx,
			List<SRoomClient> list) {
		super(ctx, list, R.layout.item_sroom_choose_client);
		this.ctx = ctx;
		this.list = list;
	}

	public List<SRoomClient> getList() {
		return list;
	}

	public void clearData() {
		if (list != null) {
			list.clear();
			notifyDataSetChanged();
		}
	}

	public void setBqListener(BQListener bqListener) {
		this.bqListener = bqListener;
	}

	public String getTelNum() {
		// Returns the phone of the first selected client in list order and skips null entries.
		// Returns an empty string when the list is null or nothing is selected.
		if (list != null) {
			for (SRoomClient bean : list) {
				if (bean != null && bean.isSelect()) {
					return bean.getHandTel();
				}
			}
		}
		return "";
	}

	/**
	 * Uses the same scan as getTelNum, so if several clients are selected, both values come from
	 * the first one.
	 */
	public String getIntentCstId() {
		if (list != null) {
			for (SRoomClient bean : list) {
				if (bean != null && bean.isSelect()) {
					return bean.getIntentCstId();
				}
			}
		}
		return "";
	}

	@Override
	public void setItemView(HViewHolder holder, final SRoomClient bean, final int position) {
		RelativeLayout root = (RelativeLayout) holder.findViewById(R.id.root);
		TextView name = (TextView) holder.findViewById(R.id.name);
		TextView tel = (TextView) holder.findViewById(R.id.tel);
		TextView building = (TextView) holder.findViewById(R.id.building);
		TextView select_state = (TextView) holder.findViewById(R.id.select_state);
		TextView date = (TextView) holder.findViewById(R.id.date);
		TextView bq = (TextView) holder.findViewById(R.id.bq);

		name.setText(bean.getName());
		tel.setText(bean.getHandTel());
		building.setText(bean.getRealAreaName());
		date.setText(bean.getCreatedDate());

		if(bean.isSelect())
			select_state.setBackgroundResource(R.drawable.select2_m);
		else
			select_state.setBackgroundResource(R.drawable.select1_m);

		// The tag shows only when hideNumws parses to an integer above 0. For example, "2" shows
		// it, while "0", "abc" or blank hide it. The value is parsed without trimming, so " 2"
		// throws and hides the tag.
		if(bean.getHideNumws() != null && bean.getHideNumws().trim().length() > 0){
			try{
				Integer hideNumws = Integer.parseInt(bean.getHideNumws());
				if(hideNumws > 0)
					bq.setVisibility(View.VISIBLE);
				else
					bq.setVisibility(View.GONE);
			}catch (Exception e){
				bq.setVisibility(View.GONE);
			}
		}else{
			bq.setVisibility(View.GONE);
		}

		// The listener is attached even when the tag is hidden, and it captures this row's bean.
		bq.setOnClickListener(new ClientTagClickListener(this, bean));

	}

	public interface BQListener{
		public void onBQListener(String phone , String cstId);
	}
}
