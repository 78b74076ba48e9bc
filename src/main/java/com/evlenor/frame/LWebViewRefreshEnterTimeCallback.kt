/*
 * Singleton callback for a WebView JavaScript evaluation result that only logs the returned string
 * after a fixed prefix.
 */
package com.evlenor.frame

import com.android.util.LogUtil
import com.tencent.smtt.sdk.ValueCallback

object LWebViewRefreshEnterTimeCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        LogUtil.i("js返回值:" + value)
    }
}
