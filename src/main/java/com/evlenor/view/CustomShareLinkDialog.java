/*
 * Shows a bottom-anchored share sheet for a CShareLinkEntity and turns a button tap into a call to
 * WeiXinService.shareURLToWX. onClick reports the tapped view to MobileDispatcher and hands
 * AopClickEvent a CustomShareLinkDialogOnClickClosure holding the dialog, the view and an AspectJ
 * JoinPoint. The closure's run calls the static onClickBody, which picks getShareLink(1) or
 * getShareLink(2) by view id and dismisses. getShareLink shows a TipsDialog first when
 * storage-write permission is missing, and share then requests that permission through
 * PermissionUtil and sends only once it is granted.
 */
package com.evlenor.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wg.lhw.gallery.common.Constance;
import wg.lhw.gallery.dialog.TipsDialog;

public class CustomShareLinkDialog extends Dialog implements View.OnClickListener, HttpResult {
    /**
     * Static description of onClick's execution, set once by initJoinPoints at class load and
     * reused for each tap's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Must be an Activity for a share to work, because share casts it; other contexts fail only at
     * that cast.
     */
    private Context mContext;
    /**
     * May be null: the constructor then leaves wcLinear as the layout declares it, and a granted
     * permission sends nothing.
     */
    private CShareLinkEntity mEntity;
    private TextView circle_of_friends, circle_of_friends2;
    private TextView wechat;
    private TextView friends_of_wechat;
    private TextView cancel;
    private LinearLayout wcLinear;

