/*
 * Permission callback that only logs, writing one message through LogUtil on grant and another on
 * denial.
 */
package com.evlenor.frame

import com.android.util.LogUtil
import com.evlenor.service.PermissionUtil

class AndroidSelfWebViewOnViewPermissionListener internal constructor() : PermissionUtil.PermissionListener {
    override fun onPermissionGranted() {
        LogUtil.i("位置权限授权")
    }

    override fun onPermissionDenied() {
        LogUtil.i("位置权限拒绝")
    }
}
