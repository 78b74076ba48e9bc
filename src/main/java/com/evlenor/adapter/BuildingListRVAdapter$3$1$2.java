package com.evlenor.adapter;

import com.evlenor.service.PermissionUtil;

class BuildingListRVAdapter$3$1$2 implements PermissionUtil.PermissionListener {
    final BuildingListRVAdapter$3$1 shareListener;

    BuildingListRVAdapter$3$1$2(BuildingListRVAdapter$3$1 shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * A grant records the share event, then fetches the link with type 2 and makes no version
     * check. A denial does nothing.
     */
    public void onPermissionGranted() {
        this.shareListener.clickListener.adapter.shareClickEvent();
        this.shareListener.clickListener.adapter.getShareLink(this.shareListener.clickListener.area, 2);
    }

    public void onPermissionDenied() {
    }
}
