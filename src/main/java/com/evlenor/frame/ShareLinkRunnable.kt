/*
 * Builds an AreaInfo with fixed title and content text plus the given link, and shows it in a
 * ShareLinkDialog opened on the web activity.
 */
package com.evlenor.frame

import com.evlenor.model.AreaDetailModel
import com.evlenor.view.ShareLinkDialog
import com.cloudwise.agent.app.mobile.events.MobileDispatcher

class ShareLinkRunnable(val handler: LWebViewActivity.WebJsInterface,val linkStr: String):Runnable {
    override fun run() {
        MobileDispatcher.CloudwiseThreadStart()
        var shareInfo = AreaDetailModel.AreaInfo();
        shareInfo.title = "就差你了!";
        shareInfo.content = "一起加入万店同盟,共赚百万现金大奖";
        shareInfo.shareUrl = linkStr;
        var shareDialog = ShareLinkDialog(handler.getOuter());
        shareDialog.getWindow().getDecorView().setPadding(0, 0, -3, 0);
        // setData is called after show(), so the dialog is filled with data once it is on screen.
        shareDialog.show();
        shareDialog.setData(shareInfo, 3, "");
        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")

    }
}
