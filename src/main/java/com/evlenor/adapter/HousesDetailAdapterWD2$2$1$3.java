package com.evlenor.adapter;

import com.android.util.UIUtil;
import com.evlenor.tmh.R;
import com.evlenor.view.PostDialog;

class HousesDetailAdapterWD2$2$1$3 implements PostDialog.DiaClickListener {
   final HousesDetailAdapterWD2$2$1 shareListener;

   HousesDetailAdapterWD2$2$1$3(HousesDetailAdapterWD2$2$1 shareListener) {
      this.shareListener = shareListener;
   }

   /**
    * A long press on the poster offers a single choice, save. A short click does nothing.
    */
   public void longClick() {
      UIUtil.showChoiceDialog(this.shareListener.clickListener.adapter.ctx, new String[]{this.shareListener.clickListener.adapter.ctx.getResources().getString(R.string.save)}, new HousesDetailAdapterWD2$2$1$3$1(this));
   }

   public void shortClick() {
   }
}
