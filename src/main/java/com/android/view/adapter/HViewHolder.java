/*
 * Caches a row view and the child views found in it, so that recycled rows skip repeated lookups.
 * get() reuses the holder stored in a recycled view's tag or inflates a new row that tags itself.
 * findViewById looks up each id once and then serves it from a SparseArray.
 */
package com.android.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表行的控件缓存，行视图复用时不再重复查找控件
 */
public class HViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private HViewHolder(Context ctx, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        // Storing the holder in the tag lets get() recover it from a recycled view.
        convertView.setTag(this);
    }

    public static HViewHolder get(Context ctx, View convertView, ViewGroup parent, int layoutId) {
        // A view whose tag is not an HViewHolder cannot be reused, so a fresh row is inflated
        // instead.
        if (convertView == null || !(convertView.getTag() instanceof HViewHolder))
            return new HViewHolder(ctx, parent, layoutId);
        return (HViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // A cached null is treated as a miss, so an id that is absent from the row is looked up
        // again on each call.
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
