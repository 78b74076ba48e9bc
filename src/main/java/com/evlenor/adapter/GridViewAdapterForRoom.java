/*
 * Shows the rooms of a house list as text cells in a GridView. Each cell is styled by room status,
 * and a tap on a cell that has a room opens DetailRoomActivity. The constructor copies the given
 * houses into the adapter's own list, so later changes to the caller's list do not show here. The
 * stored context supplies colors and drawables and starts the detail screen. Cells are reused
 * through a holder kept in the view tag.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.model.Area;
import com.evlenor.model.House;
import com.evlenor.tmh.DetailRoomActivity;
import com.evlenor.tmh.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapterForRoom extends BaseAdapter {
    //+++++++++ATTRIBUTE+++++++++//
    List<House> houseList = new ArrayList<>();
    /**
     * Used both for resources while binding and to start the detail activity on tap.
     */
    Context ctx;
    Area intentArea;
    /**
     * Passed through unchanged as the subscribeUrl extra of the detail intent.
     */
    String subscribeUrl;


    //+++++++++Constructor统一构造函数 谁用谁了解+++++++++//
    public GridViewAdapterForRoom(Context ctx, List<House> houseList, Area intentArea, String subscribeUrl) {
        this.ctx = ctx;
        // Copies the elements into the adapter's own list.
        this.houseList.addAll(houseList);
        this.intentArea = intentArea;
        this.subscribeUrl = subscribeUrl;
    }

    @Override
    public int getCount() {
        return houseList.size();
    }

    @Override
    public Object getItem(int i) {
        return houseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View hodlerView;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            hodlerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_for_room, parent, false);
            viewHolder.room = (TextView) hodlerView.findViewById(R.id.room);
            hodlerView.setTag(viewHolder);//只绑定视图
        } else {
            hodlerView = convertView;
            viewHolder = (ViewHolder) hodlerView.getTag();
        }
        // The listener is bound on every call, so a recycled view follows its current position.
        // A row whose room is empty gets no listener.
        if (houseList.get(position) != null && StringUtil.isNotNullOrEmpty(houseList.get(position).getRoom())) {
            viewHolder.room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ctx, DetailRoomActivity.class);
                    i.putExtra("House", houseList.get(position));
                    i.putExtra("roomId", houseList.get(position).getRoomId());
                    i.putExtra("areaName", houseList.get(position).getAreaName());
                    i.putExtra("intentArea", intentArea);
                    i.putExtra("subscribeUrl", subscribeUrl);
                    ctx.startActivity(i);
                }
            });
        } else {
            viewHolder.room.setOnClickListener(null);
            // Setting a listener marks the view clickable, and clearing the listener does not undo
            // that, so clickability is turned off separately.
            viewHolder.room.setClickable(false);
        }
        // A null house skips this block, so the recycled cell keeps the text and colors from its
        // last binding.
        if (houseList.get(position) != null) {
            viewHolder.room.setText(houseList.get(position) != null ? houseList.get(position).getRoom() : "");
            // Status "1" gives a gray background with gray text, and status "0" gives a red
            // background with white text. Any other value, null included, removes the background
            // and keeps the text white.
            if ("1".equals(houseList.get(position).getRoomStatus())) {
                viewHolder.room.setBackground(ctx.getResources().getDrawable(R.drawable.bg_gray_white9));
                viewHolder.room.setTextColor(ctx.getResources().getColor(R.color.gray_frame));
            } else if ("0".equals(houseList.get(position).getRoomStatus())) {
                viewHolder.room.setBackground(ctx.getResources().getDrawable(R.drawable.bg_red7));
                viewHolder.room.setTextColor(ctx.getResources().getColor(R.color.white));
            } else {
                viewHolder.room.setBackground(null);
                viewHolder.room.setTextColor(ctx.getResources().getColor(R.color.white));
            }
        }
        return hodlerView;
    }

    private class ViewHolder {
        private TextView room;
    }

}
