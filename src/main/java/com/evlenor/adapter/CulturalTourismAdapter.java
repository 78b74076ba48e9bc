/*
 * Shows at most five Area items as cards, each with an image, project name, price and city.
 * onBindViewHolder looks up views by id on each bind and loads the picture with Glide. Tapping a
 * card passes the area id and picture to SystemUtils.goToBuilDetail.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.model.Area;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class CulturalTourismAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Area> datas;
    private Context ctx;
    public CulturalTourismAdapter(Context context,List<Area> areas){
        ctx=context;
        datas=areas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cultural_tourism,parent,false);
        return new RecyclerView.ViewHolder(view) {

        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TextView projectName = holder.itemView.findViewById(R.id.project_name);
        TextView  city = holder.itemView.findViewById(R.id.city);
        ImageView iv = holder.itemView.findViewById(R.id.project_iv);
        TextView price = holder.itemView.findViewById(R.id.price);

        // If loading the picture fails, Glide shows the banner drawable instead, so a card never
        // stays blank on error.
        Glide.with(ctx).load(datas.get(position).getLpPic()).error(ctx.getResources().getDrawable(R.drawable.banner)).into(iv);

        projectName.setText(datas.get(position).getAreaname());
        price.setText(datas.get(position).getConsultPrice());
        city.setText(datas.get(position).getRealCity());
        ConstraintLayout root = holder.itemView.findViewById(R.id.root);
        // The listener reads datas at click time with the position captured at bind time, so it
        // relies on the list being unchanged between binding and the tap.
        root.setOnClickListener((v)->{
            SystemUtils.goToBuilDetail(ctx,datas.get(position).getAreaid(), datas.get(position).getLpPic(), 15);
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count: 8 areas give 5 rows, while 3 areas give 3.
        return datas.size() <= 5 ? datas.size() : 5;
    }


}
