/*
 * When permission is granted, and only if WeiXinService.checkWXVersion accepts the adapter's
 * context and MyApplication.api, records a share event and requests a type 1 link. getShareLink
 * shares that link with its boolean true.
 */
package com.evlenor.adapter;

import com.evlenor.frame.MyApplication;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.WeiXinService;

class BuildingCircleSharePermissionListener implements PermissionUtil.PermissionListener {
    final BuildingShareDialogListener shareListener;

    BuildingCircleSharePermissionListener(BuildingShareDialogListener shareListener) {
        this.shareListener = shareListener;
    }

    public void onPermissionGranted() {
        if (WeiXinService.checkWXVersion(this.shareListener.clickListener.adapter.mContext, MyApplication.api)) {
            this.shareListener.clickListener.adapter.shareClickEvent();
            this.shareListener.clickListener.adapter.getShareLink(this.shareListener.clickListener.area, 1);
        }
    }

    /**
     * A denial is ignored, so neither the event nor the link request is sent.
     */
    public void onPermissionDenied() {
    }
}
