package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.Rate;
import com.evlenor.tmh.R;

import java.util.List;

public class ChooseRateAdapter extends HAdapter<Rate> {

    public ChooseRateAdapter(Context ctx, List<Rate> list) {
        super(ctx, list, R.layout.list_choose_rate);
        this.ctx = ctx;
    }

    @Override
    public void setItemView(HViewHolder holder, Rate m, int position) {
        TextView name = (TextView) holder.findViewById(R.id.name);
        // The row text comes straight from getRateplanname, with no fallback for a null or empty
        // value.
        name.setText(m.getRateplanname());
    }

}
