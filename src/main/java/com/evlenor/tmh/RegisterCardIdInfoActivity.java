/*
 * Collects a user's real name for identity certification, optionally filling it in from an ID card
 * photo, and confirms it with the server. onView binds the click handler, the launching intent and
 * a RealNameAuthentic model, and reads JoinStatus, ifAuthentic and CurStep from the intent; these
 * flags decide whether back navigation may leave the screen. Choosing an ID card photo uploads it
 * for recognition, and idCardUpload writes the recognised name into the name field. The ok handler
 * requires a name. userInfoComfirm then posts it, saves the updated User to preferences, records
 * the protocol agreement and opens the registration-finished screen after a short delay.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.IDCardModel;
import com.evlenor.model.RealNameAuthentic;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityRegisterCardIdInfoBinding;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.ConfirmCardInfoDialog;
import com.evlenor.view.GrennHookDialog;
import com.evlenor.view.PermissionDialog;
import com.bumptech.glide.Glide;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

public class RegisterCardIdInfoActivity extends BaseToolbarActivity {
    Context                 ctx     = this;
    /**
     * True when the launching intent says the user is already authenticated; it lets back
     * navigation finish without completing the flow.
     */
    private boolean         ifAuthentic = false;
    private String          joinStatus;
    private ConfirmCardInfoDialog confirmAgainDialog;
    private ActivityRegisterCardIdInfoBinding binding;
    /**
     * Step value from the intent; "3" also allows leaving, just like ifAuthentic.
     */
    private String CurStep;

    static {
        // Process-wide fastjson setting applied once when the class loads, so it also affects
        // fastjson parsing and serialising elsewhere in the app from then on.
        TypeUtils.compatibleWithJavaBean = true;
    }

    @Override
    protected void setContentView() {
        // Only injects annotated views. The layout itself is set through data binding in onCreate,
        // which stores the generated binding that every handler here uses.
        ViewUtils.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_register_card_id_info);
        // The secure flag keeps the window out of screenshots and non-secure displays, except when
        // the logged-in user's hand tel equals the fixed value compared here.
        if (User.getUser() == null || !"13800000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onView() {
        binding.setVclick(new Click());
        binding.setIntent(getIntent());
        // A fresh model on each launch. Its tel comes from the intent, and its CstName is what
        // userInfoComfirm sends.
        binding.setRealNameAuth(new RealNameAuthentic());
        //设置toolbarTitle
        binding.vTitle.setText(getResources().getString(R.string.person_certify));
        joinStatus = getIntent().getStringExtra("JoinStatus");

        binding.getRealNameAuth().setTel(getIntent().getStringExtra("Tel"));
        ifAuthentic = getIntent().getBooleanExtra("ifAuthentic", false);
        CurStep = getIntent().getStringExtra("CurStep");
    }


    //屏蔽系统的返回键监听
    @Override
    public void onBackPressed() {
        // The system back key leaves only when the user is already authenticated or at step "3".
        // Otherwise an info message asks the user to finish certification.
        if (ifAuthentic || "3".equals(CurStep)) {
            finish();
        } else {
            UIUtil.showInfo(ctx, getString(R.string.finisAuth));
        }
    }

    //其他返回键监听
    public void back() {
        // Asks before leaving. Only the positive button finishes; the negative callback does
        // nothing here.
        PermissionDialog dialogTip0 = new PermissionDialog((Activity) ctx, getString(R.string.do_not_finish_real_name_authentication_process), getString(R.string.cancel),
                getString(R.string.ok2), new PermissionDialog.DiaClickListener() {
            @Override
            public void positiveButton() {
                finish();
            }

            @Override
            public void negativeButton() {
            }
        });
        dialogTip0.setCancel(getString(R.string.cancel));
        dialogTip0.setConfrim(getString(R.string.ok2));
        dialogTip0.show();
    }

    public void userInfoComfirm() {
        // Runs only when the intent carries a UserID extra; without it nothing is sent.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("UserID") != null) {
            String UserID = getIntent().getStringExtra("UserID");
            String Tel = getIntent().getStringExtra("Tel");
            Map<String, String> map = new HashMap();
            map.put("UserID", UserID);
            map.put("CstName", binding.getRealNameAuth().getCstName());

            BGYVolley.startRequest(this, Url.saleInterface_wd + "/UserInfoComfirm",
                    UtilTools.getNetMapLogin(this, map, true),
                    response -> {
                        // On success the cached User, or a new one when none exists, gets the
                        // intent's tel and user id, the entered name, the join status and role
                        // "C". It is then stored as JSON under the "user" preference.
                        if (HouseService2.isSuccess(this, response, null)) {
                            User user = User.getUser();
                            if (user == null) {
                                user = new User();
                            }
                            user.setHandTel(Tel);
                            user.setUserID(UserID);
                            user.setName(binding.getRealNameAuth().getCstName());
                            user.setJoinStatus(joinStatus);
                            user.setRole("C");
                            SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                            //转到协议签署成功界面
                            agreePrivacy();
                            // After 800 ms, switches the app to Chinese if it is not already, then
                            // opens WdRegistFinishActivity; this screen is not finished here.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    MobileDispatcher.CloudwiseThreadStart();
                                    //非中文环境时切换为中文
                                    if (!UtilTools.isZh(ctx)) {
                                        // The refresh event is posted before selectLanguage
                                        // changes the language.
                                        EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                                        UtilTools.selectLanguage(ctx,"zh");
                                    }
                                    User.getUser();
                                    LogUtils.i("zzzzzuser777=" + SharedPreferenceUtils.getPrefString(MyApplication.ctx, "user"));
                                    LogUtils.i("zzzzzgetJoinStatus7=" + User.getUser().getJoinStatus());
                                    LogUtils.i("zzzzzgetuserid777=" + User.getUser().getUserID());

                                    Intent intent = new Intent(ctx, WdRegistFinishActivity.class);
                                    startActivity(intent);
                                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                                }
                            }, 800);
                        }
                        // The progress dialog is dismissed whether or not the response counts as a
                        // success.
                        UIUtil.dismissProgressDialog();
                    },
                    e -> {
                        // Chooses the toast: the no-network message when offline, otherwise a
                        // generic request failure.
                        if (!HouseService2.isNetworkConnected(this)) {
                            UIUtil.showToast(this, getString(R.string.no_network));
                        } else {
                            UIUtil.showToast(this, getString(R.string.pub_fail_net));
                        }
                        UIUtil.dismissProgressDialog();
                    });
        }
    }

    /**
     * Records that the user accepted two protocol codes. The response is only logged and errors
     * are ignored, so registration continues either way.
     */
    private void agreePrivacy() {
        Map<String, Object> map = new HashMap();
        // Identifies the user by id, name and mobile when a user id is available, otherwise by the
        // device code with type "deviceId".
        if (StringUtil.isNotNullOrEmpty(SystemUtils.getUserIdStr())) {
            map.put("type", "userId");
            map.put("userId", SystemUtils.getUserIdStr());
            map.put("userName", SystemUtils.getUserNameStr());
            map.put("mobile", SystemUtils.getUserPhoneStr());
        } else {
            map.put("type", "deviceId");
            map.put("userId", UtilTools.getOnlyCode(ctx));
        }
        String[] Code = {"FHTMH001","FHTMH002"};
        map.put("protocolCodeList", Code);
        // Uses the Object-valued net map, which here holds a String array as well as strings.
        BGYVolley.startRequest(ctx, Url.saleInterface_wd + "/ProtocolUserRecord", UtilTools.getNetObjectMap(ctx,
                map, true), new Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i("ztemp=" + HouseService2.getPackage(response));
                LogUtils.i("zzzzzRgScrollList_map=" + map);

            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }
        });
    }

    /**
     * Shows the success dialog, then after one second closes it, returns result code 1 with
     * ifAuthentic true to the caller, and finishes.
     */
    public void showOkDialog() {
        GrennHookDialog grennHookDialog = new GrennHookDialog(ctx, "");
        grennHookDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MobileDispatcher.CloudwiseThreadStart();
                grennHookDialog.dismiss();
                Intent mIntent = new Intent();
                mIntent.putExtra("ifAuthentic", true);
                setResult(1, mIntent);
                finish();
                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
            }
        }, 1000);

    }

    /**
     * Goes straight to the server confirmation; no dialog is shown.
     */
    public void showConfirmDialog() {
        userInfoComfirm();
    }


    private void idCardUpload(String res, Object tag) {
        try {
            // Fills the name only when the upload response has a non-empty package; that package
            // is then parsed again with fastjson into an IDCardModel. A JSONException is printed
            // and the field is left unchanged. The tag is not used.
            if(StringUtil.isNotNullOrEmpty(JSONObjectInjector.JSONObjectInjector(res, "com/evlenor/tmh/RegisterCardIdInfoActivity", "idCardUpload").optString("package"))){
                IDCardModel idCardModel = JSON.parseObject(JSON.parseObject(res).getString("package"), IDCardModel.class);
                person1(idCardModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void person1(IDCardModel ic) {
        // Only the recognised name is copied; other card fields are not used.
        binding.nameEd.setText(ic.getName());
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    /**
     * Data-binding handler object set in onView; the layout's views call its methods.
     */
    public class Click {

        public void vBack(View view) {
            // Same leave rule as the system back key.
            if (ifAuthentic || "3".equals(CurStep)) {
                finish();
            } else {
                UIUtil.showInfo(ctx, getString(R.string.finisAuth));
            }
        }

        public void idCardChoose(View view) {
            // A single option, so position is 0 and IdCardType is sent as "1".
            String[] data = new String[]{getString(R.string.mainland_resident)};
            UIUtil.showChoiceDialog(getContext(), data, new OnDialogListener() {
                @Override
                public void onSelect(int position) {
                    //调用相册 初始化选择方式
                    GalleryUtil.chooseSing(RegisterCardIdInfoActivity.this, 0, 0, false, new GalleryCallback() {
                        @Override
                        public void callback(List<LocalMedia> medias) {
                            // Only the first selected item is used.
                            LocalMedia localMedia = medias.get(0);
                            // The preview appears only for a non-empty path, but the upload below
                            // starts in either case.
                            if (UtilTools.isNotEmptyString(localMedia.getPath())) {
                                binding.img.setVisibility(View.VISIBLE);
                                Glide.with(RegisterCardIdInfoActivity.this).load(localMedia.getPath()).into(binding.img);
                            }
                            // Asks for compression only when the gallery has not already
                            // compressed the file. The form fields are Type "2" and IdCardType
                            // position + 1, and the response goes to idCardUpload.
                            UploadUtil.uploadFile(RegisterCardIdInfoActivity.this, Url.Distinguish, new File(localMedia.getPath()), localMedia.isCompressed() ? false : true, (res, tag) -> {
                                RegisterCardIdInfoActivity.this.idCardUpload(res, tag);
                            }, "Type", "2", "IdCardType", String.valueOf(position + 1));
                        }
                    });
                }
            });
        }

        public void ok(View view) {
            // A blank name stops here with a toast; otherwise the name goes to the server
            // confirmation.
            if (!StringUtil.isNotNullOrEmpty(StringUtil.getEditTextString(binding.nameEd))) {
                UIUtil.showToast(ctx, getString(R.string.fill_in_client_name2));
                return;
            }
            showConfirmDialog();

        }
    }
}
