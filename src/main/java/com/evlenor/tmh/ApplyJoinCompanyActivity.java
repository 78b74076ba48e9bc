/*
 * Lets the signed-in user pick one image, upload it and then ask to join the company whose id
 * arrived in the "CompanyId" intent extra. Data binding routes the layout's clicks to the inner
 * Click handlers. uploadPicture opens the gallery, getCallback uploads the first chosen file, and
 * the id in the upload reply becomes picId and is previewed with Glide. save calls
 * applyJoinCompany, which sends companyId, the user's phone, name and picId. Its reply handler
 * stores the company id, re-saves the cached user and returns to MainTab. picId is whatever the
 * last successful upload set, or null if there was none.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.util.SharedPreferenceUtils;
import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.User;
import com.evlenor.service.GalleryUtil;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.ActivityApplyToJoinTheCompanyBinding;
import com.evlenor.tmh.net.BiConsumer;
import com.evlenor.tmh.net.UploadUtil;
import com.evlenor.tmh.net.service.Api;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import wg.lhw.gallery.common.GalleryCallback;
import wg.lhw.gallery.model.LocalMedia;

public class ApplyJoinCompanyActivity extends BaseToolbarActivity {

    private Context ctx = this;
    ActivityApplyToJoinTheCompanyBinding binding;
    private String companyId;
    /**
     * Id of the uploaded file from the reply's "info" field; it is sent with the application and
     * appended to Url.WDPREVIEW to build the preview address.
     */
    private String picId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_apply_to_join_the_company);
        // Must be set before any click, because the layout's buttons call into this Click
        // instance.
        binding.setClick(new Click());
        // Registered so a posted "CLOSE_ACTIVITY" string reaches onEventMainThread and closes this
        // screen; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // getStringExtra gives null when the extra is missing, and that null is then sent as the
        // company id.
        companyId=getIntent().getStringExtra("CompanyId");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Does nothing when there is no cached user. The reply handler shows the success toast, saves
     * companyId under "companyId", marks the cached user as joined ("1") with this company, and
     * writes that user back as JSON under "user" so the change survives a restart.
     */
    public void applyJoinCompany(){
        if(User.getUser()!=null){
            request(getService(Api.class).applyJoinCompany(companyId, User.getUser().getHandTel(), User.getUser().getName(), picId), false, null, (d,s)->{
                    UIUtil.showToast(ctx, getString(R.string.apply_success));
                    SharedPreferenceUtils.setPrefString(ctx, "companyId", companyId);
                    LogUtils.i("zzzzzsp_companyId="+SharedPreferenceUtils.getPrefString(ctx, "companyId"));
                    User user = User.getUser();
                    if(user!=null){
                        user.setJoinStatus("1");
                        user.setCompanyID(companyId);
                        SharedPreferenceUtils.setPrefString(MyApplication.ctx, "user", JSON.toJSONString(user));
                    }
                    Intent intent=new Intent(this, MainTab.class);
                    // With SINGLE_TOP, an existing MainTab at the top of the task is reused
                    // instead of a second instance being stacked on it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
            });
        }
    }

    public class Click{
        public void uploadPicture(View v){
            GalleryUtil.chooseSing(ApplyJoinCompanyActivity.this,getCallback((d,s)->{
                // The upload reply carries its payload as a JSON string inside the "package"
                // field, so it is parsed twice; "info" in the inner object holds the file id.
                JSONObject json = JSON.parseObject(JSON.parseObject(d).getString("package"));
                if (json != null) {
                    if (StringUtil.isNotNullOrEmpty(json.getString("info"))){
                        picId = json.getString("info");
                        // Swaps the dashed placeholder and plus icon for the real image view
                        // before loading the preview into it.
                        binding.dottedLineRectangle.setVisibility(View.GONE);
                        binding.addGray.setVisibility(View.GONE);
                        binding.image.setVisibility(View.VISIBLE);
                        Glide.with(ctx).load(Url.WDPREVIEW + picId).into(binding.image);
                    }
                }
            }));
        }
        public void finish(View v){
            ApplyJoinCompanyActivity.this.finish();
        }
        public void save(View v){
            applyJoinCompany();
        }
    }

    /**
     * Wraps a BiConsumer as a GalleryCallback. Only the first picked item is uploaded, via
     * list.get(0), so an empty list would throw. The flag passed to uploadFile is true only when
     * the picked media is not already compressed.
     */
    private GalleryCallback getCallback(BiConsumer<String> callback){
        return new GalleryCallback() {
            @Override
            public void callback(List<LocalMedia> list) {
                LocalMedia media = list.get(0);
                String path = media.getPath();
                UploadUtil.uploadFile(ApplyJoinCompanyActivity.this, Url.UPLOADDOCUMENT, new File(path),!media.isCompressed(), callback);
            }
        };
    }

    public void onEventMainThread(String event) {
        if ("CLOSE_ACTIVITY".equals(event)) {
            finish();
        }
    }
}
