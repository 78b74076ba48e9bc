package com.evlenor.adapter;

import com.evlenor.view.PostDialog;

class BuildingListRVAdapter$3$1$3 implements PostDialog.DiaClickListener {
    final BuildingListRVAdapter$3$1 shareListener;

    BuildingListRVAdapter$3$1$3(BuildingListRVAdapter$3$1 shareListener) {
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
