/*
 * Lists express companies in a RecyclerView, one text row per ExpressBean showing its company
 * name. Callers supply the list with setData, which redraws all rows, and register an
 * OnItemClickListener. Each bound row gets an ExpressCompanyClickListener that looks up that item
 * listener when tapped and passes it the row's bean. The HttpResult methods return fixed values:
 * null, null and false.
 */
package com.evlenor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.model.ExpressBean;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class ExpressCompanyRVAdapter extends RecyclerView.Adapter<ExpressCompanyRVAdapter.ECHolder> implements HttpResult {


    private Context mContext;
    private List<ExpressBean> mList;

    /**
     * Returns the adapter's own list, not a copy, so edits through it change the rows without any
     * refresh being requested.
     */
    public List<ExpressBean> getList() {
        return mList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Package-private so ExpressCompanyClickListener can read it at click time; null means taps do
     * nothing.
     */
    OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ExpressBean bean);
    }

    /**
     * Keeps the caller's list by reference, then asks for a full redraw.
     */
    public void setData(List<ExpressBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public ExpressCompanyRVAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ECHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.expresscompany_adapter_item, null, false);
        ECHolder holder = new ECHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ECHolder holder, int position) {
        // Null entries are skipped, so only non-null beans get a name and a click listener.
        ExpressBean bean = mList.get(position);
        if (bean != null) {
            holder.content.setText(bean.getCompanyName());
            holder.content.setOnClickListener(new ExpressCompanyClickListener(this, bean));
        }
    }

    @Override
    public int getItemCount() {
        // A list never set counts as zero rows, so the adapter can be attached before setData.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    /**
     * Empties the list in place, which is the caller's list from setData; no refresh is requested
     * here.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * Looks up the content TextView once when the holder is created, so binding only sets text and
     * listener.
     */
    public static class ECHolder extends RecyclerView.ViewHolder {

        private TextView content;

        public ECHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }
}
