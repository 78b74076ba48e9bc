/*
 * Drives a withdrawal screen that pays a user's wallet balance out either to a bank card or to
 * WeChat, switching the tab styling, underline and visible rows through setImage and move.
 * onResume inflates the data binding on first use, looks up a WeChat profile by the user's
 * unionid, and loads the withdrawable total. The Click handlers react to taps: ok first asks the
 * server whether the WeChat agreement is signed, then checks the local bind flag, then validates
 * the amount before withCrash submits it. An EventBus subscription from onView to onDestroy lets
 * other screens close this one.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.Aop;
import com.evlenor.frame.Constant;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.CheckIfCompleteSign;
import com.evlenor.model.User;
import com.evlenor.model.WechartInfoModel;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityWithdrawalBinding;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.view.BindClientFirstDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalActivity extends BaseToolbarActivity {
    private ActivityWithdrawalBinding binding;
    /**
     * Latest withdrawable total from getWalletInfo2; stays 0.0 until that request answers, and
     * withdrawalAll copies it into the amount field.
     */
    private double TotalAmount;
    /**
     * Activity context kept so the anonymous listeners can reach it without qualifying
     * WithdrawalActivity.this.
     */
    private Context ctx = this;
    /**
     * One ConstraintSet reused by setImage; each use starts with clone, so no earlier state
     * carries over.
     */
    ConstraintSet constraintSet=new ConstraintSet();
    private String recordId;
    /**
     * Stays empty in this class and is passed as the "info" extra to the result screen.
     */
    String  info="";
    /**
     * The first WeChat profile with a non-blank name returned for the user's unionid; its name
     * goes to the result screen as "nickName".
     */
    private WechartInfoModel entity;
    /**
     * Holds whichever prompt ok showed last, so the okButton callback can dismiss it.
     */
    private BindClientFirstDialog dialog;
    /**
     * Set to true only in onResume when a named WeChat profile is found, and never set back to
     * false in this class; ok sends the user to bind WeChat while it is false.
     */
    private boolean isBindWechart = false;

    @Aop
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onView so EventBus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setContentView() {
        // Only view injection happens here; the real layout is set through DataBindingUtil in
        // onResume, which replaces whatever content this step set up.
        ViewUtils.inject(this);
    }


    @Override
    protected void onView() {

        // Registration enables onEventMainThread, which closes the screen on "CLOSE_ACTIVITY".
        EventBus.getDefault().register(this);
        // Opens the screen on the WeChat tab: the WeChat label styled as selected and the bank
        // rows hidden.
        setImage(1);
    }


    /**
     * Bound to the layout in onResume through binding.setClick; each method is a layout click
     * handler and takes the tapped View.
     */
    public class Click {
        /**
         * Selects the bank-card tab: setImage restyles the layout, then move puts the underline's
         * left and right edges on the bank label.
         */
        public void withdrawToBank(View view) {
            setImage(0);
            move(binding.withdrawToBankCard);
        }

        public void withdrawToWechat(View view) {
            setImage(1);
            move(binding.withdrawToWechat);
        }

        /**
         * Opens the bank card binding screen; no result is read back here.
         */
        public void modify(View view) {
            Intent intent = new Intent(WithdrawalActivity.this, BindBankCardActivity.class);
            startActivity(intent);
        }

        /**
         * Starts WeChat authorization after READ_PHONE_STATE is granted; a denial does nothing
         * further beyond what PermissionUtil shows with the supplied prompt strings.
         */
        public void wxLogin(View view) {
            PermissionUtil.getInstance().checkAndRequestPermission(
                    WithdrawalActivity.this,
                    Manifest.permission.READ_PHONE_STATE,
                    new PermissionUtil.PermissionListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onPermissionGranted() {
                            // Without the WeChat client the auth request cannot be sent, so the
                            // user gets a toast and the flow stops.
                            if (!MyApplication.api.isWXAppInstalled()) {
                                UIUtil.showToast(WithdrawalActivity.this, "您还未安装微信客户端");
                                return;
                            }
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            // The state value identifies this request as a withdrawal bind when
                            // WeChat's response comes back elsewhere in the app; scope
                            // snsapi_userinfo asks for profile access.
                            req.state = Constant.TIXIAN_WEIXIN;
                            MyApplication.api.sendReq(req);
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    },
                    String.format(getResources().getString(R.string.please_allow_read_phone_state_permission), getResources().getString(R.string.app_name)), //拒绝权限提示语句
                    getResources().getString(R.string.ok4),
                    getResources().getString(R.string.no),
                    String.format(getResources().getString(R.string.request_read_phone_state_permission), getResources().getString(R.string.app_name)), //再次申请权限提示语
                    getResources().getString(R.string.ok3),
                    getResources().getString(R.string.no));
        }

        public void withdrawalAll(View view) {
            // String concatenation of a double always adds a decimal part, so a total of 10 shows
            // as "10.0" and 12.5 as "12.5".
            binding.money.setText(TotalAmount + "");
        }

        /**
         * Runs three gates in order, each needing a round trip or a prompt: the server-side
         * signing check, then the local WeChat bind flag, then the amount checks, before withCrash
         * posts the request.
         */
        public void ok(View view) {
            // A missing user still sends the request, with an empty UserId.
            String userId = User.getUser() != null ? User.getUser().getUserID() : "";
            Map<String, String> map = new HashMap<String, String>();
            map.put("UserId", userId);
            BGYVolley.startRequest(WithdrawalActivity.this, true, Url.saleInterface_wd + "/CheckIsCompleteSign",
                    UtilTools.getNetMap(WithdrawalActivity.this, map, true),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The success helper handles a failed response itself, so only a
                            // successful package is parsed into CheckIfCompleteSign.
                            if (HouseService2.isSuccessForDialog(WithdrawalActivity.this, response, null)) {
                                Log.d("TAG", "数据===:" + HouseService2.getPackage(response));
                                CheckIfCompleteSign entity = (CheckIfCompleteSign) JsonUtil.jsonToObject(HouseService2.getPackage(response), CheckIfCompleteSign.class);
                                if (entity != null) {
                                    // An unsigned WeChat agreement blocks everything else; the
                                    // dialog's confirm button opens SignAgreementActivity.
                                    if (!entity.isWXSign()) {
                                        dialog = new BindClientFirstDialog(WithdrawalActivity.this, getString(R.string.tips), getString(R.string.go_to_sign_electric_protocol2), getString(R.string.to_sign), getString(R.string.back), new BindClientFirstDialog.DiaClickListener() {
                                            @Override
                                            public void okButton() {
                                                Intent intent = new Intent(ctx,SignAgreementActivity.class);
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void cancelButton() {
                                            }
                                        });
                                        dialog.show();
                                        // Not cancelable, so the back key cannot close the prompt
                                        // and only its two buttons can.
                                        dialog.setCancelable(false);
                                    } else {
                                        // The bind flag comes from the unionid lookup in onResume,
                                        // so it reflects the state at the last resume, not a fresh
                                        // server check.
                                        if (!isBindWechart) {
                                            dialog = new BindClientFirstDialog(WithdrawalActivity.this, getString(R.string.tips), getString(R.string.go_to_bind_wechart), getString(R.string.to_bind), getString(R.string.back), new BindClientFirstDialog.DiaClickListener() {
                                                @Override
                                                public void okButton() {
                                                    // Same permission-then-WeChat-auth sequence as
                                                    // wxLogin, started from the dialog's confirm button.
                                                    PermissionUtil.getInstance().checkAndRequestPermission(
                                                            WithdrawalActivity.this,
                                                            Manifest.permission.READ_PHONE_STATE,
                                                            new PermissionUtil.PermissionListener() {
                                                                @SuppressLint("MissingPermission")
                                                                @Override
                                                                public void onPermissionGranted() {
                                                                    if (!MyApplication.api.isWXAppInstalled()) {
                                                                        UIUtil.showToast(WithdrawalActivity.this, "您还未安装微信客户端");
                                                                        return;
                                                                    }
                                                                    SendAuth.Req req = new SendAuth.Req();
                                                                    req.scope = "snsapi_userinfo";
                                                                    req.state = Constant.TIXIAN_WEIXIN;
                                                                    MyApplication.api.sendReq(req);
                                                                }

                                                                @Override
                                                                public void onPermissionDenied() {
                                                                }
                                                            },
                                                            String.format(getResources().getString(R.string.please_allow_read_phone_state_permission), getResources().getString(R.string.app_name)), //拒绝权限提示语句
                                                            getResources().getString(R.string.ok4),
                                                            getResources().getString(R.string.no),
                                                            String.format(getResources().getString(R.string.request_read_phone_state_permission), getResources().getString(R.string.app_name)), //再次申请权限提示语
                                                            getResources().getString(R.string.ok3),
                                                            getResources().getString(R.string.no));
                                                }

                                                @Override
                                                public void cancelButton() {
                                                }
                                            });
                                            dialog.show();
                                            dialog.setCancelable(false);
                                        } else {
                                            // An empty amount field is rejected before any
                                            // parsing.
                                            if (!StringUtil.isNotNullOrEmpty(binding.money.getEditableText().toString())) {
                                                UIUtil.showToast(WithdrawalActivity.this, getString(R.string.withdrawal_amount) + getString(R.string.can_not_empty));
                                                return;
                                            } else if (binding.money.getEditableText().toString().trim().length() > 0 && Double.parseDouble(binding.money.getEditableText().toString()) < 1) {
                                                UIUtil.showToast(WithdrawalActivity.this, getString(R.string.please_input_number_bigger_than_1));
                                                return;
                                            } else {
                                                // "0" is the PayAway value sent to the server; the
                                                // bank tab has no separate submit path in this
                                                // class.
                                                withCrash("0");
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                }
            });


        }
    }

    /**
     * Submits the withdrawal with the amount from the field, the user id (empty if no user) and
     * the given payment way; on success it refreshes the wallet elsewhere and opens the result
     * screen.
     */
    private void withCrash(String type) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Reparses the field text here, so the value sent is whatever the field holds at call
        // time, already checked by ok to be at least 1.
        map.put("Amount", Double.parseDouble(binding.money.getText().toString()));
        map.put("UserId", User.getUser() == null ? "" : User.getUser().getUserID());
        map.put("PayAway", type);
        BGYVolley.startRequest(WithdrawalActivity.this, Url.saleInterface_wd + "/WithdrawCash",
                UtilTools.getNetObjectMap(WithdrawalActivity.this, map, true),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        HouseService2.getPackage(response);
                        LogUtils.i("ZzzzzGetIntentArea_r=" + HouseService2.getPackage(response));
                        if (HouseService2.isSuccessForDialog(WithdrawalActivity.this, response, null)) {
                            // Other screens subscribed on EventBus can reload wallet data on this
                            // string.
                            EventBus.getDefault().post("REFRESH_MY_WALLET");
                            Intent intent = new Intent(WithdrawalActivity.this, DillingResultDetailsActivity.class);
                            // The raw server response is passed on as the "result" extra rather
                            // than a parsed object.
                            intent.putExtra("result", response);
                            intent.putExtra("info", info);
                            // The nickname extra is added only when the unionid lookup found a
                            // profile; otherwise the result screen gets no "nickName".
                            if (entity != null) {
                                intent.putExtra("nickName", entity.getName());
                            }
                            // The amount is passed as the field's text, not as the parsed double
                            // sent to the server.
                            intent.putExtra("money",binding.money.getText().toString());
                            startActivity(intent);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!HouseService2.isNetworkConnected(WithdrawalActivity.this)) {
                    UIUtil.showToast(WithdrawalActivity.this, getString(R.string.no_network));
                } else {
                    UIUtil.showToast(WithdrawalActivity.this, getString(R.string.pub_fail_net));
                }
            }
        });
    }

    /**
     * Loads the wallet list through the Retrofit-style Api service and keeps only its total for
     * this screen.
     */
    private void getWalletInfo2(String currentDatePr, int height) {
        // Builds every argument as a string: the year passed in, height as the second value, a
        // fixed "20", and the user id or an empty string.
        request(getService(Api.class).getWalletList("" + currentDatePr, height + "", 20 + "", User.getUser() == null ? "" : User.getUser().getUserID()), true, "", (data, id) -> {
            // The label combines the resource text, the raw double total and a fixed note about
            // the 1 yuan minimum.
            binding.canWithdrawalAmount.setText(getResources().getString(R.string.can_withdrawal_amount) + data.getTotalAmount() + ",最低提现1元");
            TotalAmount = data.getTotalAmount();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Inflates the layout only on the first resume; later resumes reuse the same binding and
        // Click instance.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(WithdrawalActivity.this, R.layout.activity_withdrawal);
            binding.setClick(new Click());
        }
        // The WeChat profile lookup runs only for a user with a non-blank unionid; otherwise the
        // bind label and isBindWechart keep their current values.
        if (User.getUser() != null && (User.getUser().getUnionid() != null) && (User.getUser().getUnionid().trim().length() > 0)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("Unionid", User.getUser().getUnionid());
            BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/GetWxInfoByUnionId",
                    UtilTools.getNetMap(ctx, params, true),

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String r) {
                            String strJson = HouseService2.getPackage(r);
                            LogUtils.i("ZzzzzGetIntentArea_r=" + HouseService2.getPackage(r));
                            if (HouseService2.isSuccessForDialog(ctx, r, null)) {
                                // The package is parsed as a list of profiles; a null or empty
                                // list leaves the screen showing the unbound state.
                                List<WechartInfoModel> infoList = JsonUtil.jsonArrayToObjectList(HouseService2.getPackage(r),
                                        WechartInfoModel.class);
                                if (null != infoList && infoList.size() > 0) {
                                    for (WechartInfoModel model : infoList) {
                                        // Takes the first entry with a non-blank name and stops,
                                        // so later entries are ignored.
                                        if (null != model && null != model.getName() && model.getName().trim().length() > 0) {
                                            entity = model;
                                            binding.haveNotBindWechat.setText(entity.getName());
                                            binding.goToBind.setText(getResources().getString(R.string.reBind));
                                            // From here ok skips the bind prompt and goes straight
                                            // to the amount checks.
                                            isBindWechart = true;
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    if (!HouseService2.isNetworkConnected(ctx)) {
                        UIUtil.showToast(ctx, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                    }
                }
            });
        }
        // Runs on every resume, so the withdrawable total is refreshed after returning from
        // another screen such as the result screen.
        String currentDate = UtilTools.getCurrentDate("yyyy");
        // An empty date string falls back to "0" so the parseInt below does not throw.
        currentDate = StringUtil.isNotNullOrEmpty(currentDate) ? currentDate : "0";
        // The parseInt round trip turns the year string into the same digits, and "0" stays "0"; 1
        // is passed as the height argument.
        getWalletInfo2(Integer.parseInt(currentDate) + "", 1);

    }

    /**
     * Only 0 (bank card) and 1 (WeChat) change anything; any other value leaves the layout as it
     * is.
     */
    public void setImage(int type) {
        switch (type) {
            case 0:
                // Cloning the live layout first keeps every other constraint, so only line0's
                // three connections change when the set is applied back.
                constraintSet.clone(binding.cl);
                constraintSet.connect(R.id.line0, ConstraintSet.TOP, R.id.withdraw_to_bank_card, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.line0, ConstraintSet.LEFT, R.id.withdraw_to_bank_card, ConstraintSet.LEFT);
                constraintSet.connect(R.id.line0, ConstraintSet.RIGHT, R.id.withdraw_to_bank_card, ConstraintSet.RIGHT);
                constraintSet.applyTo(binding.cl);
                // The selected tab is drawn at 16 in bold blue11 and the other at 14 in regular
                // black2; case 1 swaps the two.
                binding.withdrawToBankCard.setTextSize(16);
                binding.withdrawToBankCard.setTypeface(Typeface.DEFAULT_BOLD);
                binding.withdrawToBankCard.setTextColor(getResources().getColor(R.color.blue11));
                binding.withdrawToWechat.setTextSize(14);
                binding.withdrawToWechat.setTypeface(Typeface.DEFAULT);
                binding.withdrawToWechat.setTextColor(getResources().getColor(R.color.black2));
                // The bank rows and the WeChat bind rows are mutually exclusive: each case shows
                // one group and hides the other.
                setVisibility(View.VISIBLE, binding.bankImg, binding.bankName, binding.modify, binding.receiptWithin24Hours);
                setVisibility(View.GONE, binding.referenceBackground, binding.bindIv,binding.haveNotBindWechat,binding.goToBind,binding.arrowRightGray);
                break;
            case 1:
                constraintSet.clone(binding.cl);
                constraintSet.connect(R.id.line0, ConstraintSet.TOP, R.id.withdraw_to_wechat, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.line0, ConstraintSet.LEFT, R.id.withdraw_to_wechat, ConstraintSet.LEFT);
                constraintSet.connect(R.id.line0, ConstraintSet.RIGHT, R.id.withdraw_to_wechat, ConstraintSet.RIGHT);
                constraintSet.applyTo(binding.cl);
                binding.withdrawToBankCard.setTextSize(14);
                binding.withdrawToBankCard.setTypeface(Typeface.DEFAULT);
                binding.withdrawToBankCard.setTextColor(getResources().getColor(R.color.black2));
                binding.withdrawToWechat.setTextSize(16);
                binding.withdrawToWechat.setTypeface(Typeface.DEFAULT_BOLD);
                binding.withdrawToWechat.setTextColor(getResources().getColor(R.color.blue11));
                setVisibility(View.GONE, binding.bankImg, binding.bankName, binding.modify, binding.receiptWithin24Hours);
                setVisibility(View.VISIBLE, binding.referenceBackground, binding.bindIv,binding.haveNotBindWechat,binding.goToBind,binding.arrowRightGray);

                break;
        }
    }

    /*设置view的可见性*/
    public void setVisibility(int visibility, TextView... views) {
        // Applies the same visibility to every view passed in; an empty argument list changes
        // nothing.
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(visibility);
        }
    }

    /*设置line0在底部可以移动*/
    public void move(TextView textView) {
        // Works on line0's existing layout params and sets only its left and right anchors,
        // leaving the top constraint from setImage in place.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.line0.getLayoutParams();
        params.leftToLeft = textView.getId();
        params.rightToRight = textView.getId();
        // Setting the params back is what makes the layout pass use the new anchors.
        binding.line0.setLayoutParams(params);
    }


    /**
     * Tells the base toolbar activity to add its toolbar to this screen.
     */
    @Override
    protected boolean isInsertToolBar() {
        return true;
    }
    /**
     * EventBus delivers String events to this method on the main thread because of its name;
     * strings other than the one handled are ignored.
     */
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "CLOSE_ACTIVITY":
                // Lets another screen close this one by posting "CLOSE_ACTIVITY".
                finish();

                break;
        }
    }
}
