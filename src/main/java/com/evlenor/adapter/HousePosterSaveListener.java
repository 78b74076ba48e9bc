/*
 * Saves a poster image of the selected building row when the dialog option is chosen. It walks
 * postListener.shareListener.clickListener back to the adapter and row position, passes the row's
 * name, city and average price with the signed-in user's name and phone to ViewToImageUtils, then
 * closes the adapter's dialog.
 */
package com.evlenor.adapter;

import android.app.Activity;

import com.android.util.OnDialogListener;
import com.android.util.StringUtil;
import com.evlenor.model.User;
import com.evlenor.view.ViewToImageUtils;

class HousePosterSaveListener extends OnDialogListener {
   final HousePosterDialogListener postListener;

   HousePosterSaveListener(HousePosterDialogListener postListener) {
      this.postListener = postListener;
   }

   public void onSelect(int which) {
      super.onSelect(which);
      // The adapter's ctx is cast to Activity, so the adapter must have been built with one. The
      // name falls back to getAreaname when getShowAreaName is null or empty, and with no user the
      // name and phone are empty strings.
      ViewToImageUtils.getInstance().viewToImage((Activity)this.postListener.shareListener.clickListener.adapter.ctx, this.postListener.shareListener.clickListener.adapter.ctx, StringUtil.isNotNullOrEmpty(this.postListener.shareListener.clickListener.adapter.datas.get(this.postListener.shareListener.clickListener.position).getShowAreaName()) ? this.postListener.shareListener.clickListener.adapter.datas.get(this.postListener.shareListener.clickListener.position).getShowAreaName() : this.postListener.shareListener.clickListener.adapter.datas.get(this.postListener.shareListener.clickListener.position).getAreaname(), this.postListener.shareListener.clickListener.adapter.datas.get(this.postListener.shareListener.clickListener.position).getCity(), "", this.postListener.shareListener.clickListener.adapter.datas.get(this.postListener.shareListener.clickListener.position).getAveragePrice(), "", User.getUser() != null ? User.getUser().getName() : "", User.getUser() != null ? User.getUser().getHandTel() : "");
      this.postListener.shareListener.clickListener.adapter.grennHookDialog.dismiss();
   }
}
