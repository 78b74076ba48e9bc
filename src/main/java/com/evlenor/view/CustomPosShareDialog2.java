/*
 * Shows a full-width share sheet pinned to the bottom of the screen. Its top is a pager of poster
 * views, and its buttons share the current page to WeChat, save it as an image, or open a
 * link-share dialog. The constructor builds the window, binds every button to onClick and loads
 * the pager. onClick does not act on the button itself: it packs the dialog, the view and a join
 * point into a ClickClosure and hands it to the AopClickEvent aspect, and the closure's run calls
 * handleClick. The share and save paths read the pager's current page and cast mContext to an
 * Activity.
 */
package com.evlenor.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.CShareLinkEntity;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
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
import org.aspectj.runtime.internal.AroundClosure;

public class CustomPosShareDialog2 extends Dialog implements View.OnClickListener, HttpResult {
    int shareType;
    Context mContext;
    private CustomPosterViewPager viewPager;
    private TextView circle_of_friends;
    private TextView circle_of_friends2;
    private TextView wechat;
    private TextView friends_of_wechat;
    private TextView picture;
    private TextView generate_a_poster;
    private TextView link;
    private TextView copy_the_link;
    private TextView cancel;
    private DiaClickListener diaClickListener;
    /**
     * Handed unchanged to CustomShareLinkDialog when either link button is tapped.
     */
    private CShareLinkEntity cShareLinkEntity;

    public interface DiaClickListener {
        /**
         * 微信分享
         */
        void wechatClick();

        /**
         * 朋友圈分享
         */
        void circleOfFriendsClick();

        /**
         * 一图分享
         */
        void pictureClick();

        /**
         * 链接分享
         */
        void linkClick();
    }

    /**
     * viewList becomes the pager's pages and chooseDefaultNo picks the first page shown; an index
     * outside the list falls back to page 0, so 2 views with chooseDefaultNo 3 open on page 0. The
     * share and save paths cast context to Activity, so it must be one for them to work.
     */
    public CustomPosShareDialog2(Context context, DiaClickListener diaClickListener, List<View> viewList, int chooseDefaultNo, CShareLinkEntity cShareLinkEntity) {
        super(context, R.style.mdialog2);
        this.mContext = context;
        this.cShareLinkEntity = cShareLinkEntity;
        // The no-title feature has to be requested before setContentView, because the framework
        // rejects feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));//去掉所有的灰色
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ChoiceAnimBottom);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Full width and bottom gravity pin the sheet to the lower edge, and a dim of 1.0 is
            // the top of the 0 to 1 dim range.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount=1.0f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        setContentView(R.layout.activity_custom_pos_share2);
        try {
            // Any failure here, including a ClassCastException from a context that is not an
            // Activity, is swallowed so the dialog still builds.
            SystemUtils.setCustomDensity2((Activity)(this.mContext),(Application)this.mContext.getApplicationContext());
        }catch (Exception e){

        }
        this.diaClickListener = diaClickListener;
        circle_of_friends = (TextView) findViewById(R.id.circle_of_friends);
        circle_of_friends2 = (TextView) findViewById(R.id.circle_of_friends2);
        wechat = (TextView) findViewById(R.id.wechat);
        friends_of_wechat = (TextView) findViewById(R.id.friends_of_wechat);
        picture = (TextView) findViewById(R.id.picture);
        generate_a_poster = (TextView) findViewById(R.id.generate_a_poster);
        link = (TextView) findViewById(R.id.link);
        copy_the_link = (TextView) findViewById(R.id.copy_the_link);
        cancel = (TextView) findViewById(R.id.cancel);
        viewPager = (CustomPosterViewPager) findViewById(R.id.cycle_view);
        // Indicator resources have to be set before setViewsData, which paints the dots with them.
        viewPager.setIndicators(R.drawable.dots1_m, R.drawable.dots2_m);
        viewPager.setViewsData(viewList, chooseDefaultNo);
        // With wheel off, no auto-advance is scheduled, so the page only changes when the user
        // swipes.
        viewPager.setWheel(false);
        // All nine buttons route to onClick, and handleClick groups them in pairs of ids that
        // share one branch, with cancel on its own.
        wechat.setOnClickListener(this);
        picture.setOnClickListener(this);
        generate_a_poster.setOnClickListener(this);
        link.setOnClickListener(this);
        circle_of_friends.setOnClickListener(this);
        circle_of_friends2.setOnClickListener(this);
        friends_of_wechat.setOnClickListener(this);
        copy_the_link.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Static description of onClick's execution, built once in the static initializer and reused
     * by every click to create its JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("CustomPosShareDialog2.java", CustomPosShareDialog2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.view.CustomPosShareDialog2", "android.view.View", "v", "", "void"), 114);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the MobileDispatcher monitor, with the view as its only argument,
        // before the click is handled.
        List<Object> mParamertsAdvice = new ArrayList<>();
        mParamertsAdvice.add(v);
        MobileDispatcher.monitorListener(mParamertsAdvice, "com/bgy/view/CustomPosShareDialog2", "onClick", "onClick(Landroid/view/View;)V");
        // Builds the runtime JoinPoint from the static part, with this dialog as both this and
        // target and v as the argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AopClickEvent aspect = AopClickEvent.aspectOf();
        // The state order is fixed as dialog, view, join point, because ClickClosure.run unpacks
        // it by those indices.
        Object[] state = new Object[]{this, v, joinPoint};
        // Whether and when handleClick runs is up to AopClickEvent.setClick, which receives the
        // closure.
        aspect.setClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Performs the action for the tapped id; the aspect parameter is the dialog itself, taken from
     * the closure state. An id that matches no case does nothing.
     */
    static final void handleClick(CustomPosShareDialog2 aspect, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.wechat:
            case R.id.friends_of_wechat:
                View view = aspect.viewPager.getCurrentView();
                // A null page means there is nothing to share, so the sheet stays open and nothing
                // is sent.
                if (view == null) {
                    return;
                }
                // The third argument is false for wechat and friends_of_wechat and true for the
                // circle_of_friends pair; this flag is the only difference between the two share
                // branches.
                WeiXinService.shareToWX((Activity) aspect.mContext,
                        MyApplication.api, false, view);
                aspect.dismiss();
                break;
            case R.id.circle_of_friends2:
            case R.id.circle_of_friends:
                View views = aspect.viewPager.getCurrentView();
                if (views == null) {
                    return;
                }
                WeiXinService.shareToWX((Activity) aspect.mContext,
                        MyApplication.api, true, views);
                aspect.dismiss();
                break;
            case R.id.picture:
            case R.id.generate_a_poster:
                SharedPreferences preferences = aspect.mContext.getSharedPreferences(
                        Constance.ISFIRST_WRITERIGHT, 0);
                preferences.getBoolean(
                        Constance.ISFIRST_WRITERIGHT, true);
                // Without storage write permission, a TipsDialog explains why first. Its OK button
                // stores ISFIRST_WRITERIGHT as false and then calls savePicture, which requests
                // the permission through PermissionUtil. If permission is already held,
                // savePicture is called directly.
                if (!SystemUtils.hasPermission(aspect.mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new TipsDialog(aspect.mContext, aspect.mContext.getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                        @Override
                        public void okButton(TipsDialog dialog) {
                            SharedPreferences preferences = aspect.mContext.getSharedPreferences(
                                    Constance.ISFIRST_WRITERIGHT, 0);  //如果是第一次安装，需要赋予权限
                            // commit writes synchronously, so the flag is stored before
                            // savePicture starts.
                            preferences.edit()
                                    .putBoolean(Constance.ISFIRST_WRITERIGHT, false)
                                    .commit();
                            aspect.savePicture();
                        }
                    }).show();
                } else {
                    aspect.savePicture();
                }
                break;
            case R.id.copy_the_link:
            case R.id.link:
                // The link dialog is shown before this sheet is dismissed, and it receives the
                // cShareLinkEntity passed to the constructor.
                CustomShareLinkDialog dialog = new CustomShareLinkDialog(aspect.mContext,
                         aspect.cShareLinkEntity);
                dialog.getWindow().getDecorView().setPadding(0, 0, -3, 0);
                dialog.show();
                aspect.dismiss();
                break;
            case R.id.cancel:
                aspect.dismiss();
                break;
        }
    }

