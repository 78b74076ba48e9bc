/*
 * Shows a list of House entries as single-layout rows in a vlayout DelegateAdapter, each giving
 * the floor and building area and opening the room detail screen on tap. houseList, areaId, city
 * and averaPrice are kept as passed in and read later by RoomInfoClickListener. ctx is captured
 * from the parent in onCreateViewHolder so that binding and the click handler can resolve strings
 * and start activities.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.evlenor.model.House;
import com.evlenor.tmh.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class SingleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder; onBindViewHolder depends on creation having
     * happened first.
     */
    Context ctx;

    List<House> houseList;
    String areaId , city , averaPrice;

    public SingleAdapter(List<House> houseList , String areaId , String city , String averaPrice) {
        this.houseList = houseList;
        this.areaId = areaId;
        this.city = city;
        this.averaPrice = averaPrice;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        // The trailing braces create an anonymous subclass of the holder, so the cast in
        // onBindViewHolder still succeeds.
        return new MyStaggeredRecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_exclusive_building,parent,false)) {

        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LogUtils.i("zzzzzSingleAdapter_onBindViewHolder");

        // Floor text is the stair value plus "F", so a stair of 3 shows "3F".
        MyStaggeredRecyclerHolder myStaggeredRecyclerHolder = (MyStaggeredRecyclerHolder) holder;

        //层数
        myStaggeredRecyclerHolder.floor.setText(houseList.get(position).getStair() + "F");
        myStaggeredRecyclerHolder.floor.setVisibility(View.VISIBLE);

        //房间面积
        SpannableString sp1 = new SpannableString("m2");

        // Index 1 is the "2" in "m2": it is halved in size and raised, so the unit reads as m with
        // a superscript 2.
        sp1.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is the localized prefix followed by the raw area value, for example the prefix
        // then 120. The styled unit is appended with its spans kept.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ctx.getString(R.string.structure_area_about) + houseList.get(position).getBldArea());
        spannableStringBuilder.append(sp1);

        // The click listener set below replaces the one from the row's previous item, so a
        // recycled row opens the house at its current position.
        myStaggeredRecyclerHolder.building_area.setText(spannableStringBuilder);

        //房间详情按钮
        myStaggeredRecyclerHolder.root.setOnClickListener(new RoomInfoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so entries added to the shared list appear after
        // the adapter is notified.
        return houseList.size();
    }

    @Override
    public int getItemViewType(int index) {
        return 99;
    }


    static class MyStaggeredRecyclerHolder extends RecyclerView.ViewHolder
    {
        //层
        TextView floor;
        //房间数量
        TextView room_number;
        //建筑面积
        TextView building_area;
        //总价
        TextView total_price_before_discount_tv;
        //全部
        ConstraintLayout root;
        /**
         * Finds the row's views once per holder so that binding does no lookups.
         */
        public MyStaggeredRecyclerHolder(View v){
            super(v);
            root = (ConstraintLayout) v.findViewById(R.id.root);
            floor= (TextView) v.findViewById(R.id.floor);
            room_number = (TextView) v.findViewById(R.id.room_number);
            building_area = (TextView) v.findViewById(R.id.building_area);
            total_price_before_discount_tv = (TextView) v.findViewById(R.id.total_price_before_discount_tv);
        }
    }


}
