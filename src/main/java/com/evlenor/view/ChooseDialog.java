/*
 * Shows a dialog at the bottom of the screen that lists items of any type by their toString text,
 * with a search box that narrows the list and a cancel button. setNewData keeps the full
 * collection and passes it to the adapter. Each change to the search text either restores that
 * collection or rebuilds the adapter's own list from the items whose text contains the query. A
 * row tap goes to the listener set through setOnItemClick, and then the dialog closes.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.android.util.TextChanger;
import com.evlenor.adapter.BaseRecyclerAdapter;
import com.evlenor.tmh.R;

import java.util.Collection;
import java.util.List;

public class ChooseDialog<T> extends Dialog {
    private Adapter<T> mAdapter;

    public ChooseDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        // The layout is set in the constructor rather than in onCreate, so the views below can be
        // looked up at once.
        setContentView(R.layout.dialog_lhw_choose);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        //recycler view
        RecyclerView recyclerView = findViewById(R.id.recycler);
        mAdapter = new Adapter<>();
        recyclerView.setAdapter(mAdapter);

        EditText etContent = findViewById(R.id.search);
        etContent.addTextChangedListener(new TextChanger() {
            @Override
            public void afterEditChanged(Editable s) {
                // An empty query puts the full collection back into the adapter.
                if (TextUtils.isEmpty(s)) {
                    mAdapter.setNewData(datas);
                } else {
                    // Until setNewData has been called there is nothing to filter, so typing
                    // leaves the list unchanged.
                    if (datas != null) {
                        // The adapter's current list is refilled in place with the matches;
                        // String.contains is case-sensitive and matches anywhere, so "an" keeps
                        // "Nanjing" but not "Anhui".
                        List<T> list = mAdapter.getData();
                        list.clear();
                        for (T data : datas) {
                            if (data.toString().contains(s.toString())) {
                                list.add(data);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        //button
        findViewById(R.id.tvAlertCancel).setOnClickListener(v -> dismiss());
        // Every row tap closes the dialog, whether or not a listener was set.
        mAdapter.setOnItemClickListener((view, item, position) -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(view, item, position);
            }
            this.dismiss();
        });
    }

    public void setOnItemClick(BaseRecyclerAdapter.OnItemClickListener<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void showFirst() {
        super.show();
        //自定义布局宽度
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width becomes 88% of the screen width, truncated to an int: 1080 pixels gives 950.
        // The bottom gravity set in the constructor stays.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f);
        window.setAttributes(lp);
    }

    private BaseRecyclerAdapter.OnItemClickListener<T> onItemClick;

    /**
     * Shows each item as a single text row holding its toString().
     */
    private static class Adapter<T> extends BaseRecyclerAdapter<T> {
        @Override
        protected View mCreateViewHolder(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_hdialog_item_alertbutton, parent, false);
        }

        @Override
        protected void logic(ViewHolder holder, T data, int position) {
            holder.setText(R.id.tvAlert, data.toString());
        }
    }

    /**
     * The unfiltered items that each search starts from; the adapter's list holds only the current
     * matches.
     */
    private Collection<T> datas;

    /**
     * Returns this so the call can be chained after construction.
     */
    public ChooseDialog<T> setNewData(Collection<T> datas) {
        this.datas = datas;
        if (mAdapter != null) {
            mAdapter.setNewData(datas);
        }
        return this;
    }
}
