/*
 * Binds client rows for a picker: name, mobile number and building text. The building column shows
 * the display area name when present and otherwise the plain area name.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.Client;
import com.evlenor.tmh.R;

import java.util.List;

public class ChooseClientAdapter extends HAdapter<Client> {

	private Context ctx;
	List<Client> list;
	private int selectItem;
	private boolean isSelect = false;

	/**
	 * Keeps its own reference to the list alongside the one passed to HAdapter.
	 */
	public ChooseClientAdapter(Context context, List<Client> alllsit) {
		super(context, alllsit, R.layout.item_choose_client);
		ctx = context;
		list = alllsit;
	}

	@Override
	public void setItemView(HViewHolder hViewHolder, final Client obj,
							final int position) {
		LinearLayout root = (LinearLayout) hViewHolder.findViewById(R.id.root);
		TextView name = (TextView) hViewHolder.findViewById(R.id.name);
		TextView tel = (TextView) hViewHolder.findViewById(R.id.tel);
		TextView building = (TextView) hViewHolder.findViewById(R.id.building);
		TextView select_state = (TextView) hViewHolder.findViewById(R.id.select_state);
		name.setText(obj.getCstName());
		tel.setText(obj.getHandTel());
		// Only null or empty counts as missing here; unlike the area pickers, a display name
		// reading "null" is shown as it is.
		if (StringUtil.isNotNullOrEmpty(obj.getShowAreaName())) {
			building.setText(obj.getShowAreaName());
		} else {
			building.setText(obj.getAreaname());
		}
	}


}
