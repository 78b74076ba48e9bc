/*
 * Shows a bottom-anchored dialog holding a pager of poster views plus share, save, copy-link and
 * cancel actions. init configures the window, binds the views, loads the pager at selectIndex,
 * records a page event and hides sections whose show flag is false. A click does not act directly:
 * onClick reports it to MobileDispatcher and wraps the dialog, the view and a join point built
 * from the static clickJoinPoint in a ClickClosure handed to AopClickEvent, and handleClick does
 * the work once that closure runs. Saving checks storage permission, then renders the current
 * pager page to an image file one second later.
 */
package com.evlenor.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.CShareLinkEntity;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.evlenor.tmh.base.BuriedPointConstance;
import com.evlenor.tmh.net.HttpResult;
import com.evlenor.utils.AppPageManagerUtil;
import com.evlenor.utils.SystemUtils;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.common.Constance;
import wg.lhw.gallery.dialog.TipsDialog;

/**
 * 海报分享
 */

public class CustomPosShareDialog extends Dialog implements View.OnClickListener, HttpResult {

    private TextView picture;//制作图片
    private TextView generate_a_poster;
    private TextView link;//复制链接
    private TextView copy_the_link;
    private TextView circle_of_friends;//微信朋友圈
    private TextView circle_of_friends2;
    private TextView wechat;//微信好友
    private TextView friends_of_wechat;
    private TextView cancel;//取消
    private DiaClickListener diaClickListener;
    /**
     * Cast to Activity for sharing, permission requests and broadcasts, so the dialog must be
     * created with an Activity context or those casts throw ClassCastException.
     */
    Context mContext;
    int shareType;
    /**
     * May be null; every analytics call then sends empty area and room ids, while the link dialog
     * receives it unchanged.
     */
    private CShareLinkEntity cShareLinkEntity;

    /**
     * Its current page is the view that is shared or saved; a null current page makes those
     * actions stop without sharing or saving.
     */
    private CustomPosterViewPager viewPager;

    /**
     * Shows all four share sections.
     */
    public CustomPosShareDialog(Context context, DiaClickListener listener, List<View> views, int selectIndex, CShareLinkEntity cShareLinkEntity) {
        super(context, R.style.mdialog);
        init(context, listener, views, selectIndex, cShareLinkEntity, true, true, true, true);
    }

    /**
     * Each show flag set to false hides the matching section with GONE, so it takes no layout
     * space.
     */
    public CustomPosShareDialog(Context context, DiaClickListener listener, List<View> views, int selectIndex, CShareLinkEntity cShareLinkEntity, boolean showWechart, boolean showCircle, boolean showSave, boolean showLink) {
        super(context, R.style.mdialog);
        init(context, listener, views, selectIndex, cShareLinkEntity, showWechart, showCircle, showSave, showLink);
    }

