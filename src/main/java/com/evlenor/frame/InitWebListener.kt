/*
 * Passes web view callbacks to an AndroidSelfWebViewActivity. Each page, title and URL event goes
 * to the activity's optional logic object, and each finished page sets the screen's chrome. For
 * every finished page it sets the logo view and records whether the URL is an area detail page,
 * together with its areaid. It also sets toolbar visibility and wires the share button on guide
 * pages. The page's own title is used when isLoadTitle is set, and the fixed title otherwise.
 */
package com.evlenor.frame

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.evlenor.service.WeiXinService
import com.evlenor.tmh.R
import com.evlenor.view.HSelfWebView
import com.lidroid.xutils.util.LogUtils

class InitWebListener(
    private val activity: AndroidSelfWebViewActivity,
    private val isShow: Boolean,
    private val isLoadTitle: Boolean,
    private val title: String?
) : HSelfWebView.OnHSelgWebviewListener {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.logic?.onProgressChanged(activity, view, newProgress)
    }

    override fun onPageFinished(web: WebView?, arg1: String?) {
        LogUtils.d("url:$arg1")
        // The logo view shows only when there is history to go back to.
        if (web != null && web.canGoBack()) {
            activity.showLogoView()
        } else {
            activity.mLogoView?.visibility = View.GONE
        }
        activity.logic?.onPageFinished(activity, web, arg1)
        // Any URL containing AppH5/LpDetails counts as an area detail page. Other URLs clear both
        // the flag and mAreaId, so a later page does not keep the previous area's id.
        if (arg1 != null && arg1.contains("AppH5/LpDetails"))
        {
            activity.isLPXQURL = true
            // Take the areaid query value, up to the next "&"
            try {
                val start = arg1.indexOf("areaid=")
                // This defaults to the end of the URL. The loop below moves it to the first "&"
                // after start. Example:
                // "...?x=1&areaid=42&y=2" gives "42".
                var end = arg1.length
                var len = arg1.length
                for (i in start + 7 until len) {
                    if ("&" == arg1.substring(i, i + 1)) {
                        end = i
                        break
                    }
                }
                // When the URL has no "areaid=", start is -1, so the id becomes empty. The loop
                // has still run from index 6, but its result is thrown away.
                activity.mAreaId = if (start < 0) "" else arg1.substring(start + 7, end)
                LogUtils.i("areaid====" + activity.mAreaId)
            } catch (e: Exception) {
            }

        } else {
            activity.isLPXQURL = false
            activity.mAreaId = ""
        }
        // The toolbar hides on area detail pages, on SevenActivity pages, or whenever isShow is
        // false. Because && binds tighter than ||, each URL check has its own null test.
        if (arg1 != null && arg1.contains("AppH5/LpDetails")
            || arg1 != null && arg1.contains("SevenActivity") || !isShow
        )
            activity.toolbar.setVisibility(View.GONE)
        else
            activity.toolbar.setVisibility(View.VISIBLE)
        if (arg1 != null && arg1.contains("Frontend/Guide/")) {
            activity.toolbarRight.setVisibility(View.VISIBLE)
            // The click handler keeps this page's URL but reads mTitle at click time, so it shares
            // the title last received.
            activity.toolbarRight.setOnClickListener {
                WeiXinService.shareURLToWX(
                    this@InitWebListener.activity,
                    MyApplication.api,
                    arg1,
                    activity.resources.getString(R.string.wdtmoperation_guide),
                    activity.mTitle,
                    "", false,
                    R.mipmap.guid_share_default
                )
            }
        } else
            activity.toolbarRight.setVisibility(View.GONE)
    }

    override fun onReceivedTitle(view: WebView?, webT: String?) {
        if (isLoadTitle && !TextUtils.isEmpty(webT))
            activity.setTitle(webT)
        else
            if (!TextUtils.isEmpty(title))
                activity.setTitle(title)
        // mTitle takes the page title even when it is empty, or when the fixed title was shown
        // instead.
        activity.mTitle = webT
        activity.logic?.onReceivedTitle(activity, view, webT)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
        activity.logic?.shouldOverrideUrlLoading(activity, view, url)
        LogUtils.d("shouldOverrideUrlLoading_url:$url")
    }

    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri>?,
        acceptType: String?,
        capture: String?
    ) {
        TODO("not implemented")
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        TODO("not implemented")
    }
}
