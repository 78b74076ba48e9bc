/*
 * Lets a logged-in user confirm their real name and ID card number, either typed or filled from a
 * scanned ID card photo, and saves them to the server. onView pre-fills the name from the cached
 * User and remembers its user ID. The scan button picks an image, uploads it for recognition, and
 * idCardUpload copies the recognised name and number into the form. The OK button validates both
 * fields, then updateInfo sends them to one of two endpoints. On success it updates and re-saves
 * the cached User, broadcasts a list refresh and closes.
 */
package com.evlenor.tmh;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.util.AppHelper;
import com.android.util.OnDialogListener;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.view.HEditText;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.IDCardModel;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.g2.JSONObjectInjector;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

@ContentView(R.layout.activity_alter_my_info)
public class AlterMyInfoActivity extends BaseActivityForWhite {

    @ViewInject(R.id.actionbar)
    private RelativeLayout actionbar;

    @ViewInject(R.id.backBtn)
    private ImageButton backBtn;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.name)
    private HEditText name;

    @ViewInject(R.id.id_card)
    private HEditText id_card;

    @ViewInject(R.id.name_ll)
    private LinearLayout namell;

    @ViewInject(R.id.id_card_ll)
    private LinearLayout id_card_ll;
    /**
     * Empty until onView finds a cached user; while it stays empty, updateInfo sends no request at
     * all.
     */
    private String UserId = "";

    @Override
    protected boolean onViewBefore() {
        return false;
    }

    @Override
    protected void onViewAfter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 除指定账号外禁止截屏
        if (User.getUser() == null || !"13900000000".equals(User.getUser().getHandTel())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The flag is applied before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onView() {
        if (User.getUser() != null) {
            name.setText(User.getUser().getName());
            UserId = User.getUser().getUserID();
        }

        // Only the name field has copy and paste turned off; the ID card field keeps them.
        UtilTools.disableCopyAndPaste(name);
    }

    @Override
    @OnClick({R.id.backBtn, R.id.close, R.id.ok, R.id.scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.scan: //身份证扫描
                idCardChoose();
                break;
            case R.id.close:
                // Closes through EventBus rather than finish(), so this activity (via
                // onEventMainThread) and any other subscriber listening for CLOSE_ACTIVITY all
                // close together.
                EventBus.getDefault().post("CLOSE_ACTIVITY");
                break;
            case R.id.ok:
                // Nothing happens unless AppHelper.valid passes; after that, an empty name or a
                // number SystemUtils.isCardId rejects only shows a format toast and sends nothing.
                if (AppHelper.valid(this)) {
                    if (name.getText().toString().length() == 0 || !SystemUtils.isCardId(id_card.getText().toString())) {
                        UIUtil.showToast(ctx, getString(R.string.wrong_format));

                    } else {
                        updateInfo();
                    }
                }
                break;
        }
    }



    public void idCardChoose() {
        // The dialog offers a single option, so index is always 0 and the upload below sends
        // IdCardType "1" (index + 1).
        UIUtil.showChoiceDialog(getContext(),
                new String[]{getString(R.string.mainland_resident)}, new OnDialogListener() {
                    @Override
                    public void onSelect(final int index) {
                        GalleryUtil.chooseSing(AlterMyInfoActivity.this, 0, 0
                                , false, new GalleryCallback() {
                                    @Override
                                    public void callback(List<LocalMedia> list) {
                                        //上传图片
                                        LocalMedia localMedia = list.get(0);
                                        // Uploads the image to the recognition URL with Type "2"
                                        // and the chosen card type; the compress argument is true
                                        // only when the gallery has not already compressed the
                                        // file. The response is handed to idCardUpload.
                                        UploadUtil.uploadFile(AlterMyInfoActivity.this,
                                                Url.Distinguish
                                                , new File(localMedia.getPath())
                                                , !localMedia.isCompressed()
                                                , (xx, xxx) -> idCardUpload(xx, xxx)
                                                , "Type", "2", "IdCardType", (index + 1) + "");
                                    }
                                });
                    }
                });
    }

    private void idCardUpload(String result, Object obj) {
        LogUtils.i("zzzzzzidCardUpload_result=" + result);
        try {
            // The raw response is first parsed as a JSON object to check that its package field is
            // non-empty; only then is it parsed again with FastJSON into an IDCardModel.
            if (StringUtil.isNotNullOrEmpty(JSONObjectInjector.JSONObjectInjector(result,
                    "com/evlenor/tmh/AlterMyInfoActivity","idCardUpload").optString("package"))) {
                IDCardModel idCardModel =
                        JSON.parseObject(JSON.parseObject(result)
                                .getString("package"), IDCardModel.class);
                if (idCardModel != null) {
                    // Recognised values overwrite whatever the user had typed in both fields.
                    name.setText(idCardModel.getName());
                    id_card.setText(idCardModel.getId_number());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtil.isNotNullOrEmpty(UserId)) {
            // The stored preference isFx chooses between two requests: "1" calls UpdateInfo on
            // saleInterface; any other value, including a missing preference, calls ReaLNameCofirm
            // on saleInterface_wd.
            if ("1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx"))) {
                map.put("UserId", StringUtil.getEditTextString(id_card));
                map.put("UserName", StringUtil.getEditTextString(name));

                String propertyURL = "1".equals(SharedPreferenceUtils.getPrefString(ctx, "isFx")) ? Url.saleInterface : Url.saleInterface_wd;

                // Request parameters go through UtilTools.getNetMap before sending.
                BGYVolley.startRequest(ctx, propertyURL + "/UpdateInfo", UtilTools.getNetMap(ctx, map, true),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String temp) {
                                // Only a response that isSuccessForDialog accepts updates the
                                // cached user; otherwise the activity stays open so the user can
                                // retry.
                                if (HouseService2.isSuccessForDialog(ctx, temp, null)) {
                                    User user = User.getUser();
                                    if (user != null) {
                                        user.setName(StringUtil
                                                .getEditTextString(AlterMyInfoActivity.this.name));
                                        user.setUserID(StringUtil
                                                .getEditTextString(AlterMyInfoActivity.this.id_card));
                                        // The updated user is saved back as JSON under the "user"
                                        // preference key, and FHTREFRESHLIST tells subscribers to
                                        // reload their lists.
                                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                                        // 重新加载列表
                                        EventBus.getDefault().post("FHTREFRESHLIST");
                                    }
                                    // The activity finishes after a successful response even when
                                    // there is no cached user to update.
                                    finish();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Failures are split into two toasts: one when the device has no
                                // network, and a generic network-failure one otherwise.
                                if (!HouseService2.isNetworkConnected(ctx)) {
                                    UIUtil.showToast(ctx, getString(R.string.no_network));
                                } else {
                                    UIUtil.showToast(ctx, getString(R.string.pub_fail_net));
                                }
                            }
                        });
            } else {
                // UserId is non-empty here, which means a cached user existed when onView ran;
                // this branch sends the user ID, typed name, stored phone and typed ID number.
                map.put("UserId", User.getUser().getUserID());
                map.put("CstName", StringUtil
                        .getEditTextString(AlterMyInfoActivity.this.name));
                map.put("Tel", User.getUser().getHandTel());
                map.put("IdCardNo", StringUtil
                        .getEditTextString(AlterMyInfoActivity.this.id_card));
                String propertyURL = Url.saleInterface_wd;

                BGYVolley.startRequest(ctx, propertyURL + "/ReaLNameCofirm", UtilTools.getNetMap(ctx, map, true),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String temp) {
                                if (HouseService2.isSuccessForDialog(ctx, temp, null)) {
                                    // Logs the package part of the success response.
                                    Log.d("TAG", "temp:" + HouseService2.getPackage(temp));
                                    User user = User.getUser();
                                    if (user != null) {
                                        user.setName(StringUtil
                                                .getEditTextString(AlterMyInfoActivity.this.name));
                                        // This branch saves the typed number as the user's ID card
                                        // number and keeps the user ID unchanged.
                                        user.setIDCardNo(StringUtil
                                                .getEditTextString(AlterMyInfoActivity.this.id_card));

                                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                                        // 重新加载列表
                                        EventBus.getDefault().post("FHTREFRESHLIST");
                                    }
                                    finish();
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
    }


    @Override
    public void onEventMainThread(String str) {
        // Only CLOSE_ACTIVITY is handled; every other event string is ignored here.
        switch (str) {
            case "CLOSE_ACTIVITY":
                finish();
                break;
        }
    }
}
