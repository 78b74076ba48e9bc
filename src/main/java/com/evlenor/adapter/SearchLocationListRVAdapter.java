/*
 * Lists SearchLoctionModel search results by title and address and lets the user pick one of them.
 * Tapping a row's ivItem toggles that entry's check flag, and turning it on first clears every
 * other flag. The whole list is then redrawn, and the OnItemClickListener is told which entry is
 * now chosen, or null when the tap unchecked it. Once a list is held, setData appends to it, so
 * results build up until clearData empties the list.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.model.SearchLoctionModel;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class SearchLocationListRVAdapter extends RecyclerView.Adapter<SearchLocationListRVAdapter.BLHolder> implements HttpResult {

	private Context mContext;
	List<SearchLoctionModel> mList;


	public List<SearchLoctionModel> getList() {
		return mList;
	}


	public void setItemClickListener(OnItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}
	/**
	 * Optional. While it is null, taps only update the check marks.
	 */
	OnItemClickListener mItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(SearchLoctionModel mEntity);
	}

	public void setData(List<SearchLoctionModel> mList) {
		// The first call keeps the given list object itself. Later calls copy their items onto
		// that object, so the first caller's list grows as well.
		if(this.mList!=null){
			this.mList.addAll(mList);
		}else {
			this.mList = mList;
		}
		notifyDataSetChanged();
	}

	public SearchLocationListRVAdapter(Context context) {
		mContext = context;
	}

	@Override
	public BLHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with no parent, so the layout params on the row's XML root are not applied.
		View view = LayoutInflater.from(mContext).inflate(R.layout.sloction_adapter_item, null, false);
		BLHolder mHolder = new BLHolder(view);
		return mHolder;
	}

	//注意，第2个参数是holder
	@Override
	public void onBindViewHolder(BLHolder mHolder, int position) {
		if (mList != null) {
			SearchLoctionModel entity = mList.get(position);
			if (entity != null) {
				mHolder.title.setText(entity.getTitle());
				mHolder.address.setText(entity.getAddress());
			}
			// The else branch resets the mark, because a recycled holder may still show the
			// previous row's selection.
			if (entity != null && entity.isCheck()){
				mHolder.checkState.setBackgroundResource(R.mipmap.location_select);
			}else {
				// Resource 0 removes the background.
				mHolder.checkState.setBackgroundResource(0);
			}
			mHolder.ivItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (entity.isCheck()){
						entity.setCheck(false);
					}else {
						// Clears every other flag first, so that the tapped entry ends up as the
						// only checked one.
						for (SearchLoctionModel mEntity:mList){
							if (mEntity!=null){
								if(mEntity.isCheck()){
									mEntity.setCheck(false);
								}
							}
						}
						entity.setCheck(true);
					}
					// A full refresh is used because the previously checked row, wherever it is,
					// must lose its mark too.
					notifyDataSetChanged();
					if (mItemClickListener != null) {
						// Reports null when the tap turned the selection off.
						if (entity.isCheck()){
							mItemClickListener.onItemClick(entity);
						}else {
							mItemClickListener.onItemClick(null);
						}

					}
				}
			});
		}

	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}

	public void clearData() {
		if (mList != null) {
			// Empties the held list in place, so the next setData stores its list directly again.
			// No change notification is sent.
			mList.clear();
		}
	}

	@Override
	public boolean isDestroyed() {
		return false;
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public <T> LifecycleTransformer<T> getFormer() {
		return null;
	}


	/**
	 * Caches the row's title, address, check mark and tap target once per inflated view.
	 */
	public static class BLHolder extends RecyclerView.ViewHolder {
		private TextView title;
		private TextView address;
		private TextView checkState;
		private RelativeLayout ivItem;

		public BLHolder(View convertView) {
			super(convertView);
			title=convertView.findViewById(R.id.title);
			address=convertView.findViewById(R.id.address);
			checkState=convertView.findViewById(R.id.checkState);
			ivItem=convertView.findViewById(R.id.ivItem);
		}
	}
}
