/*
 * Shows one area per picker row, using the same layout and name rule as the plain area picker.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.Area;
import com.evlenor.tmh.R;

import java.util.List;

public class ChooseAreaWithCarAdapter extends HAdapter<Area> {

	public ChooseAreaWithCarAdapter(Context context, List<Area> alllsit) {
		super(context, alllsit, R.layout.list_choose_area);
		this.ctx = context;
	}

	@Override
	public void setItemView(HViewHolder hViewHolder, Area o, int position) {
		TextView name = (TextView) hViewHolder.findViewById(R.id.name);

		// The display name wins unless it is null, empty or spells "null" ignoring case; for
		// example "Null" falls back to getAreaname.
		if (StringUtil.isNotNullOrEmpty(o.getShowAreaName())
				&& !"null".equals(o.getShowAreaName().toLowerCase())) {
			name.setText(o.getShowAreaName());
		} else {
			name.setText(o.getAreaname());
		}
	}

}
