package com.evlenor.adapter;

import com.evlenor.view.AmplifyImageDialog;

/**
 * Callbacks for the enlarged-image dialog. Long and short clicks on the enlarged image have no
 * effect.
 */
class BuildingDynamicAdapter$2$1 implements AmplifyImageDialog.DiaClickListener {
    final BuildingDynamicAdapter$2 clickListener;

    BuildingDynamicAdapter$2$1(BuildingDynamicAdapter$2 buildingDynamicAdapter$2) {
        this.clickListener = buildingDynamicAdapter$2;
    }

    @Override
    public void longClick() {
    }

    @Override
    public void shortClick() {
    }
}