    /**
     * Window settings come before setContentView because requestWindowFeature must be called
     * before content is added. The result is a transparent, title-less sheet pinned to the bottom,
     * sized to its content, with a 0.1 dim and the ChoiceAnimBottom animation.
     */
    public CustomShareLinkDialog(Context context, CShareLinkEntity entity) {
        super(context, R.style.mdialog);
        mContext = context;
        mEntity = entity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window win = this.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.ChoiceAnimBottom);
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = win.getAttributes();
            params.dimAmount = 0.1F;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
        }
        this.setContentView(R.layout.dialog_share_link);
        circle_of_friends = findViewById(R.id.circle_of_friends);
        circle_of_friends2 = findViewById(R.id.circle_of_friends2);
        wechat = findViewById(R.id.wechat);
        friends_of_wechat = findViewById(R.id.friends_of_wechat);
        cancel = findViewById(R.id.cancel);
        wcLinear = findViewById(R.id.WCLineaar);
        // wcLinear is shown only when the entity asks for the circle option; with a null entity
        // its visibility is left untouched.
        if (null != mEntity) {
            if (!mEntity.isShowCircle()) {
                wcLinear.setVisibility(View.GONE);
            } else {
                wcLinear.setVisibility(View.VISIBLE);
            }
        }
        // All five buttons share this listener; onClickBody tells them apart by view id.
        wechat.setOnClickListener(this);
        circle_of_friends.setOnClickListener(this);
        circle_of_friends2.setOnClickListener(this);
        friends_of_wechat.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    public interface DiaClickListener {
        void circleOfFriendsClick();

        void pictureClick();

        void linkClick();

        void wechatClick();
    }

    @Override
    public void onClick(View view) {
        // Report the click to the monitoring agent, then route it through the click aspect
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/evlenor/view/CustomShareLinkDialog", "onClick", "onClick(Landroid/view/View;)V");
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        AopClickEvent aopClickEvent = AopClickEvent.aspectOf();
        // The closure's run reads this array in exactly this order: dialog, view, join point.
        Object[] args = {this, view, joinPoint};
        // The tap is acted on only when the closure's run invokes onClickBody, not by this method
        // itself.
        aopClickEvent.setClick(new CustomShareLinkDialogOnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Both circle buttons share with isCircle 1, and the wechat and friends_of_wechat buttons
     * share with 2; cancel only dismisses, and other ids do nothing. dismiss follows getShareLink
     * at once, so the sheet closes even while a TipsDialog or permission prompt is still waiting.
     */
    static final void onClickBody(CustomShareLinkDialog customShareLinkDialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.circle_of_friends:
            case R.id.circle_of_friends2:
                customShareLinkDialog.getShareLink(1);
                customShareLinkDialog.dismiss();
                return;
            case R.id.wechat:
            case R.id.friends_of_wechat:
                customShareLinkDialog.getShareLink(2);
                customShareLinkDialog.dismiss();
                return;
            case R.id.cancel:
                customShareLinkDialog.dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * isCircle is 1 for the circle share and anything else for the plain share; the TipsDialog
     * callback captures it so the choice survives until the user confirms. With
     * WRITE_EXTERNAL_STORAGE already held, share runs at once; otherwise nothing is shared unless
     * okButton fires.
     */
    public void getShareLink(int isCircle) {
        SharedPreferences spWrite = mContext.getSharedPreferences(Constance.ISFIRST_WRITERIGHT, Context.MODE_PRIVATE);
        // 从SharedPreferences中读取数据 ，如果没有就是默认true
        boolean isRecognition = spWrite.getBoolean(Constance.ISFIRST_WRITERIGHT, true);
        if (!SystemUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            TipsDialog dialog = new TipsDialog(mContext, mContext.getResources().getString(R.string.writeRightTips), new TipsDialog.DiaClickListener() {
                @Override
                public void okButton(TipsDialog tipsDialog) {
                    // Confirming stores false under ISFIRST_WRITERIGHT in the preferences file of
                    // the same name before moving on to share.
                    SharedPreferences spWrite = mContext.getSharedPreferences(Constance.ISFIRST_WRITERIGHT, Context.MODE_PRIVATE);
                    // 存入数据
                    Editor editorWrite = spWrite.edit();
                    editorWrite.putBoolean(Constance.ISFIRST_WRITERIGHT, false);
                    // commit writes synchronously, so the flag is stored before the permission
                    // request starts.
                    editorWrite.commit();
                    share(isCircle);

                }
            });
            dialog.show();
        } else {
            share(isCircle);
        }
    }

    /**
     * Nothing is sent unless PermissionUtil reports the grant. The six trailing resource strings
     * are passed to PermissionUtil, and two of them are formatted with app_name.
     */
    private void share(int isCircle) {
        PermissionUtil permissionUtil = PermissionUtil.getInstance();
        permissionUtil.checkAndRequestPermissions((Activity) mContext,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.PermissionListener() {

                    @Override public void onPermissionGranted() {
                        if (null != mEntity) {
                            String shareContent = mEntity.getShareContent();
                            String shareTitle = mEntity.getShareTitle();
                            int defoutDrawable = mEntity.getDefoutDrawable();
                            // For isCircle 1 both texts are rebuilt from the circle fields. With
                            // circle title "A" and circle content "B", shareTitle becomes "B" and
                            // shareContent "A|B", and they are passed content first with true.
                            if (isCircle == 1) {
                                shareTitle = mEntity.getCircleShareContent();
                                shareContent = mEntity.getCircleShareTitle()+"|"+shareTitle;
                                WeiXinService.shareURLToWX((Activity) mContext,
                                        MyApplication.api,
                                        mEntity.getShareUrl(),
                                        shareContent,
                                        shareTitle,
                                        mEntity.getShareImgUrl(),
                                        true,defoutDrawable);
                            } else {
                                // Any other isCircle passes the entity's plain title, then its
                                // content, with false.
                                WeiXinService.shareURLToWX((Activity) mContext,
                                        MyApplication.api,
                                        mEntity.getShareUrl(),
                                        shareTitle,
                                        shareContent,
                                        mEntity.getShareImgUrl(),
                                        false,defoutDrawable);
                            }
                        }

                    }

                    @Override public void onPermissionDenied() {

                    }
                },
                String.format(mContext.getString(R.string.please_allow_access_storage_space_permission),
                        mContext.getString(R.string.app_name)), mContext.getString(R.string.ok4),
                mContext.getString(R.string.no), String.format(mContext.getString(R.string.request_access_storage_apace_permission),
                        mContext.getString(R.string.app_name)), mContext.getString(R.string.ok3),
                mContext.getString(R.string.no));
    }

    static {
        onClickJoinPoint = null;
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jPFactory = new Factory("CustomShareLinkDialog.java", CustomShareLinkDialog.class);
        // Signature of onClick as a public ("1" is the public modifier flag) void method taking
        // one View named v, tagged as a method-execution join point.
        onClickJoinPoint = jPFactory.makeSJP("method-execution", jPFactory.makeMethodSig("1", "onClick", "com.evlenor.view.CustomShareLinkDialog", "android.view.View", "v", "", "void"), 102);
    }
}
