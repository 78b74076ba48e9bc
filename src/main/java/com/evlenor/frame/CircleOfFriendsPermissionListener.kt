/*
 * Permission callback whose grant and denial handlers both do nothing.
 */
package com.evlenor.frame

import com.evlenor.service.PermissionUtil

class CircleOfFriendsPermissionListener : PermissionUtil.PermissionListener {
    override fun onPermissionDenied() {
    }

    override fun onPermissionGranted() {
    }
}