    /**
     * 保存当前页面图片
     */
    final void savePicture() {
        // Requests write permission through PermissionUtil, passing the explanation, confirm and
        // cancel strings built below; the two formatted strings insert app_name into their
        // templates. Only a grant leads to a save, and a denial does nothing.
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) mContext, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The capture runs 1000 ms after permission is granted. The toast is shown once
                // the image is saved.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // CloudwiseThreadStart is paired with a CloudwiseThreadEnd on each of
                        // run's three exits: no page, failed save and success.
                        MobileDispatcher.CloudwiseThreadStart();
                        // The page is read when the delayed task runs, not when the button was
                        // tapped.
                        View view = viewPager.getCurrentView();
                        if (view == null) {
                            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            return;
                        }
                        // The file name is share_ followed by the current epoch milliseconds, so
                        // saves made in different milliseconds get different names.
                        String path = ViewToImageUtils2.viewSaveToImage(view, "share_" + Calendar.getInstance().getTimeInMillis());
                        // An empty path from viewSaveToImage counts as a failed save: the failure
                        // toast is shown and no media scan is sent.
                        if (path.isEmpty()) {
                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                            MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                            return;
                        }
                        // On API 19 and above only the saved file is scanned, by its URI; below
                        // that, the whole external storage root is announced as mounted so it gets
                        // rescanned.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(path));
                            intent.setData(uri);
                            ((Activity) mContext).sendBroadcast(intent);
                        } else {
                            //使用sdk 19以下广播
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
        }, String.format(mContext.getString(R.string.please_allow_access_storage_space_permission),
                mContext.getString(R.string.app_name)), mContext.getString(R.string.ok4),
                mContext.getString(R.string.no), String
                        .format(mContext.getString(R.string.request_access_storage_apace_permission),
                                mContext.getString(R.string.app_name)),
                mContext.getString(R.string.ok3), mContext.getString(R.string.no));
        // dismiss runs as soon as the permission request is issued, not after the save, and the
        // delayed capture still reads the pager's current page.
        dismiss();
    }

    /**
     * HttpResult hooks: no lifecycle transformer is supplied, and the dialog reports itself as
     * never destroyed.
     */
    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    /**
     * Holds the state array built in onClick. run ignores its args parameter and calls handleClick
     * with the stored dialog, view and join point.
     */
    static class ClickClosure extends AroundClosure {
        public ClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            CustomPosShareDialog2.handleClick((CustomPosShareDialog2) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
