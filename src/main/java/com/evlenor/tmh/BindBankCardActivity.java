/*
 * Lets the user bind a withdrawal bank card for the company to one of two managers. On start it
 * loads the company's LM and PM names and user ids into two checkable views, then loads the
 * current withdrawal card and checks the manager whose id matches the card's user. The card number
 * and bank name can be typed or filled in from a gallery photo that is uploaded for recognition.
 * Sending a code first checks the phone number, then starts a one-second countdown that a Runnable
 * and a TimerHandler pass back and forth. Confirming sends the bind request, posts
 * "CLOSE_ACTIVITY" on EventBus and closes the screen.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.Url;
import com.evlenor.model.Signing;
import com.evlenor.model.User;
import com.evlenor.model.WithdrawalCashBank;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityBindBankCardBinding;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.BankModel;
import wg.lhw.gallery.model.LocalMedia;

public class BindBankCardActivity extends BaseToolbarActivity {


    /**
     * Company info from getCompanyInfo; ok() reads the manager names and ids from it.
     */
    private Signing model;
    ActivityBindBankCardBinding binding;

    private static Context ctx;
    private WithdrawalCashBank withdrawCashBank;

    @Override
    protected void onView() {
        // The binding must exist before the click handler is attached and before any request
        // callback writes to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_bank_card);
        binding.setClick(new Click());
        getCompanyInfo();
        mHandler = new TimerHandler(this);
    }



    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }



    /**
     * 获取企业信息
     */
    public void getCompanyInfo() {
        // With no logged-in user an empty company id is sent. info1Iv is checked by default, so
        // the LM is selected unless the card lookup later picks the PM.
        request(getService(Api.class).getCompanyInfo(User.getUser()!=null?User.getUser().getCompanyID():""), true, null, (s, n) -> {
            if (s!=null){
                model = s;
                binding.info1Iv.setChecked(true);
                binding.info1Iv.setText(s.getLMName()+"  "+model.getLMUserId());
                binding.info2Iv.setText(s.getPMName()+"  "+model.getPMUserId());

                // The PM row is hidden only when the LM name is non-empty and both ids are equal;
                // with an empty LM name both rows stay visible even if the ids match.
                if(StringUtil.isNotNullOrEmpty(s.getLMName())&&s.getLMUserId().equals(s.getPMUserId())){//连锁经理和分店经理为同一个人  隐藏分店经理显示
                    binding.info2Iv.setVisibility(View.GONE);
                }else {
                    binding.info2Iv.setVisibility(View.VISIBLE);
                }
                // The card lookup is chained here so that model is already set when the card's
                // user id is compared with the manager ids.
                getWithdrawCashBank();
            }

        });
    }

    /**
     * 获取提现银行卡信息
     */
    public void getWithdrawCashBank() {
        request(getService(Api.class).getWithdrawCashBank(User.getUser()!=null?User.getUser().getCompanyID():""), true, null, (s, n) -> {
            if (s != null) {
                withdrawCashBank = s;
                binding.paymentAccount.setText(s.getAccountNo());
                binding.paymentName.setText(s.getBankName());

                // If the card's user matches neither manager, the checked state set by
                // getCompanyInfo stays as it is.
                if(model!=null&&StringUtil.isNotNullOrEmpty(model.getLMUserId())&&model.getLMUserId().equals(s.getCardUserId())){
                    binding.info1Iv.setChecked(true);
                    binding.info2Iv.setChecked(false);
                }else if(model!=null&&StringUtil.isNotNullOrEmpty(model.getPMUserId())&&model.getPMUserId().equals(s.getCardUserId())){
                    binding.info2Iv.setChecked(true);
                    binding.info1Iv.setChecked(false);
                }
            }

        });
    }



    public class Click {

        public void back(View view) {
            finish();
        }

        public void info1Check(View view) {
            // The tag acts as a two-state flag: "0" becomes "1" with select2_m, and any other tag,
            // including none, becomes "0" with select1_m. ok() reads isChecked(), not this tag.
            if ("0".equals(binding.info1Iv.getTag())) {
                binding.info1Iv.setTag("1");
                binding.info1Iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.select2_m));
            } else {
                binding.info1Iv.setTag("0");
                binding.info1Iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.select1_m));
            }
        }

        public void info2Check(View view) {
            if ("0".equals(binding.info2Iv.getTag())) {
                binding.info2Iv.setTag("1");
                binding.info2Iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.select2_m));
            } else {
                binding.info2Iv.setTag("0");
                binding.info2Iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.select1_m));
            }
        }

        public void scan(View view) {
            uploadBank();
        }

        public void ok(View view) {
            String lmName = "";
            String lmUserId = "";
            // The LM is taken before the PM when both are checked; with neither checked the
            // request goes out with empty name and user id.
            if(binding.info1Iv.isChecked()){
                lmName = model.getLMName();
                lmUserId = model.getLMUserId();
            }else if(binding.info2Iv.isChecked()){
                lmName = model.getPMName();
                lmUserId = model.getPMUserId();
            }else{
                //未选择需要提现人
            }
            request(getService(Api.class).bindBankCard(
                    binding.paymentName.getText().toString(),//subBank
                    lmName,//userName
                    binding.paymentAccount.getText().toString(),//cardNo
                    lmUserId,//userId
                    User.getUser() != null ? User.getUser().getUserID() : "",
                    binding.verificationCode.getText().toString(),
                    binding.phoneNumber.getText().toString(),//mobileNo
                    User.getUser() != null ? User.getUser().getCompanyID() : ""
            ), true, null, (s, n) -> {
                UIUtil.showToast(BindBankCardActivity.this, getString(R.string.bind_success));
                // Other screens listening on EventBus for this string can close themselves after a
                // successful bind.
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                finish();
            });
        }

        public void getCardSendCode(View view) {
            boolean isMobile;
            // With matches() the whole text must be nine or more digits: "123456789" passes, while
            // "12345678" or "+123456789" is rejected.
            String mobiles = "\\d{9,}$";
            Pattern p = Pattern.compile(mobiles);
            Matcher m = p.matcher(binding.phoneNumber.getEditableText().toString());
            isMobile = m.matches();
            if (!isMobile) {
                UIUtil.showToast(BindBankCardActivity.this, getString(R.string.wrong_format_of_phone_number));
                return;
            }
            request(getService(Api.class).bindCardSendCode(binding.phoneNumber.getEditableText().toString()), true, null, (s, n) -> {
                UIUtil.showToast(BindBankCardActivity.this, getString(R.string.sendcode));
                // On success the countdown starts with its first tick one second later.
                handlerPostDel();
            });


        }
    }



    /**
     * 上传银行卡照片并识别卡号
     */

    private void uploadBank() {
        // The picked image's path is uploaded to Url.Distinguish with the extra form field "Type"
        // = "3". The compress flag is true when the picked file is not already compressed. Only
        // the first selected item is used.
        GalleryUtil.chooseSing(this, 0, 0, false, new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> media) {
                LocalMedia lc = media.get(0);
                UploadUtil.uploadFile(BindBankCardActivity.this, Url.Distinguish, new File(lc.getPath()),
                        !lc.isCompressed(),
                        (result, nonce) -> {
                            bank(result, nonce);
                        }, "Type", "3");
            }
        });
    }


    private void bank(String result, Object nonce) {
        // The "package" key is checked with org.json first, and the same text is then parsed again
        // with fastjson into BankModel. A JSONException is only logged, and the fields keep their
        // old values.
        if (UtilTools.isNotEmptyString(result)) {
            try {
                JSONObject jo = new JSONObject(result);
                String packageResult = jo.optString("package");
                if (UtilTools.isNotEmptyString(packageResult)) {
                    String str = JSON.parseObject(result).getString("package");   //该key返回值是JSONObject或者为空
                    BankModel bankModel = JSON.parseObject(str, BankModel.class);
                    // An empty recognised card number leaves both fields unchanged.
                    if(TextUtils.isEmpty(bankModel.getCard_number())){
                        return;
                    }
                    String cardnumber = bankModel.getCard_number().replace(" ", "");
                    // A null issuer counts as length 0, so the selection call below cannot fail on
                    // null.
                    String bankname = bankModel.getIssuer() == null ? "" : bankModel.getIssuer().replace(" ", "");
                    binding.paymentAccount.setText(bankModel.getCard_number());
                    // The cursor index is the card number's length with spaces removed, while the
                    // field gets the number as returned.
                    binding.paymentAccount.setSelection(cardnumber.length());
                    binding.paymentName.setText(bankModel.getIssuer());
                    binding.paymentName.setSelection(bankname.length());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }




    //计时器
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends message 0. The handler then re-posts this Runnable through
            // handlerPostDel, which makes a one-second loop.
            Message message = mHandler.obtainMessage(0);
            mHandler.sendMessage(message);
        }
    };
    private TimerHandler mHandler;

    //handler 更新UI主线程
    private class TimerHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the activity after it is gone.
         */
        WeakReference<BindBankCardActivity> mWeakReference;
        /**
         * Seconds left. The text shows 59 on the first tick and falls one per tick; at 0 the
         * button is reset, so a full cycle is 60 ticks.
         */
        private int TOTAL_TIME_ESC = 59;

        public TimerHandler(BindBankCardActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BindBankCardActivity activity = mWeakReference.get();
            // Acts only on message 0 while the activity is still referenced.
            if (msg.what == 0 && activity != null && activity.handler != null) {
                // The next tick is scheduled first; when the count reaches zero, the
                // removeCallbacks below cancels that pending post, which ends the loop.
                activity.handlerPostDel();
                activity.binding.getVerificationCode.setEnabled(false);
                activity.binding.getVerificationCode.setText(TOTAL_TIME_ESC + " S");
                activity.binding.getVerificationCode.setBackground(null);
                if (TOTAL_TIME_ESC <= 0) {
                    activity.mHandler.removeCallbacks(activity.mRunnable);
                    activity.binding.getVerificationCode.setEnabled(true);
                    activity.binding.getVerificationCode.
                            setBackground(getResources().getDrawable(R.drawable.bg_blue_white2));
                    activity.binding.getVerificationCode.setText(activity.getString(R.string.get_verification_code));
                    // The counter is reset so that the next code request counts down from 59
                    // again.
                    TOTAL_TIME_ESC = 59;
                } else {
                    TOTAL_TIME_ESC--;
                }
            }
        }
    }


    /**
     * Does nothing once onDestroy has cleared mHandler, so late request callbacks cannot restart
     * the timer.
     */
    public void handlerPostDel() {
        if (mHandler != null) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending tick is removed before the fields are cleared, so no queued Runnable fires
        // against a destroyed activity.
        mHandler.removeCallbacks(mRunnable);
        mHandler = null;
        mRunnable = null;
    }

}
