/*
 * Lists IntentClient entries with name, phone and an identity column. The row at position 0 is
 * drawn larger and in a different gray than the others. The identity column prefers the hidden
 * user id and falls back to the plain one.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.IntentClient;
import com.evlenor.tmh.R;

import java.util.List;

public class DetailClientAdapter extends HAdapter<IntentClient> {

    private Context ctx;
    List<IntentClient> list;
    private int selectItem;
    private boolean isSelect=false ;

    public DetailClientAdapter(Context context, List<IntentClient> data) {
        super(context, data, R.layout.item_detail_client);
        ctx = context;
        this.list = data;
    }



    @Override
    public void setItemView(HViewHolder holder, IntentClient data, int position) {
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView id_card = (TextView) holder.findViewById(R.id.id_card);
        TextView tel = (TextView) holder.findViewById(R.id.tel);
        // Rows are recycled, so both branches set colour and size on all three views; otherwise a
        // reused first-row view would keep size 15.
        if(position==0){
            name.setTextColor(ctx.getResources().getColor(R.color.gray4));
            id_card.setTextColor(ctx.getResources().getColor(R.color.gray4));
            tel.setTextColor(ctx.getResources().getColor(R.color.gray4));
            name.setTextSize(15);
            id_card.setTextSize(15);
            tel.setTextSize(15);
        }else{
            name.setTextColor(ctx.getResources().getColor(R.color.gray2));
            id_card.setTextColor(ctx.getResources().getColor(R.color.gray2));
            tel.setTextColor(ctx.getResources().getColor(R.color.gray2));
            name.setTextSize(12);
            id_card.setTextSize(12);
            tel.setTextSize(12);
        }
        tel.setText(data.getHandTel());
        name.setText(data.getName());
        // The hidden id takes precedence; the plain CstUserId shows only when the hidden one is
        // null or empty.
        if(StringUtil.isNotNullOrEmpty(data.getHideCstUserId()))
        {
            id_card.setText(data.getHideCstUserId());
            id_card.setVisibility(View.VISIBLE);
        }else if(StringUtil.isNotNullOrEmpty(data.getCstUserId()))
        {
            id_card.setText(data.getCstUserId());
            id_card.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the column's space, so names and phones stay aligned across rows
            // that have no id.
            id_card.setVisibility(View.INVISIBLE);
        }
    }


}
