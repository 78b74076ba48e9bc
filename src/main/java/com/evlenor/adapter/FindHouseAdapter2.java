/*
 * Shows a list of strings in a RecyclerView, reusing the company row layout and writing each
 * string into its address view. MyStaggeredRecyclerHolder looks up both text views once per
 * holder, but binding fills only address. The list is given at construction and held by reference.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class FindHouseAdapter2 extends RecyclerView.Adapter {
    private List<String> mList;
    private Context ctx;

    public FindHouseAdapter2(Context context, List<String> mList) {
        this.mList = mList;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's context.
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_find_company, parent, false);
        RecyclerView.ViewHolder holder = new MyStaggeredRecyclerHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtils.i("zzzzz_onBindViewHolder");
        ((MyStaggeredRecyclerHolder) holder).address.setText(mList.get(position));

    }


    @Override
    public int getItemCount() {
        LogUtils.i("zzzzzzgetItemCount=" + mList.size());
        // The list must be non-null, as size is called on it directly.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for every row, so all holders are interchangeable.
        return 99;
    }

    /**
     * Caches the company and address views so each bind skips the view lookup.
     */
    static class MyStaggeredRecyclerHolder extends RecyclerView.ViewHolder {
        TextView company, address;

        public MyStaggeredRecyclerHolder(View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.company);
            address = itemView.findViewById(R.id.address);
        }
    }

}
