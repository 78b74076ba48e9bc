/*
 * Subclass of the support-library FileProvider that adds no behaviour of its own.
 */
package wg.lhw.gallery.common;

import android.support.v4.content.FileProvider;

public class GalleryFileProvider extends FileProvider {
}
