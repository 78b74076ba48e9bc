/*
 * Shared static slot for the media list passed between gallery screens.
 */
package wg.lhw.gallery;

import android.app.Application;

import java.util.ArrayList;

import wg.lhw.gallery.model.LocalMedia;

public class GalleryApplication extends Application {
    /**
     * CallbackFragment.preview stores the full gallery list here for GalleryPreviewActivity
     * instead of in an intent extra.
     */
    public static ArrayList<LocalMedia> localMedia;
}
