package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.ClientDynamic;
import com.evlenor.tmh.R;

import java.util.List;

public class ClientDynamicAdapter extends HAdapter<ClientDynamic> {
    private List<ClientDynamic> mList;
    Context ctx;

    public ClientDynamicAdapter(Context ctx, List<ClientDynamic> list) {
        super(ctx, list, R.layout.list_item_client_dynamic);
        mList = list;
        this.ctx = ctx;
    }

    @Override
    public void setItemView(HViewHolder holder, final ClientDynamic model, int position) {
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.findViewById(R.id.root);
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView telPhone = (TextView) holder.findViewById(R.id.phone);
        TextView daysTv = (TextView) holder.findViewById(R.id.days);
        TextView timeTv = (TextView) holder.findViewById(R.id.time);
        TextView timesTv = (TextView) holder.findViewById(R.id.times);
        TextView timesTv2 = (TextView) holder.findViewById(R.id.times2);
        TextView areaTv = (TextView) holder.findViewById(R.id.area);
        TextView brows_tv_ = (TextView) holder.findViewById(R.id.browse_time);
        TextView recommend = (TextView) holder.findViewById(R.id.client_pool_state_recommend);


        name.setText(model.getNickName());
        telPhone.setText(model.getTel());
        areaTv.setText(model.getAreaName());

        // A null or empty view time shows as "0".
        timeTv.setText(StringUtil.isNotNullOrEmpty(model.getViewTime()) ? model.getViewTime() : "0");
        // Each counter falls back to the int 0 when empty, and string concatenation turns it into
        // text followed by the localized unit; for example, an empty find-days value gives "0"
        // plus the days string.
        daysTv.setText((StringUtil.isNotNullOrEmpty(model.getFindDays()) ? model.getFindDays() : 0) + ctx.getString(R.string.days));
        timesTv.setText((StringUtil.isNotNullOrEmpty(model.getViewTimes()) ? model.getViewTimes() : 0) + ctx.getString(R.string.times));
        timesTv2.setText((StringUtil.isNotNullOrEmpty(model.getAdviceTimes()) ? model.getAdviceTimes() : 0) + ctx.getString(R.string.times));


        // Setting a new listener on every bind replaces any listener left from an earlier binding
        // of the same view, so a click acts on the model bound last.
        recommend.setOnClickListener(new ClientRecommendClickListener(this, model));

        constraintLayout.setOnClickListener(new ClientDetailClickListener(this, model));
    }
}
