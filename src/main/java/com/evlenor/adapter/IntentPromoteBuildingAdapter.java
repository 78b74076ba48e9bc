/*
 * Binds each building record to a list row showing its area name and city plus a selection icon,
 * and a tap on the row flips that record's selection. Selection is kept as the strings "true" or
 * "false" inside the item itself. When a row is rebound, setItemView redraws the icon from that
 * field. The row listener changes the field and the icon together.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.IntentPromoteBuilding;
import com.evlenor.tmh.R;

import java.util.List;

public class IntentPromoteBuildingAdapter extends  HAdapter<IntentPromoteBuilding>{
	private boolean isSelect;
	private Context ctx;
	public IntentPromoteBuildingAdapter(Context ctx, List<IntentPromoteBuilding> data, boolean isSelect) {
		super(ctx,data, R.layout.item_intent_promote_building);
		this.ctx=ctx;
	}

	@Override
	public void setItemView(HViewHolder holder, final IntentPromoteBuilding item, final int position) {
		final ImageView selectState = (ImageView) holder.findViewById(R.id.select_state);
		TextView areaName= (TextView) holder.findViewById(R.id.area_name);
		TextView city= (TextView) holder.findViewById(R.id.city);
		LinearLayout root= (LinearLayout) holder.findViewById(R.id.root);
		// Prefers the display name, falling back to the raw area name when it is null, empty or
		// the literal text "null" in any letter case; for example "NULL" falls back.
		if(StringUtil.isNotNullOrEmpty(item.getShowAreaName())&&!"null".equals(item.getShowAreaName().toLowerCase())){
			areaName.setText(item.getShowAreaName());
		}else{
			areaName.setText(item.getAreaname());
		}
		city.setText(item.getCity());
		selectState.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Consumes clicks on the icon so they do not reach the row listener.
			}
		});
		// Any value other than exactly "true", including null, draws the unselected icon. A first
		// tap on such a row therefore sets it to "true".
		if("true".equals(item.getIsSelected())){
			selectState.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select2_m));
		}else{
			selectState.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select1_m));
		}
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("true".equals(item.getIsSelected())){
					selectState.setImageResource(R.drawable.select1_m);
					item.setIsSelected("false");
				}else{
					selectState.setImageResource(R.drawable.select2_m);
					item.setIsSelected("true");
				}
			}
		});
	}
}
