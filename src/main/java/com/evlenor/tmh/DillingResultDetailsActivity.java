/*
 * Shows the result of a withdrawal, built from the "result", "info", "money" and "nickName" intent
 * extras. The "result" string is unwrapped when it contains "package", parsed into a JSONObject,
 * and its "status" picks a success or failure layout, with "statusDesc" shown on failure. The
 * bound Click.back and the toolbar's DillingResultDetailsClickListener both post "CLOSE_ACTIVITY"
 * on the EventBus and then finish the activity.
 */
package com.evlenor.tmh;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.evlenor.service.HouseService2;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityDillingResultDetailsBinding;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DillingResultDetailsActivity extends BaseToolbarActivity {
    private ActivityDillingResultDetailsBinding binding;

    @Override
    protected void onView() {
        // The layout is set here through data binding, not in setContentView, and the Click
        // handler is bound so the layout's back action reaches Click.back.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dilling_result_details);
        Click click = new Click();
        binding.setClick(click);

        String data = getIntent().getStringExtra("result");
        String info = getIntent().getStringExtra("info");
        String money = getIntent().getStringExtra("money");
        String nickName = getIntent().getStringExtra("nickName");


        try {
            /*******后去后台数据对象打包判断***/
            if (data.contains("package")) {
                // Unwraps the payload with HouseService2.getPackage before parsing whenever the
                // raw text contains "package".
                data = HouseService2.getPackage(data);
            }
            JSONObject json = JSONObjectInjector.JSONObjectInjector(data, "com/evlenor/tmh/DillingResultDetailsActivity", "onView");
            String status_desc = json.optString("statusDesc");
            String status = json.optString("status");
            // Builds the summary: the WeChat label, the nickname in parentheses (empty when the
            // extra is absent, so "()" appears), then info, a space, money and the yuan label.
            binding.withdrawalApplyHasCommitTips.setText(getString(R.string.weChat) + "(" + (nickName == null ? "" : nickName) + ")" + info + " " + money + getString(R.string.yuan));
            // optString returns "" for a missing key, so a response with no "status" falls into
            // the failure branch, as does any value other than "1".
            if ("1".equals(status)) {
                binding.hockBlue2.setBackgroundDrawable(getResources().getDrawable(R.drawable.hock_gray));
                binding.bankProcess.setText(getString(R.string.expect_arrive_within_24_hours));
                binding.bankProcess.setTextColor(getResources().getColor(R.color.gray24));
                binding.bankProcessTips.setVisibility(View.GONE);
                binding.ok.setText(getString(R.string.complete));
            } else {
                binding.hockBlue2.setBackgroundDrawable(getResources().getDrawable(R.drawable.close_red2));
                binding.bankProcess.setText(getString(R.string.withdrawal_fail));
                binding.bankProcess.setTextColor(getResources().getColor(R.color.old_red));
                binding.bankProcessTips.setVisibility(View.VISIBLE);
                binding.bankProcessTips.setText(status_desc);
                binding.ok.setText(getString(R.string.back));
            }
        } catch (JSONException e) {
            // On a parse failure the status views keep their layout defaults and the toolbar
            // listener below is still attached.
            e.printStackTrace();

        }


        try {
            // Kept in its own try so an error while wiring the toolbar cannot undo the status
            // views already set.
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

            toolbar.setNavigationOnClickListener(new DillingResultDetailsClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setContentView() {
        // Only runs view injection, since onView sets the real content view through
        // DataBindingUtil.
        ViewUtils.inject(this);
    }

    @Override
    protected boolean isInsertToolBar() {
        return true;
    }

    public class Click {
        public void back(View view) {
            // Posting "CLOSE_ACTIVITY" before finish lets other EventBus subscribers close along
            // with this screen.
            EventBus.getDefault().post("CLOSE_ACTIVITY");
            finish();
        }
    }
}
