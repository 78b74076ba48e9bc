/*
 * Shows up to five HotSale.HostSaleAreaBean entries, each with a picture, name, "TOP n" label and
 * commission text, and opens building detail when a row is tapped. It uses the same role and
 * IsViewCommission rules as SaleNaturallyAdapter, reading User and the preference again on every
 * bind. The constructor's list is kept by reference, so clearData empties the caller's list and
 * then redraws.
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

import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.HotSale;
import com.evlenor.model.User;
import com.evlenor.tmh.R;
import com.evlenor.utils.SystemUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class SaleSurroundingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context ctx;
    List<HotSale.HostSaleAreaBean> datas;

    public void clearData() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public SaleSurroundingAdapter(Context ctx, List<HotSale.HostSaleAreaBean> datas) {
        this.ctx = ctx;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_surrounding, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Child views
        // are found on each bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView projectName = holder.itemView.findViewById(R.id.project_name);
        TextView num = holder.itemView.findViewById(R.id.num);
        ImageView projectIv = holder.itemView.findViewById(R.id.project_iv);
        TextView yong = holder.itemView.findViewById(R.id.yong);
        // Shows the banner drawable when the picture fails to load.
        Glide.with(ctx).load(datas.get(position).getLpPic()).error(ctx.getResources().getDrawable(R.drawable.banner)).into(projectIv);
        projectName.setText(datas.get(position).getAreaname());
        // A null user or role "C" sees the join-store prompt. Role "B" with IsViewCommission
        // stored as "false" sees the ask-manager text. Everyone else sees getYjd, or zwgb when
        // that is null or empty.
        if (User.getUser() != null && (User.getUser() == null || !"C".equals(User.getUser().getRole()))) {
            if (User.getUser() != null && "B".equals(User.getUser().getRole()) && "false".equals(SharedPreferenceUtils.getPrefString(MyApplication.ctx, "IsViewCommission"))) {
                yong.setText(ctx.getString(R.string.please_ask_store_manager_to_understand));
            } else if (User.getUser() != null) {
                if (StringUtil.isNotNullOrEmpty(datas.get(position).getYjd())) {
                    yong.setText(datas.get(position).getYjd());
                } else {
                    yong.setText(ctx.getResources().getString(R.string.zwgb));
                }

            }
        } else {
            yong.setText(ctx.getString(R.string.join_store_to_see_commission));
        }
        // The rank is 1-based with no space: position 0 reads "TOP1".
        num.setText("TOP" + String.valueOf(position + 1));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.goToBuilDetail(ctx, datas.get(position).getAreaid(), datas.get(position).getLpPic(), 15);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never more than five rows. Example: seven entries give 5 and four entries give 4.
        return datas.size() <= 5 ? datas.size() : 5;
    }
}
