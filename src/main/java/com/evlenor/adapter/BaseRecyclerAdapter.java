/*
 * A generic RecyclerView adapter base that keeps its own copy of the items and hands the building
 * and binding of data rows to subclasses through mCreateViewHolder and logic. An empty list is
 * shown as one placeholder row of type 1, created by getEmptyView and bound through otherLogic.
 * The add and set methods pick change notifications so that the placeholder swap stays consistent.
 * loadComplete feeds pages from a SmartRefreshLayout into those methods.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wg.lcy.http.Util;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    protected Context ctx;
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> onItemClick;

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the placeholder; otherwise RecyclerView's default type 0 applies unless a
        // subclass overrides this.
        if (data.isEmpty())
            return 1;
        return super.getItemViewType(position);
    }

    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ctx == null) {
            ctx = parent.getContext();
        }
        if (viewType == 1) {
            return new ViewHolder(getEmptyView(parent));
        }
        return new ViewHolder(mCreateViewHolder(parent, viewType));
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only type 0 rows are bound as data; the placeholder and any subclass-defined types go to
        // otherLogic.
        if (viewType == 0) {
            T item = getItem(position);
            logic(holder, item, position);
            if (onItemClick != null) {
                // The listener is set again on each bind, so it reports the item and position from
                // the latest bind.
                holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(v, item, position));
            }
        } else {
            otherLogic(holder, position, viewType);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 1 for an empty list so the placeholder row exists; that row never reaches
        // getItem.
        return data.isEmpty() ? 1 : data.size();
    }

    protected T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(Collection<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public void addData(T item) {
        this.data.add(item);
        // Going from 0 to 1 item keeps the count at 1 but swaps the placeholder for a data row, so
        // an insert notification would not match and a full refresh is used instead.
        if (data.size() == 1) {
            this.notifyDataSetChanged();
        } else {
            this.notifyItemInserted(data.size() - 1);
        }
    }

    public void addData(Collection<T> data) {
        if (data == null || data.isEmpty())
            return;
        int sizeBefore = this.data.size();
        this.data.addAll(data);
        if (sizeBefore == 0) {
            this.notifyDataSetChanged();
        } else {
            // Example: with 10 items and 5 new ones, this is an insert of 5 rows starting at
            // position 10.
            this.notifyItemRangeInserted(sizeBefore, this.data.size() - sizeBefore);
        }
    }

    protected abstract void logic(@NonNull ViewHolder holder, T item, int position);

    protected abstract View mCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    protected void otherLogic(@NonNull ViewHolder holder, int position, int viewType) {

    }

    //------------------------------分页

    protected int mStartOffer = 1;
    private int mPageIndex = mStartOffer;
    public int mPageSize = 10;

    public List<T> getData() {
        return data;
    }

    /**
     * Call this after a page loads. The first page (pageIndex equal to mStartOffer) replaces the
     * data, ends the refresh and re-enables load-more. Later pages end the load-more and are
     * appended only when mPageSize is positive.
     */
    public void loadComplete(SmartRefreshLayout refreshLayout, int pageIndex, Collection<T> data) {
        if (pageIndex == mStartOffer) {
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
        // A null or short page means there is no more data: with mPageSize 10, a page of 7 items
        // turns load-more off.
        if (data == null || (mPageSize > 0 && data.size() < mPageSize))
            refreshLayout.setEnableLoadMore(false);
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    protected View getEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
        // A parent whose height is 0 has not been laid out yet, so sizing is posted to run
        // afterwards; the width of -1 is MATCH_PARENT.
        if (parent.getHeight() == 0)
            parent.post(() -> setEmptyViewSize(view, parent.getHeight(), -1));
        else
            setEmptyViewSize(view, parent.getHeight(), -1);
        view.setClickable(false);
        return view;
    }

    protected void setEmptyViewSize(View parent, int h, int w) {
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        parent.setLayoutParams(layoutParams);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are cached per holder by id; a null lookup is stored as null, so it is searched
         * again on the next call.
         */
        private SparseArray<View> mViews;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mViews = new SparseArray<>(1);
        }

        public <T extends View> T getView(@IdRes int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.append(viewId, view);
            }
            return (T) view;
        }

        public <T extends TextView> T setText(@IdRes int viewId, CharSequence value) {
            TextView view = getView(viewId);
            view.setText(value);
            return (T) view;
        }

        public <T extends ImageView> T setImage(@IdRes int id, Object object) {
            ImageView view = getView(id);
            // Glide is bound to the application, so the load follows the application's lifecycle
            // rather than a screen's.
            Glide.with(Util.getApplication()).load(object).into(view);
            return (T) view;
        }

        public <T extends ImageView> T setImage(@IdRes int id, Object object, int failedImg) {
            ImageView view = getView(id);
            Glide.with(Util.getApplication()).load(object).error(failedImg).into(view);
            return (T) view;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T t, int position);
    }

}