    private void init(Context context, DiaClickListener listener, List<View> views, int selectIndex, CShareLinkEntity cShareLinkEntity, boolean showWechart, boolean showCircle, boolean showSave, boolean showLink) {
        this.mContext = context;
        this.cShareLinkEntity = cShareLinkEntity;
        // Window features must be requested before setContentView adds content, which is why all
        // window setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        Window window = getWindow();
        //设置窗口弹出动画
        if (window != null) {
            window.setWindowAnimations(R.style.ChoiceAnimBottom);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // WRAP_CONTENT height with BOTTOM gravity pins the dialog to the bottom edge at its
            // content height, and a dimAmount of 0.1 only faintly darkens what lies behind it.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.dimAmount = 0.1F;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }

        setContentView(R.layout.activity_custom_pos_share);
        this.diaClickListener = listener;
        circle_of_friends = findViewById(R.id.circle_of_friends);
        circle_of_friends2 = findViewById(R.id.circle_of_friends2);
        wechat = findViewById(R.id.wechat);
        friends_of_wechat = findViewById(R.id.friends_of_wechat);
        picture = findViewById(R.id.picture);
        generate_a_poster = findViewById(R.id.generate_a_poster);
        link = findViewById(R.id.link);
        copy_the_link = findViewById(R.id.copy_the_link);
        cancel = findViewById(R.id.cancel);
        // The cast requires the cycle_view element in the layout to be a CustomPosterViewPager.
        viewPager = (CustomPosterViewPager) findViewById(R.id.cycle_view);
        viewPager.setIndicators(R.drawable.dots1_m, R.drawable.dots2_m);

        // selectIndex picks the page shown first.
        viewPager.setViewsData(views, selectIndex);
        viewPager.setWheel(false);

        // Paired views such as wechat and friends_of_wechat lead to the same case in handleClick,
        // so each of them needs this listener.
        wechat.setOnClickListener(this);
        picture.setOnClickListener(this);
        generate_a_poster.setOnClickListener(this);
        link.setOnClickListener(this);
        circle_of_friends.setOnClickListener(this);
        circle_of_friends2.setOnClickListener(this);
        friends_of_wechat.setOnClickListener(this);
        copy_the_link.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The page event E00008 is recorded while this class name is registered with
        // AppPageManagerUtil, and the name is popped right after.
        AppPageManagerUtil.getAppManager().addActivity(this.getClass().getName());
        BuriedPointConstance.buriedEvent(mContext,"P00225",mContext.getResources().getString(R.string.wxtg_page),"E00008",false,getClass().getName(),"","",cShareLinkEntity == null?"":cShareLinkEntity.getAreaId(),cShareLinkEntity == null?"":cShareLinkEntity.getRoomId(),"");
        AppPageManagerUtil.getAppManager().popName(this.getClass().getName());

        shareCircle = (LinearLayout) findViewById(R.id.shareCircle);
        shareWechart = (LinearLayout) findViewById(R.id.shareWechart);
        saveP = (LinearLayout) findViewById(R.id.saveP);
        shareLink = (LinearLayout) findViewById(R.id.shareLink);
        if (!showWechart)
            shareWechart.setVisibility(View.GONE);
        if (!showCircle)
            shareCircle.setVisibility(View.GONE);
        if (!showSave)
            saveP.setVisibility(View.GONE);
        if (!showLink)
            shareLink.setVisibility(View.GONE);

    }

    /**
     * Assigned in init after setContentView; they wrap the four sections that the show flags can
     * hide.
     */
    private LinearLayout shareCircle, shareWechart, saveP, shareLink;


    /**
     * Callbacks for the four share actions; init stores the given instance in diaClickListener.
     */
    public interface DiaClickListener {
        void circleOfFriendsClick();

        void wechatClick();

        void pictureClick();

        void linkClick();
    }

    @Override
    public void onClick(View v) {
        // The list holds the single View argument, matching the onClick(View) descriptor passed
        // with it.
        List<Object> args = new ArrayList<>();
        args.add(v);
        MobileDispatcher.monitorListener(args, "com/evlenor/view/CustomPosShareDialog", "onClick", "onClick(Landroid/view/View;)V");
        // Built from the static clickJoinPoint, with this dialog as both this and target and v as
        // the argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // State order is dialog, view, join point; ClickClosure.run casts state[0], state[1] and
        // state[2] in exactly that order, so reordering breaks the casts. handleClick runs only
        // when the closure's run is invoked, not in this method.
        AopClickEvent.aspectOf().setClick(new ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Set once by the static initializer, so it is non-null before any instance can receive
     * onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("CustomPosShareDialog.java", CustomPosShareDialog.class);
        // Describes a method-execution join point whose signature is onClick on this class, taking
        // View v and returning void.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.CustomPosShareDialog", "android.view.View", "v", "", "void"), 210);
    }

    static {
        initJoinPoints();
    }

    /**
     * Static and given the dialog explicitly because ClickClosure calls it rather than an
     * instance; ids not listed match no case and do nothing.
     */
    static final void handleClick(CustomPosShareDialog customPosShareDialog, View view, JoinPoint joinPoint) {
        // Never reassigned, so every event below is sent with an empty last argument.
        String eventId = "";
        switch (view.getId()) {
            case R.id.wechat:
            case R.id.friends_of_wechat:
                // The event is logged before the null check, so a click with no current page is
                // still recorded while the dialog stays open.
                BuriedPointConstance.buriedEvent(customPosShareDialog.mContext, "P00225", customPosShareDialog.mContext.getResources().getString(R.string.wxtg_page), "E00010", true, customPosShareDialog.getClass().getName(), "P00225", customPosShareDialog.getClass().getName(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getAreaId(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getRoomId(),eventId);
                View currentView = customPosShareDialog.viewPager.getCurrentView();
                if (currentView == null) {
                    return;
                }
                // The boolean is false here and true in the circle_of_friends case; apart from the
                // event id the two share paths are identical.
                WeiXinService.shareToWX((Activity) customPosShareDialog.mContext, MyApplication.api, false, currentView);
                customPosShareDialog.dismiss();
                break;
            case R.id.picture:
            case R.id.generate_a_poster:
                BuriedPointConstance.buriedEvent(customPosShareDialog.mContext, "P00225", customPosShareDialog.mContext.getResources().getString(R.string.wxtg_page), "E00011", true, customPosShareDialog.getClass().getName(), "P00225", customPosShareDialog.getClass().getName(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getAreaId(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getRoomId(),eventId);
                SharedPreferences first_writeRight = customPosShareDialog.mContext.getSharedPreferences(Constance.ISFIRST_WRITERIGHT, Context.MODE_PRIVATE);
                boolean first = first_writeRight.getBoolean(Constance.ISFIRST_WRITERIGHT, true);
                boolean has_permission = SystemUtils.hasPermission(customPosShareDialog.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // With permission already granted saving starts at once; otherwise a TipsDialog
                // explains the need, and only its ok button records false under ISFIRST_WRITERIGHT
                // and starts saving. This dialog is not dismissed here because savePicture
                // dismisses it.
                if (has_permission) {
                    customPosShareDialog.savePicture();
                } else {
                    new TipsDialog(customPosShareDialog.mContext, customPosShareDialog.mContext.getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                        @Override
                        public void okButton(TipsDialog dialog) {
                            customPosShareDialog.mContext.getSharedPreferences(
                                    Constance.ISFIRST_WRITERIGHT, 0).edit()
                                    .putBoolean(Constance.ISFIRST_WRITERIGHT, false).commit();
                            customPosShareDialog.savePicture();
                        }
                    }).show();
                }
                break;
            case R.id.copy_the_link:
            case R.id.link:
                BuriedPointConstance.buriedEvent(customPosShareDialog.mContext, "P00225", customPosShareDialog.mContext.getResources().getString(R.string.wxtg_page), "E00012", true, customPosShareDialog.getClass().getName(), "P00225", customPosShareDialog.getClass().getName(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getAreaId(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getRoomId(),eventId);
                // The link dialog gets the same entity, possibly null, and is shown before this
                // dialog dismisses itself.
                CustomShareLinkDialog customShareLinkDialog = new CustomShareLinkDialog(customPosShareDialog.mContext, customPosShareDialog.cShareLinkEntity);
                customShareLinkDialog.getWindow().getDecorView().setPadding(0, 0, -3, 0);
                customShareLinkDialog.show();
                customPosShareDialog.dismiss();
                break;
            case R.id.circle_of_friends:
            case R.id.circle_of_friends2:
                BuriedPointConstance.buriedEvent(customPosShareDialog.mContext, "P00225", customPosShareDialog.mContext.getResources().getString(R.string.wxtg_page), "E00009", true, customPosShareDialog.getClass().getName(), "P00225", customPosShareDialog.getClass().getName(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getAreaId(), customPosShareDialog.cShareLinkEntity == null ? "" : customPosShareDialog.cShareLinkEntity.getRoomId(),eventId);
                View currentView2 = customPosShareDialog.viewPager.getCurrentView();
                if (currentView2 == null) {
                    return;
                }
                WeiXinService.shareToWX((Activity) customPosShareDialog.mContext, MyApplication.api, true, currentView2);
                customPosShareDialog.dismiss();
                break;
            // Cancel only dismisses and logs no event.
            case R.id.cancel:
                customPosShareDialog.dismiss();
                break;
        }
    }

    /**
     * Requests storage permission with two sets of message, confirm and decline strings, each
     * message formatted with the app name. dismiss runs once the request call returns, whatever
     * the outcome, while the delayed save still reads viewPager afterwards.
     */
    final void savePicture() {
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // 延迟1秒后再截图保存当前页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Every exit path below, the two early returns and the normal end, closes
                        // with the matching MobileDispatcher end call.
                        MobileDispatcher.CloudwiseThreadStart();
                        View currentView = viewPager.getCurrentView();
                        if (currentView == null) {
                            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            return;
                        }
                        // The name is share_ followed by the current epoch milliseconds, so saves
                        // made in different milliseconds get different names.
                        String fileName = "share_" + Calendar.getInstance().getTimeInMillis();
                        String path = ViewToImageUtils2.viewSaveToImage(currentView, fileName);
                        // An empty path means the render failed; the user sees a failure toast and
                        // nothing is broadcast.
                        if (path.isEmpty()) {
                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            return;
                        }
                        // From KITKAT on only the new file is sent to the media scanner; older
                        // releases broadcast ACTION_MEDIA_MOUNTED for the whole external storage
                        // root instead.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent intent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(path));
                            intent.setData(uri);
                            ((Activity) mContext).sendBroadcast(intent);
                        } else {
                            ((Activity) mContext).sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_MOUNTED,
                                    Uri.parse("file://"
                                            + Environment.getExternalStorageDirectory())));
                        }
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                    }
                }, 1000);
            }

            @Override
            public void onPermissionDenied() {
            }
        }, String.format(mContext.getString(R.string.please_allow_access_storage_space_permission), mContext.getString(R.string.app_name)), mContext.getString(R.string.ok4), mContext.getString(R.string.no),
                String.format(mContext.getString(R.string.request_access_storage_apace_permission), mContext.getString(R.string.app_name)), mContext.getString(R.string.ok3), mContext.getString(R.string.no)
        );

        dismiss();
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
