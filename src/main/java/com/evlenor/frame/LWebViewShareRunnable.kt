package com.evlenor.frame

import com.evlenor.model.AreaDetailModel
import com.evlenor.view.BuildingInfoShareDialog
import com.evlenor.view.ShareLinkDialog
import com.cloudwise.agent.app.mobile.events.MobileDispatcher

/**
 * Shows one of two share dialogs from the web page: a "hx" type builds the link dialog, and any
 * other type falls through to the building dialog.
 */
class LWebViewShareRunnable(
    val handler: LWebViewActivity.WebJsInterface,
    private val type: String,
    private val address: String,
    val areNameStr: String,
    private val hxArea: String,
    private val huxingType: String,
    private val consultPrice: String,
    private val areaIdStr: String,
    private val imgRelUrl: String,
    private val hxId: String,
    val cityStr: String,
    val priceStr: String,
    private val pos: Int
) : Runnable {

    override fun run() {
        // The start and end dispatcher calls bracket the whole body and must stay paired around
        // both branches.
        MobileDispatcher.CloudwiseThreadStart()
        if ("hx" == type) {
            val info = AreaDetailModel.AreaInfo().apply {
                setAddress(address)
                setShowAreaName(areNameStr)
                setHxArea(hxArea)
                setHuxingType(huxingType)
                setConsultPrice(consultPrice)
                setAreaId(areaIdStr)
                setLpPic(imgRelUrl)
            }

            ShareLinkDialog(handler.activity).apply {
                window.decorView.setPadding(0, 0, -3, 0)
                show()
                // The data is set only after show(), the reverse of the other branch.
                setData(info, 2, hxId)
            }
        } else {
            BuildingInfoShareDialog(
                handler.activity,
                ShareDialogListener(this)
            ).apply {
                window.decorView.setPadding(0, 0, -3, 0)
                // Here the area id is set before show().
                setAreId(areaIdStr, 1, pos)
                show()
            }
        }
        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")
    }
}
