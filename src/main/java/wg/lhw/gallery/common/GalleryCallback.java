/*
 * Receives the list of selected media; the default implementation ignores it.
 */
package wg.lhw.gallery.common;

import java.util.List;

import wg.lhw.gallery.model.LocalMedia;

public interface GalleryCallback {
    default void callback(List<LocalMedia> selectList) {}
}
