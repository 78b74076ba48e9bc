/*
 * Reuses HousesDetailAdapterWD2 for the home screen and forwards its tel callback, with the area
 * bean and number, to HomeFragment.onLogCallMsg.
 */
package com.evlenor.tmh;

import android.content.Context;

import com.evlenor.adapter.HousesDetailAdapterWD2;
import com.evlenor.model.Area;

import java.util.List;

class HomeTelAdapter extends HousesDetailAdapterWD2 {

    final HomeFragment homeFragment;

    HomeTelAdapter(HomeFragment fragment, Context context, List list, int type) {
        super(context, list, type);
        this.homeFragment = fragment;
    }

    @Override
    protected void tel(Area bean, String tel) {
        homeFragment.onLogCallMsg(bean, tel);
    }
}
