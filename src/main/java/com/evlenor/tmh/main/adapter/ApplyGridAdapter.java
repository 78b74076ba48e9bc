/*
 * Backs a grid of category entries, each showing an image loaded with Glide, a title and a badge.
 * Callers replace the whole list through setNewData, which copies it and refreshes the grid.
 */
package com.evlenor.tmh.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.model.GridItem;
import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

//应用分类网格
public class ApplyGridAdapter extends BaseAdapter {
    /**
     * Holds the adapter's own copy of the items, which setNewData clears and refills, so later
     * changes to the caller's list do not appear here.
     */
    private List<GridItem> dataList = new ArrayList<>(6);

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a freshly inflated cell looks up its child views; a recycled cell gets them back
        // from the holder stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item, viewGroup, false);
            holder.iv_img = view.findViewById(R.id.img_item);
            holder.tv_text = view.findViewById(R.id.txt_item);
            holder.v_badge = view.findViewById(R.id.v_badge);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GridItem item = dataList.get(i);
        // A null entry is skipped, so nothing is bound for it.
        if (item != null) {
            Glide.with(holder.iv_img).load(item.getImg()).into(holder.iv_img);
            holder.tv_text.setText(item.getTitle());
            // The badge appears only for a positive count; zero or a negative count hides it
            // without keeping its space.
            holder.v_badge.setVisibility(item.getBadgeNum() > 0 ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    private class ViewHolder {
        private ImageView iv_img;
        private TextView tv_text;
        private View v_badge;
    }

    public void setNewData(List<GridItem> dataList) {
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
