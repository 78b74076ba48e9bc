/*
 * Poster dialog click listener for the share flow. It keeps the share dialog listener that created
 * it and ignores both short and long clicks.
 */
package com.evlenor.adapter;

import com.evlenor.view.PostDialog;

class BuildingPosterDialogListener implements PostDialog.DiaClickListener {
    final BuildingShareDialogListener shareListener;

    BuildingPosterDialogListener(BuildingShareDialogListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Both poster dialog click callbacks do nothing.
     */
    public void shortClick() {
    }

    public void longClick() {
    }
}
