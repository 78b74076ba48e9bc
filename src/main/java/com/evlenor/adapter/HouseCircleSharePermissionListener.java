/*
 * On a permission grant, first checks the installed WeiXin client through
 * WeiXinService.checkWXVersion. Only when that passes does it record a credit event and request a
 * share link of type 1 for the row reached through shareListener.clickListener. A denial is
 * ignored.
 */
package com.evlenor.adapter;

import com.evlenor.frame.MyApplication;
import com.evlenor.service.PermissionUtil;
import com.evlenor.service.WeiXinService;

class HouseCircleSharePermissionListener implements PermissionUtil.PermissionListener {
   final HouseShareDialogListener shareListener;

   HouseCircleSharePermissionListener(HouseShareDialogListener shareListener) {
      this.shareListener = shareListener;
   }

   public void onPermissionGranted() {
      if (WeiXinService.checkWXVersion(this.shareListener.clickListener.adapter.ctx, MyApplication.api)) {
         this.shareListener.clickListener.adapter.shareClickEvent();
         this.shareListener.clickListener.adapter.getShareLink(this.shareListener.clickListener.adapter.datas.get(this.shareListener.clickListener.position), 1);
      }

   }

   public void onPermissionDenied() {
   }
}
