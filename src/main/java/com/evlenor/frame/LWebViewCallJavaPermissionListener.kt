/*
 * Permission callback that does nothing when granted and only writes an info log line when denied.
 */
package com.evlenor.frame

import com.android.util.LogUtil
import com.evlenor.service.PermissionUtil

class LWebViewCallJavaPermissionListener : PermissionUtil.PermissionListener{
    override fun onPermissionGranted() {
    }

    override fun onPermissionDenied() {
        LogUtil.i("位置权限拒绝")
    }

}
