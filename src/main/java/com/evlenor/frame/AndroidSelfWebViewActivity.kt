/*
 * Shows a web page in an HSelfWebView inside a toolbar activity. onView reads the title, URL,
 * toolbar flag and an optional logic class name from the intent, asks for storage and location
 * permissions, then calls initWeb to attach a listener, an optional LSlftWebLogic and two
 * JavaScript bridges around loadUrl. On leaving through back press or close, the activity asks the
 * page for timing data, records it with AppPageManagerUtil and BuriedPointConstance, and starts
 * MainTab when SystemUtils says it is not running. The activity is also the ServiceConnection for
 * DownloadService: fId and fileName must be set before the service connects, because
 * onServiceConnected reads them to choose what to download and share. showPoster and initPosView
 * fill poster layouts with room data, the user's contact details and avatar, and a QR code of the
 * area link.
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
import android.webkit.ValueCallback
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
import com.evlenor.view.HSelfWebView
import com.evlenor.view.MyGrideView
import com.evlenor.view.PostDialog
import com.evlenor.view.ZXingUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import java.io.File
import java.net.SocketException

class AndroidSelfWebViewActivity : BaseToolbarActivity(), ServiceConnection {
    private var mUrl: String = ""
    /**
     * When true, both onBackPressed and close call setEnterTime first, so the page's stay time is
     * read and reported before the screen goes.
     */
    var isLPXQURL: Boolean = false
    var mTitle: String? = null
    /**
     * mAreaId and mRoomId are passed to both buriedEvent calls in this activity, the one in
     * onBackPressed and the one in setEnterTime.
     */
    var mAreaId: String? = ""
    var mRoomId: String? = ""
    /**
     * Read in onServiceConnected. A null or blank value means nothing is downloaded, and the
     * fileNoExit message is shown instead.
     */
    var fId: String? = ""    //下载文件id
    /**
     * If this is not blank it becomes the saved file name, with ".pdf" added when it is missing.
     * If it is null or blank, the current time in milliseconds is used as the name.
     */
    var fileName: String? = ""   //下载的文件name

    var grennHookDialog: PostDialog? = null

    /**
     * Set only in onServiceConnected. The download listener uses it to cancel the download
     * notification when the download ends or fails.
     */
    private var binder: DownloadService.Binder? = null

    /**
     * Created by reflection from the class name in the L_WEB_LOGIC extra. It stays null when that
     * extra is empty, so every use goes through a safe call.
     */
    var logic: LSlftWebLogic? = null

    /**
     * Shows a white window with a progress dialog until onView calls setContent. setContent
     * inflates the real layout, makes the background transparent and dismisses the dialog.
     */
    override fun setContentView() {
        window.decorView.setBackgroundColor(Color.WHITE)
        UIUtil.showProgressDialog(this, null)
    }

    override fun insertToolBar() {
        super.insertToolBar()
    }

    override fun modifyStatusBar() {
        super.modifyStatusBar()
    }

    /**
     * setContent must run before initWeb, because initWeb looks up R.id.webview and casts it to a
     * non-null type. That view exists only after the layout has been inflated.
     */
    override fun onView() {
        var title: String? = intent.getStringExtra("Title")
        // A missing or empty Title extra leaves the default title in place. The value is still
        // passed on to initWeb and the web listener.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)//显示自定义标题
        }
        // This defaults to false when the extra is absent. Both start helpers always put the
        // extra, with true as their own default.
        val isLoadTitle: Boolean = intent.getBooleanExtra("isLoadTitle", false)
        setContent()
        val mUrl = intent.getStringExtra("URL")
        // The toolbar is shown unless a caller passed isSHowToolBar as false.
        val isShow: Boolean = intent.getBooleanExtra("isSHowToolBar", true)
        // Both listener callbacks are empty, and initWeb runs straight after this call. The page
        // therefore loads whatever the user answers.
        PermissionUtil.getInstance().checkAndRequestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION),
                object : PermissionUtil.PermissionListener {
                    override fun onPermissionGranted() {
                    }

                    override fun onPermissionDenied() {
                    }
                }, String.format(resources.getString(R.string.please_allow_location_permission), resources.getString(R.string.app_name)),
                resources.getString(R.string.ok4),
                resources.getString(R.string.no),
                String.format(resources.getString(R.string.request_location_permission), resources.getString(R.string.app_name)),
                resources.getString(R.string.ok3),
                resources.getString(R.string.no))
        initWeb(isLoadTitle, title, mUrl, isShow)

    }

    private fun setContent() {
        setContentView(R.layout.activity_webself_view)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        UIUtil.dismissProgressDialog()
    }

    /**
     * If the web history can go back, only the page navigates. Otherwise the page's beforeAppExit
     * is called and the activity finishes at once. evaluateJavascript replies asynchronously, so
     * the callback below may run after super.onBackPressed has already started finishing.
     */
    override fun onBackPressed() {
        var webview = findViewById(R.id.webview) as HSelfWebView?
        var ac = this
        if (webview != null && webview.canGoBack()) {
            (findViewById(R.id.webview) as HSelfWebView).goBack()
        } else {
            (findViewById(R.id.webview) as HSelfWebView).evaluateJavascript("javascript:beforeAppExit()", object : ValueCallback<String?> {
                override fun onReceiveValue(value: String?) {
                    //此处為 js 返回的结果
                    LogUtil.i("js返回值:$value")
                    // The reply is expected to be a JSON object with page_id, even_id and
                    // enter_time. Text that is not JSON throws inside parseObject, and the empty
                    // catch ignores it, so the exit is never blocked.
                    if (StringUtil.isNotNullOrEmpty(value)) {
                        try {
                            var data = JSON.parseObject(value)
                            if (data != null) {
                                val pageId = data.getString("page_id")
                                val eventId = data.getString("even_id")
                                val enterTime = data.getString("enter_time")
                                // The entry time is stored under this activity's class name, and
                                // only when the page supplied one. The event below is sent even
                                // when enter_time is missing.
                                if (StringUtil.isNotNullOrEmpty(enterTime)) {
                                    AppPageManagerUtil.getAppManager().setEntryTime(enterTime, ac.javaClass.name)
                                }
                                BuriedPointConstance.buriedEvent(ac, pageId, "", eventId, false, ac.javaClass.name, "", "",
                                        mAreaId, mRoomId, "")

                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            })
            var context: Context = ac

            // MainTab is started before this screen finishes, so the user lands on the main tabs
            // instead of leaving the app.
            if (!SystemUtils.isExsitActivity(context, MainTab::class.java)) {
                var intent = Intent(context, MainTab::class.java)
                context.startActivity(intent)
            }

            if (isLPXQURL) {
                setEnterTime()
            }
            super.onBackPressed()
        }
    }

    /*重写close信息*/
    override fun close() {
        var context: Context = this
        if (!SystemUtils.isExsitActivity(context, MainTab::class.java)) {
            var intent = Intent(context, MainTab::class.java)
            context.startActivity(intent)
        }
        if (isLPXQURL) {
            setEnterTime()
        }
        finish()
    }

    private fun initWeb(isLoadTitle: Boolean, title: String?, url: String?, isShow: Boolean) {
        // The `as HSelfWebView` cast below is non-null, so a layout without R.id.webview throws
        // here.
        var ac = this
        //监听
        val webview = findViewById(R.id.webview) as HSelfWebView
        webview.setOnHSelfWebviewListerner(InitWebListener(ac, isShow, isLoadTitle, title))
        var lLogic = intent.getStringExtra(L_WEB_LOGIC)
        if (!TextUtils.isEmpty(lLogic)) {
            // The extra must name a class with a no-argument constructor. An unknown name throws
            // out of onView. A class that is not an LSlftWebLogic becomes null through `as?`, and
            // then logic.onView is skipped.
            logic = Class.forName(lLogic).newInstance() as? LSlftWebLogic
            // The logic object gets the toolbar and the URL before loadUrl is called for this
            // page.
            logic?.onView(this, toolbar, url)
        }

        webview.loadUrl(url)
        // The page can reach this bridge as `android`. It also receives the raw logic class name
        // string, which may be null or empty.
        var jsBridge = WebJsInterface(ac, lLogic)
        webview.addJavascriptInterface(jsBridge, "android")
        // A second bridge, named `getAndroid`, with one method. getClientInfo returns a JSON
        // string of page, device, location and user fields, and the page calls it from JavaScript.
        webview.addJavascriptInterface(object {
            @JavascriptInterface
            fun getClientInfo(): String {
                // The `return` inside `run` leaves getClientInfo itself, so the JSON string is the
                // method's result. Fields with no data are sent as empty strings.
                run {
                    var json = JSONObject()
                    json.put("carrier_id", "")
                    json.put("carrier_name", "")
                    var sfbTime = System.currentTimeMillis()

                    StringBuffer().append(sfbTime).append("_").append(SystemUtils.getUserIdStr())
                    // frompage_url is the previous page name. targetpage_url is the current target
                    // name, and targetpage_id is looked up from that same name through preID.
                    json.put("frompage_url", AppPageManagerUtil.getAppManager().preName())
                    val tagName = AppPageManagerUtil.getAppManager().targetName()
                    json.put("targetpage_id", AppPageManagerUtil.getAppManager().preID(tagName))
                    json.put("targetpage_url", tagName)
                    json.put("area_id", "")
                    json.put("personal_parm", "")
                    json.put("portal_id", "")
                    json.put("bounce_time", "")
                    json.put("ip", "")
                    // The suffix depends on the isFx preference: exactly "0" gives WDTM, and any
                    // other value, even a missing one, gives tmh. For example, a code of abc with
                    // isFx "0" produces abcWDTM.
                    val deviceId = if ("0" == SharedPreferenceUtils.getPrefString(this@AndroidSelfWebViewActivity, "isFx")) "WDTM" else "tmh"
                    json.put("device_id", UtilTools.getOnlyCode(this@AndroidSelfWebViewActivity) + deviceId)
                    // The location fields come from the MyLocation singleton. location_lon is
                    // taken from its `log` field.
                    json.put("location_province", MyLocation.getMyLocation().province)
                    json.put("location_city", MyLocation.getMyLocation().city)
                    json.put("location_district", "")
                    json.put("location_town", "")
                    json.put("location_street", "")
                    json.put("location_lat", MyLocation.getMyLocation().lat)
                    json.put("location_lon", MyLocation.getMyLocation().log)
                    json.put("phone", SystemUtils.getUserPhoneStr())
                    json.put("user_id", SystemUtils.getUserIdStr())
                    return json.toString()
                }
            }
        }, "getAndroid")
    }

    private fun unbindService() {
        // Unbinds from DownloadService and stops it. Any exception, such as unbinding when not
        // bound, is swallowed, so both the success and the failure paths of the download can call
        // this.
        try {
            context.unbindService(this)
            DownloadService.stopService(context)
        } catch (ingore: Exception) {
        }
    }

    override fun onDestroy() {
        // super.onDestroy runs first, and then the web view is torn down. destroy comes last among
        // the web view calls, because a destroyed WebView must not be used again. Only after that
        // are the views removed from the decor view.
        super.onDestroy()
        if (findViewById<HSelfWebView>(R.id.webview) != null) {
            (findViewById(R.id.webview) as HSelfWebView).loadUrl("")
            //清除JS
            (findViewById(R.id.webview) as HSelfWebView).removeJavascriptInterface("callJavaMethod")
            //释放内存
            (findViewById(R.id.webview) as HSelfWebView).freeMemory()
            //清缓存和历史纪录
            (findViewById(R.id.webview) as HSelfWebView).clearCache(true)
            (findViewById(R.id.webview) as HSelfWebView).clearHistory()
            //销毁界面
            (findViewById(R.id.webview) as HSelfWebView).destroy()
            (window.decorView as ViewGroup).removeAllViews()
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast assumes the bound service is DownloadService. Any other binder type throws a
        // ClassCastException here.
        binder = service as DownloadService.Binder
        //开始下载
        val listener: ProgressListener2 = object : ProgressListener2 {

            //网络连接失败的次数，最多计到3
            private var count: Int = 0

            override fun progress(curLength: String, totalLength: String, progress: Int, percentage: String) {
            }

            override fun complete(f: File) {
                // On success the notification is cancelled, the service is unbound and stopped,
                // and the dialog is dismissed. After that the file is shared as a PDF, but only
                // when checkWXVersion passes.
                binder!!.cancelNotification(this@AndroidSelfWebViewActivity.context)
                unbindService()
                UIUtil.dismissProgressDialog()
                Log.d("TAG", " f.getName():" + f.getName() + ";fId:" + fId)

                if (WeiXinService.checkWXVersion(this@AndroidSelfWebViewActivity, MyApplication.api)) {
                    //分享文件到微信：

                    WeiXinService.sharePDFToWX(f.getAbsolutePath(), MyApplication.api, f.getName())
                }

            }

            override fun notificationComplete(f: File, manager: NotificationManager, builder: Notification.Builder, mNotificationId: Int) {
            }

            // Every failure ends the download session the same way: notification cancelled,
            // service unbound, dialog dismissed and download_fail shown. The UI work is posted
            // with runOnUiThread. The count update runs on the calling thread.
            override fun aberrant(e: Exception) {
                if (e is SocketException) {
                    if (this.count < 3) {
                        this.count++
                    }
                }
                runOnUiThread {
                    binder?.cancelNotification(this@AndroidSelfWebViewActivity.context)
                    unbindService()
                    UIUtil.dismissProgressDialog()
                    UIUtil.showInfo(this@AndroidSelfWebViewActivity, getString(R.string.download_fail))
                }
            }
        }
        // The default name is the current time in milliseconds, with no extension.
        var downloadFileName = System.currentTimeMillis().toString()


        // Examples: "report" becomes "report.pdf". "a.pdf.bak" is kept unchanged because it
        // already contains ".pdf". A name of only spaces is blank after trim, so the time-based
        // default is kept.
        fileName?.apply {
            if (this.trim().toString().length > 0) {
                if (!fileName!!.contains(".pdf", false)) {
                    downloadFileName = fileName + ".pdf"
                } else {
                    downloadFileName = fileName!!
                }

            }
        }

        fId?.apply {
            if (fId!!.trim().toString().length > 0) {
                // The URL is Url.WDPREVIEW followed by fId. The return skips the error branch
                // below, and the progress dialog stays up until the listener's complete or
                // aberrant callback dismisses it.
                binder!!.downloadFile(Url.WDPREVIEW + fId, downloadFileName, listener)
                return
            }
        }
        // Reached only when fId is null or blank. The session is closed at once and fileNoExit is
        // shown.
        unbindService()
        UIUtil.dismissProgressDialog()
        UIUtil.showInfo(this@AndroidSelfWebViewActivity, getString(R.string.fileNoExit))


    }

    override fun onServiceDisconnected(name: ComponentName?) {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        // Each time the activity resumes, the current time is pushed into the page so it can
        // restart its stay timer.
        super.onResume()
        refreshH5EnterTime()
    }

    companion object {
        /**
         * The intent extra key whose value is the fully qualified name of an LSlftWebLogic class.
         * initWeb reads it.
         */
        const val L_WEB_LOGIC = "L_WEB_LOGIC"
        @JvmStatic
        fun start(ctx: Context, url: String?, title: String? = null, isLoadTitle: Boolean = true, bundle: Bundle? = null) {
            val intent = Intent(ctx, AndroidSelfWebViewActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.putExtra("URL", url)
            intent.putExtra("Title", title)
            intent.putExtra("isLoadTitle", isLoadTitle)
            intent.putExtra("isSHowToolBar", true)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun start(ctx: Context, url: String?, title: String? = null, isLoadTitle: Boolean = true, bundle: Bundle? = null, isShowToolBar: Boolean) {
            val intent = Intent(ctx, AndroidSelfWebViewActivity::class.java)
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

    /*
     * 海报
     *
     * @param bxRoomList
     * @param posterView
     */
    fun showPoster(bxRoomList: List<BXRoomDetailList>, posterView: View, areaId: String?, projectName: String) {
        // The views found by ID are cast to non-null types, so posterView must contain singleItem,
        // areaName, bxGrid, the price and room texts, qrCode, header, contract and phone.
        var singleContent = posterView.findViewById(R.id.singleItem) as RelativeLayout
        val areaName = posterView.findViewById(R.id.areaName) as TextView
        areaName.setText(projectName)
        // Builds the QR link: the zsAllRoom template with {AreaId} replaced, followed by the query
        // parameters and a role parameter. A null areaId puts an empty string into the template.
        var pathStr = WebViewConfig.getConfig().zsAllRoom.replace("{AreaId}", areaId.orEmpty()) + SystemUtils.getQparames() + "&role=" + SystemUtils.getRoleStr()
        if (StringUtil.isNotNullOrEmpty(areaId) && StringUtil.isNotNullOrEmpty(pathStr)) {
            var stringBuffer = StringBuffer("")
            pathStr = pathStr.replace("{AreaId}", areaId.orEmpty())
        }

        // An odd count puts the last room in a single centred card and the rest in the grid. An
        // even count, including zero, puts every room in the grid and hides the card.
        val size = bxRoomList.size
        val isTwoNum = size % 2
        var gridAdapter = BXGridPosterAdapter(this@AndroidSelfWebViewActivity)
        var grid = posterView.findViewById(R.id.bxGrid) as MyGrideView
        grid.setAdapter(gridAdapter)
        // Examples: 5 rooms put indexes 0–3 in the grid and index 4 in the card. 1 room hides the
        // grid and shows that room only in the card. 4 rooms all go to the grid.
        if (isTwoNum != 0) {
            singleContent?.apply { this.visibility = View.VISIBLE }
            val themWidth = resources.getDimensionPixelOffset(R.dimen.dp279)
            val dp = resources.getDimensionPixelOffset(R.dimen.dp60)

            // The card is half of the dp279 width minus dp60, and dp86 tall. All three values are
            // pixel offsets from resources.
            var singleParams = LinearLayout.LayoutParams((themWidth - dp) / 2, resources.getDimensionPixelOffset(R.dimen.dp86))
            singleParams?.apply {
                this.gravity = Gravity.CENTER
            }
            singleContent.setLayoutParams(singleParams)

            if (size > 1) {
                grid.visibility = View.VISIBLE
                gridAdapter.setData(bxRoomList.subList(0, size - 1))
            } else {
                grid.visibility = View.GONE
            }

            var entity = bxRoomList.get(size - 1)
            val priceText = posterView.findViewById(R.id.price) as TextView
            val roomText = posterView.findViewById(R.id.room) as TextView
            val areaText = posterView.findViewById(R.id.areaContent) as TextView
            val doorText = posterView.findViewById(R.id.doorContent) as TextView
            roomText?.apply { this.setText(entity?.roomAddr) }
            areaText?.apply { this.setText(entity?.floorArea) }
            doorText?.apply { this.setText(entity?.house) }
            priceText?.apply { this.setText(entity?.floorPrice) }

        } else {
            singleContent?.apply { this.visibility = View.GONE }

            gridAdapter?.apply { this.setData(bxRoomList) }
        }



        val imageQrcode = posterView.findViewById(R.id.qrCode) as ImageView?
        var w = imageQrcode!!.width
        var h = imageQrcode!!.height
        // The QR bitmap takes the ImageView's current width and height, so the poster view needs
        // to be laid out for the image to have a real size. The round logo is passed to
        // ZXingUtils.createQRImage as the overlay image.
        imageQrcode!!.setImageBitmap(ZXingUtils.createQRImage(pathStr, w, h, BitmapFactory.decodeResource(resources, R.drawable.logo_round_wd)))
        var headerImage = posterView.findViewById(R.id.header) as ImageView
        // The avatar is loaded with center-crop and rounded corners. When the load fails, the
        // poster_head image is shown.
        runOnUiThread(object : Runnable {
            override fun run() {
                Glide.with(applicationContext)
                        .load(User.getUser()?.headImage)
                        .error(R.mipmap.poster_head)
                        .centerCrop()
                        .transform(CenterCrop(), GlideRoundTransform(15.0f, false))
                        .into(headerImage)

            }
        })

        val contractTv = posterView.findViewById(R.id.contract) as TextView?//联系人
        val phoneTv = posterView.findViewById(R.id.phone) as TextView?//联系电话

        contractTv!!.text = User.getUser()?.name
        phoneTv!!.text = User.getUser()?.handTel

    }




     /**
      * Fills two posters from one Area. posterView2 has six fixed room slots, and posterView lists
      * the same rooms in a RecyclerView. Both posters get the area name, the user's avatar and
      * contact details, and a QR code of the area link. entity must not be null, because the code
      * uses `!!` on it.
      */
     fun initPosView(posterView: View, posterView2: View, entity: Area?) {


        var roomText = posterView2.findViewById(R.id.room) as TextView
        var roomText2 = posterView2.findViewById(R.id.room2) as TextView
        var roomText3 = posterView2.findViewById(R.id.room3) as TextView
        var roomText4 = posterView2.findViewById(R.id.room4) as TextView
        var roomText5 = posterView2.findViewById(R.id.room5) as TextView
        var roomText6 = posterView2.findViewById(R.id.room6) as TextView

        // The room, item, area, door, price, original-price and discount lists are parallel. Index
        // i in each list belongs to slot i, numbered 0 to 5.
        var roomList = ArrayList<TextView>()
        roomList.add(roomText)
        roomList.add(roomText2)
        roomList.add(roomText3)
        roomList.add(roomText4)
        roomList.add(roomText5)
        roomList.add(roomText6)

        val item1 = posterView2.findViewById(R.id.item) as RelativeLayout
        val item2 = posterView2.findViewById(R.id.item2) as RelativeLayout
        val item3 = posterView2.findViewById(R.id.item3) as RelativeLayout
        val item4 = posterView2.findViewById(R.id.item4) as RelativeLayout
        val item5 = posterView2.findViewById(R.id.item5) as RelativeLayout
        val item6 = posterView2.findViewById(R.id.item6) as RelativeLayout

        var itemList = ArrayList<RelativeLayout>()
        itemList.add(item1)
        itemList.add(item2)
        itemList.add(item3)
        itemList.add(item4)
        itemList.add(item5)
        itemList.add(item6)


        val areaText = posterView2.findViewById(R.id.areaContent) as TextView
        val areaText2 = posterView2.findViewById(R.id.areaContent2) as TextView
        val areaText3 = posterView2.findViewById(R.id.areaContent3) as TextView
        val areaText4 = posterView2.findViewById(R.id.areaContent4) as TextView
        val areaText5 = posterView2.findViewById(R.id.areaContent5) as TextView
        val areaText6 = posterView2.findViewById(R.id.areaContent6) as TextView
        var areaList = ArrayList<TextView>()
        areaList.add(areaText)
        areaList.add(areaText2)
        areaList.add(areaText3)
        areaList.add(areaText4)
        areaList.add(areaText5)
        areaList.add(areaText6)

        val doorText = posterView2.findViewById(R.id.doorContent) as TextView
        val doorText2 = posterView2.findViewById(R.id.doorContent2) as TextView
        val doorText3 = posterView2.findViewById(R.id.doorContent3) as TextView
        val doorText4 = posterView2.findViewById(R.id.doorContent4) as TextView
        val doorText5 = posterView2.findViewById(R.id.doorContent5) as TextView
        val doorText6 = posterView2.findViewById(R.id.doorContent6) as TextView
        var doorList = ArrayList<TextView>()
        doorList.add(doorText)
        doorList.add(doorText2)
        doorList.add(doorText3)
        doorList.add(doorText4)
        doorList.add(doorText5)
        doorList.add(doorText6)


        val priceText = posterView2.findViewById(R.id.price) as TextView
        val priceText2 = posterView2.findViewById(R.id.price2) as TextView
        val priceText3 = posterView2.findViewById(R.id.price3) as TextView
        val priceText4 = posterView2.findViewById(R.id.price4) as TextView
        val priceText5 = posterView2.findViewById(R.id.price5) as TextView
        val priceText6 = posterView2.findViewById(R.id.price6) as TextView
        var priceList = ArrayList<TextView>()
        priceList.add(priceText)
        priceList.add(priceText2)
        priceList.add(priceText3)
        priceList.add(priceText4)
        priceList.add(priceText5)
        priceList.add(priceText6)

        val orPriceText = posterView2.findViewById(R.id.orPrice) as TextView
        val orPriceText2 = posterView2.findViewById(R.id.orPrice2) as TextView
        val orPriceText3 = posterView2.findViewById(R.id.orPrice3) as TextView
        val orPriceText4 = posterView2.findViewById(R.id.orPrice4) as TextView
        val orPriceText5 = posterView2.findViewById(R.id.orPrice5) as TextView
        val orPriceText6 = posterView2.findViewById(R.id.orPrice6) as TextView
        var orPriceList = ArrayList<TextView>()
        orPriceList.add(orPriceText)
        orPriceList.add(orPriceText2)
        orPriceList.add(orPriceText3)
        orPriceList.add(orPriceText4)
        orPriceList.add(orPriceText5)
        orPriceList.add(orPriceText6)

        val discoutPriceText = posterView2.findViewById(R.id.discoutPrice) as TextView
        val discoutPriceText2 = posterView2.findViewById(R.id.discoutPrice2) as TextView
        val discoutPriceText3 = posterView2.findViewById(R.id.discoutPrice3) as TextView
        val discoutPriceText4 = posterView2.findViewById(R.id.discoutPrice4) as TextView
        val discoutPriceText5 = posterView2.findViewById(R.id.discoutPrice5) as TextView
        val discoutPriceText6 = posterView2.findViewById(R.id.discoutPrice6) as TextView
        var discoutPriceList = ArrayList<TextView>()
        discoutPriceList.add(discoutPriceText)
        discoutPriceList.add(discoutPriceText2)
        discoutPriceList.add(discoutPriceText3)
        discoutPriceList.add(discoutPriceText4)
        discoutPriceList.add(discoutPriceText5)
        discoutPriceList.add(discoutPriceText6)

        var roomEntityList = ArrayList<RoomDetailList>()

        // Only the first six rooms are used, and null entries are skipped. Slots with no room keep
        // the visibility set in the layout. Example: 8 rooms with a null at index 2 fill slots 0,
        // 1, 3, 4 and 5, and leave slot 2 untouched. Rooms 6 and 7 are dropped.
        entity!!.roomDetailList?.apply {
            var size = this.size
            for (i: Int in 0 until size) {
                if (i < 6) {
                    var roomEntity: RoomDetailList? = this.get(i)
                    if (roomEntity != null) {
                        itemList.get(i).visibility = View.VISIBLE
                        roomList.get(i).text = roomEntity?.roomAddress
                        areaList.get(i).text = roomEntity?.bldArea
                        doorList.get(i).text = roomEntity?.roomInterval
                        priceList.get(i).text = roomEntity?.miniAmount
                        // The original price is prefixed with the label 原价: and drawn with a
                        // strike-through by adding STRIKE_THRU_TEXT_FLAG to the flags already on
                        // that view's paint.
                        orPriceList.get(i).text = "原价:" + roomEntity?.zqTotal
                        var paint = orPriceList.get(i).paint
                        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//添加删除线
                        // A roomStatus of "1" gets a red circle and discount text at size 6. Any
                        // other status gets a grey circle with the sold string at size 8.
                        if ("1" == roomEntity!!.roomStatus) {
                            discoutPriceList.get(i).setBackgroundResource(R.mipmap.red_circle)
                            // A discountType of "1" shows the 直降 label and the amount. Type "2"
                            // shows the discount value. A missing value in either case shows "-",
                            // and any other type leaves the text unchanged.
                            if ("1" == roomEntity!!.discountType) {
                                //直降
                                if (roomEntity!!.discountPrice != null) {
                                    // trimIndent removes the shared indent and the blank first and
                                    // last lines. The result is two lines: 直降, then the discount
                                    // price.
                                    discoutPriceList.get(i).text = """
            直降
            ${roomEntity!!.discountPrice}
            """.trimIndent()
                                } else {
                                    discoutPriceList.get(i).text = "-"
                                }
                            } else if ("2" == roomEntity!!.discountType) {
                                //折扣
                                if (roomEntity.discount != null) {
                                    discoutPriceList.get(i).text = roomEntity.discount
                                } else {
                                    discoutPriceList.get(i).text = "-"
                                }
                            }
                            discoutPriceList.get(i).textSize = 6F
                        } else {
                            discoutPriceList.get(i).setBackgroundResource(R.mipmap.grey_circle)
                            discoutPriceList.get(i).text = resources.getString(R.string.sold)
                            discoutPriceList.get(i).textSize = 8F
                        }

                        // Collects exactly the rooms shown in the slots, in slot order. This list
                        // feeds the RecyclerView adapter on the first poster.
                        roomEntityList?.add(roomEntity!!)
                    }
                }
            }
        }


        var headerImage = posterView.findViewById(R.id.header) as ImageView
        val contractTv = posterView.findViewById(R.id.contract) as TextView?//联系人
        val phoneTv = posterView.findViewById(R.id.phone) as TextView?//联系电话

        contractTv!!.text = User.getUser()?.name
        phoneTv!!.text = User.getUser()?.handTel


        var uhcAdapter = SRoomPosterRVAdapter(this)

        var posterCursor = posterView.findViewById(R.id.postRV) as RecyclerView

        val layoutManager = LinearLayoutManager(this)
        val areaName = posterView.findViewById(R.id.areaName) as TextView
        val areaName2 = posterView2.findViewById(R.id.areaName) as TextView
        // The same link as in showPoster, but the area ID comes from entity.areaid.
        val pathStr = WebViewConfig.getConfig().zsAllRoom.replace("{AreaId}", entity.areaid) + SystemUtils.getQparames() + "&role=" + SystemUtils.getRoleStr()
        // A non-empty showAreaName takes priority over areaname on both posters.
        if (entity.showAreaName != null && entity.showAreaName.length > 0) {
            areaName.setText(entity.showAreaName)
            areaName2.setText(entity.showAreaName)
        } else {
            areaName.setText(entity.areaname)
            areaName2.setText(entity.areaname)
        }
        // Replaces any remaining bare AreaId text in the link with entity.areaid. The {AreaId}
        // placeholders were already filled in the line before.
        var nPathStr2 = pathStr.replace("AreaId".toRegex(), entity.areaid)

        posterCursor?.apply {
            this.layoutManager = layoutManager
            this.adapter = uhcAdapter
        }

        uhcAdapter?.apply {
            this.setData(roomEntityList)
        }

        var headerImage2 = posterView2.findViewById(R.id.header) as ImageView
        // Both avatars are loaded in one runnable on the UI thread, with the same options as in
        // showPoster.
        runOnUiThread(object : Runnable {
            override fun run() {
                Glide.with(applicationContext)
                        .load(User.getUser()?.headImage)
                        .error(R.mipmap.poster_head)
                        .centerCrop()
                        .transform(CenterCrop(), GlideRoundTransform(15.0f, false))
                        .into(headerImage)
                Glide.with(applicationContext)
                        .load(User.getUser()?.headImage)
                        .error(R.mipmap.poster_head)
                        .centerCrop()
                        .transform(CenterCrop(), GlideRoundTransform(15.0f, false))
                        .into(headerImage2)
            }
        })
        val contractTv2 = posterView2.findViewById(R.id.contract) as TextView?//联系人
        val phoneTv2 = posterView2.findViewById(R.id.phone) as TextView?//联系电话

        contractTv2!!.text = User.getUser()?.name
        phoneTv2!!.text = User.getUser()?.handTel

        //分支
        var splitBranch = SharedPreferenceUtils.getPrefString(this, "isFx")
        var resId = R.drawable.logo_round_wd
        if ("1" == splitBranch) {
            resId = R.drawable.ic_launcher
        }
        // Both QR codes encode the same link, and each is sized to its own ImageView's current
        // dimensions.
        val imageQrcode = posterView.findViewById(R.id.qrCode) as ImageView?
        imageQrcode!!.setImageBitmap(ZXingUtils.createQRImage(nPathStr2, imageQrcode.width, imageQrcode.height, BitmapFactory.decodeResource(resources, resId)))
        val imageQrcode2 = posterView2.findViewById(R.id.qrCode) as ImageView?
        imageQrcode2!!.setImageBitmap(ZXingUtils.createQRImage(nPathStr2, imageQrcode2.width, imageQrcode2.height, BitmapFactory.decodeResource(resources, resId)))

    }

    /**  * 添加javascript代码，获取停留时间，发送给应用端
     *
     */
    private fun setEnterTime() {
        try {
            // A missing web view makes the non-null cast throw. The outer catch swallows that, and
            // then nothing is reported.
            val webView: HSelfWebView? = findViewById(R.id.webview) as HSelfWebView //webview为页面中WebView的Id
            var ac = this
            if (webView != null) {
                // The reply arrives asynchronously, usually after the caller has already begun
                // finishing. A non-empty reply is stored as the entry time, and the event is sent
                // either way.
                webView.evaluateJavascript("javascript:getEnterTime()", object : ValueCallback<String> {
                    override fun onReceiveValue(value: String) {
                        //此处為 js 返回的结果
                        LogUtil.i("js返回值:$value")
                        if (StringUtil.isNotNullOrEmpty(value)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(value, ac.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(ac, "P00223", "", "E00005",
                                false, ac.javaClass.name, "", "",
                                mAreaId, mRoomId, "")

                    }

                })

            }
        } catch (e: Exception) {
        }
    }

    /*实时刷新更新显示时间*/
    private fun refreshH5EnterTime() {
        // Calls the page's toggleEnterTime with the current epoch milliseconds.
        // refreshH5EnterTimeCallback receives the reply. Nothing happens when the layout has no
        // web view.
        if (findViewById<HSelfWebView>(R.id.webview) != null) {
            var nLTime = System.currentTimeMillis()
            (findViewById(R.id.webview) as HSelfWebView).evaluateJavascript("javascript:toggleEnterTime(${nLTime})", refreshH5EnterTimeCallback)
        }
    }
}
