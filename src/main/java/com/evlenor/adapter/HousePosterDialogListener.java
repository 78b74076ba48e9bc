/*
 * Reacts to a house poster dialog. A long press opens a one-item choice dialog with the save
 * string, and the pick goes to HousePosterSaveListener. A short press does nothing.
 */
package com.evlenor.adapter;

import com.android.util.UIUtil;
import com.evlenor.tmh.R;
import com.evlenor.view.PostDialog;

class HousePosterDialogListener implements PostDialog.DiaClickListener {
   final HouseShareDialogListener shareListener;

   HousePosterDialogListener(HouseShareDialogListener shareListener) {
      this.shareListener = shareListener;
   }

   public void longClick() {
      UIUtil.showChoiceDialog(this.shareListener.clickListener.adapter.ctx, new String[]{this.shareListener.clickListener.adapter.ctx.getResources().getString(R.string.save)}, new HousePosterSaveListener(this));
   }

   public void shortClick() {
   }
}
