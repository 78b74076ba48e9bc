/*
 * Turns JavaScript calls from a web page into native actions for the hosting
 * AndroidSelfWebViewActivity. The page passes one JSON string to callJavaMethod. The method parses
 * it once, reads every field any action might need and copies the area and room ids into the
 * activity. It then branches on the funName value to start activities, post EventBus strings, show
 * share dialogs, send a network request or ask for permissions. Because JavascriptInterface
 * methods run on the WebView's bridge thread rather than the main thread, a few actions are
 * wrapped in runnables and passed to runOnUiThread.
 */
package com.evlenor.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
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

/**
 * The activity serves three roles: the Context for intents, dialogs and resources, the source of
 * page flags such as isLPXQURL, and the holder of per-page values (mAreaId, mRoomId, fileName,
 * fId) that the branches below write.
 */
class WebJsInterface(internal val activity: AndroidSelfWebViewActivity, internal val logicStr: String?) {

    /**
     * web 调用android 方法
     *
     * @param json
     */
    @JavascriptInterface
    fun callJavaMethod(json: String) {
        // Only input whose very first character is "{" is handled; an empty string, a JSON array
        // or an object with leading whitespace such as " {...}" falls through and nothing happens.
        if (json.indexOf("{", 0) == 0) {
            // Malformed JSON after the opening brace makes parseObject throw, and the exception
            // leaves callJavaMethod since nothing here catches it.
            val jsonObject = JSON.parseObject(json)
            // funName picks the branch below; when the key is absent this is null, no comparison
            // matches and the call has no effect beyond the id updates.
            val str = jsonObject.getString("funName")

            // Every field is read up front whatever the branch. getString yields null for a
            // missing key, while getDoubleValue and getIntValue yield 0, so a goMap call without
            // lat and lng passes 0.0 and 0.0.
            val url = jsonObject.getString("link")
            val areaAvgPrice = jsonObject.getString("AveragePrice")
            val areaName = jsonObject.getString("ShowAreaName")
            val projectName = jsonObject.getString("projectName")
            val city = jsonObject.getString("city")
            val province = jsonObject.getString("province")
            val hxId = jsonObject.getString("hxId")
            val huxingType = jsonObject.getString("huxingType")
            val hxArea = jsonObject.getString("hxArea")
            val lat = jsonObject.getDoubleValue("lat")
            val lng = jsonObject.getDoubleValue("lng")
            val address = jsonObject.getString("address")
            val link = jsonObject.getString("link")
            val content = jsonObject.getString("content")
            val fileId = jsonObject.getString("fileId")
            val mapType = jsonObject.getString("type")
            val areaId = jsonObject.getString("AreaId")
            val courseId = jsonObject.getString("courseId")
            val shareContent = jsonObject.getString("shareContent")
            val shareUrl = jsonObject.getString("shareUrl")
            val enterTime = jsonObject.getString("enterTime")
            // The area id only overwrites the activity's value when it is non-empty, so a later
            // call without AreaId keeps the previous area for buried events.
            if (StringUtil.isNotNullOrEmpty(areaId)) {
                activity.mAreaId = areaId
            }


            val consultPrice = jsonObject.getString("consultPrice")
            val imgIndex = jsonObject.getIntValue("position")
            val imgRelUrl = jsonObject.getString("imgRelUrl")
            val projectId = jsonObject.getString("projectId")
            val phone = jsonObject.getString("phone")
            val logoUrl = jsonObject.getString("logo")
            var roomList: List<RoomDetailList?>? = null
            val isDy = jsonObject.getString("isDy")
            val YjdNumber = jsonObject.getString("YjdNumber")
            val productType = jsonObject.getString("productType")
            val lables = jsonObject.getString("lables")
            val region = jsonObject.getString("region")
            val addresss = jsonObject.getString("description")
            val roomId = jsonObject.getString("RoomId")
            // Unlike the area id, the room id is reset to "" when absent, so it never carries over
            // from an earlier call.
            if (StringUtil.isNotNullOrEmpty(roomId)) {
                activity.mRoomId = roomId
            } else {
                activity.mRoomId = ""
            }
            // The optional info object is re-serialised and mapped to RoomDetailList; only
            // goRoomDetails reads it, for its bldId.
            val roomObj: JSONObject? = jsonObject.getJSONObject("info")

            val cardShareTitle = jsonObject.getString("shareTitle")
            val cardShareImge = jsonObject.getString("sharePic")

            var roomInfo: RoomDetailList? = null
            if (roomObj != null) {
                val roomStr = roomObj.toString()
                roomInfo = JsonUtil
                        .jsonToObject(roomStr,
                                RoomDetailList::class.java) as RoomDetailList?
            }
            // roomList is mapped from the roomList array only when that array exists;
            // shareSpecially attaches it to the poster's Area.
            if (jsonObject.getJSONArray("roomList") != null) {
                val roomlistStr = jsonObject.getJSONArray("roomList").toString()
                roomList = JsonUtil.jsonArrayToObjectList(roomlistStr,
                        RoomDetailList::class.java) as List<RoomDetailList?>
            }
            // The branch names compare literal strings with ==, so matching is exact and
            // case-sensitive.
            if ("invite" == str) {//邀请客户
                // Each login-gated branch does its work only when User.checkLogin returns true.
                if (User.checkLogin(MyApplication.ctx)) {
                    activity.runOnUiThread(AreaShareRunnable(this, url))
                }
            } else if ("gotoMapFind".equals(str)) {//找房
                if (User.checkLogin(activity)) {
                    if (User.getUser() != null) {
                        if ("C" == User.getUser().role) {
                            val qStr = User.getUser().companyID + "&" + User.getUser().userID + "&" + System.currentTimeMillis() / 1000
                        }
                    }
                    // role stays "" when no user is stored, so the URL then carries "&role=" with
                    // no value.
                    var role = ""
                    if (User.getUser() != null) {
                        role = User.getUser().role
                    }
                    // Example: if getQparames returned "q=abc" and the role is "C", the page
                    // opened below is mapFindRoomUrl + "q=abc&role=C&t=15" followed by the
                    // commission suffix from getIsViewCommissionULRP.
                    val qparames = SystemUtils.getQparames() + "&role=" + role

                    // On pages flagged isLPXQURL, a non-empty enterTime is first stored against
                    // this class name, and then the buried event is sent. Many branches repeat
                    // this step with the same arguments; gotoRecommand changes the event code and
                    // the boolean.
                    if (activity.isLPXQURL) {
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")
                    }
                    val config = WebViewConfig.getConfig()
                    AndroidSelfWebViewActivity.start(activity, config.mapFindRoomUrl + qparames + "&t=15" + SystemUtils.getIsViewCommissionULRP(), "", true, null)
                }
            } else if ("gotoCooperate" == str || "shareProject" == str || "shareHuxing" == str) {
                if (User.checkLogin(activity)) {
                    if (activity.isLPXQURL) {
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")

                    }
                    if ("gotoCooperate" == str) {
                        BaseConstance.IS_COUNTDOWN = true
                    }

                    BaseConstance.IS_ACTIVITY = true
                    if (!SystemUtils.isExsitActivity(activity, MainTab::class.java)) {
                        val intent = Intent(activity, MainTab::class.java)
                        intent.putExtra("pos", "TOPROJECTLIST")
                        activity.startActivity(intent)
                    }
                    EventBus.getDefault().post("TOPROJECTLIST")
                    activity.finish()
                }
            } else if ("gotoTjCst" == str) {//推荐客户
                if (User.checkLogin(MyApplication.ctx)) {
                    if (activity.isLPXQURL) {
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")
                    }
                    val intent = Intent(activity, RecommendClientsActivity::class.java)
                    intent.putExtra("state", "recommend")
                    activity.startActivity(intent)
                }
            } else if ("gotoRgCst" == str) {//认购客户
                if (User.checkLogin(MyApplication.ctx)) {
                    if (activity.isLPXQURL) {
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")
                    }
                    val intent = Intent(activity, RecommendClientsActivity::class.java)
                    intent.putExtra("state", "buy")
                    activity.startActivity(intent)
                }
            } else if ("login" == str) {
                if (activity.isLPXQURL) {
                    if (StringUtil.isNotNullOrEmpty(enterTime)) {
                        AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                    }
                    BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")
                }
                val intent: Intent
                if ("1" == SharedPreferenceUtils.getPrefString(activity, "isFx")) {//扫码登录
                    intent = Intent(activity,
                            FXCodeLoginActivity::class.java)
                } else {
                    intent = Intent(activity,
                            LoginActivity::class.java)
                }
                // FLAG_ACTIVITY_NEW_TASK is set on the login intent before it starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } else if ("gotoMyInfo" == str || "goCenter" == str) {
                if (User.checkLogin(MyApplication.ctx)) {
                    val intentPD = Intent(activity, com.evlenor.tmh.MainTab::class.java)
                    if (!SystemUtils.isExsitActivity(activity, MainTab::class.java)) {
                        intentPD.putExtra("pos", "personalCenter")
                        activity.startActivity(intentPD)
                    }
                    EventBus.getDefault().post("personalCenter")
                    EventBus.getDefault().post("closeMessage")
                    if (activity.isLPXQURL) {
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")

                    }
                    activity.finish()
                }
            } else if ("gotoWallet" == str) {//跳钱包
                if (User.checkLogin(MyApplication.ctx)) {
                    if (activity.isLPXQURL) {
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")
                    }
                    activity.startActivity(Intent(activity,
                            MyWalletActivity::class.java))
                }
            } else if ("exit" == str) {
                // exit passes enterTime and the whole parsed object to BuriedPointRunnable, which
                // runs on the UI thread.
                activity.runOnUiThread(BuriedPointRunnable(this, enterTime, jsonObject))
            } else if ("share" == str) {
                // share hands thirteen page values to the runnable; imgIndex is 0 when position is
                // absent.
                activity.runOnUiThread(AndroidSelfWebViewShareRunnable(activity, mapType, address, areaName, hxArea, huxingType, consultPrice, areaId, imgRelUrl, hxId, city, areaAvgPrice, imgIndex))
            } else if ("gotoRecommand" == str) {// 推荐
                if (User.checkLogin(activity)) {
                    if (activity.isLPXQURL) {
                        if (StringUtil.isNotNullOrEmpty(enterTime)) {
                            AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                        }
                        BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00006", true, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")

                    }
                    // The Area given to startPromoteWithArea carries only the average price, area
                    // id, city and area name taken from the page.
                    val ar = Area()
                    ar.setAveragePrice(areaAvgPrice)
                    ar.setAreaid(areaId)
                    ar.setRealCity(city)
                    if ("hx" == mapType) {
                        ar.setShowAreaName(areaName)
                        ar.setAreaname(areaName)
                    } else {
                        ar.setShowAreaName(areaName)
                        ar.setAreaname(areaName)
                    }
                    ClientPoolActivity.startPromoteWithArea(activity, ar)
                }
            } else if ("sharePdf" == str) {
                // The file name and fileId are stored on the activity before the service is bound.
                // bindService receives the activity itself as the ServiceConnection, and a
                // progress dialog is shown first.
                val name = jsonObject.getString("name")
                activity.fileName = name
                activity.fId = fileId
                UIUtil.showProgressDialog(activity.getContext(), null)
                val intent = DownloadService.startService(activity)
                activity.bindService(intent, activity, Context.BIND_AUTO_CREATE)
            } else if ("copy" == str) {
                // copy hands the content field to SystemUtils.copyText.
                SystemUtils.copyText(activity, content)
            } else if ("openVr" == str) {
                // openVr opens link in a new instance of the same web view activity.
                AndroidSelfWebViewActivity.start(activity, link, "", true, null)
            } else if ("login" == str) {
                val intent: Intent
                if ("1" == SharedPreferenceUtils.getPrefString(activity, "isFx")) {//扫码登录
                    intent = Intent(activity,
                            FXCodeLoginActivity::class.java)
                } else {
                    intent = Intent(activity,
                            LoginActivity::class.java)
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } else if ("goMap" == str) {
                if ("tmap" == mapType) {
                    SystemUtils.openTencent(activity, lat, lng, address)
                } else if ("amap" == mapType) {
                    SystemUtils.openTencent(activity, lat, lng, address)
                } else if ("bmap" == mapType) {
                    SystemUtils.openBaiduMap(activity, lat, lng, address)
                } else if ("amap" == mapType) {
                    SystemUtils.openGaoDeMap(activity, lat, lng, address)
                }
            } else if ("tel" == str) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                val uri = Uri.parse("tel:" + phone)
                val it = Intent(Intent.ACTION_DIAL, uri)
                activity.startActivity(it)
            } else if ("goSpecially" == str) {//新房专享房源详情
                // goSpecially reads its price from the lowercase key averagePrice rather than
                // AveragePrice, and stores the logo URL through setFileId before opening
                // SRoomDetailActivity.
                val area = Area()
                area.setAreaid(areaId)
                area.setAreaname(areaName)
                area.setIsDy(isDy)
                area.setYjdNumber(YjdNumber)
                area.setProductType(productType)
                area.setLables(lables)
                area.setDescription(addresss)
                area.setAveragePrice(jsonObject.getString("averagePrice"))
                area.setRealCity(city)
                area.setRegion(region)
                area.setFileId(logoUrl)
                SRoomDetailActivity.lauchSPDetailActivity(activity, area)
            } else if ("shareSpecially" == str) {//专享房源海报分享
                // The poster list holds poster2 first and then poster1. initPosView fills both
                // views from the Area before they go to the share dialog.
                val viewList = ArrayList<View>()
                val rootView = LayoutInflater.from(activity).inflate(R.layout.special_room_poster1, null)
                val rootView2 = LayoutInflater.from(activity).inflate(R.layout.special_room_poster2, null)
                viewList.add(rootView2)
                viewList.add(rootView)
                val area = Area()
                area.setRoomDetailList(roomList)
                area.setAreaname(areaName)
                area.setAreaid(areaId)
                activity.initPosView(rootView, rootView2, area)
                val entity = CShareLinkEntity()
                entity.setShareTitle(activity.resources.getString(R.string.sroomShareTitle))
                // The share text is built from the area name and average price; a missing field
                // appears as the text null in the string.
                entity.setShareContent("楼盘:" + areaName + "\n均价:" + areaAvgPrice)
                entity.setCircleShareTitle(activity.resources.getString(R.string.sroomShareTitle) + "楼盘:" + areaName + ",均价:" + areaAvgPrice)
                entity.setShareImgUrl(logoUrl)
                entity.setDefoutDrawable(R.drawable.banner)
                val config = WebViewConfig.getConfig()
                var url2 = config.julyActivitySharePage
                // This makes the share page end in an empty q parameter. For example, "share.html"
                // becomes "share.html?q=", "share.html?" becomes "share.html?q=", "share.html?a=1"
                // becomes "share.html?a=1&q=", and a URL already holding "?q=" or "&q=" is left
                // unchanged. The qparames text is then appended directly after it.
                if (!url2.contains("?q=") && !url2.contains("&q=")) {
                    if (!url2.contains("?")) url2 += "?q="
                    else {
                        if (url2.endsWith("?")) url2 += "q="
                        else url2 += "&q="
                    }
                }
                entity.setAreaId(areaId)
                entity.setRoomId(roomId)
                // The share URL also carries the province and city from the stored MyLocation and
                // the fixed page=share.
                val qparames = SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().province + "&City=" + MyLocation.getMyLocation().city + "&page=share"
                entity.setShareUrl(url2 + qparames)
                val shareDialog = CustomPosShareDialog(activity, null, viewList, 0, entity)
                // The dialog's decor view gets a right padding of -3 before show is called.
                shareDialog.window!!.decorView.setPadding(0, 0, -3, 0)
                shareDialog.show()
            } else if ("goRoomDetails" == str) {//查看房源详情

                // The business data map is serialised to a JSON string and placed under
                // BussinessData next to the fixed Route value. bldId is included only when the
                // info object supplied one.
                val map: MutableMap<String, String> = HashMap()
                map.put("areaId", areaId)
                map.put("roomId", roomId)

                if (roomInfo != null && roomInfo.bldId != null) {
                    map.put("bldId", roomInfo.bldId)
                }
                map.put("type", "1")
                val param: MutableMap<String, String> = HashMap()
                param.put("Route", "WdtmApi/GetRoomList")
                param.put("BussinessData", JSON.toJSONString(map))
                val url3 = Url.saleInterface_wd + "/InvokeAsmApi"
                // getNetMap wraps the parameters for the POST to InvokeAsmApi. The house listener
                // receives the room id, area name and area id for handling the reply, and failures
                // go to AndroidSelfWebViewErrorListener.
                val netMap = UtilTools.getNetMap(activity, param, true)
                BGYVolley.startRequest(activity, url3, netMap, AndroidSelfWebViewHouseListener(activity, roomId, areaName, areaId), AndroidSelfWebViewErrorListener)

            } else if ("shareInvitationTJ" == str) {//邀请推荐分享
                // The invitation share uses fixed title and content texts, hides the moments
                // option through setShowCircle(false), and takes its image from the page's
                // sharePic.
                val entity = CShareLinkEntity()
                entity.setShareTitle("邀你一起赚金币，最高领5000元现金！")
                entity.setShareContent("无限量现金券，戳我领取")
                entity.setShowCircle(false)
                entity.setShareImgUrl(cardShareImge)
                entity.setDefoutDrawable(R.mipmap.july_share_default)
                val config = WebViewConfig.getConfig()
                var url2 = config.sevenActivity
                if (!url2.contains("?q=") && !url2.contains("&q=")) {
                    if (!url2.contains("?")) url2 += "?q="
                    else {
                        if (url2.endsWith("?")) url2 += "q="
                        else url2 += "&q="
                    }
                }
                val qparames = SystemUtils.getQparames() + "&Province=" + MyLocation.getMyLocation().province + "&City=" + MyLocation.getMyLocation().city + "&page=share"
                entity.setShareUrl(url2 + qparames)
                val linkDialog = CustomShareLinkDialog(activity, entity)
                val dialogWindow = linkDialog.window
                // getShareLink is called with 2, the same argument shareWX uses; shareWXMoment
                // passes 1.
                linkDialog.getShareLink(2)
                dialogWindow!!.decorView.setPadding(0, 0, -3, 0)
            } else if ("shareSpeciallyLink" == str) {//专享房源链接分享
                val entity = CShareLinkEntity()
                entity.setShareTitle(activity.resources.getString(R.string.sroomShareTitle))
                entity.setShareContent("楼盘:" + areaName + "\n均价:" + areaAvgPrice)
                entity.setCircleShareTitle(activity.resources.getString(R.string.sroomShareTitle) + "楼盘:" + areaName + ",均价:" + areaAvgPrice)
                entity.setShareImgUrl(logoUrl)
                entity.setDefoutDrawable(R.drawable.banner)
                val config = WebViewConfig.getConfig()
                var url2 = config.julyActivitySharePage
                if (!url2.contains("?q=") && !url2.contains("&q=")) {
                    if (!url2.contains("?")) url2 += "?q="
                    else {
                        if (url2.endsWith("?")) url2 += "q="
                        else url2 += "&q="
                    }
                }
                // Unlike shareSpecially, this link appends the role string and AreaId instead of
                // location values.
                entity.setShareUrl(url2 + SystemUtils.getQparames() + "&role=" + SystemUtils.getRoleStr() + "&AreaId=" + areaId)
                val shareDialog = CustomShareLinkDialog(activity, entity)
                shareDialog.window!!.decorView.setPadding(0, 0, -3, 0)
                shareDialog.show()
            } else if ("onBuildPage" == str) {
                if (StringUtil.isNotNullOrEmpty(enterTime)) {
                    AppPageManagerUtil.getAppManager().setEntryTime(enterTime, this.javaClass.name)
                }
                BuriedPointConstance.buriedEvent(activity, "P00223", "", "E00005", false, this.javaClass.name, "", "", activity.mAreaId, activity.mRoomId, "")

            }
            else if ("onJoinStore" == str) {
                // After login, role "C" sees BindClientFirstDialog with the join-store texts. Any
                // other role goes to the personal center exactly as gotoMyInfo does, minus the
                // buried event.
                if (User.checkLogin(MyApplication.ctx)) {
                    val role = SystemUtils.getRoleStr()
                    if ("C".equals(role)) {
                        val firstDialog = BindClientFirstDialog(activity, "", activity.getString(R.string.join_to_the_store_dialog_content), activity.getString(R.string.apply_to_join_the_company), activity.getString(R.string.sign_up_to_join_in), AndroidSelfWebViewBindClientListener(activity))
                        firstDialog.show()
                    } else {
                        if (!SystemUtils.isExsitActivity(activity, MainTab::class.java)) {
                            val intent = Intent(activity, MainTab::class.java)
                            intent.putExtra("pos", "personalCenter")
                            activity.startActivity(intent)
                        }
                        EventBus.getDefault().post("personalCenter")
                        EventBus.getDefault().post("closeMessage")
                        activity.finish()
                    }
                }
            }
            else if ("shareWXMoment" == str) {
                val entity = CShareLinkEntity()
                entity.setCircleShareTitle(cardShareTitle)
                entity.setCircleShareContent(shareContent)
                entity.setShareImgUrl(cardShareImge)
                // "?hasNav=0&courseId=" is appended directly, so shareUrl is expected to carry no
                // query string of its own. An absent courseId ends the URL with the text null.
                entity.setShareUrl(shareUrl + "?hasNav=0&courseId=" + courseId)
                val shareLinkDialog = CustomShareLinkDialog(activity, entity)
                shareLinkDialog.getShareLink(1)
            }
            else if ("shareWX" == str) {
                val entity = CShareLinkEntity()
                entity.setShareTitle(cardShareTitle)
                entity.setShareContent(shareContent)
                entity.setShareImgUrl(cardShareImge)
                entity.setShareUrl(shareUrl + "?hasNav=0&courseId=" + courseId)
                val shareLinkDialog = CustomShareLinkDialog(activity, entity)
                shareLinkDialog.getShareLink(2)
            }
            else if ("applyLocationRight" == str) {
                // Coarse and fine location are requested together. The app name is formatted into
                // two message texts, each paired with its own confirm and cancel labels, and the
                // result goes to AndroidSelfWebViewCallJavaPermissionListener.
                PermissionUtil.getInstance().checkAndRequestPermissions(activity, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), AndroidSelfWebViewCallJavaPermissionListener(),
                        String.format(activity.resources.getString(R.string.please_allow_location_permission), activity.resources.getString(R.string.app_name)),
                        activity.resources.getString(R.string.ok4), activity.resources.getString(R.string.no),
                        String.format(activity.resources.getString(R.string.request_location_permission), activity.resources.getString(R.string.app_name)),
                        activity.resources.getString(R.string.ok3), activity.resources.getString(R.string.no))
            }
            else if ("shareCSPoster" == str) {
                // The poster appears only when roomDetails exists and maps to a non-empty list.
                // The single bx_room_poster view is filled by showPoster with the project id and
                // name, and the dialog gets an empty CShareLinkEntity plus four flags.
                if (jsonObject.getJSONArray("roomDetails") != null) {
                    val rooms = jsonObject.getJSONArray("roomDetails").toString()
                    val roomDetailList = JsonUtil.jsonArrayToObjectList(rooms, BXRoomDetailList::class.java) as MutableList<BXRoomDetailList>
                    if (roomDetailList != null && roomDetailList.size > 0) {
                        val viewList = ArrayList<View>()
                        val rootView = LayoutInflater.from(activity).inflate(R.layout.bx_room_poster, null)
                        viewList.add(rootView)
                        activity.showPoster(roomDetailList, rootView, projectId, projectName)
                        val entity = CShareLinkEntity()
                        val shareDialog = CustomPosShareDialog(activity, null, viewList, 0, entity, true, true, true, false)
                        shareDialog.window!!.decorView.setPadding(0, 0, -3, 0)
                        shareDialog.show()
                    }
                }
            }
            else if ("updateLocation" == str) {
                // updateLocation replaces the stored location with a new object holding only
                // province and city, so either may be null when the page omits it. Then it posts
                // EVENT_SELECTLOCATION so that EventBus subscribers registered for that string
                // receive it.
                val location = MyLocation()
                location.setProvince(province)
                location.setCity(city)
                MyLocation.setMyLocation(location)
                EventBus.getDefault().post("EVENT_SELECTLOCATION")
            }
        }
    }

}
