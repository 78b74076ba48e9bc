/*
 * Shows a bottom-anchored sheet of share buttons and turns a tap into a share of a housing
 * project, a house type or an activity link. onClick passes each tap through the AopClickEvent
 * aspect as a closure that reaches onClick_aroundBody0. That method calls getShareLink with a
 * target of 1 or 2, and getShareLink checks storage permission before calling share. share builds
 * the link and message text from the data given to setData, may first send a statistics request,
 * and then calls sendShare, which hands the link to WeiXinService or copies it to the clipboard.
 * setData must be called before any share button is used.
 */
package com.evlenor.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.util.StringUtil;
import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.AreaDetailModel;
import com.evlenor.model.User;
import com.evlenor.model.WebViewConfig;
import com.evlenor.service.HouseService2;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.lidroid.xutils.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.dialog.TipsDialog;

public class ShareLinkDialog extends Dialog implements View.OnClickListener, HttpResult{
    /**
     * Static description of onClick's execution, built once in ajc$preClinit and reused for every
     * join point that onClick creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private Context mContext;
    private TextView wechat;//微信好友
    private TextView friends_of_wechat;
    private TextView circle_of_friends;//朋友圈
    private TextView circle_of_friends2;//朋友圈
    private TextView cancel;
    /**
     * Link being shared, rebuilt on each share; the permission callback writes it and sendShare
     * reads it later, possibly from a network callback.
     */
    private String ShareUrl;
    private String areId="";
    private String HouseTypeId;
    AreaDetailModel.AreaInfo areaInfo;
    /**
     * Set by setData. Besides 1 and 2 in the comment, share also handles 3, an activity with its
     * own title, content and URL. This value chooses the URL and text, while the tapped button
     * separately chooses the target.
     */
    private int shareType;// 1 楼盘 2 户型

    static {
        // Runs when the class loads, so ajc$tjp_0 is ready before onClick first builds a join
        // point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShareLinkDialog.java", ShareLinkDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.ShareLinkDialog", "android.view.View", "v", "", "void"), 120);
    }

