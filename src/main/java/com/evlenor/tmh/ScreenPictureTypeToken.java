/*
 * Subclassing TypeToken lets Gson read the generic type List<ScreenPictureUrl> at runtime; it also
 * keeps the creating HomeFragment.
 */
package com.evlenor.tmh;

import com.evlenor.model.ScreenPictureUrl;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ScreenPictureTypeToken extends TypeToken<List<ScreenPictureUrl>> {
    final HomeFragment homeFragment;

    ScreenPictureTypeToken(HomeFragment fragment) {
        this.homeFragment = fragment;
    }
}
