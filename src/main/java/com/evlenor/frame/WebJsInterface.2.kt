package com.evlenor.frame

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.android.util.UIUtil
import com.android.volley.toolbox.BGYVolley
import com.evlenor.model.Area
import com.evlenor.model.BXRoomDetailList
import com.evlenor.model.CShareLinkEntity
import com.evlenor.model.MyLocation
import com.evlenor.model.RoomDetailList
import com.evlenor.model.User
import com.evlenor.model.WebViewConfig
import com.evlenor.service.JsonUtil
import com.evlenor.service.PermissionUtil
import com.evlenor.service.UtilTools
import com.evlenor.service.WeiXinService
import com.evlenor.tmh.ClientPoolActivity
import com.evlenor.tmh.FXCodeLoginActivity
import com.evlenor.tmh.LoginActivity
import com.evlenor.tmh.MainTab
import com.evlenor.tmh.MyWalletActivity
import com.evlenor.tmh.R
import com.evlenor.tmh.RecommendClientsActivity
import com.evlenor.tmh.SRoomDetailActivity
import com.evlenor.tmh.base.BaseConstance
import com.evlenor.tmh.base.BuriedPointConstance
import com.evlenor.tmh.upload.DownloadService
import com.evlenor.utils.AppPageManagerUtil
import com.evlenor.utils.SystemUtils
import com.evlenor.view.BindClientFirstDialog
import com.evlenor.view.CustomPosShareDialog
import com.evlenor.view.CustomShareLinkDialog
import de.greenrobot.event.EventBus

class WebJsInterface(private val webActivity: LWebViewActivity, private val logicStr: String) {

    @JavascriptInterface
    fun callJavaMethod(json: String) {
        if (json.indexOf("{") == 0) {
            val jsonObject = JSON.parseObject(json)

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
                    val pId = jsonObject.getString("pId") ?: ""
                    val path = jsonObject.getString("path") ?: ""
                    val type = jsonObject.getInteger("miniprogramType") ?: 0
                    WeiXinService.jumpToMiniProgram(path, "YOUR_WECHAT_APP_ID", pId, type)
                }
                "invite" == funName -> if (User.checkLogin(MyApplication.ctx)) {
                    webActivity.runOnUiThread(InviteRunnable(this, link))
                }
                "gotoMapFind" == funName -> {
                    if (User.checkLogin(webActivity)) {
                        var params = ""
                        if (null != User.getUser() && "C" == User.getUser().role) {
                            params = User.getUser().companyID + "&" + User.getUser().userID + "&" + System.currentTimeMillis() / 1000
                        }
                        val role = if (null != User.getUser()) User.getUser().role else ""
                        params = SystemUtils.getQparames() + "&role=" + role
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
                    webActivity.startActivity(Intent(webActivity, MyWalletActivity::class.java))
                }
                /*关闭页面*/
                "exit" == funName -> webActivity.runOnUiThread(ExitRunnable(this, enterTime, jsonObject))

                "share" == funName -> webActivity.runOnUiThread(ShareRunnable(this, type, address, showAreaName, hxArea, huxingType, consultPrice, areaId, imgRelUrl, hxId, city, averagePrice, position))

                "gotoRecommand" == funName -> if (User.checkLogin(webActivity)) {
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
                    webActivity.fileName = jsonObject.getString("name")
                    webActivity.fId = fileId
                    UIUtil.showProgressDialog(webActivity.context, null)
                    webActivity.bindService(DownloadService.startService(webActivity), webActivity, Context.BIND_AUTO_CREATE)
                }
                "copy" == funName -> SystemUtils.copyText(webActivity, content)
                "openVr" == funName -> {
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
                    SystemUtils.openTencent(webActivity, lat, lng, address)
                } else if ("amap" == type) {
                    SystemUtils.openTencent(webActivity, lat, lng, address)
                } else if ("bmap" == type) {
                    SystemUtils.openBaiduMap(webActivity, lat, lng, address)
                } else if ("amap" == type) {
                    SystemUtils.openGaoDeMap(webActivity, lat, lng, address)
                }
                "tel" == funName -> {
                    val uri = Uri.parse("tel:$phone")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    webActivity.startActivity(intent)
                }
                //进入特价房详情
                "goSpecially" == funName -> {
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
                    entity.shareUrl = url + SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().province + "&City=" + MyLocation.getMyLocation().city + "&page=share"
                    val dialog = CustomPosShareDialog(webActivity, null, posViews, 0, entity)
                    dialog.window!!.decorView.setPadding(0, 0, -3, 0)
                    dialog.show()
                }
                "goRoomDetails" == funName -> {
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
                            RoomListListener(this, roomId, showAreaName, areaId),
                            RoomListErrorListener())
                }
                "shareInvitationTJ" == funName -> {
                    val shareInviteTJ = CShareLinkEntity()
                    shareInviteTJ.shareTitle = "邀你一起赚金币，最高领5000元现金！"
                    shareInviteTJ.shareContent = "无限量现金券，戳我领取"
                    shareInviteTJ.showCircle = false
                    shareInviteTJ.shareImgUrl = logicStr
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
                    val customShareLinkDialog = CustomShareLinkDialog(webActivity, shareInviteTJ)
                    val window = customShareLinkDialog.window

                    customShareLinkDialog.getShareLink(2)
                    window!!.decorView.setPadding(0, 0, -3, 0)
                }
                "shareSpeciallyLink" == funName -> {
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
                    val dialog = CustomShareLinkDialog(webActivity, entity)
                    dialog.window!!.decorView.setPadding(0, 0, -3, 0)
                    dialog.show()
                }
                "onBuildPage" == funName -> {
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
                            BindClientFirstDialog(webActivity, "", webActivity.getString(R.string.join_to_the_store_dialog_content), webActivity.getString(R.string.apply_to_join_the_company), webActivity.getString(R.string.sign_up_to_join_in), object : BindClientFirstDialog.DiaClickListener {
                                override fun onOkClick() {
                                }


                                override fun onCanceClick() {

                                }

                                override fun onCloseClick() {

                                }

                                override fun onLeftClick() {

                                }

                                override fun onRightClick() {

                                }

                                override fun onRightCcClick() {

                                }
                            }).show()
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
                    PermissionUtil.getInstance().checkAndRequestPermissions(webActivity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION), object : PermissionUtil.PermissionListener {
                        override fun onPermissionDenied(permission: Array<String>) {

                        }

                        override fun onPermissionsGranted() {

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
                    if (null != jsonObject.getJSONArray("roomDetails")) {
                        val roomDetailStr = jsonObject.getJSONArray("roomDetails").toString()
                        if (null != roomDetailStr) {
                            val bxList = JsonUtil.jsonArrayToObjectList(roomDetailStr, BXRoomDetailList::class.java) as MutableList<BXRoomDetailList?>
                            if (bxList.size > 0) {
                                val posViews = ArrayList<View>()
                                val view1 = LayoutInflater.from(webActivity).inflate(R.layout.bx_room_poster, null)
                                posViews.add(view1)
                                webActivity.showPoster(bxList, view1, projectId, projectName)
                                val entity1 = CShareLinkEntity()
                                val dialog1 = CustomPosShareDialog(webActivity, null, posViews, 0, entity1, true, true, true, false)
                                dialog1.window!!.decorView.setPadding(0, 0, -3, 0)
                                dialog1.show()
                            }
                        }
                    }
                }
                "updateLocation" == funName -> {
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
