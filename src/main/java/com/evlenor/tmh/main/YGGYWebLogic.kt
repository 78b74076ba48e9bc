/*
 * Web-page hook for a toolbar activity: it leaves URL-loading interception empty, and when the
 * view is set up it hides the toolbar and turns on the web view's filter.
 */
package com.evlenor.tmh.main

import android.support.v7.widget.Toolbar
import android.view.View
import com.evlenor.frame.LWebLogic
import com.evlenor.tmh.R
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.view.HWebView
import com.tencent.smtt.sdk.WebView

/**
 * @title:阳光公约
 */
class YGGYWebLogic : LWebLogic() {
    override fun shouldOverrideUrlLoading(activity: BaseToolbarActivity, view: WebView, url: String) {

    }

    override fun onView(activity: BaseToolbarActivity, toolbar: Toolbar, url: String) {
        toolbar.visibility=View.GONE
        activity.findViewById<HWebView>(R.id.webview).setFilter(true)
    }
}
