/*
 * Supplies the rows for a dropdown, each with a label and a checkbox that is shown only in
 * multi-select mode. In that mode, each row's checked state comes from anchorView's text, which is
 * split on commas and compared with the row's label. Row views are reused through a tag-held
 * ViewHolder.
 */
package com.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.R;

import java.util.Arrays;
import java.util.List;

/**
 * 下拉列表适配器。多选时每行带勾选框，勾选状态按输入控件中逗号分隔的文字决定
 */
public class SpinnerAdapter extends BaseAdapter {
    private final Context ctx;
    private final List<String> itemList;
    private final boolean isMulti;
    private final View anchorView;

    public SpinnerAdapter(Context ctx, List<String> itemList) {
        this(ctx, itemList, false, null);
    }

    public SpinnerAdapter(Context ctx, List<String> itemList, boolean isMulti, View anchorView) {
        this.ctx = ctx;
        this.itemList = itemList;
        this.isMulti = isMulti;
        this.anchorView = anchorView;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses its cached holder, so the two views are looked up only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.list_item_spiner, parent, false);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.myspinner_dropdown_txt);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = itemList.get(position);
        holder.text.setText(item);
        holder.checkBox.setVisibility(isMulti ? View.VISIBLE : View.GONE);
        // If the anchor text is "A,B", the rows "A" and "B" are checked. The parts are not
        // trimmed, so "A, B" yields " B", which does not match "B".
        if (isMulti && anchorView instanceof TextView)
            holder.checkBox.setChecked(Arrays.asList(((TextView) anchorView).getText().toString().split(",")).contains(item));
        return convertView;
    }

    public static class ViewHolder {
        public TextView text;
        public CheckBox checkBox;
    }
}
