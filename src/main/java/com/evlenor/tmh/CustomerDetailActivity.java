/*
 * Shows one client's details from the ClientDynamic passed as the "info" extra and fills the bound
 * views. It also copies name, phone and intended project into a ClientPoolViewModel for promotion.
 * The Click handlers offer contacting the client through WeChat or the phone dialer, promoting
 * with the client, going back and closing. While started, the activity listens on EventBus and
 * finishes on "CLOSE_ACTIVITY".
 */
package com.evlenor.tmh;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.model.ClientDynamic;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.model.User;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityClientDetailBinding;
import com.evlenor.view.WechatContactDialog;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

public class CustomerDetailActivity extends BaseToolbarActivity {

    private Context ctx = this;
    private ClientDynamic info;
    private ClientPoolViewModel clientModel;
    private ActivityClientDetailBinding binding;

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onView() {
        // Click is set as the layout's handler object, so the layout can call its methods with the
        // tapped view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_client_detail);
        binding.title.setText(getString(R.string.customer_details));
        binding.setClick(new Click());
        // The "info" extra is required; without it the next calls throw NullPointerException.
        info = (ClientDynamic) getIntent().getSerializableExtra("info");
        clientModel = new ClientPoolViewModel();
        clientModel.setName(info.getNickName());
        clientModel.setTel(info.getTel());
        clientModel.setIntentionProject(info.getAreaName());
        clientModel.setIntentionProjectId(info.getAreaId());
        binding.customerName.setText(info.getNickName());
        binding.chooseArea.setText(info.getAreaName());
        binding.fillInPhoneNumber.setText(info.getTel());
        binding.browseTime2Et.setText(info.getViewTime());
        // An empty or null count shows 0 before the unit string, e.g. "" gives 0 plus the days
        // text, while "3" gives 3 plus the days text.
        binding.days.setText((StringUtil.isNotNullOrEmpty(info.getFindDays()) ? info.getFindDays() : 0) + getString(R.string.days));
        binding.times.setText((StringUtil.isNotNullOrEmpty(info.getViewTimes()) ? info.getViewTimes() : 0) + getString(R.string.times));
        binding.times2.setText((StringUtil.isNotNullOrEmpty(info.getAdviceTimes()) ? info.getAdviceTimes() : 0) + getString(R.string.times));
        Glide.with(this).load(info.getHeadImgUrl()).into(binding.add);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a CLOSE_ACTIVITY posted while the
        // activity is stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //打开微信
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtil.showInfo(ctx, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    public class Click {

        public void back(View view) {
            finish();
        }

        public void share(View view) {
            // The dialog's two callbacks launch WeChat or open the dialer prefilled with "tel:"
            // plus the client's number; ACTION_DIAL does not place the call itself.
            WechatContactDialog GridShareDialogNew = new WechatContactDialog(ctx, "", "",
                    new WechatContactDialog.DiaClickListener() {
                        @Override
                        public void wechatContactClick() {
                            getWechatApi();
                        }

                        @Override
                        public void oneKeyCallClick() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getTel()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果是活动之外的context需要添加NEW_TASK
                            startActivity(intent);
                        }
                    });
            GridShareDialogNew.getWindow().getDecorView().setPadding(0, 0, -3, 0);

            GridShareDialogNew.show();
            GridShareDialogNew.setCancelable(true);

        }

        public void gotoPromote(View view) {
            // Promotion starts only when User.checkLogin returns true, passing the model built in
            // onView.
            if (User.checkLogin(ctx)) {
                ClientPoolActivity.Companion.startPromoteWithClient(ctx, clientModel);
            }

        }

        public void close(View view) {
            // Other subscribed activities, such as CountActivity, also finish on this event, and
            // finish() ends this one directly.
            EventBus.getDefault().post("CLOSE_ACTIVITY");
            finish();
        }
    }

    public void onEventMainThread(String action) {
        String eventType = action;
        // Only an exact "CLOSE_ACTIVITY" string finishes the activity; the equals check guards
        // against other strings with the same hash.
        switch (eventType.hashCode()) {
            case 990658966:
                if (eventType.equals("CLOSE_ACTIVITY")) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
