/*
 * Binds each city row's name and shows its nameSort letter only when it differs from the previous
 * row's letter, so a letter heads each run of equal nameSort values; the comparison reads
 * neighbours from the list given to the constructor.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.view.adapter.HAdapter;
import com.android.view.adapter.HViewHolder;
import com.evlenor.model.City;
import com.evlenor.tmh.R;

import java.util.List;

/**
 * 城市列表（已按拼音排序）：每组首字母的第一个城市上方显示该字母
 */
public class CityAdapter extends HAdapter<City> {
    private List<City> list;

    public CityAdapter(Context ctx, List<City> list) {
        super(ctx, list, R.layout.list_item_city);
        this.list = list;
    }

    @Override
    public void setItemView(HViewHolder holder, City city, int position) {
        TextView alpha = (TextView) holder.findViewById(R.id.alpha);
        TextView name = (TextView) holder.findViewById(R.id.cityName);
        name.setText(city.getCity());
        // Row 0 is compared with a single space, so its letter is shown, e.g. "A" differs from "
        // ".
        String pre = position > 0 ? list.get(position - 1).getNameSort() : " ";
        if (pre.equals(city.getNameSort())) {
            alpha.setVisibility(View.GONE);
        } else {
            alpha.setVisibility(View.VISIBLE);
            alpha.setText(city.getNameSort());
        }
    }
}
