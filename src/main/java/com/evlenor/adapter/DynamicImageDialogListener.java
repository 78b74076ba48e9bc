/*
 * Receives the enlarged-image dialog's press callbacks; both the long-press and the short-press
 * handler have empty bodies, so neither press triggers any action here.
 */
package com.evlenor.adapter;

import com.evlenor.view.AmplifyImageDialog;

class DynamicImageDialogListener implements AmplifyImageDialog.DiaClickListener {
    final DynamicImageClickListener clickListener;

    DynamicImageDialogListener(DynamicImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void longClick() {
    }

    @Override
    public void shortClick() {
    }
}
