/*
 * Receives HWebView callbacks for LWebViewActivity and keeps the activity's screen elements in
 * step with the loaded URL. Progress, page finish, title and URL-override events are passed to
 * activity.logic when it is set. onPageFinished also sets isLPXQURL and mAreaId, which
 * ExitPageRunnable reads on exit, and decides whether the toolbar and share button are visible.
 * onReceivedTitle stores mTitle, which the guide share uses.
 */
package com.evlenor.frame

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.evlenor.tmh.base.BaseToolbarActivity
import com.evlenor.view.HWebView
import com.lidroid.xutils.util.LogUtils
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class WebViewListener(val activity: LWebViewActivity, val isShow: Boolean, val isLoadTitle: Boolean,val fallbackTitle: String?) : HWebView.OnHWebviewListener {

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        TODO("not implemented")
    }
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        TODO("not implemented")
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.logic?.onProgressChanged(activity as BaseToolbarActivity, view, newProgress)
    }

    override fun onPageFinished(web: WebView?, arg1: String?) {
        LogUtils.d("url:" + arg1)
        // The logo view is shown only when there is history to go back to.
        if (web != null && web.canGoBack()){
            activity.showLogoView()
        } else {
            (activity as LWebViewActivity).mLogoView?.visibility = View.GONE
        }

        activity.logic?.onPageFinished(activity as BaseToolbarActivity, web, arg1)
        // 判断是楼盘详情页面
        if (arg1 != null && arg1.contains("AppH5/LpDetails")) {
            // 如果为详情页面，就切割 areaid
            activity.isLPXQURL = true
            // If the URL lacks areaid=, indexOf returns -1 and the first substring(-1, 0) throws.
            // The empty catch swallows it, so isLPXQURL is already true while mAreaId keeps its
            // previous value.
            try {
                val length = arg1!!.length
                // 开始位置
                var startIndex = arg1.indexOf("areaid=")
                // 结束位置
                var endIndex = length
                // Example: for ...LpDetails?areaid=12&t=1, the scan stops at the '&' after 12, and
                // the substring below yields "12". With no later '&', endIndex stays at length and
                // the id runs to the end of the URL.
                for (i in startIndex until length) {
                    if ("&".equals(arg1.substring(i, i + 1))) {
                        endIndex = i
                        break
                    }
                }
                // 分割字段
                activity.mAreaId = arg1.substring(startIndex + "areaid=".length, endIndex)
                LogUtils.i("areaid====" + activity.mAreaId)
            } catch (e : Exception) {

            }

        } else {
            activity.isLPXQURL = false
            activity.mAreaId = ""
        }
        //尺寸图和楼盘详情不要外面的标题栏
        if (arg1 != null && arg1.contains("AppH5/LpDetails") || arg1 != null && arg1.contains("SevenActivity") || !isShow) {
            activity.toolbar.visibility = View.GONE
        } else {
            activity.toolbar.visibility = View.VISIBLE
        }
        // On guide pages, every page finish attaches a new GuideShareClickListener bound to that
        // page's URL.
        if (arg1 != null && arg1.contains("Frontend/Guide/")) {
              activity.toolbarRight.visibility = View.VISIBLE
              activity.toolbarRight.setOnClickListener(
                  GuideShareClickListener(this,arg1)
              );
        } else {
            activity.toolbarRight.visibility = View.GONE
        }
    }

    override fun onReceivedTitle(view: WebView?, webT: String?) {
        // A non-empty web title is used when isLoadTitle is set; otherwise a non-empty
        // fallbackTitle is used. If neither applies, the title stays as it was, but mTitle below
        // still takes webT.
        if (isLoadTitle && !TextUtils.isEmpty(webT)) {
            activity.title = webT
        } else if (!TextUtils.isEmpty(fallbackTitle))
            activity.title = fallbackTitle

        // 这里是获取当前网页标题
        activity.mTitle = webT

        activity.logic?.onReceivedTitle(activity as BaseToolbarActivity, view, webT)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
        activity.logic?.shouldOverrideUrlLoading(activity as BaseToolbarActivity, view, url)
        LogUtils.d("shouldOverrideUrlLoading_url:" + url)

    }

}
