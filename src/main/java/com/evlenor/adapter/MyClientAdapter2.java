/*
 * Shows four fixed customer-stage rows: recommended, visited, subscribed and signed. Each row has
 * an icon, a label and a count string, and datas index i holds the count for row i. Each row gets
 * its own click listener, which opens RecommendClientsActivity with a stage key and that row's
 * count. The listeners read this adapter's ctx and datas and write its intent field.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户中 已推荐 已到访  已认购 已签约
 */

public class MyClientAdapter2 extends BaseAdapter {

    Context ctx;
    /**
     * Written by whichever stage listener runs, just before it starts the activity, so it holds
     * the latest click's intent.
     */
    Intent intent;
    List<String> datas = new ArrayList<>();

    public MyClientAdapter2(Context context, List<String> list) {
        this.ctx = context;
        this.datas = list;

    }

    @Override
    public int getCount() {
        // The row count is always four, whatever the size of datas. getView guards each count with
        // a size check, so a short list shows an empty count instead of failing there.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and the passed convertView is overwritten.
        convertView = LayoutInflater.from(ctx).inflate(R.layout.list_item_myclient, null);
        LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
        TextView topImg = (TextView) convertView.findViewById(R.id.icon);
        TextView content = (TextView) convertView.findViewById(R.id.recommend);
        TextView number = (TextView) convertView.findViewById(R.id.promote_number);

        // The skin flag picks both the count color and the icon set: the _xinchun drawables when
        // true, the plain ones otherwise.
        boolean c = SystemUtils.isChangeSkin(ctx);
        if (c){
            number.setTextColor(ctx.getResources().getColor(R.color.color_ff4432));
        }else {
            number.setTextColor(ctx.getResources().getColor(R.color.sc_red));
        }

        // Fallback count text when datas has no entry for the row. With two entries, for example,
        // rows 2 and 3 show an empty count.
        String str = "";
        if (position == 0) {//已推荐
            topImg.setBackgroundDrawable(ctx.getResources().getDrawable(c?R.drawable.wdkh_ytj_h_xinchun:R.drawable.wdkh_ytj_h));
            content.setText(ctx.getString(R.string.promoted));
            number.setText(datas.size() > 0 ? datas.get(0) : str);
            ll.setOnClickListener(new PromotedClickListener(this));
        } else if (1 == position) {//已到访
            topImg.setBackgroundDrawable(ctx.getResources().getDrawable(c?R.drawable.wdkh_ydf_h_xinchun:R.drawable.wdkh_ydf_h));
            content.setText(ctx.getString(R.string.visited));
            number.setText(datas.size() > 1 ? datas.get(1) : str);
            ll.setOnClickListener(new VisitedClickListener(this));
        } else if (2 == position) {//已认购
            topImg.setBackgroundDrawable(ctx.getResources().getDrawable(c?R.drawable.wdkh_yrg_h_xinchun:R.drawable.wdkh_yrg_h));
            content.setText(ctx.getString(R.string.subscribed));
            number.setText(datas.size() > 2 ? datas.get(2) : str);
            ll.setOnClickListener(new SubscribedClickListener(this));
        } else if (3 == position) {//已签约
            topImg.setBackgroundDrawable(ctx.getResources().getDrawable(c?R.drawable.wdkh_yqy_h_xinchun:R.drawable.wdkh_yqy_h));
            content.setText(ctx.getString(R.string.signed));
            number.setText(datas.size() > 3 ? datas.get(3) : str);
            ll.setOnClickListener(new SignedClickListener(this));
        }


        return convertView;
    }
}
