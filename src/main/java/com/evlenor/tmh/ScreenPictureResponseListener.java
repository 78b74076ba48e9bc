/*
 * Handles the server reply for the floating activity image on the home screen. When the reply
 * passes isSuccessForDialog and parses into at least one ScreenPictureUrl with a non-empty image
 * URL, the view float_activity is shown. Glide loads that image into it, and a
 * FloatActivityClickListener over the parsed list becomes its tap handler. Any other outcome hides
 * the view.
 */
package com.evlenor.tmh;

import android.view.View;

import com.android.util.StringUtil;
import com.android.volley.Response;
import com.evlenor.model.ScreenPictureUrl;
import com.evlenor.service.HouseService2;
import com.evlenor.service.JsonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

class ScreenPictureResponseListener implements Response.Listener<String> {

    final HomeFragment homeFragment;

    ScreenPictureResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResponse(String response) {
        // The returned package is discarded here; it is extracted again for parsing.
        HouseService2.getPackage(response);

        if (HouseService2
                .isSuccessForDialog(this.homeFragment.ctx, response,
                        null)) {
            List<com.evlenor.model.ScreenPictureUrl> list = JsonUtil.jsonArrayToObjectList(
                    HouseService2.getPackage(response),
                    ScreenPictureUrl.class);

            // Only the first item decides: a list whose first image URL is empty hides the view
            // even if later items have images.
            if (list != null && list.size() > 0 &&
                    StringUtil.isNotNullOrEmpty(list.get(0).getImgUrl())) {
                this.homeFragment.float_activity.setVisibility(View.VISIBLE);

                // DiskCacheStrategy.NONE keeps Glide from storing the image on disk, so a changed
                // image at the same URL is not served from a disk copy.
                Glide.with(this.homeFragment.getActivity())
                        .load(list.get(0).getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(this.homeFragment.float_activity);

                // Each successful reply replaces the previous tap handler; the new one gets the
                // whole list but acts on element 0.
                this.homeFragment.float_activity.setOnClickListener(new FloatActivityClickListener(this, list));

            } else {
                this.homeFragment.float_activity.setVisibility(View.GONE);
            }


        } else {
            this.homeFragment.float_activity.setVisibility(View.GONE);
        }
    }

}
