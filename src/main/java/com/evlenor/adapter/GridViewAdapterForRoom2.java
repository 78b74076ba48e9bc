/*
 * Shows a list of House records as room-number cells in a four-column grid section of a vlayout
 * DelegateAdapter, and colours each cell by its room status. Tapping a cell with a non-empty room
 * logs a tracking event and posts a GetRoomList request carrying the area, room and building ids.
 * When the reply succeeds, it opens DetailRoomActivity with the first house returned, or with the
 * tapped house if none came back. The list, area and subscribe object are kept from construction.
 * The context is replaced by the parent's context whenever a holder is created, and is then used
 * for resources, requests and starting the activity.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.evlenor.tmh.base.BuriedPointConstance;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridViewAdapterForRoom2 extends DelegateAdapter.Adapter<GridViewAdapterForRoom2.MyStaggeredRecyclerHolder> {
    /**
     * Only the reference to the caller's list is stored, so getItemCount and every bind read that
     * list as it is at the moment they run.
     */
    List<House> houseList;
    Context ctx;
    Area intentArea;
    ConfessToRaise subscribe;

    public GridViewAdapterForRoom2(Context ctx, List<House> houseList, Area intentArea, ConfessToRaise subscribe) {
        this.houseList = houseList;
        this.ctx = ctx;
        this.intentArea = intentArea;
        this.subscribe = subscribe;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //第一个参数4表示布局会根据屏幕一行分成多少等分
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        return gridLayoutHelper;
    }

    @Override
    public MyStaggeredRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so later resource lookups,
        // requests and activity starts go through the hosting view's context.
        ctx = parent.getContext();
        // Inflating with a null root means the item root's layout_* attributes are not turned into
        // layout params at this point.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_for_room, null);
        return new MyStaggeredRecyclerHolder(view) {
        };
    }

    /**
     * Every position reports the same type, so all holders come from one pool and
     * onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        //固定的视图类型
        return 98;
    }

    @Override
    public void onBindViewHolder(MyStaggeredRecyclerHolder holder, final int position) {
        holder.room.setText(houseList.get(position).getRoom());

        if (houseList.get(position) != null) {
            holder.room.setText(houseList.get(position).getRoom());
            // Status "1" gives a grey cell with grey-frame text, and "0" gives a red cell with
            // white text. Any other value, including null because equals is called on the literal,
            // clears the background and keeps the text white.
            if ("1".equals(houseList.get(position).getRoomStatus())) {
                //灰色
                holder.room.setBackground(ctx.getResources().getDrawable(R.drawable.bg_gray_white9));
                holder.room.setTextColor(ctx.getResources().getColor(R.color.gray_frame));
            } else if ("0".equals(houseList.get(position).getRoomStatus())) {
                //红色
                holder.room.setBackground(ctx.getResources().getDrawable(R.drawable.bg_red7));
                holder.room.setTextColor(ctx.getResources().getColor(R.color.white));
            } else {
                //正常状态
                holder.room.setBackground(null);
                holder.room.setTextColor(ctx.getResources().getColor(R.color.white));
            }
        }

        // Only a non-empty room gets a click handler; otherwise the listener is set to null so the
        // holder does not keep a handler bound for an earlier item.
        if (StringUtil.isNotNullOrEmpty(houseList.get(position).getRoom())) {
            holder.room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking event carries the area id, or "" when no area was given, and
                    // the tapped room id.
                    BuriedPointConstance.buriedEvent(ctx, "P00228", ctx.getResources().getString(R.string.xsrg_page), "E00170", true, ctx.getClass().getName(), "", "", intentArea == null ? "" : intentArea.getAreaid(), houseList.get(position).getRoomId(), "");

                    // The request body is the area id (empty without an area), the tapped house's
                    // room and building ids, and type "1". It is serialised to JSON and sent as
                    // BussinessData next to the Route.
                    Map<String, String> roomMap = new HashMap<String, String>();
                    roomMap.put("areaId", intentArea == null ? "" : intentArea.getAreaid());
                    roomMap.put("roomId", houseList.get(position).getRoomId());
                    roomMap.put("bldId", houseList.get(position).getBldId());
                    roomMap.put("type", "1");

                    Map<String, String> parameters = new HashMap<String, String>();
                    parameters.put("Route", "WdtmApi/GetRoomList");
                    parameters.put("BussinessData", JSON.toJSONString(roomMap));
                    String url = Url.saleInterface_wd + "/InvokeAsmApi";
                    // Position is captured as final, so the callbacks read houseList at that index
                    // when the reply arrives, not when the tap happened.
                    BGYVolley.startRequest(ctx, url, UtilTools.getNetMap(ctx, parameters, true), new Response.Listener<String>() {
                                @Override
                                public void onResponse(String s) {
                                    com.android.model.Response response = (com.android.model.Response) JsonUtil.jsonToObject(s, com.android.model.Response.class);

                                    // Navigation happens only for ret "0"; a null parsed response
                                    // or any other ret shows nothing.
                                    if (response != null && response.getRet().equals("0")) {
                                        HouseService2.getPackage(s);
                                        Log.e("ZzzzzGetIntentArea=", HouseService2.getPackage(s));

                                        // The payload string returned by HouseService2.getPackage
                                        // is read by Gson as a list of House.
                                        List<House> houses = new Gson().fromJson(HouseService2.getPackage(s), new TypeToken<List<House>>() {
                                        }.getType());

                                        Intent i = new Intent(ctx, DetailRoomActivity.class);
                                        // A reply with at least one house passes its first entry;
                                        // a null list or an empty array still opens the page,
                                        // using the grid's own House.
                                        if (houses != null && houses.size() > 0) {
                                            i.putExtra("House", (Serializable) houses.get(0));
                                        } else {
                                            i.putExtra("House", (Serializable) houseList.get(position));
                                        }
                                        // roomId and areaName always come from the tapped item,
                                        // even when the House extra came from the reply.
                                        i.putExtra("roomId", houseList.get(position).getRoomId());
                                        i.putExtra("areaName", houseList.get(position).getAreaName());
                                        i.putExtra("intentArea", intentArea);
                                        // The subscribe object is sent under the key
                                        // "subscribeUrl".
                                        i.putExtra("subscribeUrl", subscribe);
                                        ctx.startActivity(i);
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A no-network toast appears when HouseService2 reports no
                                    // connection; any other request error shows the general
                                    // network-failure message.
                                    if (!HouseService2.isNetworkConnected(ctx)) {
                                        UIUtil.showToast(ctx, ctx.getResources().getString(R.string.no_network));
                                    } else {
                                        UIUtil.showToast(ctx, ctx.getResources().getString(R.string.pub_fail_net));
                                    }

                                }
                            }

                    );
                }
            });
        } else {
            holder.room.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        return houseList.size();
    }


    /**
     * Holds the room TextView, looked up once per inflated view, so each bind reuses it instead of
     * searching the layout again.
     */
    static class MyStaggeredRecyclerHolder extends RecyclerView.ViewHolder {
        TextView room;

        public MyStaggeredRecyclerHolder(View itemView) {
            super(itemView);
            room = (TextView) itemView.findViewById(R.id.room);
        }
    }
}
