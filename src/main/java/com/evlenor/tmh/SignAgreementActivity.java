/*
 * Collects front and back ID photo uploads plus agreement consent, then submits an identity
 * verification request. onView binds the layout and shows the current user's name and a masked ID
 * number in disabled fields. Each upload button opens a single-image picker through getCall,
 * uploads the picture, stores the id that analysis extracts, and previews it with Glide. sign
 * requires both ids and the consent checkbox before posting them, and it closes the screen on
 * success.
 */
package com.evlenor.tmh;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.frame.LWebViewActivity;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.GalleryUtil;
import com.evlenor.service.HouseService2;
import com.evlenor.service.UtilTools;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivitySignAgreementBinding;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.utils.SystemUtils;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

public class SignAgreementActivity extends BaseToolbarActivity {

    /**
     * Server ids of the uploaded front and back photos. Each stays empty until its upload
     * succeeds, and sign refuses to submit while either is blank.
     */
    private String fIdcardId = "";
    private String bIdCardId = "";
    private ActivitySignAgreementBinding binding;

    @Override
    protected void onView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_agreement);
        binding.setClick(new Click());

        binding.nameEd.setEnabled(false);
        binding.idCardEd.setEnabled(false);
        // Without a logged-in user both fields stay empty. The ID is shown only when its trimmed
        // length exceeds 8.
        if (User.getUser() != null) {
            binding.nameEd.setText(User.getUser().getName());
            if (User.getUser().getIDCardNo() != null && User.getUser().getIDCardNo().trim().length() > 8) {
                // 用*号替换数字
                String text = SystemUtils.hideID(User.getUser().getIDCardNo(), 7, User.getUser().getIDCardNo().trim().length() - 2);
                binding.idCardEd.setText(text);
            }
        }

    }

    /**
     * The upload response nests a JSON string under "package", which is parsed a second time. The
     * method returns its "info" field, or "" when "package" is missing.
     */
    private String analysis(String data) {
        JSONObject responseObject = JSON.parseObject(data);
        JSONObject jsonObject1 = JSON.parseObject(responseObject.getString("package"));
        String info = "";
        if (jsonObject1 != null) {
            info = jsonObject1.getString("info");
        }
        return info;
    }

    /**
     * Handler object bound into the layout by binding.setClick, so the layout invokes these
     * methods.
     */
    public class Click {
        public void uploadFrontPhoto(View view) {
            getCall(((uploadSuccess, picturePath) -> {
                // An empty response is ignored, which leaves the previous id and preview in place.
                if (StringUtil.isNotNullOrEmpty(uploadSuccess)) {

                    fIdcardId = analysis(uploadSuccess);
                    binding.fAdd.setVisibility(View.GONE);
                    // The preview URL is WDPREVIEW with the returned id appended.
                    Glide.with(SignAgreementActivity.this).load(com.evlenor.frame.Url.WDPREVIEW + fIdcardId).centerCrop().into(binding.theFront);

                }
            }));
        }

        public void uploadReversePhoto(View view) {

            getCall(((uploadSuccess, picturePath) -> {
                if (StringUtil.isNotNullOrEmpty(uploadSuccess)) {

                    bIdCardId = analysis(uploadSuccess);

                    Glide.with(SignAgreementActivity.this).load(com.evlenor.frame.Url.WDPREVIEW + bIdCardId).centerCrop().into(binding.reverseSide);

                }
            }));

        }

        public void sign() {
            // Checks run in order: front, back, consent. The first failure shows its message and
            // returns without sending a request.
            if (fIdcardId == null || fIdcardId.trim().length() <= 0) {
                UIUtil.showInfo(SignAgreementActivity.this, getString(R.string.uploagFront));
                return;
            }
            if (bIdCardId == null || bIdCardId.trim().length() <= 0) {
                UIUtil.showInfo(SignAgreementActivity.this, getString(R.string.uploagBack));
                return;
            }
            if (!binding.readAndAgree.isChecked()) {
                UIUtil.showInfo(SignAgreementActivity.this, getString(R.string.please_agree_wdtm_convention));
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("IdPhotoA", fIdcardId);
            // Without a logged-in user, the UserId sent is empty.
            map.put("UserId", User.getUser() == null ? "" : User.getUser().getUserID());
            map.put("IdPhotoB", bIdCardId);
            map.put("BusinessCode", "0");
            BGYVolley.startRequest(SignAgreementActivity.this, Url.saleInterface_wd + "/VetifyIdentityAndHandTel", UtilTools.getNetMap(SignAgreementActivity.this, map, true), new Response.Listener<String>() {
                @Override
                public void onResponse(String arg0) {
                    HouseService2.getPackage(arg0);
                    LogUtils.i("ZzzzzGetIntentArea_r=" + HouseService2.getPackage(arg0));
                    // On success the screen shows a message and finishes. Otherwise
                    // isSuccessForDialog handles the response and the screen stays open.
                    if (HouseService2.isSuccessForDialog(SignAgreementActivity.this, arg0, null)) {
                        UIUtil.showInfo(SignAgreementActivity.this, getResources().getString(R.string.singSuccess));
                        finish();
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError arg0) {
                    // The toast distinguishes missing connectivity from other request failures.
                    if (!HouseService2.isNetworkConnected(SignAgreementActivity.this)) {
                        UIUtil.showToast(SignAgreementActivity.this, getString(R.string.no_network));
                    } else {
                        UIUtil.showToast(SignAgreementActivity.this, getString(R.string.pub_fail_net));
                    }
                }
            });
        }

        public void signAgreenment() {
            // Opens the agreement page configured in WebViewConfig in an in-app web view.
            LWebViewActivity.start(SignAgreementActivity.this, WebViewConfig.getConfig().getUserSignForBiJIang(),
                    getResources().getString(R.string.sign_agreement), false, null);
        }
    }

    /**
     * Chains the picker to the upload. The callback receives the upload response and the picture
     * path.
     */
    public void getCall(BiConsumer<String> callback) {
        GalleryUtil.chooseSing(this, getCallback(callback));
    }

    private GalleryCallback getCallback(BiConsumer<String> callback) {
        return new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> resultList) {
                // Only the first picked item is uploaded. The compression flag passed is the
                // inverse of whether the picker already compressed the item.
                final LocalMedia localMedia = resultList.get(0);
                String path = localMedia.getPath();
                TypeReference<JSONObject> type = new TypeReference<JSONObject>() {
                };
                UploadUtil.uploadFile(SignAgreementActivity.this, Url.upLoadBillPic, new File(path), !localMedia.isCompressed(), callback);
            }
        };
    }
}
