package com.evlenor.tmh.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.util.UIUtil;
import com.evlenor.adapter.BaseRecyclerAdapter2;
import com.evlenor.frame.Constant;
import com.evlenor.model.ComBody;
import com.evlenor.model.ComMapList;
import com.evlenor.model.User;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.ComDetailsActivity;
import com.evlenor.tmh.DdyActivity;
import com.evlenor.tmh.DyDetailsActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.adapter.DyAdapter;
import com.evlenor.tmh.base.HttpFragment;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.tmh.dialog.RejectDialog;
import com.evlenor.tmh.net.service.YJApi;
import com.evlenor.view.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows commission records through a VirtualLayoutManager and DelegateAdapter. setAdapter builds
 * the sub-adapter chain, and post or setData fills it.
 */
@Inflater(R.layout.refresh_recycler_view)
public class DyFragment extends HttpFragment {
    private ArrayList<ComMapList> mJsJy, mCgJy;
    private DyAdapter mAdapter;
    private BaseRecyclerAdapter2.OnItemClickListener<ComMapList> onItemClickListener;
    private int isClientInfo = -1;
    private SmartRefreshLayout refresh;
    private RecyclerView mRecycler;
    private int CommissionState = 1;
    private ArrayList<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter adapter;
    private String tempRecordId;
    private DyAdapter.TabAdapter mTabAdapter;
    private int curPos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onView(View v) {
        refresh = v.findViewById(R.id.refresh);
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        mRecycler = v.findViewById(R.id.recycler);
        // View type 0 keeps up to 15 spare views and types 1–3 keep one each, so the single-row
        // headers do not hold extra views.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 15);
        pool.setMaxRecycledViews(1, 1);
        pool.setMaxRecycledViews(2, 1);
        pool.setMaxRecycledViews(3, 1);
        mRecycler.setRecycledViewPool(pool);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecycler.setLayoutManager(layoutManager);

        adapter = new DelegateAdapter(layoutManager, true);
        // onView and setAdapter can run in either order, and whichever runs second attaches the
        // chain. Before setAdapter, mAdapters is null and nothing is attached.
        if (mAdapters != null) {
            adapter.setAdapters(mAdapters);
            mRecycler.setAdapter(adapter);
        }
    }

