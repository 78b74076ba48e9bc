/*
 * Runs the settings screen: onView binds the layout, whose buttons call the public methods of
 * Click, and sets the version text, visibility by WeChat binding and role, and the push switch.
 * The "isFx" preference picks the endpoint host, login screen, password-reset mode and product
 * type in several handlers. Unbinding WeChat and leaving the company go out as Volley requests
 * that log the user out when the response checks as a success. The avatar flow chains picking an
 * image, uploading the file, reading the returned address and saving it. While started, the
 * activity listens on EventBus and closes on three event strings.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.util.LogUtil;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.HWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivitySystemSettingBinding;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.QuitCurrentCompanyDialog;
import com.evlenor.view.SwitchButton;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

public class SystemSettingActivity extends BaseToolbarActivity {
    /**
     * Reused only by AlterPwd; other handlers build local intents.
     */
    Intent intent;
    /**
     * The activity itself, used as context by the handlers and the inner Click class.
     */
    private Context ctx = SystemSettingActivity.this;
    ActivitySystemSettingBinding binding;


    @Override
    protected void onView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_setting);
        // Exposes the Click handlers to the layout's click bindings.
        binding.setClick(new Click());
        // The rebind entry and its arrow show only for a user with a WeChat union id.
        if (User.getUser() != null && StringUtil.isNotNullOrEmpty(User.getUser().getUnionid())) {
            binding.bindOtherWechat.setVisibility(View.VISIBLE);
            binding.iv3.setVisibility(View.VISIBLE);
        } else {
            binding.bindOtherWechat.setVisibility(View.GONE);
            binding.iv3.setVisibility(View.GONE);
        }
        binding.appVersion.setText(getResources().getString(R.string.version_name) + "V"
                + SystemUtils.getAppVersion(SystemSettingActivity.this));

        // Only a stored "1" checks the switch, so a missing value shows push as off. The state is
        // set before the listener is attached, so this initial setting cannot trigger it.
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "ifPush"))) {
            binding.pushSwitch2.setChecked(true);
        } else {
            binding.pushSwitch2.setChecked(false);
        }
        // Role "C" hides both arrows, overriding the WeChat check above for iv3, while the rebind
        // entry keeps its visibility.
        if (User.getUser() != null && "C".equals(User.getUser().getRole())) {
            binding.iv2.setVisibility(View.GONE);
            binding.iv3.setVisibility(View.GONE);
        }
        binding.pushSwitch2.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean ischeck) {
                // Turning on resumes and reinitialises JPush and stores "1"; turning off stops it
                // and stores "0", which the next onView reads.
                if (ischeck) {
                    JPushInterface.resumePush(ctx);
                    JPushInterface.init(ctx);
                    SharedPreferenceUtils.setPrefString(ctx, "ifPush", "1");
                } else {
                    JPushInterface.stopPush(ctx);
                    SharedPreferenceUtils.setPrefString(ctx, "ifPush", "0");
                }
            }
        });
    }

    /**
     * 退出微信登录
     */
    private void QuitWx() {
        Map<String, String> map = new HashMap<>();
        if (User.getUser() != null) {
            map.put("UserId", User.getUser().getUserID());
        }
        String saleInterface;
        // Only an explicit "0" selects the _wd host here, so a missing preference uses
        // saleInterface; quitFx defaults to the _wd host instead.
        if ("0".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            saleInterface = Url.saleInterface_wd;
        } else {
            saleInterface = Url.saleInterface;
        }
        if (StringUtil.isNotNullOrEmpty(User.getUser().getUserID())) {
            LogUtil.i("zzzzzzQuitWx_" + "map=" + map);
            BGYVolley
                    .startRequest
                            (ctx
                                    , saleInterface + "/QuitWx"
                                    , UtilTools.getNetMap(ctx, map, true)
                                    , response -> {
                                        LogUtil.i("zzzzzQuitWx_r=" + response);
                                        LogUtil.i("zzzzzQuitWx_p=" + HouseService2.getPackage(response));
                                        // On success the user is logged out and the stored WeChat
                                        // flag is reset to "0".
                                        if (HouseService2.isSuccessForDialog(ctx, response, null)) {
                                            User.logout();
                                            SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");
                                        }
                                    }, error -> {
                                        // Failure toasts tell a missing connection apart from any
                                        // other network error.
                                        if (!HouseService2.isNetworkConnected(ctx)) {
                                            UIUtil.showToast(ctx, getString(R.string.no_network));
                                        } else {
                                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                                        }
                                    });
        }
    }

    /**
     * 退出公司dialog
     */
    private void dialog_quit() {
        String content = "";
        if (WebViewConfig.getConfig() != null) {
            content = WebViewConfig.getConfig().getDeleteAccountTips();
        }
        QuitCurrentCompanyDialog dialog = new QuitCurrentCompanyDialog(this, getString(R.string.exit_the_company), content);
        // The positive button only closes the dialog and posts CLOSE_ACTIVITY, which
        // onEventMainThread turns into finishing this screen; the negative button runs quitFx.
        dialog.setOnPositiveListener(v -> {
            dialog.dismiss();
            EventBus.getDefault().post("CLOSE_ACTIVITY");
        });
        dialog.setOnNegativeListener(v -> {
            dialog.dismiss();
            quitFx();
        });
        dialog.show();
        // Once this is set, back cannot dismiss the dialog, so one of the two buttons must be
        // chosen.
        dialog.setCancelable(false);
    }

    /**
     * 退出当前公司
     */
    private void quitFx() {
        String userId = "";
        Map<String, String> map = new HashMap<>();
        if (User.getUser() != null) {
            userId = User.getUser().getUserID();
        }
        String saleInterface;
        if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
            saleInterface = Url.saleInterface;
        } else {
            saleInterface = Url.saleInterface_wd;
        }
        // Without a user id nothing is sent.
        if (StringUtil.isNotNullOrEmpty(userId)) {
            map.put("UserId", userId);
            BGYVolley
                    .startRequest
                            (ctx
                                    , saleInterface + "/QuitFx"
                                    , UtilTools.getNetMap(ctx, map, true)
                                    , response -> {
                                        // After logout the user goes to FXCodeLoginActivity when
                                        // isFx is "1", otherwise to LoginActivity.
                                        if (HouseService2.isSuccessForDialog(ctx, response, "")) {
                                            if (User.getUser() != null) {
                                                User.logout();
                                                LogUtil.i("zzzzzzLobout4");
                                                Intent intent;
                                                if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                                                    intent = new Intent(ctx,
                                                            FXCodeLoginActivity.class);
                                                } else {
                                                    intent = new Intent(ctx,
                                                            LoginActivity.class);
                                                }
                                                startActivity(intent);
                                            }
                                        }
                                    }, error -> {
                                        if (!HouseService2.isNetworkConnected(ctx)) {
                                            UIUtil.showToast(ctx, getString(R.string.no_network));
                                        } else {
                                            UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                                        }
                                    });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public handlers that the data binding calls with the clicked view.
     */
    public class Click {
        public void AlterPwd(View v) {
            intent = new Intent(ctx, ForgetPwdActivity2.class);
            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                // Marks the reset screen for the "isFx" product only when that preference is "1".
                intent.putExtra("type", "fxType");
            }
            intent.putExtra("TITLE_EXTRA", ctx.getResources().getString(R.string.code_setting));
            startActivity(intent);
        }

        public void BindOtherWechat(View v) {
            UIUtil.showAskDialog(ctx, getString(R.string.if_change_other_wechat),
                    new OnDialogListener() {
                        @Override
                        public void onConfirmClick() {
                            super.onConfirmClick();
                            // QuitWx runs only after the user confirms.
                            QuitWx();
                        }
                    });

        }

        public void QuitAccount(View v) {
            dialog_quit();
        }

        public void PrivacyRight(View v) {
            Intent intent = new Intent(ctx, HWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without a loaded config an empty URL is passed.
            intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getPrivacyProtocol() : "");
            ctx.startActivity(intent);
        }

        public void UserPolicy(View v) {
            Intent intent = new Intent(ctx, HWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("URL", WebViewConfig.getConfig() != null ? WebViewConfig.getConfig().getUserProtocol() : "");
            ctx.startActivity(intent);
        }

        public void logout(View v) {
            UIUtil.showAskDialog(ctx, ctx.getString(R.string.if_logout), new OnDialogListener() {
                @Override
                public void onConfirmClick() {
                    super.onConfirmClick();
                    // The WeChat flag is reset even when no user is logged in; logout itself runs
                    // only for a present user.
                    SharedPreferenceUtils.setPrefString(ctx, "wechat", "0");
                    if (User.getUser() != null) {
                        User.logout();
                    }
                }
            });
        }

        public void changeHeadImg(View v) {
            // Picks an image, uploads it, reads the stored address from the response and saves it
            // as the avatar; an empty upload response stops the chain.
            getCall((t,o) -> {
                if (StringUtil.isNotNullOrEmpty(t)) {
                    String info = analysis(t);
                    uploadUserHeadImg(info);
                }
            });
        }
    }


    public void getCall(BiConsumer<String> call) {
        // Single-image picker; the callback below starts the upload with the caller's consumer.
        GalleryUtil.chooseSing(this, getCallback(call));

    }

    private GalleryCallback getCallback(BiConsumer<String> call) {
        return new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> data) {
                // Only the first picked item is uploaded, and the inverse of its compressed flag
                // is passed to the upload.
                LocalMedia localMedia = data.get(0);
                String path = localMedia.getPath();
                UploadUtil.uploadFile(SystemSettingActivity.this, Url.UPLOADDOCUMENT, new File(path), !localMedia.isCompressed(), call);
            }
        };
    }

    private String analysis(String r) {
        // The "package" field holds a JSON string that is parsed again, e.g.
        // {"package":"{\"info\":\"a.jpg\"}"} yields "a.jpg"; when the inner parse gives null the
        // result is "", which is still passed to uploadUserHeadImg.
        String s = JSON.parseObject(r).getString("package");
        JSONObject object = JSON.parseObject(s);
        if (object != null) {
            return object.getString("info");
        }
        return "";
    }

    public void uploadUserHeadImg(String imgUrl){
        // Product type is "tmh" for isFx "1" and "WDTM" otherwise; without a user, empty ids are
        // sent.
        String productType = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))? "tmh":"WDTM";
        request(getService(Api.class).uploadUserHeadImg(productType, User.getUser()!= null? User.getUser().getUserID() : "",
                User.getUser()!= null? User.getUser().getCompanyID() : "",
                imgUrl),true,null,
                (result, user)-> {
                    UIUtil.showToast(ctx, getString(R.string.save_success));
                });
    }


    /**
     * Called by EventBus on the main thread for string events; CLOSE_ACTIVITY, FHTREFRESHLIST and
     * FHTLOGGOUT finish the screen, and any other string is ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
            case "FHTREFRESHLIST":
                finish();
                break;
            case "FHTLOGGOUT":
                finish();
                break;
            default:
                break;
        }
    }


}
