/*
 * Shows company search results in a RecyclerView, each row giving the company name and area, with
 * the first occurrence of the search text in the name coloured through a ClickableSpan. Tapping a
 * row opens CompanyDetailActivity with that FindCompany under the extra "CompanyInfo". setData
 * stores the new search text and appends to the current list, or adopts the given one when none is
 * held; clearData empties it and redraws. The Context used for colours and navigation is taken
 * from the parent in onCreateViewHolder.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.constraint.ConstraintLayout;

import com.evlenor.model.FindCompany;
import com.evlenor.model.User;
import com.evlenor.tmh.CompanyDetailActivity;
import com.evlenor.tmh.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class FindCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FindCompany> list;
    private String search;//搜索值
    private Context ctx;

    public FindCompanyAdapter(List<FindCompany> list, String search) {
        this.list = list;
        this.search = search;
    }

    public FindCompanyAdapter() {
    }

    public void clearData() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the no-argument constructor takes no context; the span colour and
        // the row tap both read it.
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_find_company, parent, false);
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract; the row's views are
        // looked up again on each bind.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstraintLayout root = holder.itemView.findViewById(R.id.root);
        TextView companyView = holder.itemView.findViewById(R.id.company);//公司名称
        TextView areaView = holder.itemView.findViewById(R.id.address);//地址

        //处理搜索结果名称高亮
        SpannableStringBuilder style = new SpannableStringBuilder();
        String companyName = list.get(position).getCompanyName();
        style.insert(0, companyName);
        // The span serves for its colour: updateDrawState paints the matched text in sc_blue.
        ClickableSpan clickableSpan = new ClickableSpan() {//点击事件
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ctx.getResources().getColor(R.color.sc_blue));
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        // For name "Acme Trading" and search "Trad", indexOf gives 5, so the span runs from 5 to 9
        // (end exclusive); a search absent from the name gives -1 and adds no span.
        if (0 <= companyName.indexOf(search)) {
            style.setSpan(clickableSpan, companyName.indexOf(search), companyName.indexOf(search) + search.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        companyView.setText(style);
        areaView.setText(list.get(position).getCompanyArea());
        // The lambda captures this bind's position, and the detail page gets the item at that
        // position when tapped.
        root.setOnClickListener(v -> {
            LogUtils.i("zzzzzgetJoinStatus3=" + User.getUser().getJoinStatus());
            Intent intent = new Intent(ctx, CompanyDetailActivity.class);
            intent.putExtra("CompanyInfo", list.get(position));
            ctx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        LogUtils.i("zzzzgetItemCount");
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for every row, so any holder can be reused for any position.
        return 98;
    }


    /**
     * With 10 rows held and 5 passed, 15 rows show; only the first call, with no list yet, keeps
     * the given list by reference.
     */
    public void setData(List<FindCompany> data, String search) {
        this.search = search;
        if (null != list) {
            list.addAll(data);
        } else {
            list = data;
        }
        notifyDataSetChanged();
    }
}
