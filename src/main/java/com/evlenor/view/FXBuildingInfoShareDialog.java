/*
 * Bottom dialog with four share targets and a cancel button, all handled by this one listener. The
 * constructor sets the layout, stretches the window to full width at the bottom of the screen and
 * registers the buttons. A click dismisses first, then maps the clicked view id to one
 * DiaClickListener method; cancel has no case and so only dismisses.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.tmh.R;

/**
 * 分销楼盘分享对话框（底部弹出）：微信好友、朋友圈、链接、图片，点击后关闭并回调
 */
public class FXBuildingInfoShareDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null; clicks then only dismiss.
     */
    private DiaClickListener diaClickListener;

    public FXBuildingInfoShareDialog(Context context, DiaClickListener diaClickListener) {
        super(context, R.style.dialog);
        this.diaClickListener = diaClickListener;
        setContentView(R.layout.dialog_fx_building_share);
        Window window = getWindow();
        // Without a window the dialog keeps its default size and position.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        findViewById(R.id.wechat).setOnClickListener(this);
        findViewById(R.id.circle_of_friends).setOnClickListener(this);
        findViewById(R.id.link).setOnClickListener(this);
        findViewById(R.id.picture).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (diaClickListener == null) {
            return;
        }
        // Ids outside the four share buttons, such as cancel, fall through with no callback.
        switch (v.getId()) {
            case R.id.wechat:
                diaClickListener.wechatClick();
                break;
            case R.id.circle_of_friends:
                diaClickListener.circleOfFriendsClick();
                break;
            case R.id.link:
                diaClickListener.linkClick();
                break;
            case R.id.picture:
                diaClickListener.pictureClick();
                break;
        }
    }

    /**
     * Share callbacks, each called after the dialog has been dismissed.
     */
    public interface DiaClickListener {
        void wechatClick();

        void circleOfFriendsClick();

        void linkClick();

        void pictureClick();
    }
}
