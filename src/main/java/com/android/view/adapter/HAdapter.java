/*
 * Generic list adapter in which every row uses the same layout. getView obtains a cached or new
 * HViewHolder for layoutId, hands it to the subclass's setItemView together with the item and its
 * position, and returns the holder's row view.
 */
package com.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：每行用同一个布局，子类在setItemView中填充一行
 */
public abstract class HAdapter<T> extends BaseAdapter {
    protected Context ctx;
    protected List<T> datas;
    protected int layoutId;

    public HAdapter(Context ctx, List<T> datas, int layoutId) {
        this.ctx = ctx;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder either wraps the recycled convertView or inflates a new row, so subclasses
        // only fill in views and never inflate.
        HViewHolder holder = HViewHolder.get(ctx, convertView, parent, layoutId);
        setItemView(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 填充一行
     */
    public abstract void setItemView(HViewHolder hViewHolder, T t, int position);
}
