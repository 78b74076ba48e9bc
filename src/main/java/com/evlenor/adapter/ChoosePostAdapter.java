package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.Post;
import com.evlenor.tmh.R;

import java.util.List;

public class ChoosePostAdapter extends HAdapter<Post> {

    public ChoosePostAdapter(Context ctx, List<Post> list) {
        super(ctx, list, R.layout.list_choose_area);
        this.ctx = ctx;
    }

    @Override
    public void setItemView(HViewHolder holder, Post m, int position) {

        TextView name = (TextView) holder.findViewById(R.id.name);

        // Uses getGhsjs when it is neither null nor empty; otherwise it falls back to the area
        // name, so a Post without that value still shows a label.
        if (StringUtil.isNotNullOrEmpty(m.getGhsjs())) {
            name.setText(m.getGhsjs());
        } else {
            name.setText(m.getAreaName());
        }

    }

}
