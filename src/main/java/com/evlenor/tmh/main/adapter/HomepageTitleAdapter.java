/*
 * Shows one section heading in the homepage list. It inflates item_homepage_title and, on bind,
 * writes the string resource given at construction into that layout's TextView.
 */
package com.evlenor.tmh.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.evlenor.tmh.R;

/**
 * 首页标题栏
 */
public class HomepageTitleAdapter extends BaseHomeAdapter {
    /**
     * A string resource id, set once and exposed through getTitleRes.
     */
    private int titleRes;

    public HomepageTitleAdapter(int itemType, int titleRes) {
        super(itemType, R.layout.item_homepage_title, null);
        helper = new SingleLayoutHelper();
        this.titleRes = titleRes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((TextView) viewHolder.itemView.findViewById(R.id.rmtj)).setText(titleRes);
    }

    public int getTitleRes() {
        return titleRes;
    }
}
