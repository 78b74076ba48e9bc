package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.PCAModel;
import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseProvinceCityAdapter extends HAdapter<PCAModel> {

    private List<PCAModel> listTemp = new ArrayList<>();
    private List<PCAModel> list = new ArrayList<>();
    private Context ctx;

    public ChooseProvinceCityAdapter(Context ctx, List<PCAModel> list) {
        // The constructor's list parameter goes only to the superclass; it is not stored in this
        // class's own list field, which stays a separate empty list.
        super(ctx, list, R.layout.list_item_choose_area);
        this.ctx = ctx;
    }

    @Override
    public void setItemView(HViewHolder holder, PCAModel model, int position) {
        TextView name = (TextView) holder.findViewById(R.id.item_city_name);
        name.setText(model.getName());
    }
}
