/*
 * Hosts an H5 page in an HWebView and connects it to native screens. Callers open it through
 * start(), which passes the URL, title and toolbar extras. onView sets the layout, asks for
 * permissions and calls initWeb. initWeb loads the page and registers two JavaScript objects:
 * WebJsInterface as "android", whose callJavaMethod dispatches on a funName to navigation,
 * sharing, poster, download and tracking actions, and a getClientInfo provider as "getAndroid".
 * The activity and the bridge share mAreaId, mRoomId, isLPXQURL and the PDF fields, and the page's
 * timing functions are called on resume and on exit.
 */
package com.evlenor.frame

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.IBinder
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.util.LogUtil
import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.android.util.UIUtil
import com.evlenor.adapter.BXGridPosterAdapter
import com.evlenor.adapter.SRoomPosterRVAdapter
import com.evlenor.model.Area
import com.evlenor.model.BXRoomDetailList
import com.evlenor.model.MyLocation
import com.evlenor.model.RoomDetailList
import com.evlenor.model.User
import com.evlenor.model.WebViewConfig
import com.evlenor.service.PermissionUtil
import com.evlenor.service.UtilTools
import com.evlenor.service.WeiXinService
import com.evlenor.tmh.MainTab
import com.evlenor.tmh.R
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.tmh.base.BuriedPointConstance
import com.evlenor.tmh.upload.DownloadService
import com.evlenor.tmh.upload.ProgressListener2
import com.evlenor.utils.AppPageManagerUtil
import com.evlenor.utils.SystemUtils
import com.evlenor.view.GlideRoundTransform
import com.evlenor.view.HWebView
import com.evlenor.view.MyGrideView
import com.evlenor.view.PostDialog
import com.evlenor.view.ZXingUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tencent.smtt.sdk.ValueCallback
import java.io.File
import java.net.SocketException
import java.util.ArrayList
import android.net.Uri
import android.view.LayoutInflater
import com.android.volley.toolbox.BGYVolley
import com.evlenor.model.CShareLinkEntity
import com.evlenor.service.JsonUtil
import com.evlenor.tmh.ClientPoolActivity
import com.evlenor.tmh.FXCodeLoginActivity
import com.evlenor.tmh.LoginActivity
import com.evlenor.tmh.MyWalletActivity
import com.evlenor.tmh.RecommendClientsActivity
import com.evlenor.tmh.SRoomDetailActivity
import com.evlenor.tmh.base.BaseConstance
import com.evlenor.view.BindClientFirstDialog
import com.evlenor.view.CustomPosShareDialog
import com.evlenor.view.CustomShareLinkDialog
import de.greenrobot.event.EventBus

/**
 * Also acts as the ServiceConnection for DownloadService, which is how the sharePdf bridge call
 * gets its downloaded file back before handing it to WeChat.
 */
class LWebViewActivity : BaseToolbarActivity(), ServiceConnection {
    /**
     * When true, leaving the page through back, close() or several JS navigation branches first
     * records the page's entry time and sends the P00223/E00005 tracking event with the current
     * area and room ids.
     */
    @JvmField
    var isLPXQURL = false
    /**
     * File id and display name for the sharePdf flow. The JS bridge sets both before binding
     * DownloadService and onServiceConnected reads them, so they must be set before the bind.
     */
    var fId = ""
    var fileName = ""
    /**
     * Assigned in onServiceConnected; the progress listener uses it to cancel the download
     * notification once the file is complete.
     */
    private var binder: DownloadService.Binder? = null
    /**
     * Shows a progress dialog on a white window before the real layout exists. onView then sets
     * activity_web_view, makes the background transparent and dismisses the dialog, so the two
     * steps work as a pair.
     */
    override fun setContentView() {
        val window = window
        window.decorView.setBackgroundColor(Color.WHITE)
        UIUtil.showProgressDialog(this, null)
    }

    override fun insertToolBar() {
        super.insertToolBar()
    }

    override fun onView() {
        val strTitle = intent.getStringExtra("Title")
        val isLoadTitle = intent.getBooleanExtra("isLoadTitle", false)
        if (!TextUtils.isEmpty(strTitle)) {
            title = strTitle
        }
        setContentView(R.layout.activity_web_view)
        val window = window
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        UIUtil.dismissProgressDialog()
        // The extras written by start(): the URL to load, and whether the toolbar shows (true when
        // absent). The mixed-case key isSHowToolBar must match the one start() writes.
        val url = intent.getStringExtra("URL")
        val isShowToolBar = intent.getBooleanExtra("isSHowToolBar", true)
        // Requests storage and location permissions up front. Both listener callbacks are empty,
        // so the page loads the same way whether or not they are granted. The formatted strings
        // and button labels are handed to PermissionUtil for its prompts.
        PermissionUtil.getInstance().checkAndRequestPermissions(this, arrayOf<String>(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION),
                object : PermissionUtil.PermissionListener {
                    override fun onPermissionGranted() {}
                    override fun onPermissionDenied() {}
                },
                String.format(resources.getString(R.string.please_allow_location_permission), resources.getString(R.string.app_name)),
                resources.getString(R.string.ok4),
                resources.getString(R.string.no),
                String.format(resources.getString(R.string.request_location_permission), resources.getString(R.string.app_name)),
                resources.getString(R.string.ok3),
                resources.getString(R.string.no)
        )
        // Title, isLoadTitle and the toolbar flag go to the web view listener, and the URL to the
        // page load.
        initWeb(isLoadTitle, strTitle, url, isShowToolBar)
    }

    override fun modifyStatusBar() {
        super.modifyStatusBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown runs only when activity_web_view was inflated. The JS bridge is removed and
        // caches and history are cleared before destroy(), because a destroyed web view must not
        // be called again. The decor view's children are removed last.
        if (findViewById<View?>(R.id.webview) != null) {
            findViewById<HWebView>(R.id.webview).loadUrl("")
            findViewById<HWebView>(R.id.webview).removeJavascriptInterface("callJavaMethod")
            findViewById<HWebView>(R.id.webview).freeMemory()
            findViewById<HWebView>(R.id.webview).clearCache(true)
            findViewById<HWebView>(R.id.webview).clearHistory()
            findViewById<HWebView>(R.id.webview).destroy()
            val window = window
            val decorView = window.decorView
            (decorView as ViewGroup).removeAllViews()
        }
    }

    var mTitle: String? = null
    private var mUrl: String? = ""

