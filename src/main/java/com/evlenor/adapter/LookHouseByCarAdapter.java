/*
 * Shows car-viewing bookings as list rows with the customer's name, phone, status text, intended
 * project and boarding time, and colors the status label by its code.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.ProjectWithCarList;
import com.evlenor.tmh.R;

import java.util.List;

public class LookHouseByCarAdapter extends HAdapter<ProjectWithCarList>{

	public LookHouseByCarAdapter(Context ctx, List<ProjectWithCarList> data) {
		super(ctx, data, R.layout.list_item_look_house_by_car);
		// Stores the context in the inherited field used for the color lookups below.
		this.ctx = ctx;
	}

	@Override
	public void setItemView(HViewHolder holder, final ProjectWithCarList item,
							int position) {
		ConstraintLayout root = (ConstraintLayout)holder.findViewById(R.id.root);
		TextView name = (TextView)holder.findViewById(R.id.name);
		TextView phone = (TextView)holder.findViewById(R.id.phone);
		TextView status = (TextView)holder.findViewById(R.id.status);
		TextView intentionBuilding = (TextView)holder.findViewById(R.id.intention_building);
		TextView time = (TextView)holder.findViewById(R.id.time);
		name.setText(item.getCstName()); // 姓名
		phone.setText(item.getHandTel()); // 电话
		status.setText(item.getStatusText()); // 状态名称
		// Codes "1", "0" and "-1" get green, orange and red text on a matching background. Any
		// other code sets no color, so a recycled row keeps the colors it last showed.
		switch (item.getStatus()){
			case "1":
				status.setTextColor(ctx.getResources().getColor(R.color.green2));
				status.setBackgroundColor(ctx.getResources().getColor(R.color.green3));
				break;
			case "0":
				status.setTextColor(ctx.getResources().getColor(R.color.orange2));
				status.setBackgroundColor(ctx.getResources().getColor(R.color.orange3));
				break;
			case "-1":
				status.setTextColor(ctx.getResources().getColor(R.color.red6));
				status.setBackgroundColor(ctx.getResources().getColor(R.color.red7));
				break;
		}
		intentionBuilding.setText(item.getProjectName());
		time.setText(item.getBoardingTime());
		

	}
	

}
