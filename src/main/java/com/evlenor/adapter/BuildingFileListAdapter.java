/*
 * RecyclerView adapter that lists area files by name, each with the same PDF icon, and opens a
 * tapped file in a web view. onCreateViewHolder stores the parent's context, which binding and the
 * row listener both use later. Each bind attaches a FileRowClickListener that holds only the row
 * position; the listener looks the file up in mList when the row is tapped.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.model.AreaFile;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class BuildingFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	Context ctx;
	List<AreaFile> mList;

	public BuildingFileListAdapter(List<AreaFile> list) {
		mList = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Set here rather than in the constructor, so ctx stays null until the first holder is
		// created; onBindViewHolder relies on this having happened first.
		ctx = parent.getContext();
		View itemView;
		itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_building_info, parent, false);
		return new MyStaggeredRecyclerHolder(itemView) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		LogUtils.i("zzzzz_onBindViewHolder");
		MyStaggeredRecyclerHolder myholder = (MyStaggeredRecyclerHolder) holder;
		myholder.file_name.setText(mList.get(position).getFileName());
		Glide.with(ctx).load(ctx.getResources().getDrawable(R.drawable.pdf2)).into(myholder.img);

		myholder.root.setOnClickListener(new FileRowClickListener(this, position));
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every position reports the same type, so all rows share one holder pool.
		return 99;
	}

	static class MyStaggeredRecyclerHolder extends RecyclerView.ViewHolder {
		ImageView img;
		LinearLayout root;
		TextView file_name;

		public MyStaggeredRecyclerHolder(View itemView) {
			super(itemView);
			root = (LinearLayout) itemView.findViewById(R.id.root);
			img = (ImageView) itemView.findViewById(R.id.img);
			file_name = (TextView) itemView.findViewById(R.id.file_name);
		}
	}

}
