/*
 * Builds an area info with a fixed invitation title, fixed text and the given link, then shows it
 * in a share dialog opened over the handler's activity.
 */
package com.evlenor.frame

import com.evlenor.model.AreaDetailModel
import com.evlenor.view.ShareLinkDialog

class AreaShareRunnable(private val handler: WebJsInterface, private val linkStr: String) :
    Runnable {

    override fun run() {
        val info = AreaDetailModel.AreaInfo()
        info.title = "就差你了!"
        info.content = "一起加入万店同盟,共赚百万现金大奖"
        info.shareUrl = linkStr
        val dialog = ShareLinkDialog(handler.activity)
        val window = dialog.window
        window!!.decorView.setPadding(0, 0, -3, 0)
        dialog.show()
        dialog.setData(info, 3, "")
    }
}
