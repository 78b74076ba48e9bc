/*
 * Builds a Glide request with a rounded-corner transform and a banner placeholder, picking the
 * placeholder image from a stored preference. A null url loads the placeholder itself instead of
 * remote content.
 */
package com.evlenor.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.android.util.SharedPreferenceUtils;
import com.evlenor.tmh.R;
import com.evlenor.view.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    public static RequestBuilder<Drawable> GlideWithPlaceHolder(Context mContext, Object url, int corner, boolean bottom){
        // Only the exact string "1" switches to the alternate banner; null or any other value
        // keeps the default one.
        String isFx = SharedPreferenceUtils.getPrefString(mContext, "isFx");
        int placeDrawable = R.drawable.banner;
        if("1".equals(isFx)){
            placeDrawable = R.drawable.banner_fx;
        }
        // With no url the placeholder resource is loaded as the image itself, with disk caching
        // off; both branches keep the memory cache on and apply the same corner transform.
        if (null==url) {
            return Glide.with(mContext)
                    .load(placeDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions()
                            .placeholder(placeDrawable)
                            .dontAnimate()
                            .transform(new GlideRoundTransform(corner, bottom)))
                    .skipMemoryCache(false);
        }else{
            // url is an Object, so any model Glide accepts can be passed; DiskCacheStrategy.ALL
            // caches both the source and the transformed result.
            return Glide.with(mContext)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions()
                            .placeholder(placeDrawable)
                            .dontAnimate()
                            .transform(new GlideRoundTransform(corner, bottom)))
                    .skipMemoryCache(false);
        }
    }
}
