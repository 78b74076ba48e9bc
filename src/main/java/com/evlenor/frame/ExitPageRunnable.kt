package com.evlenor.frame

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.android.util.StringUtil
import com.evlenor.tmh.MainTab
import com.evlenor.tmh.R
import com.evlenor.tmh.base.BuriedPointConstance
import com.evlenor.utils.AppPageManagerUtil
import com.evlenor.utils.SystemUtils
import com.evlenor.view.HWebView
import com.cloudwise.agent.app.mobile.events.MobileDispatcher

class ExitPageRunnable (val outer: LWebViewActivity.WebJsInterface, enterTime: String?, parse: JSONObject):Runnable {
    private val enterTimeStr = enterTime
    private val parse = parse

    override fun run() {
        MobileDispatcher.CloudwiseThreadStart()
        // Going back inside the web view comes first, and the page is left only when there is no
        // history.
        if (null != outer.getOuter().findViewById<HWebView>(R.id.webview) && outer.getOuter().findViewById<HWebView>(R.id.webview).canGoBack()) {
            outer.getOuter().findViewById<HWebView>(R.id.webview).goBack();
        } else {
            // MainTab is started only when it is not already running, so finishing this page still
            // leaves the main screen behind it.
            if (!(SystemUtils.isExsitActivity(outer.getOuter() as Context, MainTab::class.java))) {
                val intent = Intent(outer.getOuter() as Context, MainTab::class.java);
                outer.getOuter().startActivity(intent);
            }
            // Building detail pages log a fixed page and event id, while other pages take page_id
            // and even_id from the parsed JSON.
            if (outer.getOuter().isLPXQURL) {
                if (StringUtil.isNotNullOrEmpty(enterTimeStr)) {
                    AppPageManagerUtil.getAppManager().setEntryTime(enterTimeStr, outer.javaClass.getName());

                }
                BuriedPointConstance.buriedEvent(outer.getOuter() as Context,"P00223","","E00005",false,outer.javaClass.getName(),"","",outer.getOuter().mAreaId,outer.getOuter().mRoomId, "");

            } else {
                val page_id = parse.getString("page_id");
                val even_id = parse.getString("even_id");
                if (StringUtil.isNotNullOrEmpty(enterTimeStr)) {
                    AppPageManagerUtil.getAppManager().setEntryTime(enterTimeStr, outer.javaClass.getName());
                }
                BuriedPointConstance.buriedEvent(outer.getOuter() as Context,page_id,"",even_id,false,outer.javaClass.getName(),"","",outer.getOuter().mAreaId,outer.getOuter().mRoomId,"");
            }
            outer.getOuter().finish();
        }
        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")

    }
}
