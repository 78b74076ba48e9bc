/*
 * Serves as the base for sections of a vlayout DelegateAdapter that each hold exactly one item of
 * a fixed view type. Subclasses set the protected helper to choose the section layout, and may
 * override onCreateView or onMyCreateViewHolder to build or prepare the view. Binding is left to
 * onBindViewHolder.
 */
package com.evlenor.tmh.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class BaseHomeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private int itemType;
    private int layoutId;
    /**
     * Stays null unless a subclass assigns it, and onCreateLayoutHelper returns it as is.
     */
    protected LayoutHelper helper;

    public BaseHomeAdapter(int itemType, int layoutId, RecyclerView.RecycledViewPool pool) {
        this.itemType = itemType;
        this.layoutId = layoutId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = onCreateView(viewGroup, i);
        onMyCreateViewHolder(view);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    protected void onMyCreateViewHolder(View view) {

    }

    protected View onCreateView(@NonNull ViewGroup viewGroup, int i) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

}
