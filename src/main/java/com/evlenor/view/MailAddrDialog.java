/*
 * Shows a fixed invoice mailing notice with three actions: save the content view as an image, pass
 * the notice text to WeiXinService, or close. Each action dismisses the dialog, and show widens
 * the window to a share of the screen width.
 */
package com.evlenor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.service.UtilTools;
import com.evlenor.service.WeiXinService;
import com.evlenor.tmh.R;

/**
 * 功能：发票邮寄地址弹窗
 */

public class MailAddrDialog extends Dialog {

    public MailAddrDialog(Context context) {
        super(context, R.style.mdialog);
        setContentView(R.layout.dialog_mail_addr);
        final View content = findViewById(R.id.content);
        findViewById(R.id.save).setOnClickListener(v -> {
            // The drawing cache gives a bitmap of the content view; a white cache background fills
            // transparent areas, since JPEG has no alpha, and the file name comes from the current
            // time in milliseconds.
            content.setDrawingCacheEnabled(true);
            content.setDrawingCacheBackgroundColor(Color.WHITE);
            UtilTools.saveSignImage(System.currentTimeMillis() + ".jpg", content.getDrawingCache());
            dismiss();
        });
        findViewById(R.id.send).setOnClickListener(v -> {
            String buffer = "1、配送信息" + '\n'
                    + "收件人：" + "示例项目组" + '\n'
                    + "联系电话：" + "13800000000" + '\n'
                    + "配送地址：" + "示例省示例市示例区示例大道1号示例大厦9楼907" + '\n' + '\n'
                    + "2、注意事项" + '\n'
                    + "请使用顺丰或EMS配送发票";
            WeiXinService.shareWeChatFriend(getContext(), buffer);
            dismiss();
        });
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 82% of the screen: a 1080-pixel-wide display gives (int) 885.6 = 885
        // pixels, while the height wraps the content.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.82);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
