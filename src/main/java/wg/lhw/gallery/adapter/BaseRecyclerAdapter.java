/*
 * Base RecyclerView adapter that keeps its items in a list, shows one placeholder row from
 * R.layout.empty while the list is empty, and passes each real row to the subclass. View type 1
 * marks the placeholder and type 0 a real item; getItemCount, onCreateViewHolder and
 * onBindViewHolder all branch on that split. Subclasses supply the row view and its binding, and
 * may handle other types through otherLogic.
 */
package wg.lhw.gallery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wg.lhw.gallery.R;

abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> onItemClick;
    protected Context ctx;

    @Override
    public int getItemViewType(int position) {
        // The placeholder uses type 1; otherwise the RecyclerView default type 0 is returned,
        // which onBindViewHolder binds as a real item.
        if (data.isEmpty())
            return 1;
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept in ctx for subclasses that inflate or load images
        // with it.
        if (ctx == null)
            ctx = parent.getContext();
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(getEmptyView(parent)) {
            };
        }
        return new RecyclerView.ViewHolder(mCreateViewHolder(parent, viewType)) {
        };
    }

    protected abstract View mCreateViewHolder(ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            T item = getItem(position);
            logic(holder, item, position);
            // The click listener captures the item of this bind and reads the position when tapped.
            if (null != onItemClick)
                holder.itemView.setOnClickListener(v -> {
                    // The item is the one from this bind, while the position is read at tap time.
                    onItemClick.onItemClick(v, item, holder.getAdapterPosition());
                });
        } else
            otherLogic(holder, position, type);
    }

    protected abstract void logic(RecyclerView.ViewHolder holder, T item, int position);


    protected void otherLogic(RecyclerView.ViewHolder holder, int position, int type) {

    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the placeholder.
        return data.isEmpty() ? 1 : data.size();
    }

    protected T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(Collection<T> data) {
        this.data.clear();
        if (null != data)
            this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(T t) {
        boolean wasEmpty = this.data.isEmpty();
        this.data.add(t);
        // Adding the first item turns the placeholder row into a real one, so the count stays 1
        // and only a full refresh matches; later items are single inserts at the end.
        if (wasEmpty)
            notifyDataSetChanged();
        else
            notifyItemInserted(this.data.size() - 1);
    }

    public void addData(Collection<T> data) {
        if (null == data || data.isEmpty())
            return;
        int start = this.data.size();
        this.data.addAll(data);
        // start == 0 means the placeholder was showing; e.g. adding 3 items to an empty list goes
        // from 1 row to 3, which a range insert of 3 would miscount.
        if (start == 0)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(start, data.size());
    }

    /**
     * Sizes the placeholder to fill the parent, waiting until the parent is laid out when its
     * height is still 0.
     */
    private View getEmptyView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
        if (parent.getHeight() == 0)
            //父布局尚未测量，等布局完成后再设置空视图大小
            parent.post(new Runnable() {
                @Override
                public void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    setEmptyViewSize(v, parent.getHeight(), parent.getWidth());
                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                }
            });
        else
            setEmptyViewSize(v, parent.getHeight(), parent.getWidth());
        v.setClickable(false);
        return v;
    }

    protected void setEmptyViewSize(View v, int height, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Relies on the layout params set by inflating against the parent.
        params.height = height;
        params.width = width;
        v.setLayoutParams(params);
    }
}
