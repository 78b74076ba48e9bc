package com.evlenor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.ContactModel;
import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseContactAdapter extends HAdapter<ContactModel> {
    public ChooseContactAdapter(Context ctx) {
        super(ctx, new ArrayList<>(0), R.layout.list_choose_contact);
    }

    @Override
    public void setItemView(HViewHolder holder, ContactModel m, int position) {
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView number = (TextView) holder.findViewById(R.id.number);
        name.setText(m.getContactsName());
        number.setText(m.getContactsNumber());
    }

    /**
     * Returns the datas field itself rather than a copy, so a caller that changes this list
     * changes what the adapter holds.
     */
    public List<ContactModel> getDatas() {
        return datas;
    }
}
