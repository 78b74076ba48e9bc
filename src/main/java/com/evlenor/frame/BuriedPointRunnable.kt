/*
 * Handles a back action from the web page. When the web view has history it steps back; otherwise
 * it makes sure the main tab exists, records an analytics event and closes the activity. Area
 * detail pages use fixed event ids, and other pages take them from the parsed JSON. Both paths
 * send the activity's area and room ids.
 */
package com.evlenor.frame

import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.android.util.StringUtil
import com.evlenor.tmh.MainTab
import com.evlenor.tmh.R
import com.evlenor.tmh.base.BuriedPointConstance
import com.evlenor.utils.AppPageManagerUtil
import com.evlenor.utils.SystemUtils
import com.evlenor.view.HSelfWebView

class BuriedPointRunnable(
    private val listener: WebJsInterface, private val enterTimeStr: String?,
    private val parse: JSONObject
) : Runnable {

    override fun run() {
        // findViewById returns null when the layout has no view with this id, so null is checked
        // before canGoBack.
        val webView = listener.activity.findViewById<HSelfWebView>(R.id.webview)
        if (webView != null && webView.canGoBack()
        ) {
            listener.activity.findViewById<HSelfWebView>(R.id.webview).goBack()
        } else {
            // The main tab is started first so that it is present once this activity finishes.
            if (!SystemUtils.isExsitActivity(listener.activity, MainTab::class.java)) {
                //主页没有在
                val intent = Intent(listener.activity, MainTab::class.java)
                listener.activity.startActivity(intent)
            }
            // InitWebListener.onPageFinished sets isLPXQURL to true when the finished URL contains
            // AppH5/LpDetails.
            if (listener.activity.isLPXQURL) {
                // The entry time is stored under this listener's class name only when a non-empty
                // time was passed.
                if (StringUtil.isNotNullOrEmpty(enterTimeStr))
                    AppPageManagerUtil.getAppManager().setEntryTime(
                        enterTimeStr,
                        listener::class.java.name
                    )
                BuriedPointConstance.buriedEvent(
                    listener.activity,
                    "P00223",
                    "",
                    "E00005",
                    false,
                    listener::class.java.name,
                    "",
                    "",
                    listener.activity.mAreaId,
                    listener.activity.mRoomId,
                    ""
                )
            } else {
                // fastjson's getString returns null for a missing key, and that null is passed on
                // as the page or event id.
                val pageId = parse.getString("page_id")
                val evenId = parse.getString("even_id")
                if (StringUtil.isNotNullOrEmpty(enterTimeStr))
                    AppPageManagerUtil.getAppManager().setEntryTime(
                        enterTimeStr,
                        listener::class.java.name
                    )
                BuriedPointConstance.buriedEvent(
                    listener.activity,
                    pageId,
                    "",
                    evenId,
                    false,
                    listener::class.java.name,
                    "",
                    "",
                    listener.activity.mAreaId,
                    listener.activity.mRoomId,
                    ""
                )
            }
            // The activity finishes in both branches, after the event is sent.
            listener.activity.finish()
        }
    }
}
