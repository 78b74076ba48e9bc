/*
 * Screen shown after registration, built with data binding. The Click instance bound to the layout
 * handles going to the main tab or joining a company, and span turns the tail of a prompt sentence
 * into a link to company certification. Both join paths pass through User.checkLogin first and
 * finish this screen only when it succeeds. Back returns to MainTab with CLEAR_TOP and SINGLE_TOP
 * and finishes.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evlenor.model.User;
import com.evlenor.service.TopBarUtil;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityWdRegistFinishBinding;
import com.lidroid.xutils.util.LogUtils;

public class WdRegistFinishActivity extends BaseToolbarActivity {
    private ActivityWdRegistFinishBinding binding;
    /**
     * The field initializer runs during construction, so ctx is this activity in every later
     * callback.
     */
    private Context ctx = this;

    @Override
    protected void onView() {
        super.onView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wd_regist_finish);
        binding.setClick(new Click());
        TopBarUtil.setTopStyle(this, R.color.white, true);
        span(binding.pleaseSigningAndJoinIn);
    }

    public void span(TextView textView) {
        // The text is the prompt followed by the link label, and the span covers exactly the
        // label; a 10-character prompt with a 4-character label gives a span from 10 to 14.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.please_signing_and_join_in) + getString(R.string.sign_up_to_join_in));
        builder.setSpan(new ClickableSpan() {
                            // Only the color is set and super is not called, so the default link
                            // underline is not applied.
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //设置文字颜色
                                ds.setColor(getResources().getColor(R.color.sc_blue));
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                LogUtils.i("zzzzzzwidget2");
                                if (User.checkLogin(ctx)) {
                                    Intent intent = new Intent(WdRegistFinishActivity.this, CorporateCertificationActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }, getString(R.string.please_signing_and_join_in).length(),
                getString(R.string.please_signing_and_join_in).length() + getString(R.string.sign_up_to_join_in).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the press color.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(R.color.transparent));
        textView.setText(builder);
    }

    public class Click {
        /**
         * goHomepage does not finish this screen, unlike the join paths and the back button.
         */
        public void goHomepage(View view) {
            //跳转到主界面
            Intent intent = new Intent(WdRegistFinishActivity.this, MainTab.class);
            // SINGLE_TOP reuses MainTab only when it is already at the top of the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        public void joinCompany(View view) {
            LogUtils.i("zzzzzgetJoinStatus6=" + User.getUser().getJoinStatus());
            if (User.checkLogin(ctx)) {
                //加入企业
                LogUtils.i("zzzzzgetJoinStatus5=" + User.getUser().getJoinStatus());
                startActivity(new Intent(WdRegistFinishActivity.this, FindCompanyActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //跳转到主界面
        Intent intent = new Intent(this, MainTab.class);
        // CLEAR_TOP removes activities above an existing MainTab, and SINGLE_TOP hands the intent
        // to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
