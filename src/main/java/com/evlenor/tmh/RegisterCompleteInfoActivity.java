/*
 * Drives the real-name step of registration. On creation it fills the name and ID fields from the
 * logged-in user and asks the server for the previous registration record; a non-null record
 * reveals the step indicator. Picking an ID card image uploads it for recognition and copies the
 * returned name and number into the fields. Confirming checks the two passwords, posts the form,
 * merges the reply into the stored user after a delay, and opens the online protocol screen.
 * Events are received only between onStart and onStop.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.CompleteInfoRegister;
import com.evlenor.model.IDCardModel;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityRegisterCompleteInfoBinding;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.json.JSONException;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

/**
 * Both this annotation, applied through ViewUtils.inject, and the data binding in onView load the
 * same layout resource.
 */
@ContentView(R.layout.activity_register_complete_info)
public class RegisterCompleteInfoActivity extends BaseToolbarActivity {
    /**
     * Set in onView; every view read and write in this class goes through it.
     */
    private ActivityRegisterCompleteInfoBinding binding;

    /**
     * Comes from the "Tel" extra and is shown in phoneNumber2, which both server requests read
     * back as the phone value.
     */
    private String tel;
    /**
     * These four are copied from the server record in getInfo; Name and UserID are also set from
     * an activity result.
     */
    private String CurStep;
    private String UserID;
    private String Name;
    private String Role;
    private CompleteInfoRegister model;
    private String CstName;
    private String CardId;
    /**
     * Comes from the "CompanyID" extra and is sent with both server requests.
     */
    private String companyID;
    /**
     * The activity itself, used for toasts and preferences inside the lambdas and the delayed
     * runnable.
     */
    Context ctx = this;
    private boolean ifAuthentic = false;

