/*
 * When permission is granted, records a share event and then asks for a type 2 share link.
 * getShareLink shares that link through WeiXinService.shareURLToWX with its boolean false. A
 * denial does nothing.
 */
package com.evlenor.adapter;

import com.evlenor.service.PermissionUtil;

class BuildingChatSharePermissionListener implements PermissionUtil.PermissionListener {
    final BuildingShareDialogListener shareListener;

    BuildingChatSharePermissionListener(BuildingShareDialogListener shareListener) {
        this.shareListener = shareListener;
    }

    public void onPermissionGranted() {
        this.shareListener.clickListener.adapter.shareClickEvent();
        this.shareListener.clickListener.adapter.getShareLink(this.shareListener.clickListener.area, 2);
    }

    public void onPermissionDenied() {
    }
}