    /**
     * Area and room ids sent with the tracking events raised from this page. The JS bridge updates
     * them from callJavaMethod payloads.
     */
    @JvmField
    var mAreaId: String? = ""
    @JvmField
    var mRoomId: String? = ""
    /**
     * Optional per-page behaviour, created in initWeb from the class name in the L_WEB_LOGIC
     * extra. It stays null when no name is given.
     */
    @JvmField
    var logic: LWebLogic? = null
    /**
     * Wires the web view: a listener that handles title and toolbar, the optional LWebLogic hook
     * (which receives the toolbar and URL before loading), the page load itself, and the two JS
     * bridges "android" and "getAndroid".
     */
    private fun initWeb(isLoadTitle: Boolean, Title: String?, url: String?, isShow: Boolean) {
        findViewById<HWebView>(R.id.webview).setOnHWebviewListerner(WebViewListener(this, isShow, isLoadTitle, Title))
        val logicName = intent.getStringExtra(L_WEB_LOGIC)
        if (!TextUtils.isEmpty(logicName)) {
            // Reflection requires a public no-arg constructor. A class that cannot be found makes
            // Class.forName throw. A class that is not an LWebLogic yields null through as?, and
            // the hook is then skipped.
            logic = Class.forName(logicName).newInstance() as? LWebLogic
            if (logic != null) logic!!.onView(this, toolbar, url)
        }

        findViewById<HWebView>(R.id.webview).loadUrl(url)
        findViewById<HWebView>(R.id.webview).addJavascriptInterface(WebJsInterface(this, logicName), "android")
        // Anonymous bridge exposed to the page as getAndroid. getClientInfo returns a JSON string
        // with device, user, location and page-flow data, while carrier, IP, portal and similar
        // keys are sent as empty strings.
        findViewById<HWebView>(R.id.webview).addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun getClientInfo(): String {
                val jsonObject = JSONObject()
                jsonObject.put("carrier_id", "")
                jsonObject.put("carrier_name", "")
                val loginTime = System.currentTimeMillis()
                val sssid = StringBuffer().append(loginTime).append("_").append(SystemUtils.getUserIdStr())
                // Page-flow context comes from AppPageManagerUtil: the previous page name, plus
                // the target page name with the id that preID looks up for it.
                jsonObject.put("frompage_url", AppPageManagerUtil.getAppManager().preName())
                val targetName = AppPageManagerUtil.getAppManager().targetName()
                jsonObject.put("targetpage_id", AppPageManagerUtil.getAppManager().preID(targetName))
                jsonObject.put("targetpage_url", targetName)
                jsonObject.put("area_id", "")
                jsonObject.put("personal_parm", "")
                jsonObject.put("portal_id", "")
                jsonObject.put("bounce_time", "")
                jsonObject.put("ip", "")
                // The channel suffix for the device id is "tmh" unless the isFx preference is
                // exactly "0", in which case it is "WDTM". If getOnlyCode returns ABC, device_id
                // becomes ABCtmh or ABCWDTM.
                var sourceChannel: String? = "tmh"
                if ("0" == SharedPreferenceUtils.getPrefString(this@LWebViewActivity, "isFx")) {
                    sourceChannel = "WDTM"
                }
                val deviceCode = UtilTools.getOnlyCode(this@LWebViewActivity) + sourceChannel
                jsonObject.put("device_id", deviceCode)
                jsonObject.put("location_province", MyLocation.getMyLocation().getProvince())
                jsonObject.put("location_city", MyLocation.getMyLocation().getCity())
                jsonObject.put("location_district", "")
                jsonObject.put("location_town", "")
                jsonObject.put("location_street", "")
                jsonObject.put("location_lat", MyLocation.getMyLocation().getLat())
                jsonObject.put("location_lon", MyLocation.getMyLocation().getLog())
                jsonObject.put("phone", SystemUtils.getUserPhoneStr())
                jsonObject.put("user_id", SystemUtils.getUserIdStr())
                val data = jsonObject.toString()
                return data
            }
        }, "getAndroid")
    }

    /**
     * Fills the bx_room_poster view for the shareCSPoster JS call: project name, room cells, a QR
     * code for the area's all-rooms link, and the current user's avatar, name and phone.
     */
    fun showPoster(bxRoomList: List<BXRoomDetailList>, posView: View, areaId: String?, projectName: String?) {
        val singleItem = posView.findViewById<RelativeLayout>(R.id.singleItem)
        (posView.findViewById<View>(R.id.areaName) as TextView).text = projectName
        var config = WebViewConfig.getConfig()
        var viewZsAll = config.zsAllRoom
        // The QR target is the zsAllRoom template with {AreaId} replaced by areaId (the
        // placeholder is simply removed when areaId is null), followed by the shared query
        // parameters and &role=<role>.
        viewZsAll = viewZsAll.replace("{AreaId}", areaId.orEmpty()) + SystemUtils.getQparames() + "&role=" + SystemUtils.getRoleStr()
        if (StringUtil.isNotNullOrEmpty(areaId) && StringUtil.isNotNullOrEmpty(viewZsAll)) {
            val sb = StringBuffer("")
            viewZsAll = viewZsAll.replace("{AreaId}", areaId.orEmpty())
        }
        // Rooms go two per grid row. With an odd count the last room moves to the separate
        // singleItem card. With 5 rooms the grid holds indices 0..3 and singleItem shows index 4.
        // With 1 room the grid is hidden and only singleItem shows. With 4 rooms all sit in the
        // grid and singleItem is hidden. An empty list takes the even branch and gives an empty
        // grid.
        val size = bxRoomList.size
        val mod = size % 2
        val adapter = BXGridPosterAdapter(this)
        val bxGrid = posView.findViewById<MyGrideView>(R.id.bxGrid)
        bxGrid.adapter = adapter
        if (mod != 0) {
            singleItem.visibility = View.VISIBLE
            // The single card is half of (dp279 minus dp60) wide, dp86 high, and centred.
            val width = (resources.getDimensionPixelOffset(R.dimen.dp279)
                    - resources.getDimensionPixelOffset(R.dimen.dp60)) / 2
            val params = LinearLayout.LayoutParams(width, resources.getDimensionPixelOffset(R.dimen.dp86))
            params.gravity = Gravity.CENTER
            singleItem.layoutParams = params
            if (size > 1) {
                bxGrid.visibility = View.VISIBLE
                adapter.setData(bxRoomList.subList(0, size - 1))
            } else {
                bxGrid.visibility = View.GONE
            }
            val bxRoom = bxRoomList[size - 1]
            val floorPrice = posView.findViewById<TextView>(R.id.price)
            val roomAddress = posView.findViewById<TextView>(R.id.room)
            val floorArea = posView.findViewById<TextView>(R.id.areaContent)
            val floorFloor = posView.findViewById<TextView>(R.id.doorContent)
            roomAddress.text = bxRoom?.roomAddr
            floorArea.text = bxRoom?.floorArea
            floorFloor.text = bxRoom?.house
            floorPrice.text = bxRoom?.floorPrice
        } else {
            singleItem?.visibility = View.GONE
            adapter.setData(bxRoomList)
        }
        // ZXingUtils builds the QR bitmap at the ImageView's current width and height, with the
        // round logo drawn in.
        val qrCode = posView.findViewById<ImageView>(R.id.qrCode)
        qrCode.setImageBitmap(ZXingUtils.createQRImage(viewZsAll, qrCode.width, qrCode.height, BitmapFactory.decodeResource(resources, R.drawable.logo_round_wd)))
        val header = posView.findViewById<ImageView>(R.id.header)
        // Glide is posted to the main thread because this method is reached from the JS bridge,
        // which Android calls off the UI thread. A missing or failing avatar falls back to
        // poster_head.
        runOnUiThread(object : Runnable {
            override fun run() {
                Glide.with(applicationContext)
                        .load(User.getUser().headImage)
                        .error(R.mipmap.poster_head)
                        .centerCrop()
                        .transform(CenterCrop(), GlideRoundTransform(15f, false))
                        .into(header)
            }
        })
        val contract = posView.findViewById<TextView>(R.id.contract)
        val phone = posView.findViewById<TextView>(R.id.phone)
        contract.text = User.getUser().name
        phone.text = User.getUser().handTel
    }

    /**
     * Each time the activity resumes, the page is given the current time as its new entry time
     * through refreshH5EnterTime.
     */
    override fun onResume() {
        super.onResume()
        refreshH5EnterTime()
    }

    private fun setContent() {
        setContentView(R.layout.activity_web_view)
        val window = window
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        UIUtil.dismissProgressDialog()
    }

    /**
     * Back walks the web history first. Only when there is nothing left does it leave the page:
     * beforeAppExit() is asked for tracking data, MainTab is started if it is not running, LPXQ
     * pages record their entry time, and the activity finishes.
     */
    override fun onBackPressed() {
        if (findViewById<View?>(R.id.webview) != null && findViewById<HWebView>(R.id.webview).canGoBack()) {
            findViewById<HWebView>(R.id.webview).goBack()
        } else {
            // evaluateJavascript returns at once and the callback runs later, so this tracking can
            // arrive after super.onBackPressed() below. The expected result is a JSON object with
            // page_id, even_id and enter_time. Unparsable values are dropped by the empty catch.
            findViewById<HWebView>(R.id.webview).evaluateJavascript("javascript:beforeAppExit()") { value ->
                LogUtil.i("js返回值:$value")
                if (StringUtil.isNotNullOrEmpty(value)) {
                    try {
                        val jsonObject = JSON.parseObject(value)
                        if (jsonObject != null) {
                            val pageId = jsonObject.getString("page_id")
                            val evenId = jsonObject.getString("even_id")
                            val enterTime = jsonObject.getString("enter_time")
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(this, pageId, "", evenId, false, this.javaClass.name, "", "", mAreaId, mRoomId, "")
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // If isExsitActivity reports no MainTab, one is started before this activity finishes,
            // so the user lands on the home tabs.
            if (!SystemUtils.isExsitActivity(this, MainTab::class.java)) {
                val toMain = Intent(this, MainTab::class.java)
                startActivity(toMain)
            }
            if (isLPXQURL) setEnterTime()
            super.onBackPressed()
        }
    }

    /**
     * Uses the same MainTab fallback and LPXQ entry-time recording as onBackPressed, but skips the
     * web history and beforeAppExit.
     */
    override fun close() {
        if (!SystemUtils.isExsitActivity(this, MainTab::class.java)) {
            val toMain = Intent(this, MainTab::class.java)
            startActivity(toMain)
        }
        if (isLPXQURL) setEnterTime()
        finish()
    }

    /**
     * Runs after the sharePdf bridge call binds DownloadService. It picks a file name and
     * downloads Url.WDPREVIEW + fId through the binder. On completion the PDF goes to WeChat if
     * WeiXinService.checkWXVersion passes. With a blank fId nothing is downloaded, and the user
     * sees the fileNoExit message.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = service as DownloadService.Binder
        val progressListener = object : ProgressListener2 {
            private var count = 0
            // complete and aberrant both unbind and dismiss the progress dialog, so a finished or
            // failed download releases the service and the spinner.
            override fun complete(f: File) {
                binder!!.cancelNotification(context)
                unbindService()
                UIUtil.dismissProgressDialog()
                Log.d("TAG", " f.getName():" + f.name + ";fId:" + fId)
                if (WeiXinService.checkWXVersion(this@LWebViewActivity, MyApplication.api)) {
                    WeiXinService.sharePDFToWX(f.absolutePath, MyApplication.api, f.name)
                }
            }

            override fun aberrant(e: Exception) {
                if (e is SocketException && count < 3) {
                    count++
                }
                unbindService()
                UIUtil.dismissProgressDialog()
            }

            override fun progress(curLength: String, totalLength: String, progress: Int, percentage: String) {}
            override fun notificationComplete(f: File, manager: NotificationManager, builder: Notification.Builder, mNotificationId: Int) {}
        }
        // The default name is the current millisecond count. A non-blank fileName from the page
        // replaces it, and ".pdf" is appended unless it already appears anywhere in the name. For
        // example, "plan" becomes "plan.pdf", "plan.pdf" stays unchanged, and "   " keeps the
        // timestamp.
        var fileName = System.currentTimeMillis().toString() + ""
        if (this.fileName != null && this.fileName.trim { it <= ' ' }.length > 0) {
            fileName = this.fileName
            if (!fileName.contains(".pdf")) {
                fileName = fileName + ".pdf"
            }
        }
        if (fId != null && fId.trim { it <= ' ' }.length > 0) {
            binder!!.downloadFile(Url.WDPREVIEW + fId, fileName, progressListener)
        } else {
            unbindService()
            UIUtil.dismissProgressDialog()
            UIUtil.showInfo(this, getString(R.string.fileNoExit))
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        TODO("Not yet implemented")
    }

    /**
     * Unbinds this connection and stops DownloadService. Any exception, such as from unbinding a
     * connection that is no longer bound, is caught and dropped, so each listener path can call
     * it.
     */
    private fun unbindService() {
        try {
            context.unbindService(this)
            DownloadService.stopService(context)
        } catch (e: Exception) {
        }
    }

    var grennHookDialog: PostDialog? = null
    /**
     * Fills two special-room posters from one Area. posView has six fixed room slots, each with
     * address, area, layout, price, original-price and discount views. view shows the same rooms
     * in a RecyclerView. Both posters get the area name, the user's avatar, name and phone, and a
     * QR code.
     */
    fun initPosView(view: View, posView: View, area: Area?) {
        val roomAddress = posView.findViewById<View>(R.id.room) as TextView
        val roomAddress2 = posView.findViewById<View>(R.id.room2) as TextView
        val roomAddress3 = posView.findViewById<View>(R.id.room3) as TextView
        val roomAddress4 = posView.findViewById<View>(R.id.room4) as TextView
        val roomAddress5 = posView.findViewById<View>(R.id.room5) as TextView
        val roomAddress6 = posView.findViewById<View>(R.id.room6) as TextView
        // The six views of each kind are collected in slot order, so index i of the room list
        // drives slot i in every list.
        val roomAddresses = ArrayList<TextView>()
        roomAddresses.add(roomAddress)
        roomAddresses.add(roomAddress2)
        roomAddresses.add(roomAddress3)
        roomAddresses.add(roomAddress4)
        roomAddresses.add(roomAddress5)
        roomAddresses.add(roomAddress6)
        val item1 = posView.findViewById<View>(R.id.item) as RelativeLayout
        val item2 = posView.findViewById<View>(R.id.item2) as RelativeLayout
        val item3 = posView.findViewById<View>(R.id.item3) as RelativeLayout
        val item4 = posView.findViewById<View>(R.id.item4) as RelativeLayout
        val item5 = posView.findViewById<View>(R.id.item5) as RelativeLayout
        val item6 = posView.findViewById<View>(R.id.item6) as RelativeLayout
        val itemList = ArrayList<RelativeLayout>()
        itemList.add(item1)
        itemList.add(item2)
        itemList.add(item3)
        itemList.add(item4)
        itemList.add(item5)
        itemList.add(item6)
        val floorArea = posView.findViewById<View>(R.id.areaContent) as TextView
        val floorArea2 = posView.findViewById<View>(R.id.areaContent2) as TextView
        val floorArea3 = posView.findViewById<View>(R.id.areaContent3) as TextView
        val floorArea4 = posView.findViewById<View>(R.id.areaContent4) as TextView
        val floorArea5 = posView.findViewById<View>(R.id.areaContent5) as TextView
        val floorArea6 = posView.findViewById<View>(R.id.areaContent6) as TextView
        val floorAreas = ArrayList<TextView>()
        floorAreas.add(floorArea)
        floorAreas.add(floorArea2)
        floorAreas.add(floorArea3)
        floorAreas.add(floorArea4)
        floorAreas.add(floorArea5)
        floorAreas.add(floorArea6)
        val floorFloor = posView.findViewById<View>(R.id.doorContent) as TextView
        val floorFloor2 = posView.findViewById<View>(R.id.doorContent2) as TextView
        val floorFloor3 = posView.findViewById<View>(R.id.doorContent3) as TextView
        val floorFloor4 = posView.findViewById<View>(R.id.doorContent4) as TextView
        val floorFloor5 = posView.findViewById<View>(R.id.doorContent5) as TextView
        val floorFloor6 = posView.findViewById<View>(R.id.doorContent6) as TextView
        val floorFloors = ArrayList<TextView>()
        floorFloors.add(floorFloor)
        floorFloors.add(floorFloor2)
        floorFloors.add(floorFloor3)
        floorFloors.add(floorFloor4)
        floorFloors.add(floorFloor5)
        floorFloors.add(floorFloor6)
        val floorPrice = posView.findViewById<View>(R.id.price) as TextView
        val floorPrice2 = posView.findViewById<View>(R.id.price2) as TextView
        val floorPrice3 = posView.findViewById<View>(R.id.price3) as TextView
        val floorPrice4 = posView.findViewById<View>(R.id.price4) as TextView
        val floorPrice5 = posView.findViewById<View>(R.id.price5) as TextView
        val floorPrice6 = posView.findViewById<View>(R.id.price6) as TextView
        val floorPrices = ArrayList<TextView>()
        floorPrices.add(floorPrice)
        floorPrices.add(floorPrice2)
        floorPrices.add(floorPrice3)
        floorPrices.add(floorPrice4)
        floorPrices.add(floorPrice5)
        floorPrices.add(floorPrice6)
        val orPrice = posView.findViewById<View>(R.id.orPrice) as TextView
        val orPrice2 = posView.findViewById<View>(R.id.orPrice2) as TextView
        val orPrice3 = posView.findViewById<View>(R.id.orPrice3) as TextView
        val orPrice4 = posView.findViewById<View>(R.id.orPrice4) as TextView
        val orPrice5 = posView.findViewById<View>(R.id.orPrice5) as TextView
        val orPrice6 = posView.findViewById<View>(R.id.orPrice6) as TextView
        val orPrices = ArrayList<TextView>()
        orPrices.add(orPrice)
        orPrices.add(orPrice2)
        orPrices.add(orPrice3)
        orPrices.add(orPrice4)
        orPrices.add(orPrice5)
        orPrices.add(orPrice6)
        val discoutPrice = posView.findViewById<View>(R.id.discoutPrice) as TextView
        val discoutPrice2 = posView.findViewById<View>(R.id.discoutPrice2) as TextView
        val discoutPrice3 = posView.findViewById<View>(R.id.discoutPrice3) as TextView
        val discoutPrice4 = posView.findViewById<View>(R.id.discoutPrice4) as TextView
        val discoutPrice5 = posView.findViewById<View>(R.id.discoutPrice5) as TextView
        val discoutPrice6 = posView.findViewById<View>(R.id.discoutPrice6) as TextView
        val discoutPrices = ArrayList<TextView>()
        discoutPrices.add(discoutPrice)
        discoutPrices.add(discoutPrice2)
        discoutPrices.add(discoutPrice3)
        discoutPrices.add(discoutPrice4)
        discoutPrices.add(discoutPrice5)
        discoutPrices.add(discoutPrice6)
        // Holds the rooms actually shown; it is handed to the RecyclerView adapter on view.
        val roomDetailLists = ArrayList<RoomDetailList?>()
        // area must not be null, because the !! throws. Only the first six entries are used. A
        // null entry is skipped but still takes its index. For example, [r0, null, r2] fills slots
        // 0 and 2, leaves slot 1 untouched, and gives the RecyclerView r0 and r2.
        if (area!!.roomDetailList != null) {
            val roomSize = area.roomDetailList.size
            for (i in 0 until roomSize) {
                if (i < 6) {
                    val roomDetailList = area.roomDetailList[i]
                    if (null != roomDetailList) {
                        itemList[i].visibility = View.VISIBLE
                        roomAddresses[i].text = roomDetailList!!.roomAddress
                        floorAreas[i].text = roomDetailList!!.bldArea
                        floorFloors[i].text = roomDetailList!!.roomInterval
                        floorPrices[i].text = roomDetailList!!.miniAmount
                        // The 原价 label plus zqTotal. The next lines strike it through by adding
                        // STRIKE_THRU_TEXT_FLAG while keeping the paint's other flags.
                        orPrices[i].text = "原价:" + roomDetailList!!.zqTotal
                        val textPaint = orPrices[i].paint
                        textPaint.flags = textPaint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中间横线（删除线的） ;
                        // Status "1" gets the red badge with the discount in 6sp text, and any
                        // other status gets the grey badge with the sold string in 8sp. Within
                        // status 1, discountType "1" shows 直降 above discountPrice on two lines
                        // (trimIndent gives e.g. "直降\n5000"). Type "2" shows discount. A null
                        // value shows "-".
                        if ("1" == roomDetailList.roomStatus) {
                            discoutPrices[i].setBackgroundResource(R.mipmap.red_circle)
                            if ("1" == roomDetailList.discountType) {
                                if (roomDetailList!!.discountPrice != null) {
                                    discoutPrices[i].text = """
            直降
            ${roomDetailList!!.discountPrice}
            """.trimIndent()
                                } else {
                                    discoutPrices[i].text = "-"
                                }
                            } else if ("2" == roomDetailList.discountType) {
                                if (roomDetailList!!.discount != null) {
                                    discoutPrices[i].text = roomDetailList!!.discount
                                } else {
                                    discoutPrices[i].text = "-"
                                }
                            }
                            discoutPrices[i].textSize = 6f
                        } else {
                            discoutPrices[i].setBackgroundResource(R.mipmap.grey_circle)
                            discoutPrices[i].text = resources.getString(R.string.sold)
                            discoutPrices[i].textSize = 8f
                        }
                        roomDetailLists.add(roomDetailList)
                    }
                }
            }
        }
        val header = view.findViewById<ImageView>(R.id.header)
        val contract = view.findViewById<TextView>(R.id.contract)
        val phone = view.findViewById<TextView>(R.id.phone)
        contract.text = User.getUser().name
        phone.text = User.getUser().handTel
        val postRVAdapter: SRoomPosterRVAdapter = SRoomPosterRVAdapter(this)
        val postRV = view.findViewById<RecyclerView>(R.id.postRV)
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        val areaName = view.findViewById<TextView>(R.id.areaName)
        val areaName2 = posView.findViewById<TextView>(R.id.areaName)
        var config = WebViewConfig.getConfig()
        var viewZsAll = config.zsAllRoom
        // Uses the same zsAllRoom template as showPoster, filled with area.areaid, followed by the
        // base query parameters and the role.
        viewZsAll = viewZsAll.replace("{AreaId}", area!!.areaid) + SystemUtils.getQparames() + "&role=" + SystemUtils.getRoleStr()
        // A non-empty showAreaName wins; otherwise areaname titles both posters.
        if (area!!.showAreaName != null && area!!.showAreaName.length > 0) {
            areaName.text = area.showAreaName
            areaName2.text = area.showAreaName
        } else {
            areaName.text = area.areaname
            areaName2.text = area.areaname
        }
        // any remaining "AreaId" in the link is replaced by the area id as well
        val qrUrl = Regex("AreaId").replace(viewZsAll, area.areaid)
        postRV.layoutManager = manager
        postRV.adapter = postRVAdapter
        postRVAdapter.setData(roomDetailLists)
        val header2 = posView.findViewById<ImageView>(R.id.header)
        // Both avatars load on the main thread, since this method is reached from the JS bridge.
        runOnUiThread(object : Runnable {
            override fun run() {
                Glide.with(applicationContext)
                        .load(User.getUser().headImage)
                        .error(R.mipmap.poster_head)
                        .centerCrop()
                        .transform(CenterCrop(), GlideRoundTransform(15f, false))
                        .into(header)
                Glide.with(applicationContext)
                        .load(User.getUser().headImage)
                        .error(R.mipmap.poster_head)
                        .centerCrop()
                        .transform(CenterCrop(), GlideRoundTransform(15f, false))
                        .into(header2)
            }
        })
        val contract2 = posView.findViewById<TextView>(R.id.contract)
        val phone2 = posView.findViewById<TextView>(R.id.phone)
        contract2.text = User.getUser().name
        phone2.text = User.getUser().handTel
        // The QR centre logo is logo_round_wd by default, or the launcher icon when isFx is "1".
        var ex = R.drawable.logo_round_wd
        if ("1" == SharedPreferenceUtils.getPrefString(this, "isFx")) {
            ex = R.drawable.ic_launcher
        }
        // Each poster gets its own QR bitmap sized to its own ImageView, and both encode qrUrl.
        val qrCode = view.findViewById<ImageView>(R.id.qrCode)
        qrCode.setImageBitmap(ZXingUtils.createQRImage(qrUrl, qrCode.width, qrCode.height, BitmapFactory.decodeResource(resources, ex)))
        val qrCode2 = posView.findViewById<ImageView>(R.id.qrCode)
        qrCode2.setImageBitmap(ZXingUtils.createQRImage(qrUrl, qrCode2.width, qrCode2.height, BitmapFactory.decodeResource(resources, ex)))
    }

    /**
     * 页面关闭时回调js
     */
    private fun setEnterTime() {
        // Asks the page for getEnterTime(). A non-empty result is stored as this activity's entry
        // time. The P00223/E00005 event is sent in every callback with the current mAreaId and
        // mRoomId. Any exception from the call is dropped.
        try {
            findViewById<HWebView>(R.id.webview).evaluateJavascript("javascript:getEnterTime()", object : ValueCallback<String> {
                override fun onReceiveValue(value: String) {
                    LogUtil.i("js返回值:$value")
                    if (StringUtil.isNotNullOrEmpty(value)) {
                        AppPageManagerUtil.getAppManager().setEntryTime(value, this@LWebViewActivity.javaClass.name)
                    }
                    BuriedPointConstance.buriedEvent(this@LWebViewActivity, "P00223", "", "E00005", false, this@LWebViewActivity.javaClass.name, "", "", mAreaId, mRoomId, "")
                }
            })
        } catch (E: Exception) {
        }
    }

    /**
     * h5页面弹起之后，更新h5页面进入时间
     */
    private fun refreshH5EnterTime() {
        // On each resume, if the web view exists, passes the current epoch milliseconds as
        // javascript:toggleEnterTime(<millis>). LWebViewRefreshEnterTimeCallback receives the
        // result.
        if (findViewById<View?>(R.id.webview) != null) {
            findViewById<HWebView>(R.id.webview).evaluateJavascript("javascript:toggleEnterTime(" + System.currentTimeMillis() + ")", LWebViewRefreshEnterTimeCallback)
        }
    }

    companion object {
        /**
         * Intent extra holding a fully qualified LWebLogic class name. start() does not set it, so
         * callers supply it in the bundle.
         */
        const val L_WEB_LOGIC = "L_WEB_LOGIC"
        /**
         * Opens this activity with the toolbar shown. The bundle is copied in first, so the
         * explicit URL, Title, isLoadTitle and isSHowToolBar extras override any same-named keys
         * it carries.
         */
        @JvmStatic
        fun start(ctx: Context, url: String?, title: String? = null, isLoadTitle: Boolean = true,
                  bundle: Bundle? = null) {
            val intent = Intent(ctx, LWebViewActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.putExtra("URL", url)
            intent.putExtra("Title", title)
            intent.putExtra("isLoadTitle", isLoadTitle)
            intent.putExtra("isSHowToolBar", true)
            ctx.startActivity(intent)
        }

        /**
         * Same as the other start, except the caller chooses whether the toolbar shows.
         */
        @JvmStatic
        fun start(ctx: Context, url: String?, title: String? = null, isLoadTitle: Boolean = true,
                  bundle: Bundle? = null, isShowToolBar: Boolean) {
            val intent = Intent(ctx, LWebViewActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.putExtra("URL", url)
            intent.putExtra("Title", title)
            intent.putExtra("isLoadTitle", isLoadTitle)
            intent.putExtra("isSHowToolBar", isShowToolBar)
            ctx.startActivity(intent)
        }
    }

    init {
        mUrl = ""
    }

    /**
     * Object exposed to the page as "android". The page calls callJavaMethod with a JSON string
     * whose funName selects an action, and the remaining keys are that action's arguments.
     */
    class WebJsInterface(private val webActivity: LWebViewActivity, private val logicStr: String?) {
        // 分享、退出、房源等回调取用的页面
        internal val activity: LWebViewActivity get() = webActivity

        fun getOuter(): LWebViewActivity = webActivity

        @JavascriptInterface
        fun callJavaMethod(json: String) {
            // Only strings starting with "{" are parsed; anything else, including a leading space
            // or a JSON array, is ignored. A malformed object makes JSON.parseObject throw back to
            // the bridge.
            if (json.indexOf("{") == 0) {
                val jsonObject = JSON.parseObject(json)

                // Every field is read up front, whatever funName is. Missing string keys come back
                // null, while getDoubleValue and getIntValue give 0.0 and 0, so goMap without
                // coordinates passes 0,0.
                val funName = jsonObject.getString("funName")
                val link = jsonObject.getString("link")
                val averagePrice = jsonObject.getString("AveragePrice")
                val showAreaName = jsonObject.getString("ShowAreaName")
                val projectName = jsonObject.getString("projectName")
                val city = jsonObject.getString("city")
                val province = jsonObject.getString("province")
                val hxId = jsonObject.getString("hxId")
                val huxingType = jsonObject.getString("huxingType")
                val hxArea = jsonObject.getString("hxArea")
                val lat = jsonObject.getDoubleValue("lat")
                val lng = jsonObject.getDoubleValue("lng")
                val address = jsonObject.getString("address")
                val vrLink = jsonObject.getString("link")
                val content = jsonObject.getString("content")
                val fileId = jsonObject.getString("fileId")
                val type = jsonObject.getString("type")
                val areaId = jsonObject.getString("AreaId")
                val projectId = jsonObject.getString("projectId")
                val courseId = jsonObject.getString("courseId")
                val shareContent = jsonObject.getString("shareContent")
                val shareUrl = jsonObject.getString("shareUrl")
                val enterTime = jsonObject.getString("enterTime")
                // mAreaId is sticky: an empty or absent AreaId keeps the previous id. mRoomId
                // below is cleared instead.
                if (StringUtil.isNotNullOrEmpty(areaId)) {
                    webActivity.mAreaId = areaId
                }
                val consultPrice = jsonObject.getString("consultPrice")
                val position = jsonObject.getIntValue("position")
                val imgRelUrl = jsonObject.getString("imgRelUrl")
                val phone = jsonObject.getString("phone")
                val logo = jsonObject.getString("logo")
                var roomList: List<RoomDetailList?>? = null
                val info = jsonObject.getJSONObject("info")
                val isdy = jsonObject.getString("isDy")
                val fanganjuNumber = jsonObject.getString("YjdNumber")
                val productType = jsonObject.getString("productType")
                val lables = jsonObject.getString("lables")
                val region = jsonObject.getString("region")
                val description = jsonObject.getString("description")

                val roomId = jsonObject.getString("RoomId")
                if (StringUtil.isNotNullOrEmpty(roomId)) {
                    webActivity.mRoomId = roomId
                } else {
                    webActivity.mRoomId = ""
                }
                var detailList: RoomDetailList? = null
                val shareTitle = jsonObject.getString("shareTitle")
                val sharePic = jsonObject.getString("sharePic")
                // info becomes a RoomDetailList, used for bldId in goRoomDetails. roomList becomes
                // a list of RoomDetailList, used by shareSpecially. Both stay null when their keys
                // are absent.
                if (null != info) {
                    detailList = JsonUtil.jsonToObject<RoomDetailList>(info.toString(), RoomDetailList::class.java)
                }
                if (null != jsonObject.getJSONArray("roomList")) {
                    val roomListStr = jsonObject.getJSONArray("roomList").toString()
                    if (null != roomListStr) {
                        roomList = JsonUtil.jsonArrayToObjectList(roomListStr, RoomDetailList::class.java) as List<RoomDetailList?>
                    }
                }

                when {
                    "jumpToMiniProgram" == funName -> {
                        // Branches are tested top to bottom, and only the first match runs. For
                        // mini-program jumps, a missing pId or path becomes "" and a missing
                        // miniprogramType becomes 0.
                        val pId = jsonObject.getString("pId") ?: ""
                        val path = jsonObject.getString("path") ?: ""
                        val type = jsonObject.getInteger("miniprogramType") ?: 0
                        WeiXinService.jumpToMiniProgram(path, "YOUR_WECHAT_APP_ID", pId, type)
                    }
                    "invite" == funName -> if (User.checkLogin(MyApplication.ctx)) {
                        // Requires login. The share work runs on the main thread via
                        // ShareLinkRunnable with the page's link.
                        webActivity.runOnUiThread(ShareLinkRunnable(this, link))
                    }
                    "gotoMapFind" == funName -> {
                        // Opens the map search as a new instance of this activity. The URL is
                        // mapFindRoomUrl + base query parameters + &role=<role> + &t=15 + the
                        // commission flag from getIsViewCommissionULRP. role is "" when there is
                        // no user.
                        if (User.checkLogin(webActivity)) {
                            var params = ""
                            if (null != User.getUser() && "C" == User.getUser().role) {
                                params = User.getUser().companyID + "&" + User.getUser().userID + "&" + System.currentTimeMillis() / 1000
                            }
                            val role = if (null != User.getUser()) User.getUser().role else ""
                            params = SystemUtils.getQparames() + "&role=" + role
                            // This block (entry time plus P00223/E00005) recurs in most branches
                            // that leave the page. It runs only for LPXQ pages and uses the
                            // enterTime sent with the call rather than asking the page again.
                            if (webActivity.isLPXQURL) {
                                if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                    AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                                }
                                BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                        this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                            }
                            LWebViewActivity.start(webActivity, WebViewConfig.getConfig().mapFindRoomUrl + params + "&t=15" + SystemUtils.getIsViewCommissionULRP(), "", true, null)
                        }
                    }
                    "gotoCooperate" == funName || "shareProject" == funName
                            || "shareHuxing" == funName -> if (User.checkLogin(webActivity)) {
                        if (webActivity.isLPXQURL) {
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                    this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                        }
                        // gotoCooperate also sets IS_COUNTDOWN. All three actions set IS_ACTIVITY
                        // and switch MainTab to the project list: MainTab is started with pos
                        // TOPROJECTLIST if it is not running, and TOPROJECTLIST is posted on
                        // EventBus. This page then finishes.
                        if ("gotoCooperate" == funName) {
                            BaseConstance.IS_COUNTDOWN = true
                        }
                        BaseConstance.IS_ACTIVITY = true
                        if (!SystemUtils.isExsitActivity(webActivity, MainTab::class.java)) {
                            val intent = Intent(webActivity, MainTab::class.java)
                            intent.putExtra("pos", "TOPROJECTLIST")
                            webActivity.startActivity(intent)
                        }
                        EventBus.getDefault().post("TOPROJECTLIST")
                        webActivity.finish()
                    }
                    /*跳推荐跟踪*/
                    "gotoTjCst" == funName -> if (User.checkLogin(MyApplication.ctx)) {
                        if (webActivity.isLPXQURL) {
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                    this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                        }
                        // Opens RecommendClientsActivity with state "recommend"; gotoRgCst below
                        // opens the same screen with "buy".
                        val intent = Intent(webActivity, RecommendClientsActivity::class.java)
                        intent.putExtra("state", "recommend")
                        webActivity.startActivity(intent)
                    }
                    /*跳认购跟踪*/
                    "gotoRgCst" == funName -> if (User.checkLogin(MyApplication.ctx)) {
                        if (webActivity.isLPXQURL) {
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                    this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                        }
                        val intent = Intent(webActivity, RecommendClientsActivity::class.java)
                        intent.putExtra("state", "buy")
                        webActivity.startActivity(intent)
                    }
                    /*跳登录页*/
                    "login" == funName -> {
                        if (webActivity.isLPXQURL) {
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                    this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                        }
                        // The login screen depends on isFx: "1" picks FXCodeLoginActivity,
                        // anything else LoginActivity. The intent carries FLAG_ACTIVITY_NEW_TASK.
                        val intentlogin: Intent
                        if ("1" == SharedPreferenceUtils.getPrefString(webActivity, "isFx")) {
                            intentlogin = Intent(webActivity, FXCodeLoginActivity::class.java)
                        } else {
                            intentlogin = Intent(webActivity, LoginActivity::class.java)
                        }
                        intentlogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        webActivity.startActivity(intentlogin)
                    }
                    /*跳个人中心*/
                    "gotoMyInfo" == funName || "goCenter" == funName -> if (User.checkLogin(MyApplication.ctx)) {
                        // MainTab is started at personalCenter if it is absent. The personalCenter
                        // and closeMessage events are posted for an existing one, and then this
                        // page closes.
                        if (!SystemUtils.isExsitActivity(webActivity, MainTab::class.java)) {
                            val intent = Intent(webActivity, MainTab::class.java)
                            intent.putExtra("pos", "personalCenter")
                            webActivity.startActivity(intent)
                        }
                        EventBus.getDefault().post("personalCenter")
                        EventBus.getDefault().post("closeMessage")
                        if (webActivity.isLPXQURL) {
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                    this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                        }
                        webActivity.finish()
                    }
                    /*跳钱包*/
                    "gotoWallet" == funName -> if (User.checkLogin(MyApplication.ctx)) {
                        if (webActivity.isLPXQURL) {
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                    this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                        }
                        // Unlike the MainTab branches, the wallet opens on top and this page stays
                        // open.
                        webActivity.startActivity(Intent(webActivity, MyWalletActivity::class.java))
                    }
                    /*关闭页面*/
                    "exit" == funName -> webActivity.runOnUiThread(ExitPageRunnable(this, enterTime, jsonObject))

                    "share" == funName -> webActivity.runOnUiThread(LWebViewShareRunnable(this, type, address, showAreaName, hxArea, huxingType, consultPrice, areaId, imgRelUrl, hxId, city, averagePrice, position))

                    "gotoRecommand" == funName -> if (User.checkLogin(webActivity)) {
                        // Tracking here uses E00006 with the boolean flag true. Then an Area built
                        // from the page's average price, id, city and showAreaName (used as both
                        // names) is passed to ClientPoolActivity.startPromoteWithArea.
                        if (webActivity.isLPXQURL) {
                            if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                            }
                            BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00006", true,
                                    this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                        }
                        val area = Area()
                        area.averagePrice = averagePrice
                        area.areaid = areaId
                        area.realCity = city
                        if ("hx" == type) {
                            area.showAreaName = showAreaName
                            area.areaname = showAreaName
                        } else {
                            area.showAreaName = showAreaName
                            area.areaname = showAreaName
                        }
                        ClientPoolActivity.startPromoteWithArea(webActivity, area)
                    }
                    "sharePdf" == funName -> {
                        // The name and file id are stored before bindService because
                        // onServiceConnected reads them once DownloadService connects. The
                        // progress dialog shown here is dismissed by that flow.
                        webActivity.fileName = jsonObject.getString("name")
                        webActivity.fId = fileId
                        UIUtil.showProgressDialog(webActivity.context, null)
                        webActivity.bindService(DownloadService.startService(webActivity), webActivity, Context.BIND_AUTO_CREATE)
                    }
                    "copy" == funName -> SystemUtils.copyText(webActivity, content)
                    "openVr" == funName -> {
                        // Opens the link in a fresh instance of this activity with an empty title
                        // and isLoadTitle true.
                        LWebViewActivity.start(webActivity, vrLink, "", true, null)
                    }
                    "login" == funName -> {
                        val intent: Intent
                        if ("1" == SharedPreferenceUtils.getPrefString(webActivity, "isFx")) {
                            intent = Intent(webActivity, FXCodeLoginActivity::class.java)
                        } else {
                            intent = Intent(webActivity, LoginActivity::class.java)
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        webActivity.startActivity(intent)
                    }
                    "goMap" == funName -> if ("tmap" == type) {
                        // The type field selects the external map app, and each call gets the
                        // page's lat, lng and address.
                        SystemUtils.openTencent(webActivity, lat, lng, address)
                    } else if ("amap" == type) {
                        SystemUtils.openTencent(webActivity, lat, lng, address)
                    } else if ("bmap" == type) {
                        SystemUtils.openBaiduMap(webActivity, lat, lng, address)
                    } else if ("amap" == type) {
                        SystemUtils.openGaoDeMap(webActivity, lat, lng, address)
                    }
                    "tel" == funName -> {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user places the call. A missing phone yields "tel:null".
                        val uri = Uri.parse("tel:$phone")
                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        webActivity.startActivity(intent)
                    }
                    //进入特价房详情
                    "goSpecially" == funName -> {
                        // Builds the Area from the page fields. averagePrice is read here under
                        // the lower-case key, while other branches use AveragePrice, and logo is
                        // passed as fileId.
                        val area = Area()
                        area.areaid = areaId
                        area.areaname = showAreaName
                        area.isDy = isdy
                        area.yjdNumber = fanganjuNumber
                        area.productType = productType
                        area.lables = lables
                        area.description = description
                        area.averagePrice = jsonObject.getString("averagePrice")
                        area.realCity = city
                        area.region = region
                        area.fileId = logo
                        SRoomDetailActivity.lauchSPDetailActivity(webActivity, area)
                    }
                    //分享特价房信息
                    "shareSpecially" == funName -> {
                        // Two posters are built. view2 comes first in posViews; initPosView fills
                        // view1 with the RecyclerView layout and view2 with the six fixed slots.
                        val posViews = ArrayList<View>()
                        val view1 = LayoutInflater.from(webActivity).inflate(R.layout.special_room_poster1, null)
                        val view2 = LayoutInflater.from(webActivity).inflate(R.layout.special_room_poster2, null)
                        posViews.add(view2)
                        posViews.add(view1)
                        val area = Area()
                        area.roomDetailList = roomList
                        area.areaname = showAreaName
                        area.areaid = areaId
                        webActivity.initPosView(view1, view2, area)
                        //分享的基本信息设置
                        val entity = CShareLinkEntity()
                        entity.shareTitle = webActivity.resources.getString(R.string.sroomShareTitle)
                        entity.shareContent = "楼盘:" + showAreaName + "\n均价:" + averagePrice
                        entity.circleShareTitle = webActivity.resources.getString(R.string.sroomShareTitle) + "楼盘:" + showAreaName + ",均价:" + averagePrice
                        entity.shareImgUrl = logo
                        entity.defoutDrawable = R.drawable.banner//默认图片
                        // Makes the share URL ready for a q value. "…/page" becomes "…/page?q=",
                        // "…/page?" becomes "…/page?q=", and "…/page?a=1" becomes "…/page?a=1&q=".
                        // A URL already containing ?q= or &q= is left alone. The base query
                        // parameters are appended right after.
                        var url = WebViewConfig.getConfig().julyActivitySharePage

                        if (!url.contains("?q=") && !url.contains("&q=")) {
                            if (!url.contains("?")) {
                                url = "$url?q="
                            } else if (url.endsWith("?")) {
                                url += "q="
                            } else {
                                url += "&q="
                            }
                        }
                        entity.areaId = areaId
                        entity.roomId = roomId
                        // The share link carries the base query parameters, the province and city
                        // currently in MyLocation, and page=share.
                        entity.shareUrl = url + SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().province + "&City=" + MyLocation.getMyLocation().city + "&page=share"
                        // The dialog is created on the main thread, and its decor view gets the -3
                        // right padding before show().
                        webActivity.runOnUiThread {
                            val dialog = CustomPosShareDialog(webActivity, null, posViews, 0, entity)
                            dialog.window!!.decorView.setPadding(0, 0, -3, 0)
                            dialog.show()
                        }
                    }
                    "goRoomDetails" == funName -> {
                        // Room data is fetched: {areaId, roomId, bldId, type "1"} is serialised as
                        // BussinessData under Route WdtmApi/GetRoomList and posted to
                        // saleInterface_wd/InvokeAsmApi. bldId is included only when info was sent
                        // and has one. LWebViewHouseListener receives the result along with
                        // roomId, the area name and areaId.
                        val paramMap: MutableMap<String, String?> = HashMap()
                        paramMap["areaId"] = areaId
                        paramMap["roomId"] = roomId
                        if (null != detailList && null != detailList.bldId) {
                            paramMap["bldId"] = detailList.bldId
                        }
                        paramMap["type"] = "1"
                        val reqMap: MutableMap<String, String?> = HashMap()
                        reqMap["Route"] = "WdtmApi/GetRoomList"
                        reqMap["BussinessData"] = JSON.toJSONString(paramMap)
                        BGYVolley.startRequest(
                                webActivity, Url.saleInterface_wd + "/InvokeAsmApi", UtilTools.getNetMap(webActivity, reqMap, true),
                                LWebViewHouseListener(this, roomId, showAreaName, areaId),
                                LWebViewErrorListener)
                    }
                    "shareInvitationTJ" == funName -> {
                        // Invitation share with a fixed title and content and no Moments option
                        // (isShowCircle false). It uses the sevenActivity page with the same ?q=
                        // handling as shareSpecially, and getShareLink(2) is called on the dialog
                        // directly.
                        val shareInviteTJ = CShareLinkEntity()
                        shareInviteTJ.shareTitle = "邀你一起赚金币，最高领5000元现金！"
                        shareInviteTJ.shareContent = "无限量现金券，戳我领取"
                        shareInviteTJ.isShowCircle = false
                        shareInviteTJ.shareImgUrl = sharePic
                        shareInviteTJ.defoutDrawable = R.mipmap.july_share_default
                        var url = WebViewConfig.getConfig().sevenActivity
                        if (!url.contains("?q=") && !url.contains("&q=")) {
                            url = if (!url.contains("?")) {
                                "$url?q="
                            } else if (url.endsWith("?")) {
                                "${url}q="
                            } else {
                                "$url&q="
                            }
                        }
                        shareInviteTJ.shareUrl = url + SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().province + "&City=" + MyLocation.getMyLocation().city + "&page=share"
                        webActivity.runOnUiThread {
                            val customShareLinkDialog = CustomShareLinkDialog(webActivity, shareInviteTJ)
                            val window = customShareLinkDialog.window

                            customShareLinkDialog.getShareLink(2)
                            window!!.decorView.setPadding(0, 0, -3, 0)
                        }
                    }
                    "shareSpeciallyLink" == funName -> {
                        // Link-only form of shareSpecially with the same texts and URL handling.
                        // The link ends with the base parameters, &role=<role> and
                        // &AreaId=<areaId> instead of province, city and page.
                        val entity = CShareLinkEntity()
                        entity.shareTitle = webActivity.resources.getString(R.string.sroomShareTitle)
                        entity.shareContent = "楼盘:" + showAreaName + "\n均价:" + averagePrice
                        entity.circleShareTitle = webActivity.resources.getString(R.string.sroomShareTitle) + "楼盘:" + showAreaName + ",均价:" + averagePrice
                        entity.shareImgUrl = logo
                        entity.defoutDrawable = R.drawable.banner//默认图片
                        var url = WebViewConfig.getConfig().julyActivitySharePage
                        if (!url.contains("?q=") && !url.contains("&q=")) {
                            if (!url.contains("?")) {
                                url = "$url?q="
                            } else if (url.endsWith("?")) {
                                url += "q="
                            } else {
                                url += "&q="
                            }
                        }

                        val sb = StringBuilder()
                        sb.append(url).append(SystemUtils.getQparames()).append("&role=").append(SystemUtils.getRoleStr())
                                .append("&AreaId=").append(areaId)
                        entity.shareUrl = sb.toString()
                        webActivity.runOnUiThread {
                            val dialog = CustomShareLinkDialog(webActivity, entity)
                            dialog.window!!.decorView.setPadding(0, 0, -3, 0)
                            dialog.show()
                        }
                    }
                    "onBuildPage" == funName -> {
                        // Unlike the other branches, this records the entry time and P00223/E00005
                        // whether or not the page is an LPXQ page.
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(webActivity, "P00223", "", "E00005", false,
                                this.javaClass.name, "", "", webActivity.mAreaId, webActivity.mRoomId, "")
                    }
                    "onJoinStore" == funName -> {
                        //这里需要做登录判断
                        if (User.checkLogin(MyApplication.ctx)) {
                            //角色为C时提示是否要入驻，否则直接跳到个人中心页面
                            if ("C".equals(SystemUtils.getRoleStr())) {
                                // Role C gets the join-store dialog, with
                                // LWebViewBindClientListener handling its buttons. Any other
                                // logged-in role goes to the personal centre, as gotoMyInfo does.
                                webActivity.runOnUiThread {
                                    BindClientFirstDialog(webActivity, "", webActivity.getString(R.string.join_to_the_store_dialog_content), webActivity.getString(R.string.apply_to_join_the_company), webActivity.getString(R.string.sign_up_to_join_in), LWebViewBindClientListener(this)).show()
                                }
                            } else {
                                if (!SystemUtils.isExsitActivity(webActivity, MainTab::class.java)) {
                                    val intent = Intent(webActivity, MainTab::class.java)
                                    intent.putExtra("pos", "personalCenter")
                                    webActivity.startActivity(intent)
                                }
                                EventBus.getDefault().post("personalCenter")
                                EventBus.getDefault().post("closeMessage")
                                webActivity.finish()
                            }
                        }
                    }
                    "shareWXMoment" == funName -> {
                        // shareWXMoment and shareWX differ in which fields they fill (circle
                        // versus plain title and content) and in the number passed to
                        // getShareLink, 1 or 2. The URL is shareUrl + "?hasNav=0&courseId=" +
                        // courseId; for example, "x" with course 7 gives "x?hasNav=0&courseId=7".
                        val shareWX = CShareLinkEntity()
                        //对于微信朋友圈，需要将其set值设置到title和content里面
                        shareWX.circleShareTitle = shareTitle
                        shareWX.circleShareContent = shareContent
                        shareWX.shareImgUrl = sharePic
                        shareWX.shareUrl = shareUrl + "?hasNav=0&courseId=" + courseId
                        CustomShareLinkDialog(webActivity, shareWX).getShareLink(1)
                    }
                    "shareWX" == funName -> {
                        val shareWX = CShareLinkEntity()
                        shareWX.shareTitle = shareTitle
                        shareWX.shareContent = shareContent
                        shareWX.shareImgUrl = sharePic
                        shareWX.shareUrl = shareUrl + "?hasNav=0&courseId=" + courseId
                        CustomShareLinkDialog(webActivity, shareWX).getShareLink(2)
                    }
                    "applyLocationRight" == funName -> {
                        // Same location request as onView, with empty callbacks, so nothing is
                        // reported back to the page through this call.
                        PermissionUtil.getInstance().checkAndRequestPermissions(webActivity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION), object : PermissionUtil.PermissionListener {
                            override fun onPermissionDenied() {

                            }

                            override fun onPermissionGranted() {

                            }
                        },
                                String.format(webActivity.resources.getString(R.string.please_allow_location_permission),
                                        webActivity.resources.getString(R.string.app_name)), webActivity.resources.getString(R.string.ok4),  //弹框提示授予权限的时候的确定，取消按钮
                                webActivity.resources.getString(R.string.no),
                                String.format(webActivity.resources.getString(R.string.request_location_permission),
                                        webActivity.resources.getString(R.string.app_name)), webActivity.resources.getString(R.string.ok3),
                                webActivity.resources.getString(R.string.no))
                    }
                    "shareCSPoster" == funName -> {
                        // roomDetails is parsed to BXRoomDetailList, and nothing happens for a
                        // missing or empty array. projectId serves as the area id for showPoster's
                        // QR link. The dialog gets an empty share entity.
                        if (null != jsonObject.getJSONArray("roomDetails")) {
                            val roomDetailStr = jsonObject.getJSONArray("roomDetails").toString()
                            if (null != roomDetailStr) {
                                val bxList = JsonUtil.jsonArrayToObjectList(roomDetailStr, BXRoomDetailList::class.java) as MutableList<BXRoomDetailList>
                                if (bxList.size > 0) {
                                    val posViews = ArrayList<View>()
                                    val view1 = LayoutInflater.from(webActivity).inflate(R.layout.bx_room_poster, null)
                                    posViews.add(view1)
                                    webActivity.showPoster(bxList, view1, projectId, projectName)
                                    val entity1 = CShareLinkEntity()
                                    webActivity.runOnUiThread {
                                        val dialog1 = CustomPosShareDialog(webActivity, null, posViews, 0, entity1, true, true, true, false)
                                        dialog1.window!!.decorView.setPadding(0, 0, -3, 0)
                                        dialog1.show()
                                    }
                                }
                            }
                        }
                    }
                    "updateLocation" == funName -> {
                        // Replaces the stored location with a new one holding only province and
                        // city, then posts EVENT_SELECTLOCATION for EventBus subscribers.
                        val location = MyLocation()
                        location.province = province
                        location.city = city
                        MyLocation.setMyLocation(location)
                        EventBus.getDefault().post("EVENT_SELECTLOCATION")
                    }
                }
            }
        }
    }
}
