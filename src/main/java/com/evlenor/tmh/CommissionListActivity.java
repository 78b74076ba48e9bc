/*
 * Lists the commissions for one client and room, and acts either as an online commission list or
 * as a commission log, depending on the Params type. start() serialises Params to JSON into an
 * intent extra, and onCreate parses it back and picks the title from the type and the user's FX
 * flag. Tapping an item opens a detail dialog in online mode or a log dialog in log mode. Dialog
 * actions and the "Commission_Refresh" EventBus event all go through refreshData, which reloads
 * the list and tells the client screens to refresh.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.UIUtil;
import com.evlenor.model.Commission;
import com.evlenor.model.User;
import com.evlenor.tmh.adapter.CommissionAdapter;
import com.evlenor.tmh.base.BaseToolRedActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.dialog.CommissionDetailDialog;
import com.evlenor.tmh.dialog.RejectDialog;
import com.evlenor.tmh.net.RetrofitRequest;
import com.evlenor.view.CommissionLogDialog;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

@Inflater(R.layout.refresh_recycler_view)
public class CommissionListActivity extends BaseToolRedActivity {
    /**
     * This extra key carries Params as a JSON string, not as separate extras.
     */
    private static final String EXTRA_PARAMS = "EXTRA_PARAMS";

    @ViewInject(R.id.recycler)
    private RecyclerView recycler;
    @ViewInject(R.id.refresh)
    private SmartRefreshLayout refresh;
    private CommissionAdapter adapter;

    private Params mParams;

    /**
     * Params has a public no-argument constructor and getters and setters, so fastjson can rebuild
     * it from the JSON string made in start().
     */
    public static class Params {
        private String clientId;
        private String roomId;

        /**
         * JSON without a type value therefore opens the list in online mode.
         */
        private int type = TYPE_ONLINE;

        public Params() {
        }

        public Params(String clientId, String roomId) {
            this.clientId = clientId;
            this.roomId = roomId;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Callers of start() pass these raw values. Any type other than TYPE_LOG behaves like online
     * mode, both for the title and for item clicks.
     */
    private static final int TYPE_ONLINE = 0;
    private static final int TYPE_LOG = 1;

    public static void start(Context context, String clientId, String roomId, int type) {
        Params params = new Params(clientId, roomId);
        params.type = type;
        Intent intent = new Intent(context, CommissionListActivity.class);
        intent.putExtra(EXTRA_PARAMS, JSON.toJSONString(params));
        // FLAG_ACTIVITY_NEW_TASK lets start() be called with a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE blocks screenshots of this window. It is set before super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        try {
            showLogoView();
            // A missing or unparsable extra throws inside the try block, which shows an error
            // toast and finishes the activity.
            mParams = JSON.parseObject(getIntent().getStringExtra(EXTRA_PARAMS), Params.class);
            if (User.getUser() != null) {
                if (User.getUser().isFX) {
                    // Only FX users in log mode get the commission_log2 title. Non-FX users, and a
                    // state with no user at all, get commission_log. Online mode always shows
                    // commission_online.
                    setTitle(mParams.getType() == TYPE_LOG ? R.string.commission_log2 : R.string.commission_online);
                } else {
                    setTitle(mParams.getType() == TYPE_LOG ? R.string.commission_log : R.string.commission_online);
                }
            } else {
                setTitle(mParams.getType() == TYPE_LOG ? R.string.commission_log : R.string.commission_online);
            }

            refresh.setBackgroundColor(getResources().getColor(R.color.main_bg_gray));
        }catch (Exception e){
            UIUtil.showToast(getContext(), "参数错误");
            finish();
        }

        // Registration happens even when parsing fails and the activity finishes, and onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onView() {
        adapter = new CommissionAdapter();
        recycler.setAdapter(adapter);

        // Pull-to-refresh reloads without the progress flag. The first load and event-driven
        // reloads pass true.
        refresh.setOnRefreshListener((RefreshLayout refreshLayout)-> fetchList(false));
        adapter.setOnItemClickListener((view, data, position) -> {
            if(mParams.getType() != TYPE_LOG) {
                showDetail(data);
            }else {
                showLog(data);
            }
        });
        fetchList(true);
    }

    /**
     * EventBus delivers String events to this method on the main thread. "CLOSE_ACTIVITY" closes
     * the screen and "Commission_Refresh" reloads the list and the client screens.
     */
    public void onEventMainThread(String events) {
        if ("CLOSE_ACTIVITY".equals(events)) {
            finish();
        } else if ("Commission_Refresh".equals(events)) {
            refreshData();
        }
    }

    private void refreshData(){
        //刷新拎房佣金列表
        fetchList(true);
        //刷新顾客跟踪
        EventBus.getDefault().post("EVENTBUS_REFRESH_CLIENT_INFO");
        // These two posts ask the other client screens to reload, because a change to a commission
        // also affects them.
        EventBus.getDefault().post("EVENTBUS_REFRESH_CLIENTS");
    }

    private void fetchList(boolean progress) {
        // The request sends the client and room ids from mParams as the "Cstid" and "RoomId"
        // fields. The returned list replaces the adapter's contents through loadComplete, which
        // also receives the refresh layout.
        RetrofitRequest.<ArrayList<Commission>>post(this, "GetCommissionsList", progress, null, new TypeToken<ArrayList<Commission>>() {
        }.getType(), (data, all) -> adapter.loadComplete(refresh, 1, data),
                "Cstid", mParams.clientId,
                "RoomId", mParams.roomId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showDetail(Commission commission) {
        CommissionDetailDialog dialog = new CommissionDetailDialog().setCommission(commission);
        // A commission whose current state is "2" gets no callbacks, so actions in its dialog do
        // not refresh the list.
        if (!"2".equals(commission.getCurState())) {
            dialog.setRun(this::refreshData, this::refreshData);
        }
        dialog.show(getSupportFragmentManager(), "CommissionDetailDialog");
    }

    private void showLog(Commission commission){
        // The log dialog receives a clone of the commission, while the button set-up below reads
        // the original object.
        CommissionLogDialog.Params params = new CommissionLogDialog.Params(mParams.getClientId(),
                mParams.getRoomId(), commission.clone());

        CommissionLogDialog dialog = CommissionLogDialog.Companion.start(getFragmentManager(), params);
        dialog.setOnConfirmListener(this::refreshData)
                .setOnAppealListener(this::refreshData);
        dialog.setPost(() -> {
            // A button status of 0 leaves the button untouched. Status 3 turns it into a red
            // reject button that opens RejectDialog with the reject time, the reason and the
            // contract details. Any other non-zero status turns it into an upload-invoice button
            // that calls jump(). Both buttons dismiss the log dialog after their action.
            int status = commission.getBtnStatus();
            if(status != 0){
                // The button is looked up in the dialog's view when the posted callback runs, and
                // the null check skips it if the view has no tv_btn.
                View v = dialog.mView;
                TextView btn_upload = v.findViewById(R.id.tv_btn);
                if(btn_upload != null){
                    btn_upload.setVisibility(View.VISIBLE);
                    if(status == 3){
                        btn_upload.setBackgroundColor(v.getResources().getColor(R.color.red2));
                        btn_upload.setText(R.string.commission_state_is_reject);

                        btn_upload.setOnClickListener(v1 -> {
                            new RejectDialog(getContext(), commission.getRejectTime(), commission
                                    .getRejectReason(), commission.getContractMsg(), commission
                                    .getCommissionAmount() + "", commission .getRecordId(), commission .getJyType(), false).show();
                            dialog.dismiss();
                        });
                    }else{
                        btn_upload.setText(R.string.upload_invoice);
                        btn_upload.setOnClickListener(v1 -> {
                            jump(commission);
                            dialog.dismiss();
                        });
                    }
                }
            }
        });
    }

    private void jump(Commission commission) {
        // This opens SelectComMethodActivity for the invoice upload, passing the record id, the
        // commission amount and the JyType.
        Intent intent = new Intent(this, SelectComMethodActivity.class);
        intent.putExtra("RecordId", commission.getRecordId());
        intent.putExtra("CommissionAmountString", commission.getCommissionAmount());
        intent.putExtra("JyType", commission.getJyType());
        startActivity(intent);

    }
}
