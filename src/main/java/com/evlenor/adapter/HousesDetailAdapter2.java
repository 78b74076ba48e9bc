/*
 * A RecyclerView adapter shows one Area per row. Each holder looks up its five views once. Binding
 * fills them and stores the Area in holder.bean, and a row click reads that bean to open the
 * building detail page.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.evlenor.model.Area;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 分销楼盘列表：图片、名称、城市区域、价格、佣金，点击进入楼盘详情
 */
public class HousesDetailAdapter2 extends RecyclerView.Adapter<HousesDetailAdapter2.ViewHolder> {
    Context ctx;
    /**
     * The list is kept by reference, not copied.
     */
    List<Area> datas;

    public HousesDetailAdapter2(Context ctx, List<Area> list) {
        this.ctx = ctx;
        this.datas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_housesdetail, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        Area area = datas.get(pos);
        // The click reads this bound Area, not a later lookup by position.
        holder.bean = area;
        // 展示名为空或"null"时用楼盘名
        String showName = area.getShowAreaName();
        holder.area_name.setText(StringUtil.isNotNullOrEmpty(showName) && !"null".equalsIgnoreCase(showName) ? showName : area.getAreaname());
        // For example, realCity "Hangzhou" with a null region gives "Hangzhou " with a trailing
        // space. Region "Xihu" alone gives "Xihu".
        StringBuilder city = new StringBuilder();
        if (isText(area.getRealCity())) city.append(area.getRealCity()).append(" ");
        if (isText(area.getRegion())) city.append(area.getRegion());
        holder.city.setText(city);
        holder.area_interval.setText(isText(area.getAveragePrice()) ? area.getAveragePrice() : "");
        // Only null or empty falls back here. The string "null" is not filtered as it is
        // elsewhere.
        holder.commission.setText(StringUtil.isNotNullOrEmpty(area.getYjd()) ? area.getYjd() : ctx.getString(R.string.zwgb));
        Glide.with(holder.logo).load(area.getLpPic()).error(R.drawable.banner_fx).placeholder(R.drawable.banner_fx).into(holder.logo);
        // Each bind replaces the listener, so a recycled row never keeps an older one. The same
        // holder fills both parameters.
        holder.itemView.setOnClickListener(v -> onChildClick(holder, holder));
    }

    /**
     * "null" matches case-sensitively here, unlike the name check. Whitespace-only text counts as
     * blank, so "  " gives false.
     */
    private static boolean isText(String s) {
        return s != null && !"null".equals(s) && s.trim().length() > 0;
    }

    /**
     * 点击楼盘：进入楼盘详情
     */
    protected void onChildClick(RecyclerView.ViewHolder holder, ViewHolder mHolder) {
        // Subclasses may override this. The default reads the bound bean's id and picture.
        SystemUtils.goToBuilDetail(ctx, mHolder.bean.getAreaid(), mHolder.bean.getLpPic(), 15);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Area bean;
        final ImageView logo;//楼盘图片
        final TextView area_name;//楼盘名称
        final TextView city;//楼盘城市
        final TextView area_interval;//价格
        final TextView commission;//佣金

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.imageView);
            area_name = itemView.findViewById(R.id.area_name);
            city = itemView.findViewById(R.id.city);
            area_interval = itemView.findViewById(R.id.area_interval);
            commission = itemView.findViewById(R.id.wd_promote_commission);
        }
    }
}
