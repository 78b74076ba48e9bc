/*
 * Callback for a finished crop: the saved result Uri and its offset and size, or the failure.
 */
package wg.lhw.gallery.common.callback;

import android.net.Uri;
import android.support.annotation.NonNull;

public interface BitmapCropCallback {

    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    public void onCropFailure(@NonNull Throwable t);

}
