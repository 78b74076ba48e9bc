/*
 * When the permission behind the chat share option is granted, records a credit event and then
 * fetches a share link of type 2 for the tapped row. A denial does nothing.
 */
package com.evlenor.adapter;

import com.evlenor.service.PermissionUtil;

class HouseChatSharePermissionListener implements PermissionUtil.PermissionListener {
   final HouseShareDialogListener shareListener;

   HouseChatSharePermissionListener(HouseShareDialogListener shareListener) {
      this.shareListener = shareListener;
   }

   public void onPermissionGranted() {
      this.shareListener.clickListener.adapter.shareClickEvent();
      this.shareListener.clickListener.adapter.getShareLink(this.shareListener.clickListener.adapter.datas.get(this.shareListener.clickListener.position), 2);
   }

   public void onPermissionDenied() {
   }
}
