/*
 * Permission callback that does nothing when permission is granted and logs a message through
 * LogUtil when it is denied.
 */
package com.evlenor.frame

import com.android.util.LogUtil
import com.evlenor.service.PermissionUtil

class AndroidSelfWebViewCallJavaPermissionListener internal constructor() : PermissionUtil.PermissionListener {
    override fun onPermissionGranted() {

    }

    override fun onPermissionDenied() {
        LogUtil.i("位置权限拒绝")
    }
}
