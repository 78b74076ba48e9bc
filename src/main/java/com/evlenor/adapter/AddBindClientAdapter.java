/*
 * Shows clients as rows that can be picked for binding, and lets the user open an editor for a
 * client's details. Each row shows the phone, the name and an ID, preferring the hidden ID over
 * the plain one. Its icon shows one of three states: already bound, selected or unselected.
 * Tapping a row toggles a selection flag stored on the client object itself, so the shared list
 * keeps selection across rebinds. Tapping edit starts an editor activity for a result.
 */
package com.evlenor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.IntentClient;
import com.evlenor.tmh.EditClientInfoActivity;
import com.evlenor.tmh.R;

import java.util.List;

public class AddBindClientAdapter extends HAdapter<IntentClient> {

    private boolean isSelect = false;
    /**
     * Must be an Activity, because the edit button casts it in order to start the editor for a
     * result.
     */
    Context ctx;
    /**
     * The same list handed to the base adapter; the row click scans it to count bound and selected
     * clients.
     */
    List<IntentClient> list;

    public AddBindClientAdapter(Context context, List<IntentClient> data) {
        super(context, data, R.layout.item_add_bind_client);
        this.ctx = context;
        this.list = data;
    }


    @Override
    public void setItemView(HViewHolder holder, final IntentClient client, final int position) {
        final ConstraintLayout root = (ConstraintLayout) holder.findViewById(R.id.root);
        final TextView name = (TextView) holder.findViewById(R.id.name);
        final TextView edit = (TextView) holder.findViewById(R.id.edit);
        final TextView cardId = (TextView) holder.findViewById(R.id.card_id);
        final TextView tel = (TextView) holder.findViewById(R.id.tel);
        final ImageView selectState = (ImageView) holder.findViewById(R.id.select_state);
        tel.setText(client.getHandTel());
        name.setText(client.getName());
        // The hidden ID takes priority; INVISIBLE rather than GONE keeps the field's space when
        // neither ID exists.
        if (StringUtil.isNotNullOrEmpty(client.getHideCstUserId())) {
            cardId.setText(client.getHideCstUserId());
            cardId.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNotNullOrEmpty(client.getCstUserId())) {
            cardId.setText(client.getCstUserId());
            cardId.setVisibility(View.VISIBLE);
        } else {
            cardId.setVisibility(View.INVISIBLE);
        }
        // Binding is stored as the string "1" and selection as "true"/"false"; bound clients get a
        // fixed icon and are never toggled.
        if ("1".equals(client.getIsBind())) {
            selectState.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select3_m));
            selectState.setEnabled(false);
        } else {
            if ("true".equals(client.getIsSelected())) {
                selectState.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select2_m));
                selectState.setEnabled(true);
            } else {
                selectState.setImageDrawable(ctx.getResources().getDrawable(R.drawable.select1_m));
                selectState.setEnabled(true);
            }
        }
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //编辑客户信息
                Intent intent = new Intent(ctx, EditClientInfoActivity.class);
                intent.putExtra("IntentCstId", client.getIntentCstId());
                intent.putExtra("Name", client.getName());
                intent.putExtra("CstUserId", client.getCstUserId());
                intent.putExtra("HandTel", client.getHandTel());
                ((Activity) ctx).startActivityForResult(intent, 0);
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts every client that is already bound or currently selected, taken before
                // this tap changes anything.
                int checkNum = 0;
                for (int i = 0; i < list.size(); i++) {
                    if ("1".equals(list.get(i).getIsBind()) || "true".equals(list.get(i).getIsSelected())) {
                        checkNum++;
                    }
                }
                // Taps on a bound client do nothing.
                if (!"1".equals(client.getIsBind())) {
                    if ("true".equals(client.getIsSelected())) {
                        //取消选择
                        selectState.setImageResource(R.drawable.select1_m);
                        // The icon and the flag are changed directly, without a rebind, so both
                        // must change together to stay in step.
                        client.setIsSelected("false");
                    } else {
                        //选中
                        if (checkNum > 7) {
                            UIUtil.showToast(ctx, ctx.getString(R.string.at_most_bind_8_client));
                            return;
                        }
                        selectState.setImageResource(R.drawable.select2_m);
                        client.setIsSelected("true");
                    }
                }
            }
        });
    }

}