    @Override
    protected boolean isInsertToolBar() {
        // The screen shows its own title view, vTitle, which onView fills.
        return false;
    }

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the password and ID fields out of screenshots and recordings. It is
        // skipped only when a user is logged in and their hand tel equals this one fixed value.
        if (User.getUser() == null || !"13900000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_complete_info);
        // The layout's click handlers call methods on this Click instance.
        binding.setClick(new Click());
        binding.vTitle.setText(getString(R.string.person_info_real_name_authentication));
        tel = getIntent().getStringExtra("Tel");
        companyID = getIntent().getStringExtra("CompanyID");
        LogUtils.i("zzzzzTel=" + tel + ",CompanyID=" + companyID + ",CurStep=" + CurStep);
        if (User.getUser() != null) {
            binding.nameEd.setText(User.getUser().getName());
            // The ID card field is prefilled with the user's UserID value.
            binding.idCardEd.setText(User.getUser().getUserID());
        }
        binding.phoneNumber2.setText(tel);
        // Must come after phoneNumber2 is set, because the request reads the phone number back
        // from that view.
        getPrevRegistMsg();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so onEventMainThread only hears events while the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public class Click {
        /**
         * The dialog offers one option, so index is 0 and the upload sends IdCardType "1" (index +
         * 1). A non-empty picked path is previewed in img before the file is uploaded with Type
         * "2"; the reply goes to idCardUpload.
         */
        public void idCardChoose(View view) {
            UIUtil.showChoiceDialog(getContext(), new String[]{getString(R.string.mainland_resident)}, new OnDialogListener() {
                @Override
                public void onSelect(final int index) {
                    GalleryUtil.chooseSing(RegisterCompleteInfoActivity.this, 0, 0, false, new GalleryCallback() {
                        @Override
                        public void callback(List<LocalMedia> list) {
                            LocalMedia lm = list.get(0);
                            if (UtilTools.isNotEmptyString(lm.getPath())) {
                                binding.img.setVisibility(View.VISIBLE);
                                Glide.with(RegisterCompleteInfoActivity.this).load(lm.getPath()).into(binding.img);
                            }
                            UploadUtil.uploadFile(RegisterCompleteInfoActivity.this, Url.Distinguish, new File(lm.getPath()), !lm.isCompressed(), (result, error) -> idCardUpload(result, error), "Type", "2", "IdCardType", String.valueOf(index + 1));
                        }
                    });
                }
            });
        }

        public void back(View view) {
            finish();
        }

        /**
         * The checks run in order and the first failure toasts and returns. For example, "abc" and
         * "abd" are both non-empty, so they reach the pwd_different toast. Only matching,
         * non-empty passwords reach completeComfirm.
         */
        public void ok(View view) {
            String pwd = StringUtil.getEditTextString(binding.setPwdEd);
            String pwd2 = StringUtil.getEditTextString(binding.confirmPwdEd);
            if (!StringUtil.isNotNullOrEmpty(pwd)) {
                UIUtil.showToast(ctx, getString(R.string.set_pwd2) + getString(R.string.can_not_empty));
                return;
            } else if (!StringUtil.isNotNullOrEmpty(pwd2)) {
                UIUtil.showToast(ctx, getString(R.string.confirm_pwd) + getString(R.string.can_not_empty));
                return;
            } else if (!pwd.equals(pwd2)) {
                UIUtil.showToast(ctx, getString(R.string.pwd_different));
                return;
            }
            completeComfirm();
        }

        public void pwdLook(View view) {
            look(binding.pwdLook, binding.setPwdEd);
        }

        public void pwdLook2(View view) {
            look(binding.pwdLook2, binding.confirmPwdEd);
        }

        /**
         * This post also reaches this activity's own onEventMainThread, so it finishes along with
         * any other subscriber that handles the event.
         */
        public void gobackHomePage(View view) {
            EventBus.getDefault().post("CLOSE_ACTIVITY");
        }
    }


    /**
     * The error argument is ignored. Fields change only when the reply has a non-empty "package"
     * value, which is parsed as an IDCardModel; a JSONException is printed and leaves the fields
     * as they were.
     */
    private void idCardUpload(String result, Object error) {
        LogUtils.i("zzzzzzidCardUpload_result=" + result);
        try {
            if (StringUtil.isNotNullOrEmpty(JSONObjectInjector.JSONObjectInjector(result,
                    "com/evlenor/tmh/RegisterCompleteInfoActivity", "idCardUpload").optString("package"))) {
                person1(JSON.parseObject(JSON.parseObject(result).getString("package"), IDCardModel.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites whatever was prefilled or typed with the recognized name and ID number.
     */
    private void person1(IDCardModel model) {
        binding.nameEd.setText(model.getName());
        binding.idCardEd.setText(model.getId_number());
    }

    /**
     * Builds the query from companyID and the displayed phone number; the reply record goes to
     * getInfo and the error argument is discarded.
     */
    public void getPrevRegistMsg() {
        RealNameAuthentic model = new RealNameAuthentic();
        model.setCompanyID(companyID);
        model.setTel(binding.phoneNumber2.getText().toString());
        request(getService(Api.class).getPrevRegistMsg(model), true, null, (Register, error) -> getInfo(Register));
    }

    /**
     * A null record does nothing. Otherwise the record's fields are stored and every step view is
     * shown, whatever value CurStep holds.
     */
    public void getInfo(CompleteInfoRegister Register) {
        if (Register != null) {
            UserID = Register.getUserID();
            Name = Register.getName();
            Role = Register.getRole();
            CurStep = Register.getCurStep();

            //控制线的长度
            binding.stepLine32.setVisibility(View.VISIBLE);
            binding.stepLine41.setVisibility(View.VISIBLE);
            binding.step4.setVisibility(View.VISIBLE);
            binding.stepLine42.setVisibility(View.VISIBLE);
            binding.stepLine51.setVisibility(View.VISIBLE);
            binding.step5.setVisibility(View.VISIBLE);
            binding.onlineProtocolSupplyment.setVisibility(View.VISIBLE);
            binding.signUpToJoinIn.setVisibility(View.VISIBLE);
            binding.whetherIsTheCompanyLegalPerson.setVisibility(View.VISIBLE);
            binding.legalRg.setVisibility(View.VISIBLE);

            // Gives the step container full width and wrapped height, with 30dp side margins
            // converted to pixels by dip2px.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(UtilTools.dip2px(30), 0, UtilTools.dip2px(30), 0);
            binding.stepCl.setLayoutParams(params);
            binding.stepCl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The password is read again from setPwdEd, which ok has already checked. Name and ID come
     * from the fields, which the user or the ID card recognition may have changed.
     */
    public void completeComfirm() {
        RealNameAuthentic model = new RealNameAuthentic();
        model.setCompanyID(companyID);
        model.setPassword(StringUtil.getEditTextString(binding.setPwdEd));
        model.setTel(binding.phoneNumber2.getText().toString());
        model.setCstName(binding.nameEd.getText().toString());
        model.setCardId(binding.idCardEd.getText().toString());
        request(getService(Api.class).completeComfirm(model), true, null, (result, error) -> {
            // Every successful completion stores "zh" as the language preference before the reply
            // is parsed into a User.
            SharedPreferenceUtils.setPrefString(ctx, "language", "zh");
            User user1 = new Gson().fromJson(result, new TypeToken<User>() {
            }.getType());
            // Runs 800 ms later on the main thread, after the protocol screen is started and
            // CLOSE_ACTIVITY is posted below, so this activity is already finishing when it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    // When the current locale is not Chinese, the refresh event is posted and the
                    // language is switched to match the stored preference.
                    if (!UtilTools.isZh(ctx)) {
                        EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                        UtilTools.selectLanguage(ctx, "zh");
                    }

                    User user0 = User.getUser();
                    if (user0 != null) {
                        // The role is forced to "A". The next four fields are copied only when the
                        // reply holds them: a reply with a null CreditLevel keeps the stored
                        // level. The fields after them are copied even when null.
                        user0.setRole("A");
                        if (user1.getApproveStatus() != null) {
                            user0.setApproveStatus(user1.getApproveStatus());
                        }
                        if (user1.getJoinStatus() != null) {
                            user0.setJoinStatus(user1.getJoinStatus());
                        }
                        if (user1.getCreditLevelValue() != null) {
                            user0.setCreditLevelValue(user1.getCreditLevelValue());
                        }
                        if (user1.getCreditLevel() != null) {
                            user0.setCreditLevel(user1.getCreditLevel());
                        }
                        user0.setHeadImage(user1.getHeadImage());
                        user0.setCompanyID(user1.getCompanyID());
                        user0.setCompanyName(user1.getCompanyName());
                        user0.setCompanyTel(user1.getCompanyTel());
                        user0.setCreditPoints(user1.getCreditPoints());
                        user0.setIsNewDevice(user1.getIsNewDevice());
                        user0.setIsShowPub(user1.getIsShowPub());
                        user0.setIsTwo(user1.getIsTwo());
                        user0.setPassword(user1.getPassword());
                        // The merged user is saved as JSON under "user", but only when a user was
                        // already loaded.
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user0));
                    }
                    EventBus.getDefault().post("FHTREFRESHLIST");
                    EventBus.getDefault().post("FHTLOGINSUCCESS");
                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                }
            }, 800);
            UIUtil.showToast(ctx, getString(R.string.register_success));
            //进入到线上补充入住协议界面
            Intent intent = new Intent(RegisterCompleteInfoActivity.this, OnlineProtocolSupplementActivity.class);
            // The request model goes to the protocol screen only when the yes option is checked;
            // "FromRegist" is always "1".
            if (binding.yes.isChecked()) {
                intent.putExtra("RealNameAuthentic", model);
            }
            intent.putExtra("FromRegist", "1");
            startActivity(intent);
            EventBus.getDefault().post("CLOSE_ACTIVITY");
        });
    }

    public void look(TextView tv, HEditText input) {
        // Tag "0" means the text is hidden: show plain text, swap the icon, and set tag "1". Tag
        // "1" does the reverse. Any other tag, including null, changes nothing but the cursor.
        if ("0".equals(tv.getTag())) {
            tv.setBackground(getResources().getDrawable(R.drawable.pwd_look2));
            //设置为可视的
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            tv.setTag("1");
        } else if ("1".equals(tv.getTag())) {
            tv.setBackground(getResources().getDrawable(R.drawable.pwd_look));
            //设置为密文的
            input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Resetting the typeface keeps the hidden password in the default font once the
            // password input type is set again.
            input.setTypeface(Typeface.DEFAULT);
            tv.setTag("0");
        }
        //光标位置
        Editable etable = input.getText();
        // Keeps the cursor after the last character after each toggle.
        input.setSelection(etable.length());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * EventBus calls this by name on the main thread for every String posted; only CLOSE_ACTIVITY
     * is acted on.
     */
    public void onEventMainThread(String event) {
        if ("CLOSE_ACTIVITY".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1 is handled. Name and UserID come from the
        // result's "CstName" and "CardId" extras, then the record is fetched again; a non-null
        // reply passed to getInfo overwrites both values.
        if (requestCode == 0 && resultCode == 1) {
            ifAuthentic = data.getBooleanExtra("ifAuthentic", false);
            Name = data.getStringExtra("CstName");
            UserID = data.getStringExtra("CardId");
            getPrevRegistMsg();
        }
    }
}
