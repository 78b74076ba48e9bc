/*
 * File list built on HAdapter: each row shows a file's name and creation date, and a tap on the
 * row opens that file through FileItemClickListener. The listener holds the item itself, so the
 * file opened is the one bound to the row, not one looked up by position.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.AreaFile;
import com.evlenor.tmh.R;

import java.util.List;

public class BuildingFileListAdapter2 extends HAdapter<AreaFile> {

	/**
	 * Read by the click listener to start the viewer activity.
	 */
	Context ctx;
	private List<AreaFile> mList;

	public BuildingFileListAdapter2(Context context, List<AreaFile> alllsit) {
		super(context, alllsit, R.layout.list_item_building_info2);
		mList = alllsit;
		this.ctx = context;
	}

	@Override
	public void setItemView(HViewHolder hViewHolder,
							final AreaFile o, int position) {
		ConstraintLayout root = (ConstraintLayout) hViewHolder.findViewById(R.id.root);
		ImageView img = (ImageView) hViewHolder.findViewById(R.id.img);
		TextView title = (TextView) hViewHolder.findViewById(R.id.title);
		TextView date = (TextView) hViewHolder.findViewById(R.id.date);
		title.setText(o.getFileName());
		date.setText(o.getCreatedDate());

		root.setOnClickListener(new FileItemClickListener(this, o));
	}


}
