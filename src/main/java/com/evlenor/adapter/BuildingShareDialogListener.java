/*
 * Answers the four buttons of a building share dialog for one entry of BuildingListRVAdapter,
 * reaching the adapter, the entry's property and its area only through clickListener. The
 * friends-circle and WeChat buttons do not share at once: they ask PermissionUtil to check or
 * request READ_PHONE_STATE and pass a permission listener that wraps this object. The picture
 * button builds a PostDialog poster, keeps it in the adapter's grennHookDialog and shows it. The
 * link button asks the adapter for a share link.
 */
package com.evlenor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.android.util.StringUtil;
import com.evlenor.model.User;
import com.evlenor.service.PermissionUtil;
import com.evlenor.tmh.R;
import com.evlenor.view.BuildingInfoShareDialog;
import com.evlenor.view.PostDialog;

class BuildingShareDialogListener implements BuildingInfoShareDialog.DiaClickListener {
    /**
     * Set once in the constructor; every click dereferences it and its adapter, so neither may be
     * null.
     */
    final BuildingShareClickListener clickListener;

    BuildingShareDialogListener(BuildingShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint({"StringFormatInvalid"})
    public void circleOfFriendsClick() {
        // mContext is cast to Activity, so a context that is not an Activity throws
        // ClassCastException here. After the callback come two triples of message, positive and
        // negative button text, and each message gets the app name through String.format.
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) this.clickListener.adapter.mContext, new String[]{"android.permission.READ_PHONE_STATE"}, new BuildingCircleSharePermissionListener(this), String.format(this.clickListener.adapter.mContext.getString(R.string.please_allow_read_phone_state_permission), new Object[]{this.clickListener.adapter.mContext.getString(R.string.app_name)}), this.clickListener.adapter.mContext.getString(R.string.ok4), this.clickListener.adapter.mContext.getString(R.string.no), String.format(this.clickListener.adapter.mContext.getString(R.string.request_read_phone_state_permission), new Object[]{this.clickListener.adapter.mContext.getString(R.string.app_name)}), this.clickListener.adapter.mContext.getString(R.string.ok3), this.clickListener.adapter.mContext.getString(R.string.no));
    }

    public void wechatClick() {
        // Same call as circleOfFriendsClick except for the callback.
        PermissionUtil.getInstance().checkAndRequestPermissions((Activity) this.clickListener.adapter.mContext, new String[]{"android.permission.READ_PHONE_STATE"}, new BuildingChatSharePermissionListener(this), String.format(this.clickListener.adapter.mContext.getString(R.string.please_allow_read_phone_state_permission), new Object[]{this.clickListener.adapter.mContext.getString(R.string.app_name)}), this.clickListener.adapter.mContext.getString(R.string.ok4), this.clickListener.adapter.mContext.getString(R.string.no), String.format(this.clickListener.adapter.mContext.getString(R.string.request_read_phone_state_permission), new Object[]{this.clickListener.adapter.mContext.getString(R.string.app_name)}), this.clickListener.adapter.mContext.getString(R.string.ok3), this.clickListener.adapter.mContext.getString(R.string.no));
    }

    public void pictureClick() {
        BuildingListRVAdapter buildingListRVAdapter = this.clickListener.adapter;
        // The title is getShowAreaName when StringUtil finds it non-empty, so an empty show name
        // falls back to getAreaname. Name and phone become empty strings when User.getUser() is
        // null.
        PostDialog postDialog = new PostDialog(this.clickListener.adapter.mContext, StringUtil.isNotNullOrEmpty(this.clickListener.property.getShowAreaName()) ? this.clickListener.property.getShowAreaName() : this.clickListener.property.getAreaname(), this.clickListener.property.getCity(), "", this.clickListener.property.getAveragePrice(), "", User.getUser() != null ? User.getUser().getName() : "", User.getUser() != null ? User.getUser().getHandTel() : "", new BuildingPosterDialogListener(this));
        // Storing the poster on the adapter replaces any earlier dialog reference kept there.
        buildingListRVAdapter.grennHookDialog = postDialog;
        this.clickListener.adapter.grennHookDialog.show();
    }

    public void linkClick() {
        // Uses area, not the property the poster uses; 3 is passed to getShareLink unchanged.
        this.clickListener.adapter.getShareLink(this.clickListener.area, 3);
    }
}
