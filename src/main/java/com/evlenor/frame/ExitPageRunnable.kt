/*
 * Handles the back or exit action for the web page screen. When the web view has history it steps
 * back one page; otherwise it leaves the screen. Before calling finish, it starts MainTab if no
 * such activity exists, stores the entry time when one was given, and logs an exit event. The page
 * and event ids of that event depend on whether the current URL was flagged as a detail page.
 */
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

class ExitPageRunnable (val handler: LWebViewActivity.WebJsInterface, enterTime: String?, parse: JSONObject):Runnable {
    private val enterTimeStr = enterTime
    private val parse = parse

    override fun run() {
        MobileDispatcher.CloudwiseThreadStart()
        // findViewById runs again for each use. When the layout has no web view, the null check
        // sends control to the exit branch instead of calling goBack.
        if (null != handler.getOuter().findViewById<HWebView>(R.id.webview) && handler.getOuter().findViewById<HWebView>(R.id.webview).canGoBack()) {
            handler.getOuter().findViewById<HWebView>(R.id.webview).goBack();
        } else {
            // MainTab is started only when isExsitActivity reports none, so finishing this screen
            // does not open a second copy.
            if (!(SystemUtils.isExsitActivity(handler.getOuter() as Context, MainTab::class.java))) {
                val intent = Intent(handler.getOuter() as Context, MainTab::class.java);
                handler.getOuter().startActivity(intent);
            }
            // isLPXQURL and mAreaId are set by WebViewListener.onPageFinished. On those pages the
            // page and event ids are fixed, and the area id comes from the parsed URL.
            if (handler.getOuter().isLPXQURL) {
                if (StringUtil.isNotNullOrEmpty(enterTimeStr)) {
                    AppPageManagerUtil.getAppManager().setEntryTime(enterTimeStr, handler.javaClass.getName());

                }
                BuriedPointConstance.buriedEvent(handler.getOuter() as Context,"P00223","","E00005",false,handler.javaClass.getName(),"","",handler.getOuter().mAreaId,handler.getOuter().mRoomId, "");

            } else {
                // On other pages the ids come from the JSON passed in. getString gives null for an
                // absent key, and that null is passed on unchanged.
                val page_id = parse.getString("page_id");
                val even_id = parse.getString("even_id");
                if (StringUtil.isNotNullOrEmpty(enterTimeStr)) {
                    AppPageManagerUtil.getAppManager().setEntryTime(enterTimeStr, handler.javaClass.getName());
                }
                BuriedPointConstance.buriedEvent(handler.getOuter() as Context,page_id,"",even_id,false,handler.javaClass.getName(),"","",handler.getOuter().mAreaId,handler.getOuter().mRoomId,"");
            }
            handler.getOuter().finish();
        }
        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run")

    }
}
