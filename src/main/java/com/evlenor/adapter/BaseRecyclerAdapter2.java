/*
 * A base adapter for one section of a vlayout DelegateAdapter: subclasses build and bind data rows
 * through mCreateViewHolder and logic, and an empty list is shown as one placeholder row of type
 * 1. The placeholder's text and image come from mEmptyContent and mEmptyImgId, which are read when
 * that row is created. The add, remove and paging methods choose notifications that keep the
 * placeholder swap consistent. The holder caches child views and adds helpers for text and
 * visibility.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evlenor.tmh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseRecyclerAdapter2<T> extends DelegateAdapter.Adapter<BaseRecyclerAdapter2.ViewHolder> {

    protected Context ctx;
    protected ArrayList<T> data = new ArrayList<>();
    private OnItemClickListener<T> listener;
    public int mStartOffer = 1;
    public int mPageSize = 10;
    protected int mPageIndex = mStartOffer;
    /**
     * Text for the empty row; left unused when null or empty.
     */
    protected String mEmptyContent;
    /**
     * Drawable resource shown above the empty text; 0 keeps the layout's own look.
     */
    protected int mEmptyImgId;


    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty())
            return 1;
        return 0;
    }

    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ctx == null)
            ctx = parent.getContext();
        if (viewType == 1)
            return new ViewHolder(getEmptyView(parent)) {
            };
        return new ViewHolder(mCreateViewHolder(parent, viewType)) {
        };
    }


    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The placeholder has no item behind it and needs no binding.
        if (itemViewType == 1)
            return;
        T item = getItem(position);
        logic(holder, item, position);
        if (listener != null)
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, item, position));

    }

    @Override
    public int getItemCount() {
        return data.isEmpty() ? 1 : data.size();
    }

    protected T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(Collection<T> data) {
        this.data.clear();
        if (data != null)
            this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(T data) {
        this.data.add(data);
        if (this.data.size() == 1)
            notifyDataSetChanged();
        else
            notifyItemInserted(this.data.size() - 1);
    }

    public void addData(Collection<T> data) {
        if (data == null || data.isEmpty())
            return;
        int sizeBefore = this.data.size();
        this.data.addAll(data);
        if (sizeBefore == 0)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(sizeBefore, this.data.size() - sizeBefore);
    }

    public void removeAt(int position) {
        if (position > -1 && position < data.size()) {
            data.remove(position);
            // Removing the last item brings the placeholder back, so the count stays at 1 and a
            // full refresh replaces the remove notification.
            if (data.isEmpty())
                notifyDataSetChanged();
            else
                notifyItemRemoved(position);
        }
    }

    public int getDataSize() {
        return data.size();
    }

    protected View getEmptyView(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
        // Relies on the empty layout's first child being the TextView that carries both the text
        // and the image.
        TextView tv = (TextView) view.getChildAt(0);
        if (mEmptyImgId != 0) {
            final Drawable drawable = ctx.getResources().getDrawable(mEmptyImgId);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's own size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(null, drawable, null, null);
        }
        if (!TextUtils.isEmpty(mEmptyContent))
            tv.setText(mEmptyContent);
        // Until the parent has been laid out its size is 0, so sizing is posted to run afterwards;
        // the width here is the parent's measured width, not MATCH_PARENT.
        if (parent.getHeight() == 0) {
            parent.post(() -> setEmptyViewSize(view, parent.getHeight(), parent.getWidth()));
        } else
            setEmptyViewSize(view, parent.getHeight(), parent.getWidth());
        view.setClickable(false);
        return view;
    }

    protected void setEmptyViewSize(View view, int h, int w) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        view.setLayoutParams(layoutParams);
    }

    public void loadComplete(SmartRefreshLayout refreshLayout, int pageIndex, Collection<T> data) {
        // Page 1 counts as the first page: it ends the refresh, replaces the data and re-enables
        // load-more. Any other page is appended only when mPageSize is positive.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh(true);
            setNewData(data);
            if (mPageSize > 0) {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            if (mPageSize > 0) {
                refreshLayout.finishLoadMore(true);
                addData(data);
            }
        }
        mPageIndex = pageIndex;
        // No list at all, or fewer items than a full page, turns load-more off; with mPageSize 10,
        // a page of 4 ends paging.
        if (data == null || (mPageSize > 0 && data.size() < mPageSize))
            refreshLayout.setEnableLoadMore(false);
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    protected abstract void logic(@NonNull ViewHolder holder, T item, int position);

    protected abstract View mCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t, int position);
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cache starts empty and grows as getView finds views by id.
            views = new SparseArray<>(0);
        }

        /**
         * Clears the text, then appends each non-null part in order: setText(id, "A", null, "B")
         * shows "AB", and with no parts the view stays empty.
         */
        public TextView setText(int id, CharSequence... value) {
            TextView textView = getView(id);
            textView.setText("");
            if (value != null) {
                for (CharSequence s : value) {
                    if (s != null)
                        textView.append(s);
                }
            }
            return textView;
        }

        /**
         * The int is a string resource id, not a number to display.
         */
        public TextView setText(int id, int value) {
            TextView textView = getView(id);
            textView.setText(value);
            return textView;
        }

        public <V extends View> V getView(int id) {
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.append(id, v);
            }
            return (V) v;
        }

        /**
         * Ids with no matching view are skipped.
         */
        public void setVisibility(int visibility, @IdRes int... id) {
            for (int i : id) {
                View v = getView(i);
                if (v != null)
                    v.setVisibility(visibility);
            }
        }


    }
}
