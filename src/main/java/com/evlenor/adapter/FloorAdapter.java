/*
 * Renders floor choices through the HAdapter base, one list_floor row per Floor showing its stair
 * text. A selected floor gets a blue circle with white text, and any other floor a white circle
 * with gray text. The constructor also copies the given floors into a separate list of its own.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.Floor;
import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.List;

public class FloorAdapter extends HAdapter<Floor> {
    private int mItemClick;
    private ArrayList<Floor> list = new ArrayList<>();

    public FloorAdapter(Context context, List<Floor> list) {
        super(context, list, R.layout.list_floor);
        this.ctx = context;
        this.list.addAll(list);
    }

    /**
     * Both branches set background and text colour, so a reused row view never keeps the look of a
     * floor it showed before.
     */
    @Override
    public void setItemView(HViewHolder mHolder, Floor floorBean, int position) {
        TextView nameView = mHolder.findViewById(R.id.name);
        nameView.setText(floorBean.getStair());
        if (floorBean.isSelected()) {
            nameView.setBackground(ctx.getResources().getDrawable(R.drawable.bg_circle_blue));
            nameView.setTextColor(ctx.getResources().getColor(R.color.white));
        } else {
            nameView.setBackground(ctx.getResources().getDrawable(R.drawable.bg_circle_white));
            nameView.setTextColor(ctx.getResources().getColor(R.color.gray2));
        }
    }


}
