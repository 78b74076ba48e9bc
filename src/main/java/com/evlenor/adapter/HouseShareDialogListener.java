/*
 * Answers the four buttons of a house share dialog for the entry at clickListener.position in the
 * adapter's datas list, which is looked up again on every click. Friends-circle and WeChat first
 * go through PermissionUtil for READ_PHONE_STATE, with a permission listener that wraps this
 * object. Picture builds a PostDialog poster into the adapter's grennHookDialog and shows it. Link
 * asks the adapter for a share link of that entry.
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

class HouseShareDialogListener implements BuildingInfoShareDialog.DiaClickListener {
   /**
    * Gives access to the adapter and the position. The entry is read from adapter.datas at click
    * time, so if the list has shrunk since, get throws IndexOutOfBoundsException.
    */
   final HouseShareClickListener clickListener;

   HouseShareDialogListener(HouseShareClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @SuppressLint({"StringFormatInvalid"})
   public void circleOfFriendsClick() {
      // ctx must be an Activity or the cast throws. The texts are two triples of message, positive
      // and negative button, and each message is formatted with the app name.
      PermissionUtil.getInstance().checkAndRequestPermissions((Activity)this.clickListener.adapter.ctx, new String[]{"android.permission.READ_PHONE_STATE"}, new HouseCircleSharePermissionListener(this), String.format(this.clickListener.adapter.ctx.getString(R.string.please_allow_read_phone_state_permission), this.clickListener.adapter.ctx.getString(R.string.app_name)), this.clickListener.adapter.ctx.getString(R.string.ok4), this.clickListener.adapter.ctx.getString(R.string.no), String.format(this.clickListener.adapter.ctx.getString(R.string.request_read_phone_state_permission), this.clickListener.adapter.ctx.getString(R.string.app_name)), this.clickListener.adapter.ctx.getString(R.string.ok3), this.clickListener.adapter.ctx.getString(R.string.no));
   }

   public void wechatClick() {
      // Differs from circleOfFriendsClick only in the callback.
      PermissionUtil.getInstance().checkAndRequestPermissions((Activity)this.clickListener.adapter.ctx, new String[]{"android.permission.READ_PHONE_STATE"}, new HouseChatSharePermissionListener(this), String.format(this.clickListener.adapter.ctx.getString(R.string.please_allow_read_phone_state_permission), this.clickListener.adapter.ctx.getString(R.string.app_name)), this.clickListener.adapter.ctx.getString(R.string.ok4), this.clickListener.adapter.ctx.getString(R.string.no), String.format(this.clickListener.adapter.ctx.getString(R.string.request_read_phone_state_permission), this.clickListener.adapter.ctx.getString(R.string.app_name)), this.clickListener.adapter.ctx.getString(R.string.ok3), this.clickListener.adapter.ctx.getString(R.string.no));
   }

   public void pictureClick() {
      // The title prefers getShowAreaName when it is non-empty; an empty show name falls back to
      // getAreaname. Name and phone become empty strings when User.getUser() is null.
      this.clickListener.adapter.grennHookDialog = new PostDialog(this.clickListener.adapter.ctx, StringUtil.isNotNullOrEmpty(this.clickListener.adapter.datas.get(this.clickListener.position).getShowAreaName()) ? this.clickListener.adapter.datas.get(this.clickListener.position).getShowAreaName() : this.clickListener.adapter.datas.get(this.clickListener.position).getAreaname(), this.clickListener.adapter.datas.get(this.clickListener.position).getCity(), "", this.clickListener.adapter.datas.get(this.clickListener.position).getAveragePrice(), "", User.getUser() != null ? User.getUser().getName() : "", User.getUser() != null ? User.getUser().getHandTel() : "", new HousePosterDialogListener(this));
      this.clickListener.adapter.grennHookDialog.show();
   }

   public void linkClick() {
      // 3 is passed through to getShareLink unchanged.
      this.clickListener.adapter.getShareLink(this.clickListener.adapter.datas.get(this.clickListener.position), 3);
   }
}
