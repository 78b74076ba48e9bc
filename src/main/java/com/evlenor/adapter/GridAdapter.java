/*
 * Shows houses in a single-column vlayout grid, each row with room, area and price text and a
 * floor header above the first house of each new floor. The context is captured when view holders
 * are created and later used by the click handlers to send requests and start activities. Tapping
 * a row posts a room query to the sale interface and then opens DetailRoomActivity. It passes the
 * first House parsed from a successful response, or else the tapped local House. The error path
 * also opens the detail screen with the local House, after a toast chosen by network state.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.Url;
import com.evlenor.model.Area;
import com.evlenor.model.ConfessToRaise;
import com.evlenor.model.House;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.DetailRoomActivity;
import com.evlenor.tmh.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set in onCreateViewHolder and read by the click and response handlers, so it holds the
     * context of the most recent parent.
     */
    Context ctx;
    List<House> houseList;
    Area intentArea;
    ConfessToRaise subscribe;

    /**
     * Keeps the caller's list reference instead of copying it, so changes to that list show on the
     * next bind once the adapter is notified.
     */
    public GridAdapter(List<House> houseList, Area intentArea, ConfessToRaise subscribe) {
        this.houseList = houseList;
        this.intentArea = intentArea;
        this.subscribe = subscribe;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One span, so each house takes a full row.
        return new GridLayoutHelper(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_exclusive_building, parent, false);

        return new MyStaggeredRecyclerHolder(view) {
        };
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header rule: position 0 always shows its floor, and a later row shows one only when its
        // stair differs from the previous row's. For stairs 3, 3, 4, positions 0 and 2 show "3F"
        // and "4F" and position 1 hides both views.
        if (position == 0) {
            ((MyStaggeredRecyclerHolder) holder).floor.setText(houseList.get(position).getStair() + "F");
            ((MyStaggeredRecyclerHolder) holder).floor.setVisibility(View.VISIBLE);
            ((MyStaggeredRecyclerHolder) holder).floor_bottom.setVisibility(View.VISIBLE);
        } else if (position > 0 && houseList.get(position) != null && houseList.get(position - 1) != null) {
            // A null or empty stair hides the header, and so does a stair equal to the previous
            // row's. Both the label and its bottom view are toggled together, because recycled
            // holders keep whatever visibility the last bind set.
            if (StringUtil.isNotNullOrEmpty(houseList.get(position).getStair()) && !(houseList.get(position).getStair().equals(houseList.get(position - 1).getStair()))) {
                ((MyStaggeredRecyclerHolder) holder).floor.setText(houseList.get(position).getStair() + "F");
                ((MyStaggeredRecyclerHolder) holder).floor.setVisibility(View.VISIBLE);
                ((MyStaggeredRecyclerHolder) holder).floor_bottom.setVisibility(View.VISIBLE);
            } else {
                ((MyStaggeredRecyclerHolder) holder).floor.setVisibility(View.GONE);
                ((MyStaggeredRecyclerHolder) holder).floor_bottom.setVisibility(View.GONE);
            }
        } else {
            ((MyStaggeredRecyclerHolder) holder).floor.setVisibility(View.GONE);
            ((MyStaggeredRecyclerHolder) holder).floor_bottom.setVisibility(View.GONE);
        }
        ((MyStaggeredRecyclerHolder) holder).room_number.setText(houseList.get(position).getRoom());
        SpannableString spanString = new SpannableString("m2");
        spanString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((MyStaggeredRecyclerHolder) holder).building_area_tv.setText(houseList.get(position).getBldArea());
        ((MyStaggeredRecyclerHolder) holder).reference_total_price_tv.setText(houseList.get(position).getInArea());
        ((MyStaggeredRecyclerHolder) holder).total_price_before_discount_tv.setText(houseList.get(position).getZqTotal());
        ((MyStaggeredRecyclerHolder) holder).root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The business payload is serialized as JSON and nested under BussinessData, next
                // to the Route that names the API to run.
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("areaId", intentArea.getAreaid());
                param.put("roomId", houseList.get(position).getRoomId());
                param.put("bldId", houseList.get(position).getBldId());
                param.put("type", "1");
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put("Route", "WdtmApi/GetRoomList");
                postParam.put("BussinessData", JSON.toJSONString(param));
                BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/InvokeAsmApi", UtilTools.getNetMap(ctx, postParam, true),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // A null result from this parse or a ret other than "0" sends the
                                // tapped local House to the detail screen instead of a server
                                // House.
                                com.android.model.Response response1 = JsonUtil.jsonToObject(response, com.android.model.Response.class);
                                Intent i = new Intent(ctx, DetailRoomActivity.class);
                                // These extras always come from the tapped local row, whatever the
                                // response holds.
                                i.putExtra("roomId", houseList.get(position).getRoomId());
                                i.putExtra("areaName", houseList.get(position).getAreaName());
                                i.putExtra("intentArea", intentArea);
                                i.putExtra("subscribeUrl", subscribe);

                                if (response1 != null) {
                                    if (response1.getRet().equals("0")) {
                                        HouseService2.getPackage(response);

                                        Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(response));

                                        Gson gson = new Gson();

                                        // This local list shadows the field inside this block
                                        // only, so the fallback below must use GridAdapter.this to
                                        // reach the adapter's list. Outside the block, houseList
                                        // again means the field.
                                        List<House> houseList = gson.fromJson(HouseService2.getPackage(response),
                                                new TypeToken<List<House>>() {
                                                }.getType());
                                        // Only the first parsed House is used. A null or empty
                                        // list falls back to the tapped row.
                                        if (houseList != null && houseList.size() > 0) {
                                            i.putExtra("House", houseList.get(0));
                                        } else {
                                            i.putExtra("House", GridAdapter.this.houseList.get(position));
                                        }
                                    } else {
                                        i.putExtra("House", houseList.get(position));
                                    }
                                } else {
                                    i.putExtra("House", houseList.get(position));
                                }
                                ctx.startActivity(i);
                            }

                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The toast text depends on whether any network is connected. The
                                // detail screen is opened either way, with the local data.
                                if (!HouseService2.isNetworkConnected(ctx)) {//没链接网络的错误
                                    UIUtil.showToast(ctx, ctx.getResources().getString(R.string.no_network));
                                } else {//链接网络但失败的错误
                                    UIUtil.showToast(ctx, ctx.getResources().getString(R.string.pub_fail_net));
                                }
                                Intent i = new Intent(ctx, DetailRoomActivity.class);
                                i.putExtra("House", houseList.get(position));
                                i.putExtra("roomId", houseList.get(position).getRoomId());
                                i.putExtra("areaName", houseList.get(position).getAreaName());
                                i.putExtra("intentArea", intentArea);
                                i.putExtra("subscribeUrl", subscribe);
                                ctx.startActivity(i);
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return houseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same constant type, so all holders are interchangeable and can be
        // recycled for any position.
        return  98;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets text and visibility.
     */
    static class MyStaggeredRecyclerHolder extends RecyclerView.ViewHolder {

        ConstraintLayout root;
        TextView floor;
        TextView room_number;
        TextView building_area_tv;
        TextView reference_total_price_tv;
        TextView total_price_before_discount_tv;
        TextView floor_bottom;

        public MyStaggeredRecyclerHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            floor = itemView.findViewById(R.id.floor);
            floor_bottom = itemView.findViewById(R.id.floor_bottom);
            room_number = itemView.findViewById(R.id.room_number);
            building_area_tv = itemView.findViewById(R.id.building_area_tv);
            reference_total_price_tv = itemView.findViewById(R.id.reference_total_price_tv);
            total_price_before_discount_tv = itemView.findViewById(R.id.total_price_before_discount_tv);
        }
    }

}
