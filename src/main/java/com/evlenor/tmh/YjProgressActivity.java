/*
 * Shows a commission log screen as a pull-to-refresh list built from two vlayout sub-adapters: an
 * express row and a single row that hosts a nested CommissionLogAdapter. onView wires the
 * RecyclerView and starts the first load. load calls getCommissionsLog with the intent's KeyId and
 * a city code, and its success callback feeds the response to both adapters. Errors tagged
 * CommissionsLog end the refresh as failed. The log data and the JyType and CommissionAmountString
 * extras only reach the inner adapter once LogAdapter has created its view holder.
 */
package com.evlenor.tmh;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.evlenor.adapter.BaseRecyclerAdapter;
import com.evlenor.adapter.CommissionLogAdapter;
import com.evlenor.model.CommissionLog;
import com.evlenor.model.CommissionLog2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.net.service.YJApi;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

@Inflater(R.layout.refresh_recycler_view)
public class YjProgressActivity extends BaseToolbarActivity {

    @ViewInject(R.id.recycler)
    private RecyclerView recycler;
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;
    private ExpressAdapter mExpressAdapter;
    private LogAdapter mLogAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is only replaced when the Room extra is present and non-empty.
        String mRoomNum = getIntent().getStringExtra("Room");
        if (!TextUtils.isEmpty(mRoomNum))
            setTitle(mRoomNum);
    }

    @Override
    protected void onView() {
        // Adds 15dp of padding on the left and right; top and bottom stay 0.
        int dp15 = UtilTools.dip2px(15);
        recycler.setPadding(dp15, 0, dp15, 0);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recycler.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        mExpressAdapter = new ExpressAdapter();
        adapters.add(mExpressAdapter);
        mLogAdapter = new LogAdapter();
        adapters.add(mLogAdapter);

        // Sub-adapters are laid out in list order, so the express row sits above the log row.
        delegateAdapter.setAdapters(adapters);

        refresh.setBackgroundColor(getResources().getColor(R.color.main_bg_gray));
        // Only pull-down refresh is enabled. A refresh reloads without the progress dialog, and
        // that also tells the callback to end the refresh animation.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            load(false);
        });

        // The first load shows the dialog. Because showDialog is true, the callback does not call
        // finishRefresh for it.
        load(true);
    }

    @Override
    public void otherError(Throwable e, Object tag) {
        // Only a failed commission log request ends the refresh, marked as failed; other tags are
        // left alone here.
        if ("CommissionsLog".equals(tag)) {
            refresh.finishRefresh(false);
        }
    }

    private void load(boolean showDialog) {
        // KeyId is read from the intent on every call, so each refresh reuses the same key, which
        // is also passed to LogAdapter as the record id.
        String keyId = getIntent().getStringExtra("KeyId");
        // The city code is WDTM when UtilTools.isWD() is true, otherwise tmh.
        String city = UtilTools.isWD() ? "WDTM" : "tmh";
        request(getService(YJApi.class).getCommissionsLog(city, keyId), showDialog, "CommissionsLog",
                (CommissionLog2 commissionLog2, Object tag) -> {
                    if (!showDialog)
                        refresh.finishRefresh(true);
                    try {
                        mExpressAdapter.setData(commissionLog2);
                        // isNum is true only when an express number is present, an express message
                        // exists, its state is not "3" and its data list is non-empty. For
                        // example, state "3" with data gives false.
                        boolean isNum = !TextUtils.isEmpty(commissionLog2.getExpressNumber())
                                && commissionLog2.getExpressMessage() != null
                                && !"3".equals(commissionLog2.getExpressMessage().getState())
                                && commissionLog2.getExpressMessage().getData() != null
                                && commissionLog2.getExpressMessage().getData().size() > 0;
                        mLogAdapter.setCommissionLog(commissionLog2.getCommissionLog(), isNum, keyId);
                        // mAdapter is null until LogAdapter has created its view holder; in that
                        // case the JyType and amount extras are not applied.
                        if (mLogAdapter.mAdapter != null) {
                            mLogAdapter.mAdapter.setJyType(getIntent().getStringExtra("JyType"));
                            mLogAdapter.mAdapter.setCommissionAmountString(getIntent().getStringExtra("CommissionAmountString"));
                        }
                    } catch (Exception e) {
                        // Any exception thrown while pushing data into the adapters is printed and
                        // not rethrown.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * A fixed single-row sub-adapter. The row's content comes from the inner CommissionLogAdapter,
     * not from onBindViewHolder.
     */
    private static class LogAdapter extends DelegateAdapter.Adapter<BaseRecyclerAdapter.ViewHolder> {

        CommissionLogAdapter mAdapter;

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yj_progress, viewGroup, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
            // Each new view holder replaces mAdapter, so setCommissionLog always targets the
            // adapter of the most recently inflated row.
            mAdapter = new CommissionLogAdapter();
            mAdapter.setShowTimeAxis(true);
            recyclerView.setAdapter(mAdapter);
            return new BaseRecyclerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder viewHolder, int i) {
        }

        /**
         * Does nothing before the view holder exists. Otherwise it sets the express flag, the list
         * and the record id on the inner adapter, in that order.
         */
        public void setCommissionLog(List<CommissionLog> log, boolean expressMessage, String recordId) {
            if (mAdapter != null) {
                mAdapter.setExNum(expressMessage);
                mAdapter.setNewData(log);
                mAdapter.setMRecordId(recordId);
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 4;
        }
    }

    /**
     * A single-row sub-adapter showing express information from the response.
     */
    private static class ExpressAdapter extends DelegateAdapter.Adapter<ExpressAdapter.ViewHolder> {
        private CommissionLog2 data;

        protected static class ViewHolder extends RecyclerView.ViewHolder {
            protected ViewDataBinding binding;

            public ViewHolder(View item) {
                super(item);
                binding = DataBindingUtil.bind(item);
            }
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yj_progress_express, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // data is non-null and has an express number here, because getItemCount returns 1 only
            // in that case.
            viewHolder.binding.setVariable(2, data);
        }

        @Override
        public int getItemCount() {
            // For example, null data or an empty express number gives 0 rows, which hides the
            // express block.
            return data != null && !TextUtils.isEmpty(data.getExpressNumber()) ? 1 : 0;
        }

        public void setData(CommissionLog2 data) {
            // notifyDataSetChanged makes the row appear or disappear as the result of getItemCount
            // changes.
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return 5;
        }
    }
}
