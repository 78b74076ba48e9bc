/*
 * Extends VirtualLayoutAdapter on a given VirtualLayoutManager. It reports zero items, so the
 * manager has no rows to create or bind.
 */
package com.evlenor.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public class MyVirtualLayoutAdapter extends VirtualLayoutAdapter {
    //必须调用超类的构造函数，并且传递VirtualLayoutManager实例
    public MyVirtualLayoutAdapter(@NonNull VirtualLayoutManager layoutManager) {
        // The superclass requires the layout manager it will lay items out with.
        super(layoutManager);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

}
