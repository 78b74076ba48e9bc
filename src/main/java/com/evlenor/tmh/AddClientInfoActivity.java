/*
 * A form with up to four IntentClientTo records, each bound to one slot of the layout and
 * prefilled with the user id and record id. add reveals the next hidden slot and appends its
 * record to list, and the delete methods hide a slot and remove its record. ok adds slots 1 and 2
 * if they are visible and absent, then sends list in one IntentClientForPort request. After the
 * callback it returns result 1, which the bind screen uses to reload its list.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.android.util.UIUtil;
import com.evlenor.model.IntentClientForPort;
import com.evlenor.model.IntentClientTo;
import com.evlenor.model.User;
import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityAddClientInfoBinding;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * @describe : 添加现场客户窗口
 */

public class AddClientInfoActivity extends BaseToolbarActivity {
    private Context ctx = this;
    /**
     * The records to submit, in the order add and ok appended them. The contains and remove checks
     * rely on IntentClientTo's equals.
     */
    private ArrayList<IntentClientTo> list = new ArrayList<>();
    private ActivityAddClientInfoBinding binding;


    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }

    @Override
    protected void onView() {

        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_client_info);
        TopBarUtil.setBlueGradientForWindow(this, 255, binding.root);

        binding.setAclick(new Click());
        binding.vTitle.setText(getResources().getString(R.string.add_client));
        String recordId = getIntent().getStringExtra("RecordId");
        // Four separate records, one per slot. Each gets the same user id (empty with no user) and
        // the record id from the Intent.
        binding.setIClient1(new IntentClientTo());
        binding.setIClient2(new IntentClientTo());
        binding.setIClient3(new IntentClientTo());
        binding.setIClient4(new IntentClientTo());
        binding.getIClient1().setUserId((User.getUser() != null ? User.getUser().getUserID() : ""));
        binding.getIClient2().setUserId((User.getUser() != null ? User.getUser().getUserID() : ""));
        binding.getIClient3().setUserId((User.getUser() != null ? User.getUser().getUserID() : ""));
        binding.getIClient4().setUserId((User.getUser() != null ? User.getUser().getUserID() : ""));

        binding.getIClient1().setZsRoomRecordId(recordId);
        binding.getIClient2().setZsRoomRecordId(recordId);
        binding.getIClient3().setZsRoomRecordId(recordId);
        binding.getIClient4().setZsRoomRecordId(recordId);


    }

    public class Click {
        public void vBack(View view) {
            finish();
        }

        public void vClose(View view) {
            EventBus.getDefault().post("CLOSE_ACTIVITY");
        }

        public void ok(View view) {
            //选择

            if (binding.intentClient1Root.getVisibility() == View.VISIBLE) {
                if (!list.contains(binding.getIClient1()))
                    list.add(binding.getIClient1());
            }
            if (binding.intentClient2Root.getVisibility() == View.VISIBLE) {
                if (!list.contains(binding.getIClient2()))
                    list.add(binding.getIClient2());
            }
            userInfoComfirm();
        }

        /**
         * Hiding a slot drops its record, so its fields are not sent. The bound record keeps any
         * entered values if add shows the slot again.
         */
        public void delete2(View view) {
            binding.intentClient2Root.setVisibility(View.GONE);
            if (list != null)
                list.remove(binding.getIClient2());
        }

        public void delete3(View view) {
            binding.intentClient3Root.setVisibility(View.GONE);
            if (list != null)
                list.remove(binding.getIClient3());
        }

        public void delete4(View view) {
            binding.intentClient4Root.setVisibility(View.GONE);
            if (list != null)
                list.remove(binding.getIClient4());
        }

        /**
         * Reveals the first hidden slot, checked in the order 2, 3, 4, and appends its record
         * without a contains check. When all three are shown, an info message asks to save first.
         */
        public void add(View view) {
            if (binding.intentClient2Root.getVisibility() == View.GONE) {
                binding.intentClient2Root.setVisibility(View.VISIBLE);
                if (list != null)
                    list.add(binding.getIClient2());
            } else if (binding.intentClient3Root.getVisibility() == View.GONE) {
                binding.intentClient3Root.setVisibility(View.VISIBLE);
                if (list != null)
                    list.add(binding.getIClient3());
            } else if (binding.intentClient4Root.getVisibility() == View.GONE) {
                binding.intentClient4Root.setVisibility(View.VISIBLE);
                if (list != null)
                    list.add(binding.getIClient4());
            } else
                UIUtil.showInfo(ctx, getString(R.string.save_first));
        }
    }


    /**
     * The whole list goes out in one request. The callback shows a toast, sets result 1 so the
     * caller reloads page 1, and then finishes.
     */
    public void userInfoComfirm() {
        IntentClientForPort ptr = new IntentClientForPort();
        ptr.setIntentionalCustomerList(list);

        request(getService(Api.class).addIntentCustomerList(ptr), true, null, (l, o) -> {
            UIUtil.showToast(ctx, getString(R.string.save_success));
            setResult(1, new Intent());
            finish();
        });
    }


    /**
     * Finishes on the shared close string, as the bind screen does, so one close action ends both
     * screens.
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
     * Pairs with the register call in onView, so a destroyed screen receives no more close events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
