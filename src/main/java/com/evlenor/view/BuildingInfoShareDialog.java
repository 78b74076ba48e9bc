/*
 * Shows a bottom sheet for sharing an area. setAreId loads the area detail into a poster pager.
 * Each button click goes through onClick, which wraps the click in a join point and a closure and
 * hands it to the AopClickEvent aspect, and the aspect can then call handleClick. handleClick
 * shares the pager's current page to WeChat, saves that page as an image, or opens ShareLinkDialog
 * with the loaded area info. When BaseConstance.IS_ACTIVITY is set, a WeChat share waits for a
 * BringNewPeople/Operate request to succeed first.
 */
package com.evlenor.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.util.UIUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BGYVolley;
import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.MyApplication;
import com.evlenor.frame.Url;
import com.evlenor.model.AreaDetailModel;
import com.evlenor.model.User;
import com.evlenor.service.HouseService2;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.tmh.net.service.Api;
import com.evlenor.utils.AppPageManagerUtil;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BuildingInfoShareDialog extends Dialog implements View.OnClickListener, HttpResult {
    /**
     * Built once in the static initializer and reused by every onClick to make the join point that
     * goes to the aspect.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Used for resources, toasts and requests. The share, permission and broadcast calls cast it
     * to Activity, so it must be an Activity when those buttons are pressed.
     */
    Context mContext;
    private DiaClickListener diaClickListener;
    private TextView picture;
    private TextView generate_a_poster;
    private TextView link;
    private TextView circle_of_friends;
    private TextView circle_of_friends2;
    private TextView wechat;
    private TextView friends_of_wechat;
    private TextView copy_the_link;
    private TextView cancel;
    /**
     * Holds the poster pages. Its current view is the image that every share and save action uses,
     * and isCanShare gates the three WeChat buttons.
     */
    PosterViewPager viewPager;

    /**
     * Starts empty so the analytics calls still get a non-null id before setAreId runs.
     */
    private String areId="";
    /**
     * Only 1 and 2 have meaning here: they map to Number 4 and 5 in the IS_ACTIVITY request, and
     * any other value sends 0.
     */
    int shareType;
    /**
     * The page the pager opens on once the detail arrives. It is read inside the request callback,
     * so it must be set before getDetailData runs.
     */
    private int index;

    static {
        initClickStaticPart();
    }

    // Join point description of onClick, handed to the click aspect
    private static void initClickStaticPart() {
        Factory factory = new Factory("BuildingInfoShareDialog.java", BuildingInfoShareDialog.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evlenor.view.BuildingInfoShareDialog", "android.view.View", "v",
                        "", "void"), 173);
    }

    public BuildingInfoShareDialog(Context context, DiaClickListener diaClickListener) {
        // Configures the window before setContentView: no title, translucent status bar,
        // transparent background, bottom gravity, wrap-content height and a light dim. It then
        // binds every button to this dialog's onClick.
        super(context, R.style.mdialog);
        mContext = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.ChoiceAnimBottom);
            //设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.1f;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        setContentView(R.layout.activity_building_share);
        this.diaClickListener = diaClickListener;
        circle_of_friends = findViewById(R.id.circle_of_friends);
        circle_of_friends2 = findViewById(R.id.circle_of_friends2);
        wechat = findViewById(R.id.wechat);
        friends_of_wechat = findViewById(R.id.friends_of_wechat);
        picture = findViewById(R.id.picture);
        generate_a_poster = findViewById(R.id.generate_a_poster);
        link = findViewById(R.id.link);
        copy_the_link = findViewById(R.id.copy_the_link);
        cancel = findViewById(R.id.cancel);
        viewPager = findViewById(R.id.cycle_view);
        viewPager.setIndicators(R.drawable.dots1_m, R.drawable.dots2_m);
        viewPager.setWheel(false);
        wechat.setOnClickListener(this);
        picture.setOnClickListener(this);
        generate_a_poster.setOnClickListener(this);
        link.setOnClickListener(this);
        circle_of_friends.setOnClickListener(this);
        circle_of_friends2.setOnClickListener(this);
        friends_of_wechat.setOnClickListener(this);

        copy_the_link.setOnClickListener(this);
        cancel.setOnClickListener(this);
        AppPageManagerUtil.getAppManager().addActivity(getClass().getName());
        AppPageManagerUtil.getAppManager().popName(getClass().getName());
    }

    /**
     * Must be called after construction for the pager to get any pages. It stores the id, share
     * type and start page, starts the detail request that fills the pager, and sends the page-view
     * analytics event. Calling it again starts another request for the new id.
     */
    public void setAreId(String areaId, int type, int index) {
        this.areId = areaId;
        this.shareType = type;
        this.index = index;
        getDetailData(areId);
        BuriedPointConstance.buriedEvent(mContext, "P00225",mContext.getResources().getString(R.string.wxtg_page),"E00008",false,getClass().getName(),"","",areId,"","");
    }

    /**
     * Same as the three-argument form, with the pager starting on page 0.
     */
    public void setAreId(String areaId, int type) {
        setAreId(areaId, type, 0);
    }

    /**
     * Runs the area detail request through HttpResult.request. The callback keeps the model for
     * the link buttons, replacing any earlier one, and passes it with index to the pager.
     */
    public void getDetailData(String areId) {
        request(getService(Api.class).getAreanDetailInfo(areId), true, null, (areaDetailModel, error) -> {
            this.areaDetailModel = areaDetailModel;
            Log.d("TAG", "subType:" + areaDetailModel);
            viewPager.setData(areaDetailModel, index);
        });
    }

    /**
     * Performs the action for the clicked view; it is reached only through the closure's run. The
     * three WeChat buttons follow one pattern: refuse with a toast until the pager can share, log
     * the event, take the current page, then share either at once or after the IS_ACTIVITY request
     * succeeds.
     */
    static final void handleClick(final BuildingInfoShareDialog shareDialog, final View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.wechat:
                // Returns here, leaving the dialog open, until the pager reports that it can
                // share.
                if (!shareDialog.viewPager.isCanShare()) {
                    UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.schb));
                    return;
                }
                BuriedPointConstance.buriedEvent(shareDialog.mContext, "P00225",shareDialog.mContext.getResources().getString(R.string.wxtg_page),"E00010",true,shareDialog.getClass().getName(),"P00225",shareDialog.getClass().getName(),shareDialog.areId,"","");
                View view = shareDialog.viewPager.getCurrentView();
                // With no page to share, this returns silently and the dialog stays open.
                if (view==null){
                    return;
                }
                // Shares only after the Operate request succeeds. On failure, the toast says
                // whether the device is offline or the request failed, and the dialog stays open
                // so the user can tap again.
                if (BaseConstance.IS_ACTIVITY) {
                    // Example: shareType 2 gives tag 5, so Number is "5"; shareType 0 or 3 leaves
                    // it at 0.
                    int tag = 0;
                    if (shareDialog.shareType == 1) {
                        tag = 4;
                    } else if (shareDialog.shareType == 2) {
                        tag = 5;
                    }
                    Map<String, String> params = new HashMap<>();
                    // A missing user sends empty CompanyId and UserId instead of failing.
                    params.put("CompanyId", User.getUser()!=null?User.getUser().getCompanyID():"");
                    params.put("UserId", User.getUser()!=null?User.getUser().getUserID():"");
                    params.put("Number", String.valueOf(tag));
                    BGYVolley.startRequest(shareDialog.mContext, Url.HOST + "BringNewPeople/Operate", UtilTools.getNetMap(shareDialog.mContext, params, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // view was taken before the request, so the page shared is the one
                            // that was current at click time. The false flag matches
                            // friends_of_wechat; the circle buttons pass true.
                            WeiXinService.shareToWX((Activity) shareDialog.mContext, MyApplication.api, false, view);
                            shareDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!HouseService2.isNetworkConnected(shareDialog.mContext)) {
                                UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.pub_fail_net));
                            }
                        }
                    });
                } else {
                    WeiXinService.shareToWX((Activity) shareDialog.mContext, MyApplication.api, false, view);
                    shareDialog.dismiss();
                }
                break;

            // Both circle buttons act like wechat, except that they log E00009 and pass true to
            // shareToWX.
            case R.id.circle_of_friends:
            case R.id.circle_of_friends2:
                if (!shareDialog.viewPager.isCanShare()) {
                    UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.schb));
                    return;
                }
                BuriedPointConstance.buriedEvent(shareDialog.mContext, "P00225",shareDialog.mContext.getResources().getString(R.string.wxtg_page),"E00009",true,shareDialog.getClass().getName(),"P00225",shareDialog.getClass().getName(),shareDialog.areId,"","");
                View currentView = shareDialog.viewPager.getCurrentView();
                if (currentView==null){
                    return;
                }
                if (BaseConstance.IS_ACTIVITY) {
                    int tag = 0;
                    if (shareDialog.shareType == 1) {
                        tag = 4;
                    } else if (shareDialog.shareType == 2) {
                        tag = 5;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("CompanyId", User.getUser()!=null?User.getUser().getCompanyID():"");
                    params.put("UserId", User.getUser()!=null?User.getUser().getUserID():"");
                    params.put("Number", String.valueOf(tag));
                    BGYVolley.startRequest(shareDialog.mContext, Url.HOST + "BringNewPeople/Operate", UtilTools.getNetMap(shareDialog.mContext, params, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            WeiXinService.shareToWX((Activity) shareDialog.mContext, MyApplication.api, true, currentView);
                            shareDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!HouseService2.isNetworkConnected(shareDialog.mContext)) {
                                UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.pub_fail_net));
                            }
                        }
                    });
                } else {
                    WeiXinService.shareToWX((Activity) shareDialog.mContext, MyApplication.api, true, currentView);
                    shareDialog.dismiss();
                }
                break;
            // Same as wechat, including its event code E00010 and its false flag.
            case R.id.friends_of_wechat:
                if (!shareDialog.viewPager.isCanShare()) {
                    UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.schb));
                    return;
                }
                BuriedPointConstance.buriedEvent(shareDialog.mContext, "P00225",shareDialog.mContext.getResources().getString(R.string.wxtg_page),"E00010",true,shareDialog.getClass().getName(),"P00225",shareDialog.getClass().getName(),shareDialog.areId,"","");
                View currentView2 = shareDialog.viewPager.getCurrentView();
                if (currentView2==null){
                    return;
                }
                if (BaseConstance.IS_ACTIVITY) {
                    int tag = 0;
                    if (shareDialog.shareType == 1) {
                        tag = 4;
                    } else if (shareDialog.shareType == 2) {
                        tag = 5;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("CompanyId", User.getUser()!=null?User.getUser().getCompanyID():"");
                    params.put("UserId", User.getUser()!=null?User.getUser().getUserID():"");
                    params.put("Number", String.valueOf(tag));
                    BGYVolley.startRequest(shareDialog.mContext, Url.HOST + "BringNewPeople/Operate", UtilTools.getNetMap(shareDialog.mContext, params, true), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            WeiXinService.shareToWX((Activity) shareDialog.mContext, MyApplication.api, false, currentView2);
                            shareDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!HouseService2.isNetworkConnected(shareDialog.mContext)) {
                                UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.no_network));
                            } else {
                                UIUtil.showToast(shareDialog.mContext, shareDialog.mContext.getString(R.string.pub_fail_net));
                            }
                        }
                    });
                } else {
                    WeiXinService.shareToWX((Activity) shareDialog.mContext, MyApplication.api, false, currentView2);
                    shareDialog.dismiss();
                }

                break;
            // Saving needs storage write permission. The dialog is dismissed right after the
            // permission request is made, so the delayed save below runs after dismissal.
            case R.id.picture:
            case R.id.generate_a_poster:
                BuriedPointConstance.buriedEvent(shareDialog.mContext, "P00225",shareDialog.mContext.getResources().getString(R.string.wxtg_page),"E00011",true,shareDialog.getClass().getName(),"P00225",shareDialog.getClass().getName(),shareDialog.areId,"","");
                PermissionUtil.getInstance().checkAndRequestPermissions((Activity) shareDialog.mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        // Waits 1000 ms on the current thread's looper before capturing the page.
                        // The view is fetched at that point, not at click time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MobileDispatcher.CloudwiseThreadStart();
                                View view = shareDialog.viewPager.getCurrentView();
                                // Each exit from run calls CloudwiseThreadEnd to pair with the
                                // start call above.
                                if (view==null){
                                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                                    return;
                                }
                                // The file name is share_ plus the current epoch millis, e.g.
                                // share_12345 at 12345 ms, so saves made at different milliseconds
                                // get different names. An empty path means the save failed.
                                String path = ViewToImageUtils2.viewSaveToImage(view, "share_" + Calendar.getInstance().getTimeInMillis());
                                if (path.isEmpty()) {
                                    Toast.makeText(shareDialog.mContext, "保存失败", Toast.LENGTH_SHORT).show();
                                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                                    return;
                                }
                                //其次把文件插入到系统图库
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                                    // On KitKat and later, a media scan of this one file adds it
                                    // to the gallery. Older versions broadcast MEDIA_MOUNTED for
                                    // the whole external storage root instead.
                                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri contentUri = Uri.fromFile(new File(path));
                                    scanIntent.setData(contentUri);
                                    ((Activity)shareDialog.mContext).sendBroadcast(scanIntent);
                                }else {
                                    ((Activity)shareDialog.mContext).sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                                }
                                Toast.makeText(shareDialog.mContext, "保存成功", Toast.LENGTH_SHORT).show();
                                MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            }
                        }, 1000);
                    }

                    // Denial only ends the flow, with no toast and no retry.
                    @Override
                    public void onPermissionDenied() {

                    }
                }, String.format(shareDialog.mContext.getString(R.string.please_allow_access_storage_space_permission), shareDialog.mContext.getString(R.string.app_name)), shareDialog.mContext.getString(R.string.ok4), shareDialog.mContext.getString(R.string.no), String.format(shareDialog.mContext.getString(R.string.request_access_storage_apace_permission), shareDialog.mContext.getString(R.string.app_name)), shareDialog.mContext.getString(R.string.ok3), shareDialog.mContext.getString(R.string.no));
                shareDialog.dismiss();
                break;
            case R.id.copy_the_link:
            case R.id.link:
                BuriedPointConstance.buriedEvent(shareDialog.mContext, "P00225",shareDialog.mContext.getResources().getString(R.string.wxtg_page),"E00012",true,shareDialog.getClass().getName(),"P00225",shareDialog.getClass().getName(),shareDialog.areId,"","");
                // With no loaded detail, the link buttons do nothing and the dialog stays open, so
                // these buttons depend on getDetailData having returned.
                if (shareDialog.areaDetailModel == null) return;
                ShareLinkDialog dialog = new ShareLinkDialog(shareDialog.mContext);
                dialog.getWindow().getDecorView().setPadding(0, 0, -3, 0);
                dialog.show();
                // The link dialog is shown and filled with the area info before this dialog
                // closes.
                dialog.setData(shareDialog.areaDetailModel.getAreaInfo(), 1, "");
                shareDialog.dismiss();
                break;
            case R.id.cancel:
                shareDialog.dismiss();
                break;
        }
    }

    /**
     * Reports the click to the Cloudwise monitor, then packs this dialog, the view and a new join
     * point into a closure for AopClickEvent.
     */
    @Override
    public void onClick(final View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/view/BuildingInfoShareDialog", "onClick", "onClick(Landroid/view/View;)V");
        // the click aspect decides whether handleClick runs
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        AopClickEvent clickEvent = AopClickEvent.aspectOf();
        // The order matters: the closure's run reads index 0 as the dialog, index 1 as the view
        // and index 2 as the join point.
        Object[] state = {this, v, joinPoint};
        clickEvent.setClick(new BuildingInfoShareDialogClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    /**
     * Null until the detail request returns; the link buttons check it before use.
     */
    AreaDetailModel areaDetailModel=null;
    public interface DiaClickListener {
        void wechatClick();

        void circleOfFriendsClick();

        void linkClick();

        void pictureClick();
    }

    /**
     * Appends the current epoch millis to type, e.g. "img" at 12345 ms gives "img12345". A null
     * type gives just the millis.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Supplies no lifecycle transformer to HttpResult.
     */
    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    /**
     * Always reports not destroyed to HttpResult, whatever the dialog's state.
     */
    @Override
    public boolean isDestroyed() {
        return false;
    }
}
