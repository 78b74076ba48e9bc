/*
 * Callback for an asynchronous bitmap load: the decoded bitmap with its ExifInfo and the input and
 * optional output Uris, or the exception.
 */
package wg.lhw.gallery.common.callback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import wg.lhw.gallery.model.ExifInfo;

public interface BitmapLoadCallback {

    void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull Uri imageInputPath, @Nullable Uri imageOutputPath);

    public void onFailure(@NonNull Exception bitmapWorkerException);

}