    /**
     * Expects "REFRESH_LIST,<x>,<state>". With state 1, x is parsed as an int, so
     * "REFRESH_LIST,5,1" sets current state 5. Any other state treats x as a record id. A
     * non-numeric field throws NumberFormatException.
     */
    public void onEventMainThread(String event) {
        if (mAdapter != null && event != null) {
            if (event.contains("REFRESH_LIST")) {
                String[] strings = event.split(",");
                if (strings.length > 2) {
                    int state = Integer.parseInt(strings[2]);
                    if (state == 1) {
                        mAdapter.setCurState(Integer.parseInt(strings[1]));
                    } else {
                        if (UtilTools.isWD()) {
                            if (isClientInfo == 0) {
                                mAdapter.changeState(strings[1], state);
                            } else {
                                mAdapter.remove(strings[1]);
                            }
                        } else {
                            if (isClientInfo == 0){
                                mAdapter.changeState(strings[1], state);
                            }
                        }
                    }
                }
            } else if ("COMMISSION_REFRESH_QY".equals(event)) {
                // Acts only when DdyActivity is the target and a row index is pending. Resetting
                // the index to -1 makes a repeated event do nothing.
                if (DdyActivity.class.getCanonicalName().equals(Constant.COMMISSION_TO_CLASS)) {
                    if (Constant.COMMISSION_TO_REFRESH_ITEM > -1) {
                        EventBus mBus = EventBus.getDefault();
                        mBus.post("EVENTBUS_REFRESH_CLIENT_INFO");
                        mBus.post("EVENTBUS_REFRESH_CLIENTS");
                        mAdapter.changeStateAt(Constant.COMMISSION_TO_REFRESH_ITEM, 3);
                        Constant.COMMISSION_TO_REFRESH_ITEM = -1;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void setClientInfo(int clientInfo) {
        isClientInfo = clientInfo;
    }

    public void setOnItemClickListener(BaseRecyclerAdapter2.OnItemClickListener<ComMapList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The chain order is tip (isWD only), tab (only when both strings are non-zero), unread badge
     * (not isWD), and the list last. Each call replaces the previous chain.
     */
    public void setAdapter(@StringRes int tipStr, @StringRes int tabTitle, @StringRes int tabDesc, @DrawableRes int headBg, boolean Divider) {
        mAdapters = new ArrayList<>();
        if (UtilTools.isWD()) {
            DyAdapter.TipAdapter tipAdapter = new DyAdapter.TipAdapter();
            tipAdapter.tipId = tipStr;
            mAdapters.add(tipAdapter);
        }
        if (Divider) {
            mRecycler.addItemDecoration(new DividerDecoration(Color.TRANSPARENT, 10.0F, !UtilTools.isWD()));
        }
        if (tabTitle != 0 && tabDesc != 0) {
            mTabAdapter = new DyAdapter.TabAdapter() {
                @Override
                protected void onItemClick(int viewId) {
                    // curPos stores the clicked view id. R.id.ddy shows mJsJy and any other id
                    // shows mCgJy.
                    curPos = viewId;
                    if (mAdapter != null) {
                        mAdapter.setNewData(viewId == R.id.ddy ? mJsJy : mCgJy);
                        if (!UtilTools.isWD()) {
                            setMsgCount();
                        }
                    }
                }
            };
            mTabAdapter.setStringRes(tabTitle, tabDesc);
            mTabAdapter.mTabBg = headBg;
            mAdapters.add(mTabAdapter);
        }
        if (!UtilTools.isWD()) {
            unreadAdapter = new DyAdapter.FxUnreadAdapter();
            mAdapters.add(unreadAdapter);
        }
        mAdapter = new DyAdapter();
        mAdapter.setBg(headBg);
        mAdapters.add(mAdapter);

        if (adapter != null) {
            adapter.setAdapters(mAdapters);
            mRecycler.setAdapter(adapter);
        }

        // The default click handling applies only when setOnItemClickListener was not called
        // before this method.
        if (onItemClickListener == null) {
            mAdapter.setOnItemClickListener((component, position, dataPosition) -> {
                // Saves dataPosition so that COMMISSION_REFRESH_QY can later mark this row with
                // state 3.
                if (position.getCommissionState() == 2 && "7".equals(position.getCurState())) {
                    Constant.COMMISSION_TO_REFRESH_ITEM = dataPosition;
                    RejectDialog dialog = new RejectDialog(getContext(), position);
                    dialog.show();
                } else {
                    Intent intent;
                    // && binds tighter than ||, so this reads as state 1, or state 2 when isWD.
                    if (position.getCommissionState() == 1 || position.getCommissionState() == 2 && UtilTools.isWD()) {
                        intent = new Intent(getActivity(), DyDetailsActivity.class);
                        if (isClientInfo == 0) {
                            intent.putExtra("RecordId", position.getRecordId());
                        } else {
                            ArrayList<String> mRecordIds = mAdapter.getRecordIds();
                            intent.putStringArrayListExtra("mRecordIds", mRecordIds);
                        }
                        intent.putExtra("CurPosition", dataPosition);
                    } else {
                        intent = new Intent(getContext(), ComDetailsActivity.class);
                        intent.putExtra("CommissionState", position.getCommissionState());
                        intent.putExtra("RecordId", position.getRecordId());
                    }
                    // Overwrites the CommissionState extra set above. State 0 is replaced by the
                    // last requested state, which defaults to 1.
                    intent.putExtra("CommissionState", position.getCommissionState() == 0 ? CommissionState : position.getCommissionState());
                    startActivity(intent);
                }
            });
        } else {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * A null state in body keeps the previous CommissionState. State 2 responses are split through
     * classify; all others are shown as they are.
     */
    public void post(ComBody body) {

        if (body.getCommissionState() != null) {
            CommissionState = body.getCommissionState();
        }
        request(getService(YJApi.class).getCommissionMapList(UtilTools.isWD() ? "WDTM" : "tmh", body), true, null, (data, flag) -> {
            if (CommissionState == 2) {
                classify(data, 0);
            } else {
                mAdapter.setNewData(data);
            }
        });
    }

    public void setData(List<ComMapList> list) {
        classify(list, 1);
        User user = User.getUser();
        request(getService(YJApi.class).getCommissionMsgCount("tmh", user.getCompanyID(), user.getUserID()), false, "getCommissionMsgCount", (response, msg) -> {
            int msgCount = response.getIntValue("MsgCount");
            fxMsgCount = msgCount;
            setMsgCount();
        });
    }

    DyAdapter.FxUnreadAdapter unreadAdapter;
    private int fxMsgCount;

    public void setTempRecordId(String tempRecordId) {
        this.tempRecordId = tempRecordId;
    }

    /**
     * The badge shows 0 while the yjy tab is selected.
     */
    private void setMsgCount() {
        if (unreadAdapter != null) {
            unreadAdapter.setMsgCount(curPos == R.id.yjy ? 0 : fxMsgCount);
        }
    }

    /**
     * A null or empty list leaves the adapter unchanged and shows no progress dialog. The lists
     * are rebuilt on the io thread and the selected tab's list is shown on the main thread (mJsJy
     * stays null if no item matched). The dialog closes on success or error.
     */
    private void classify(List<ComMapList> list, int state) {
        if (list != null && !list.isEmpty()) {
            UIUtil.showProgressDialog(getActivity(), null);
            Observable.create((ObservableEmitter<String> emitter) -> {
                if (mJsJy != null) {
                    this.mJsJy.clear();
                }
                if (mCgJy != null) {
                    this.mCgJy.clear();
                }
                for (ComMapList map : list) {
                    if (classifyIf(state, map)) {
                        if (mJsJy == null) {
                            mJsJy = new ArrayList<>();
                        }
                        mJsJy.add(map);
                    } else {
                        if (mCgJy == null) {
                            mCgJy = new ArrayList<>();
                        }
                        mCgJy.add(map);
                    }
                    // Every item is checked against tempRecordId while the lists are being filled.
                    showFormMsgReject(map);//显示进入到提示驳回对话框
                }
                emitter.onNext("");
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
                mAdapter.setNewData(curPos == R.id.yjy ? mCgJy : mJsJy);
                UIUtil.dismissProgressDialog();
            }).doOnError(throwable -> UIUtil.dismissProgressDialog()).subscribe();
        }
    }

    /**
     * Runs on the io thread. The item was just added, so its index in the partly filled list is
     * also its final index. Tab 0 means mJsJy and tab 1 means mCgJy.
     */
    private void showFormMsgReject(ComMapList map) {
        if (map.getRecordId().equals(tempRecordId)) {
            int index = -1;
            if (mJsJy != null) {
                index = mJsJy.indexOf(map);
            }
            int selectedTab = -1;
            if (index == -1) {
                index = -1;
                if (mCgJy != null) {
                    index = mCgJy.indexOf(map);
                }
                if (index != -1) {
                    selectedTab = 1;
                }
            } else {
                selectedTab = 0;
            }
            Constant.COMMISSION_TO_REFRESH_ITEM = index;
            int finalSelectedTab = selectedTab;
            getActivity().runOnUiThread(() -> {//驳回对话框
                RejectDialog dialog = new RejectDialog(getContext(), map);
                dialog.show();
                // The tab is selected 500 ms after the dialog is shown.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (mTabAdapter != null)
                        mTabAdapter.onSelect(finalSelectedTab);
                }, 500);
            });

            // Clearing the id means only the first matching record opens a dialog.
            tempRecordId = null;
        }
    }

    /**
     * Mode 0 sets every item to state 2 and splits them by JyType. Mode 1 sends states below 2 to
     * mJsJy.
     */
    private boolean classifyIf(int state, ComMapList map) {
        if (state == 0) {
            map.setCommissionState(2);//驳回
            return "即时结佣".equals(map.getJyType());
        } else {
            return map.getCommissionState() < 2;
        }
    }
}
