/*
 * Lists intent customers for a record, ten per page from the Api, with keyword search, pull to
 * refresh and load more. The user ticks clients, and ok gathers the ticked rows and asks for
 * confirmation. On confirm it posts a BindCustomerToRoom request, shows a success dialog and
 * reloads page 1. A "CLOSE_ACTIVITY" string posted on EventBus finishes this screen and the
 * add-client screen alike. Leaving returns result code 1.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.android.util.TextChanger;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.evlenor.adapter.AddBindClientAdapter;
import com.evlenor.model.BindCustomerToRoom;
import com.evlenor.model.IntentClient;
import com.evlenor.model.User;
import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityAddBindClientsBinding;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.GrennHookDialog;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 添加现场客户窗口
 */

public class AddBindClientsActivity extends BaseToolbarActivity {
    private Context ctx = this;
    private List<IntentClient> list = new ArrayList<>();
    private AddBindClientAdapter bindAdapter;
    /**
     * Ids of the ticked clients. It is rebuilt on each ok and passed as the id list of the bind
     * request.
     */
    private ArrayList<String> idSelectList = new ArrayList<>();
    private List<IntentClient> selectedList = new ArrayList<>();
    private ActivityAddBindClientsBinding binding;
    private String recordId;
    private String StrId = "";
    private String areaId;
    private int selectNumber = 0;
    /**
     * The 1-based page being requested. Refresh, search and a cleared keyword reset it to 1, and
     * load more increments it.
     */
    private int pageIndex = 1;
    private final int pagesize = 10;

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }


    @Override
    protected void onView() {
        EventBus.getDefault().register(this);
        // FLAG_SECURE blocks screenshots and hides the window in recent apps. It is set for every
        // user, including no user, unless the phone number equals the fixed value.
        if (User.getUser() == null || !"10000000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        recordId = getIntent().getStringExtra("RecordId");
        areaId = getIntent().getStringExtra("areaId");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bind_clients);
        TopBarUtil.setBlueGradientForWindow(this, 255, binding.root);
        binding.setAClick(new BClick());
        binding.vTitle.setText(getString(R.string.bind_client));
        binding.list.setFootTextColor(getResources().getColor(R.color.gray2));
        getCustomerList(1);
        // The adapter wraps the same list instance that getDate reads, so notifyDataSetChanged
        // shows new rows without setting the adapter again.
        bindAdapter = new AddBindClientAdapter(ctx, list);
        binding.list.setAdapter(bindAdapter);
        binding.list.setonRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getCustomerList(pageIndex);
            }
        });
        binding.list.setOnLoadMoreListener(new PullListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                getCustomerList(pageIndex);
            }
        });
        binding.keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    getCustomerList(pageIndex);
                    AppHelper.hideBoard(ctx);
                    return true;
                }
                return false;
            }
        });
        binding.keyword.addTextChangedListener(new TextChanger() {


            @Override
            public void afterEditChanged(Editable s) {
                // Once the keyword is emptied, the refresh start/complete pair cycles the pull
                // header, and page 1 is requested with the now empty keyword.
                if (!StringUtil.isNotNullOrEmpty(binding.keyword.getText().toString())) {
                    binding.list.onRefreshStart();
                    binding.list.onRefreshComplete();
                    pageIndex = 1;
                    getCustomerList(pageIndex);
                }
            }
        });

    }

    /**
     * Back returns result code 1 with an empty Intent, the same as vBack.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        setResult(1, data);
        finish();
    }

    public class BClick {
        public void vBack(View view) {
            Intent data = new Intent();
            setResult(1, data);
            finish();
        }

        /**
         * Every registered activity whose onEventMainThread handles this string finishes, this one
         * included.
         */
        public void vClose(View view) {
            EventBus.getDefault().post("CLOSE_ACTIVITY");
        }

        /**
         * Request code 0 is matched in onActivityResult, which reloads page 1 when this screen
         * returns result 1.
         */
        public void vRight(View view) {
            Intent intent = new Intent(ctx, AddClientInfoActivity.class);
            intent.putExtra("RecordId", recordId);
            startActivityForResult(intent, 0);
        }

        public void ok(View view) {
            //选择
            StrId = "";
            // start each confirmation from the current selection only
            selectNumber = 0;
            selectedList.clear();
            idSelectList.clear();
            String str = "";
            // Selection is stored as the string "true". Names are joined with commas: ticking A
            // and B builds "A,B,", and substring drops the trailing comma before the prompt.
            for (int i = 0, len = list.size(); i < len; i++) {
                if ("true".equals(list.get(i).getIsSelected())) {
                    selectedList.add(list.get(i));
                    idSelectList.add(list.get(i).getIntentCstId());
                    str += list.get(i).getName() + ",";
                    selectNumber++;
                }
            }
            // With nothing ticked, only a toast is shown and no request is sent. The guard also
            // keeps substring from running on an empty str.
            if (selectNumber == 0) {
                UIUtil.showToast(ctx, getString(R.string.select_client_first));
            } else {
                UIUtil.showAskDialog(ctx, String.format(getString(R.string.if_bind), str.substring(0, str.length() - 1)), new OnDialogListener() {
                    @Override
                    public void onConfirmClick() {
                        super.onConfirmClick();
                        BindCustomerToRoom bindCustomerToRoom = new BindCustomerToRoom();
                        // With no signed-in user, an empty user id is sent.
                        bindCustomerToRoom.setUserId((User.getUser() != null ? User.getUser().getUserID() : ""));
                        bindCustomerToRoom.setZsRoomRecordId(recordId);
                        bindCustomerToRoom.setIntentCstIdLsit(idSelectList);
                        bindCustomer(bindCustomerToRoom);
                    }
                });
            }
        }
    }


    /**
     * The pull list receives both the shown list and the new page, with page size 10. After that,
     * list is what is checked and displayed. Every row is then marked unselected, so each load,
     * including the reload after a bind, clears all ticks.
     */
    public void getDate(List<IntentClient> data, Object obj, int pageindex) {
        binding.list.setFootViewContent(list, data, 10, "");
        // An empty result shows the noDate placeholder in place of the list.
        if (null == list || list.size() == 0) {
            binding.noDate.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
            binding.list.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < list.size(); i++) {

                list.get(i).setIsSelected("false");
            }
            selectNumber = 0;
            selectedList.clear();
            binding.noDate.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.VISIBLE);
            bindAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends recordId, the user id (empty if none), page size 10 and page i as strings, plus the
     * current keyword and areaId. The lambda captures i and hands the reply to getDate.
     */
    private void getCustomerList(int i) {
        request(getService(Api.class)
                .getIntentCustomers(recordId, User.getUser() != null ? User.getUser().getUserID() : ""
                        , String.valueOf(pagesize), String.valueOf(i), StringUtil.getEditTextString(binding.keyword), areaId), true, null, (l, o) -> {
            getDate(l, o, i);
        });
    }

    private void bindCustomer(BindCustomerToRoom bindCustomerToRoom) {
        // The callback shows the success dialog, which then reloads page 1 so bound clients drop
        // out of view.
        request(getService(Api.class).bindCustomerToZsRoom(bindCustomerToRoom), true, null, (l, o) -> {
            showOkDialog();
        });
    }

    public void showOkDialog() {
        final GrennHookDialog dialog = new GrennHookDialog(ctx, getString(R.string.bind_success));
        dialog.show();
        // The Handler is tied to the calling thread's Looper. After 1000 ms it dismisses the
        // dialog and requests page 1.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                dialog.dismiss();
                getCustomerList(1);
            }
        }, 1000);
    }


    /**
     * greenrobot EventBus calls this on the main thread for each posted String. Only
     * "CLOSE_ACTIVITY" has an effect.
     */
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    /**
     * Unregistering here pairs with the register call in onView, so a destroyed activity receives
     * no more close events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 from request 0, the add-client screen, triggers a reload of page 1.
        if (resultCode == 1 && requestCode == 0) {
            getCustomerList(1);
        }
    }
}
