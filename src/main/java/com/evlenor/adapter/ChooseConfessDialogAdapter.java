/*
 * Binds a list of ConfessToRaise items into dialog rows, showing each item's part name. Each row
 * gets a ConfessShareClickListener that holds the row position and the item's part URL. When
 * clicked, that listener reads back this adapter's package-visible list, intentArea, activity and
 * ctx fields to build the share, so those fields are state shared with it.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.Area;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BaseToolbarActivity;

import java.util.List;

public class ChooseConfessDialogAdapter extends HAdapter<ConfessToRaise> {

    Context ctx;
    List<ConfessToRaise> list;
    Area intentArea;
    BaseToolbarActivity activity;

    private boolean isSelect = false;

    public ChooseConfessDialogAdapter(BaseToolbarActivity activity, Context ctx, List<ConfessToRaise> list , Area intentArea ) {
        super(ctx, list, R.layout.item_choose_confess_dialog);
        this.ctx = ctx;
        this.list = list;
        this.intentArea = intentArea;
        this.activity = activity;
    }

    @Override
    public void setItemView(HViewHolder holder, final ConfessToRaise m, final int position) {
        LinearLayout root = (LinearLayout) holder.findViewById(R.id.root);
        TextView textview = (TextView) holder.findViewById(R.id.textview);
        textview.setText(list.get(position).getPartName());

        // The URL is captured now, at bind time, while the share description is read again from
        // list by position only when the row is clicked.
        final String confessUrl = list.get(position).getPartUrl();
        // Tapping the row shares this part's page to WeChat
        root.setOnClickListener(new ConfessShareClickListener(this, position, confessUrl));
    }


}
