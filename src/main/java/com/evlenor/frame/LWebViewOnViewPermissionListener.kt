/*
 * Permission callback that writes one fixed info log line on grant and a different one on denial,
 * with no other effect.
 */
package com.evlenor.frame

import com.android.util.LogUtil
import com.evlenor.service.PermissionUtil

class LWebViewOnViewPermissionListener : PermissionUtil.PermissionListener {

    override fun onPermissionGranted() {
        LogUtil.i("位置权限授权")
    }


    override fun onPermissionDenied() {
        LogUtil.i("位置权限拒绝")
    }
}
