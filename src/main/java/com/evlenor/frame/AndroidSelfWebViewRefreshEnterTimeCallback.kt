/*
 * Shared ValueCallback that logs each string handed back to it through LogUtil.
 */
package com.evlenor.frame

import android.webkit.ValueCallback
import com.android.util.LogUtil

internal val refreshH5EnterTimeCallback = ValueCallback<String> {
    LogUtil.i("js返回值:" + "$it")
}
