package com.evlenor.tmh

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.android.util.LogUtil
import com.android.util.SharedPreferenceUtils
import com.android.util.StringUtil
import com.android.volley.Response
import com.android.volley.toolbox.BGYVolley
import com.evlenor.frame.BaseActivityForWhite
import com.evlenor.frame.HWebViewActivity
import com.evlenor.frame.Url
import com.evlenor.model.MsgJPush
import com.evlenor.model.User
import com.evlenor.model.WebViewConfig
import com.evlenor.service.HouseService2
import com.evlenor.service.UtilTools
import com.evlenor.tmh.net.service.DES
import com.evlenor.utils.SystemUtils
import com.lidroid.xutils.JsonUtil
import com.lidroid.xutils.util.LogUtils
import de.greenrobot.event.EventBus
import org.json.JSONObject
import wg.lcy.http.RetrofitUtils
import java.util.HashMap

/**
 * 推送Activity
 */
class JPushClickActivity : BaseActivityForWhite() {
    private var url: String? = null
    private var direction: String? = null
    private var isNeedLogin: String? = null
    private var msgGroup: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyData()
    }

    fun analyData() {
        var data: String? = null
        if (intent.data != null) {
            data = intent.data.toString()
        }
        if (TextUtils.isEmpty(data)) {
            if (intent.extras != null) {
                data = intent.extras
                        .getString("JMessageExtra")
            }
        }
        if (TextUtils.isEmpty(data)) {
            return
        }
        try {
            val dataJson = JSONObject(data)
            val msgId = dataJson.optString("msg_id")
            val whichPushSDK = dataJson.optInt("rom_type") // 0：jpush标识 1：xiaomi 2：huawei 3：meizu 4：oppo 5：vivo 6：asus 8：fcm
            val title = dataJson.optString("n_title")
            val content = dataJson.optString("n_content")
            val extras = dataJson.optString("n_extras")
            val platformName = getPushSDKName(whichPushSDK)
            LogUtil.i("极光消息:"
                    + "msgId:" + msgId + "\ntitle:" + title
                    + "\ncontent:" + content + "\nextras:" + extras
                    + "\nplatform:" + platformName)

            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK.toByte())

            if (StringUtil.isNotNullOrEmpty(extras)) {
                val ns = JSONObject(extras).optString("AlertContent")
                if (!StringUtil.isNotNullOrEmpty(ns)) {
                    finish()
                    return
                }
                val msgJPush = JsonUtil.jsonToObject(ns, MsgJPush::class.java)
                if (null != msgJPush) {
                    if (!SystemUtils.isExsitActivity(this, MainTab::class.java)) {
                        RetrofitUtils.defaultDES = DES::class.java.canonicalName
                        WebViewConfig.refreshConfigNoIMEI(this, true)
                    }
                    url = msgJPush.url//URL
                    direction = msgJPush.direction//0:URL
                    isNeedLogin = msgJPush.isNeedLogin//0:不需要登录 1:需要登录
                    msgGroup = msgJPush.msgGroup
                    if ("2" == msgGroup) {
                        if (User.checkLogin(getContext())) {//有登录数据
                            if ("1" == SharedPreferenceUtils.getPrefString(getContext(), "isFx")) {
                                var intent: Intent
                                intent = Intent(getContext(), MessageCenterActivityFx::class.java)
                                getContext().startActivity(intent)
                            } else {
                                if (User.getUser().isAdmin) {
                                    appMsgSetView(getContext(), msgJPush.batchId)
                                    getContext().startActivity(Intent(getContext(), MyComActivity::class.java))
                                } else {
                                    val intent = Intent(getContext(), MessageCenterActivityFx::class.java)
                                    getContext().startActivity(intent)
                                }
                            }
                        } else {
                            val intent: Intent
                            if ("1" == SharedPreferenceUtils.getPrefString(getContext(), "isFx")) {
                                intent = Intent(getContext(), FXCodeLoginActivity::class.java)
                            } else {
                                intent = Intent(getContext(), LoginActivity::class.java)
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            getContext().startActivity(intent)
                        }
                    } else {
                        when (direction) {
                            "1" -> {
                                if (!User.checkLogin(getContext())) {
                                    var intent: Intent
                                    intent = if ("1" == SharedPreferenceUtils.getPrefString(getContext(), "isFx")) {
                                        Intent(getContext(), FXCodeLoginActivity::class.java)
                                    } else {
                                        Intent(getContext(), LoginActivity::class.java)
                                    }
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    getContext().startActivity(intent)
                                } else {
                                    val intent: Intent
                                    intent = Intent(getContext(), MessageCenterActivityFx::class.java)
                                    getContext().startActivity(intent)
                                }
                            }
                            "0" -> {
                                if ("1" == isNeedLogin && !User.checkLogin(getContext())) {
                                    val intent: Intent
                                    intent = if ("1" == SharedPreferenceUtils.getPrefString(getContext(), "isFx")) {
                                        Intent(getContext(), FXCodeLoginActivity::class.java)
                                    } else {
                                        Intent(getContext(), LoginActivity::class.java)
                                    }
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    getContext().startActivity(intent)
                                } else {
                                    LogUtils.i("zzzzzdirectionappMsgSetView")
                                    appMsgSetView(getContext(), msgJPush.batchId)
                                    if (StringUtil.isNotNullOrEmpty(url)) {
                                        val intent = Intent(getContext(), HWebViewActivity::class.java)
                                        intent.putExtra("URL", url)
                                        getContext().startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
                finish()
            }
        } catch (e: Exception) {
            LogUtil.i("jpush_data_exception:$e")
            finish()
        }

    }

    private fun appMsgSetView(ctx: Context, batchId: String) {
        val params = HashMap<String, String?>()
        params["UserId"] = if (User.getUser() != null) User.getUser().userID else ""
        params["BatchId"] = batchId
        var url = Url.saleInterface_wd
        if ("1" == SharedPreferenceUtils.getPrefString(ctx, "isFx")) {
            url = Url.saleInterface
        }
        val finalUrl = url
        LogUtils.i("zzzzzAppMsgSetView_map=$params")
        BGYVolley.startRequest(ctx, finalUrl + "/AppMsgSetView",
                UtilTools.getNetMap(ctx, params, true),
                Response.Listener<String> { r ->
                    LogUtils.i("zzzzzAppMsgSetView_r=" + r)
                    if (HouseService2.isSuccess(ctx, r, null)) {
                        EventBus.getDefault().post("RECEIVE_REFRESF_UNREAD_MSG")
                    }
                },
                Response.ErrorListener { volleyError -> })

    }

    fun isAppAlive(context: Context, packageName: String): Boolean {
        val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = activityManager.runningAppProcesses
        for (i in processInfos.indices.reversed()) {
            if (processInfos[i].processName == packageName) {
                return true
            }
        }
        return false
    }

    fun getPushSDKName(whichPush: Int): String {
        var name = "jpush"
        when (whichPush) {
            0 -> name = "jpush"

            1 -> name = "xiaomi"

            2 -> name = "huawei"

            3 -> name = "meizu"

            4 -> name = "oppo"

            5 -> name = "vivo"

            6 -> name = "asus"

            8 -> name = "fcm"
        }
        return name
    }
}