    public ShareLinkDialog(final Context context) {
        super(context, R.style.mdialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        final Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ChoiceAnimBottom);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Anchors the sheet to the bottom at its content's height. The 0.1 dim keeps the
            // screen behind visible, and the transparent background leaves only the layout's own
            // shapes drawn.
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.1f;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
        setContentView(R.layout.dialog_share_link);
        // The lookups come after setContentView because findViewById searches the layout that call
        // inflated.
        circle_of_friends   =  (TextView)findViewById(R.id.circle_of_friends);
        circle_of_friends2  =  (TextView)findViewById(R.id.circle_of_friends2);
        wechat              =  (TextView)findViewById(R.id.wechat);
        friends_of_wechat   =  (TextView)findViewById(R.id.friends_of_wechat);
        cancel              =  (TextView)findViewById(R.id.cancel);

        // All five buttons share this dialog as listener, so the click body tells them apart by
        // view id.
        wechat.setOnClickListener(this);
        circle_of_friends.setOnClickListener(this);
        circle_of_friends2.setOnClickListener(this);
        friends_of_wechat.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Runs only through the closure's run. Both moments buttons map to target 1 and both chat
     * buttons to target 2. The dialog is dismissed right after the share starts, while the later
     * prompts and callbacks keep using mContext. Ids other than these five do nothing.
     */
    static final void onClick_aroundBody0(ShareLinkDialog dialog, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.circle_of_friends:// 朋友圈
            case R.id.circle_of_friends2:
                dialog.getShareLink(1);
                dialog.dismiss();
                break;
            case R.id.wechat://微信
            case R.id.friends_of_wechat:
                dialog.getShareLink(2);
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The view goes to the MobileDispatcher monitor first, so the tap is reported whether or
        // not the aspect later runs the body.
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/evlenor/view/ShareLinkDialog", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The order dialog, view, join point must match the indexes that
        // ShareLinkDialog$AjcClosure1.run reads. The click body runs only if AopClickEvent invokes
        // the closure.
        AopClickEvent.aspectOf().setClick(new ShareLinkDialog$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    /**
     *  检查是否有存储权限
     */
    public void getShareLink(final int type){
        // Without storage permission the user first sees a TipsDialog, and share runs only when
        // its OK button is pressed; with permission, share runs at once.
        if (!SystemUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            new TipsDialog(mContext, mContext.getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                @Override
                public void okButton(TipsDialog dialog) {
                    share(type);
                }
            }).show();
        }else{
            share(type);
        }

    }
    private void share(final int type){
        // mContext must be an Activity or the cast fails. The two formatted message and button
        // sets are given to PermissionUtil for its prompts. On denial the callback does nothing,
        // so no share is sent.
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity)mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, new PermissionUtil.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (shareType==1){
                    // Removing the braces turns a placeholder such as {AreaId} into bare AreaId,
                    // which replaceAll then swaps for the area's id. The house-type URL also fills
                    // in HouseTypeId the same way.
                    ShareUrl= WebViewConfig.getConfig().getFHYProjectDetailUrl().replace("{","").replace("}","");
                    ShareUrl=ShareUrl.replaceAll("AreaId",areaInfo.getAreaId());

                }else if (shareType==2){
                    ShareUrl= WebViewConfig.getConfig().getFHYHouseDetailUrl().replace("{","").replace("}","");
                    ShareUrl=ShareUrl.replaceAll("AreaId",areaInfo.getAreaId());
                    ShareUrl=ShareUrl.replaceAll("HouseTypeId",HouseTypeId);
                }
                String key;
                // Both branches build the same plain key from company id, user id and whole
                // seconds since the epoch, joined by &. For example, 5,250 ms gives 5.
                if ("C".equals(User.getUser().getRole())) {
                    key = User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + (System.currentTimeMillis() / 1000);
                }else {
                    key = User.getUser().getCompanyID() + "&" + User.getUser().getUserID() + "&" + (System.currentTimeMillis() / 1000);
                }
                // The key goes through StringUtil.getDESedeEncode with Url.DESkey and Url.DESIV,
                // then through UtilTools.getDESReplaceString. The role is appended unencoded as
                // &role=, and the result is joined directly onto the end of the URL.
                key= UtilTools.getDESReplaceString(StringUtil.getDESedeEncode(key, Url.DESkey, Url.DESIV));
                key=key+"&role="+User.getUser().getRole();
                ShareUrl=ShareUrl+key;
                LogUtils.d("shareUrl ========== "+ShareUrl);
                String title = "";
                String content= "";
                int resId=0;
                String areaName = "";
                // Uses the display name when it has non-blank text, otherwise the area name.
                if(areaInfo.getShowAreaName()!=null && areaInfo.getShowAreaName().trim().length()>0)
                    areaName=areaInfo.getShowAreaName();
                else
                    areaName=areaInfo.getAreaName();
                // Copies are needed because the anonymous Volley listeners can capture only final
                // locals, and title, content and resId are assigned more than once.
                final String finalTitle;
                final String finalContent;
                final int finalResId;

                if(shareType == 1){
                    title="【"+areaName+"】"+areaInfo.getCity()+"楼盘,均价:"+areaInfo.getAveragePrice();
                    // Adds the address line only when the address is non-null, is not the text
                    // "null" and is not blank; otherwise content stays empty.
                    if(areaInfo.getAddress() != null && !"null".equals(areaInfo.getAddress()) && areaInfo.getAddress().trim().length()>0)
                        content="地址:"+areaInfo.getAddress();
                }else if(shareType == 2){
                    title="【"+areaName+"】"+ areaInfo.getHuxingType()+","+areaInfo.getHxArea()+",参考总价:"+areaInfo.getConsultPrice();
                }else if(shareType == 3){
                    title=areaInfo.getTitle();
                    content=areaInfo.getContent();
                    resId=R.mipmap.share_activit;
                    // For activity shares, the URL built above, key included, is replaced by the
                    // area's own share URL.
                    ShareUrl=areaInfo.getShareUrl();
                }

                finalTitle=title;
                finalContent=content;
                finalResId=resId;
                // 楼盘分享、房型产品分享 记录活动统计
                if (BaseConstance.IS_ACTIVITY) {
                    int Number = 0;
                    if (shareType == 1) {
                        Number = 4;
                    } else if (shareType == 2) {
                        Number = 5;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("CompanyId", User.getUser() != null ? User.getUser().getCompanyID() : "");
                    params.put("UserId", User.getUser() != null ? User.getUser().getUserID() : "");
                    params.put("Number", String.valueOf(Number));
                    BGYVolley.startRequest(mContext, Url.HOST + "BringNewPeople/Operate", UtilTools.getNetMap(mContext, params, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            HouseService2.getPackage(response);
                            LogUtils.i("ZzzzzGetIntentArea_r=" + HouseService2.getPackage(response));
                            sendShare(type, finalTitle, finalContent, finalResId);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The toast tells a missing connection apart from a request that
                            // failed on a live connection.
                            if (!HouseService2.isNetworkConnected(mContext)) {
                                UIUtil.showToast(mContext, mContext.getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(mContext, mContext.getString(R.string.pub_fail_net));
                            }
                            sendShare(type, finalTitle, finalContent, finalResId);
                        }
                    });
                }else{
                    sendShare(type, finalTitle, finalContent, finalResId);
                }
            }

            @Override
            public void onPermissionDenied() {
            }
        },
                String.format(mContext.getString(R.string.please_allow_access_storage_space_permission), mContext.getString(R.string.app_name)), mContext.getString(R.string.ok4), mContext.getString(R.string.no),
                String.format(mContext.getString(R.string.request_access_storage_apace_permission), mContext.getString(R.string.app_name)), mContext.getString(R.string.ok3), mContext.getString(R.string.no));
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        // Reports false to HttpResult callers whether or not the dialog is showing.
        return false;
    }



    /**
     * type is the tapped target, not shareType. Targets 1 and 2 both call shareURLToWX and differ
     * only in the boolean: true for the moments buttons, false for the chat buttons. Target 3
     * copies ShareUrl to the clipboard and shows a toast. Other values do nothing.
     */
    private void sendShare(int type, String finalTitle, String finalContent, int finalResId) {
        switch (type) {
            case 1:
                WeiXinService.shareURLToWX((Activity) mContext, MyApplication.api, ShareUrl, finalTitle, finalContent, areaInfo.getLpPic(), true, finalResId);
                break;
            case 2:
                WeiXinService.shareURLToWX((Activity) mContext, MyApplication.api, ShareUrl, finalTitle, finalContent, areaInfo.getLpPic(), false, finalResId);
                break;
            case 3:
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(ShareUrl);
                UIUtil.showToast(mContext, mContext.getResources().getString(R.string.copy_success));
                break;
        }
    }

    /**
     * Must be called with a non-null areaInfo before any share button is tapped, because share
     * reads areaInfo, shareType and HouseTypeId. HouseTypeId is used only when type is 2.
     */
    public void setData(AreaDetailModel.AreaInfo areaInfo, int type, String HouseTypeId){
        this.areaInfo = areaInfo;
        shareType = type;
        this.HouseTypeId = HouseTypeId;
    }


    public interface DiaClickListener {
        void linkClick();
        void circleOfFriendsClick();
        void wechatClick();

        void pictureClick();
    }

}
